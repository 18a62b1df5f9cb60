/*
 * Runnable that reports a submit result on CustomerDetailActivity. Index 0 toasts success and
 * finishes the activity, and any other index toasts failure and leaves it open.
 */
package app.util;

import com.zalsalin.customer.ui.activity.CustomerDetailActivity;
import android.widget.Toast;

public final class CustomerDetailTask implements Runnable {
    public final int index;
    public final CustomerDetailActivity activity;

    public CustomerDetailTask(CustomerDetailActivity customerDetailActivity, int i) {
        this.index = i;
        this.activity = customerDetailActivity;
    }

    @Override
    public final void run() {
        // Toast.makeText needs a Looper thread, so this must be posted to the main thread.
        switch (index) {
            case 0:
                Toast.makeText(activity, "提交成功~", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            default:
                Toast.makeText(activity, "提交失败~", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
