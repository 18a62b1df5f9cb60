/*
 * Handles a dialog button click by telling the listener which action was taken and then dismissing
 * the dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.view.View;

import com.zalsalin.jdvda.utils.DialogUtils;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final DialogUtils.OnDialogActionListener listener;
    public final AlertDialog dialog;

    public DialogButtonListener(DialogUtils.OnDialogActionListener onDialogActionListener, AlertDialog alertDialog, int n) {
        this.kind = n;
        this.listener = onDialogActionListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 calls onConfirm; kind 0 and every other kind call onClose. The listener runs
        // before dismiss, so it is called while the dialog is still showing.
        switch (this.kind) {
            default: {
                this.listener.onClose(); this.dialog.dismiss();
                return;
            }
            case 1: {
                this.listener.onConfirm(); this.dialog.dismiss();
                return;
            }
            case 0: 
        }
        this.listener.onClose(); this.dialog.dismiss();
    }
}
