package app.util;

import android.content.DialogInterface;

import android.os.CountDownTimer;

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
            case 0: ((WidgetPinController) target).onDialogDismiss((WidgetPinController) target, dialog); break;
            case 1: ((CountDownTimer) target).cancel(); break;
            default: ((CountDownTimer) target).cancel(); break;
        }
    }
}
