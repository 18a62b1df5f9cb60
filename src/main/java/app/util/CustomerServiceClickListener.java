/*
 * Maps clicks on SpecialCustomerServiceActivity to one of its handler methods by kind. The clicked
 * view itself is ignored; only kind decides which handler runs.
 */
package app.util;

import android.view.View;

import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final SpecialCustomerServiceActivity activity;

    public CustomerServiceClickListener(SpecialCustomerServiceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackClicked();
                return;
            case 1:
                activity.onRecordCenterClicked();
                return;
            case 2:
                activity.onAdviseAdvClicked();
                return;
            // Covers kind 3 and every value not matched above.
            default:
                activity.onAdviseAppClicked();
                return;
        }
    }
}
