// Small working replacement for XPopup (com.lxj.xpopup, not served here): only the members that
// ExitDialogPopup, InputPasswordDialogPopup and their callers use. A popup is shown as its layout
// in a plain Dialog (see core/BasePopupView).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the callers; this replacement never opens the soft input by itself. */
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        /** Accepted for the callers; a custom popup here is closed only by its own code. */
        public Builder autoDismiss(boolean auto) {
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
