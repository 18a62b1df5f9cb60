// Small working replacement for XPopup's CenterPopupView (com.lxj.xpopup, not served here): a
// BasePopupView shown in the middle of the screen, as a Dialog is.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
