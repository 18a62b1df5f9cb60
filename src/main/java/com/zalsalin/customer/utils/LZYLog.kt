package com.zalsalin.customer.utils

import android.util.Log

/** Error-level log of this module, switched off with setLogEnabled(false). */
object LZYLog {
    private var logEnabled = true

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (logEnabled) Log.e(tag, msg)
    }
}
