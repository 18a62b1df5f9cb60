package app.util;

import android.content.DialogInterface;

/**
 * Implements DialogInterface.OnDismissListener by passing the dismissed
 * dialog to PinShortcutHelper.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        PinShortcutHelper.INSTANCE.onDialogDismissed(dialog);
    }
}
