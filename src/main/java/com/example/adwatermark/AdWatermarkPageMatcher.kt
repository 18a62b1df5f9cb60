package com.example.adwatermark

import android.app.Activity

/** Extra business-specific page matcher. */
fun interface AdWatermarkPageMatcher {
    /** Whether [activity] is a content page that needs the watermark. */
    fun shouldShowWatermark(activity: Activity): Boolean
}
