/*
 * Appends an exception or a boolean to a prefix and hands the text and tag to Log.e or c.d.
 */
package app.util

import android.util.Log

import com.kwad.sdk.core.d.c

inline fun logError(prefix: String, exception: Exception, tag: String) {
    Log.e(tag, prefix + exception)
}

fun logMessage(prefix: String, payload: Boolean, tag: String) {
    c.d(tag, prefix + payload)
}
