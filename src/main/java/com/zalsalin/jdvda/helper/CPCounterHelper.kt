package com.zalsalin.jdvda.helper

import android.content.Context

/**
 * Interstitial (插屏, CP) helper that JDVDAConfig.init hands the context to. Nothing in the build
 * reads a context from it, so none is kept.
 */
object CPCounterHelper {
    @JvmStatic
    fun init(context: Context) {
    }
}
