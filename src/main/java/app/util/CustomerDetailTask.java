package app.util;

import com.zalsalin.customer.ui.activity.CustomerDetailActivity;
import android.widget.Toast;

/**
 * Runnable that picks one of two CustomerDetailActivity callbacks. Index 0 shows the submit
 * success state; any other value shows the failure state.
 */
public final class CustomerDetailTask implements Runnable {
    public final int index;
    public final CustomerDetailActivity activity;

    public CustomerDetailTask(CustomerDetailActivity customerDetailActivity, int i) {
        this.index = i;
        this.activity = customerDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        CustomerDetailActivity customerDetailActivity = this.activity;
        switch (i) {
            case 0:
                Toast.makeText(customerDetailActivity, "提交成功~", Toast.LENGTH_SHORT).show();
                customerDetailActivity.finish();
                return;
            default:
                Toast.makeText(customerDetailActivity, "提交失败~", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
