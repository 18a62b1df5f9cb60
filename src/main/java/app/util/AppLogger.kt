/*
 * Passes each message straight to android.util.Log at the level the method names (debug, info,
 * warn or error), with the tag unchanged.
 */
package app.util

import android.util.Log

/** The app's log calls, one per level. */
object AppLogger {
    @JvmStatic fun logDebug(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun warn(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun logError(tag: String, msg: String) { Log.e(tag, msg) }
}
