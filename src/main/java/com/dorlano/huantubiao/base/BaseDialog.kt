package com.dorlano.huantubiao.base

import android.app.Dialog
import android.view.Gravity

/**
 * Center-gravity dialog with common conventions.
 * Subclass only needs to provide the layout and handle UI components.
 */
abstract class BaseDialog : RootDialog() {

    /**
     * Only the position is centered; RootDialog still sets width to MATCH_PARENT.
     */
    override fun getGravity(): Int = Gravity.CENTER

    override fun onDialogCreated(dialog: Dialog) {
        // no-op, override if needed
    }
}
