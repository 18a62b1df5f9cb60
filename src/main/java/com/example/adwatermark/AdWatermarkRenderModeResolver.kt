package com.example.adwatermark

import android.app.Activity

/** Optional dynamic render strategy resolver for a target Activity. */
fun interface AdWatermarkRenderModeResolver {
    /** Return a render strategy for [activity], or null. */
    fun resolveRenderMode(activity: Activity): AdWatermarkRenderMode?
}
