package app.util;

import com.zalsalin.customer.ui.activity.CustomerDetailActivity;
import com.zalsalin.customer.ui.activity.CustomerDetailActivity$initListener$5$1;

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
                CustomerDetailActivity$initListener$5$1.showSubmitSuccess(customerDetailActivity);
                return;
            default:
                CustomerDetailActivity$initListener$5$1.showSubmitFailure(customerDetailActivity);
                return;
        }
    }
}
