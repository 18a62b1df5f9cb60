package app.util;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int n) {
        this.kind = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is DialogActionHelper's dismiss button, any other kind a close button; both
        // dismiss the dialog.
        switch (this.kind) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 0: 
        }
        this.dialog.dismiss();
    }
}
