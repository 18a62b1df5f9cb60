/*
 * A Runnable that, when run, calls one of two static pending-task methods on the stored main
 * activity: kind 0 runs the first and any other value the second.
 */
package app.util;

import com.dorlano.huantubiao.CHPMainActivity;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final CHPMainActivity activity;

    public MainActivityTask(CHPMainActivity cHPMainActivity, int kind) {
        this.kind = kind;
        this.activity = cHPMainActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CHPMainActivity.runFirstPendingTask(activity);
                return;
            default:
                CHPMainActivity.runSecondPendingTask(activity);
                return;
        }
    }
}
