package app.util

import android.os.SystemClock
import android.view.View

/**
 * Drops repeated clicks: a click on the same view within MIN_INTERVAL_MS of the last accepted one
 * is ignored (setOnSafeClickListener).
 */
object ClickGuard {
    private const val MIN_INTERVAL_MS = 500L
    private var lastViewId = View.NO_ID
    private var lastClickTime = 0L

    @JvmStatic
    fun shouldIgnoreClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (view.id == lastViewId && now - lastClickTime < MIN_INTERVAL_MS) return true
        lastViewId = view.id
        lastClickTime = now
        return false
    }
}
