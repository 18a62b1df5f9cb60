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
        // Kind 0 goes to DialogActionHelper and any other kind to DialogDismissHelper. Both
        // receive the same dialog.
        switch (this.kind) {
            default: {
                DialogDismissHelper.onCloseClick(this.dialog, view);
                return;
            }
            case 0: 
        }
        DialogActionHelper.onDismissClick(this.dialog, view);
    }
}
