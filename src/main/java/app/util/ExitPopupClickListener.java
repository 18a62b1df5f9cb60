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

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                popup.dismiss(); if (popup.getListener() != null) popup.getListener().onConfirm();
                break;
            case 1:
                popup.dismiss(); if (popup.getListener() != null) popup.getListener().cancel();
                break;
            default:
                popup.dismiss(); if (popup.getListener() != null) popup.getListener().onExit();
                break;
        }
    }
}
