package com.zalsalin.jdvda.helper

import android.annotation.SuppressLint
import android.content.Context

/**
 * Interstitial (插屏, CP) helper that JDVDAConfig.init hands the context to. Only the application
 * context is kept, so no Activity is held.
 */
@SuppressLint("StaticFieldLeak")
object CPCounterHelper {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
