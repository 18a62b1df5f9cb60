package app.util;

import android.view.View;

import com.dorlano.huantubiao.dialog.ExitDialogPopup;

/**
 * Click listener for ExitDialogPopup. Index 0 confirms, 1 cancels, and any other value exits, so
 * an out-of-range index acts as exit; each dismisses first, as the popup's own buttons do.
 */
public final class ExitPopupClickListener implements View.OnClickListener {
    public final int index;
    public final ExitDialogPopup popup;

    public ExitPopupClickListener(ExitDialogPopup exitDialogPopup, int i) {
        this.index = i;
        this.popup = exitDialogPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ExitDialogPopup exitDialogPopup = this.popup;
        switch (i) {
            case 0:
                exitDialogPopup.dismiss(); if (exitDialogPopup.getListener() != null) exitDialogPopup.getListener().onConfirm();
                break;
            case 1:
                exitDialogPopup.dismiss(); if (exitDialogPopup.getListener() != null) exitDialogPopup.getListener().cancel();
                break;
            default:
                exitDialogPopup.dismiss(); if (exitDialogPopup.getListener() != null) exitDialogPopup.getListener().onExit();
                break;
        }
    }
}
