/*
 * Routes a dialog button click back to SpecialCustomerServiceActivity, passing the stored
 * AlertDialog along to the chosen method.
 */
package app.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity;

public final class ServiceDialogListener implements View.OnClickListener {
    public final int kind;
    public final SpecialCustomerServiceActivity activity;
    public final AlertDialog dialog;

    public ServiceDialogListener(SpecialCustomerServiceActivity specialCustomerServiceActivity, AlertDialog alertDialog, int n) {
        this.kind = n;
        this.activity = specialCustomerServiceActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 leaves the switch and calls onAdviseAppDialogButtonClicked. Any other kind calls
        // onCourseBackButtonClicked.
        switch (this.kind) {
            default: {
                this.activity.onCourseBackButtonClicked(this.dialog);
                return;
            }
            case 0: 
        }
        this.activity.onAdviseAppDialogButtonClicked(this.dialog);
    }
}
