package app.util;

import android.content.DialogInterface;

import com.zalsalin.customer.ui.activity.CustomerDetailActivity;
import com.zalsalin.customer.ui.activity.CustomerDetailActivity$showAdviseAppDialog$timer$1;
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity;
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity$showAdviseAdvDialog$timer$1;

/**
 * Implements DialogInterface.OnDismissListener, forwarding the dismissal
 * together with the captured target to a handler chosen by type.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int type;

    public DismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0: WidgetPinController.onDialogDismiss((WidgetPinController) target, dialog); break;
            case 1: CustomerDetailActivity.onAdviseAppDialogDismiss((CustomerDetailActivity$showAdviseAppDialog$timer$1) target, dialog); break;
            default: SpecialCustomerServiceActivity.onAdviseAdvDialogDismiss((SpecialCustomerServiceActivity$showAdviseAdvDialog$timer$1) target, dialog); break;
        }
    }
}
