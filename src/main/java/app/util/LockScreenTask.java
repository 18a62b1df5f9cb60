/*
 * A Runnable bound to a fingerprint lock screen activity that, when run, calls one of three static
 * pending-task methods of that activity, so one class can stand in for several deferred actions.
 */
package app.util;

import com.dorlano.huantubiao.fingerprint.FingerprintLockScreenActivity;

public final class LockScreenTask implements Runnable {
    public final int kind;
    public final FingerprintLockScreenActivity activity;

    public LockScreenTask(FingerprintLockScreenActivity fingerprintLockScreenActivity, int kind) {
        this.kind = kind;
        this.activity = fingerprintLockScreenActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FingerprintLockScreenActivity fingerprintLockScreenActivity = this.activity;
        // Kind 0 runs the first task, 1 the second, and 2 or any other value the third.
        switch (kind) {
            case 0:
                FingerprintLockScreenActivity.runFirstPendingTask(fingerprintLockScreenActivity);
                return;
            case 1:
                FingerprintLockScreenActivity.runSecondPendingTask(fingerprintLockScreenActivity);
                return;
            default:
                FingerprintLockScreenActivity.runThirdPendingTask(fingerprintLockScreenActivity);
                return;
        }
    }
}
