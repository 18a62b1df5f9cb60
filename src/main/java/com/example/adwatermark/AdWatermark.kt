/*
 * Keeps an ad watermark label on each resumed activity whose class the config selects. install
 * stores the config, and only its first call registers lifecycle callbacks. A resume records the
 * activity in a weak map and rebuilds its labels, and a destroy drops it. updateText and later
 * install calls rebuild the labels of every recorded activity. Each rebuild first strips the
 * tagged labels from both the window and the content frame. It then adds one label per configured
 * gravity, but only if the activity matches and the text is not empty.
 */
package com.example.adwatermark

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zalsalin.jdvda.watermark.AdWatermarkConfig
import com.zalsalin.jdvda.watermark.AdWatermarkRenderMode
import com.zalsalin.jdvda.watermark.AdWatermarkView
import java.util.WeakHashMap

/**
 * Puts the ad watermark label (config and view: com.zalsalin.jdvda.watermark) on every resumed
 * activity the config selects, and keeps its text current.
 */
object AdWatermark {
    /**
     * Marks the views this object adds, so removeFrom can find them again without holding
     * references to them.
     */
    private const val VIEW_TAG = "ad_watermark"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Weak keys let an activity that never reaches onActivityDestroyed still be collected; the
     * Boolean value is never read.
     */
    private val liveActivities = WeakHashMap<Activity, Boolean>()
    private var config: AdWatermarkConfig? = null
    private var text: CharSequence = ""

    @JvmStatic
    fun install(application: Application, config: AdWatermarkConfig) {
        // Only the first install registers callbacks. A later call swaps the config and text and
        // redraws at once, so the callbacks are never registered twice.
        val first = this.config == null
        this.config = config
        // Any text set earlier through updateText is replaced by the config's text, or by empty
        // text when the config has none.
        text = config.text ?: ""
        if (!first) {
            refreshAll()
            return
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The labels are rebuilt on every resume, so the current config, text and insets apply
            // each time the activity comes back.
            override fun onActivityResumed(activity: Activity) {
                liveActivities[activity] = true
                showWatermark(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                liveActivities.remove(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** New label text for every shown watermark (null or empty hides them). */
    @JvmStatic
    fun updateText(text: CharSequence?) {
        this.text = text ?: ""
        // The text changes at once, but the views are rebuilt on the main looper, so this may be
        // called off the main thread.
        mainHandler.post { refreshAll() }
    }

    private fun refreshAll() {
        // Iterates a snapshot list of the keys rather than the weak map itself.
        liveActivities.keys.toList().forEach { showWatermark(it) }
    }

    private fun matches(activity: Activity, config: AdWatermarkConfig): Boolean {
        val name = activity.javaClass.name
        if (!config.enabled) return false
        // Exclusions win: with the excluded keyword "Splash", com.app.SplashActivity gets no label
        // even when showOnAllActivities is set.
        if (config.excludedActivityNameKeywords.any { name.contains(it) }) return false
        if (config.excludedPageMatcher?.shouldShowWatermark(activity) == true) return false
        return config.showOnAllActivities ||
            config.activityNameKeywords.any { name.contains(it) } ||
            config.pageMatcher?.shouldShowWatermark(activity) == true
    }

    private fun showWatermark(activity: Activity) {
        val config = config ?: return
        val name = activity.javaClass.name
        // The resolver comes first. If it is absent or returns null, a class-name keyword forces
        // WINDOW; otherwise the config's default mode applies.
        val mode = config.renderModeResolver?.resolveRenderMode(activity)
            ?: if (config.windowModeActivityNameKeywords.any { name.contains(it) }) AdWatermarkRenderMode.WINDOW
            else config.renderMode
        // WINDOW puts the label on the decor view, and any other mode uses the content frame. A
        // host that is not a FrameLayout stops here, before any old label is removed.
        val host = (if (mode == AdWatermarkRenderMode.WINDOW) activity.window?.decorView
            else activity.findViewById(android.R.id.content)) as? FrameLayout ?: return
        // Both hosts are cleared, so a mode change between rebuilds leaves no label behind in the
        // other host.
        removeFrom(activity.window?.decorView as? ViewGroup)
        removeFrom(activity.findViewById(android.R.id.content))
        // Checked after removal, so an activity that no longer matches, or empty text, ends with
        // no label at all.
        if (!matches(activity, config) || text.isEmpty()) return

        // One label per position; with no positions configured, a single label goes at
        // config.gravity.
        val gravities = config.positions.map { it.gravity }.ifEmpty { listOf(config.gravity) }
        // getRootWindowInsets gives null before the host is attached, and then only the dp margins
        // apply.
        val insets = if (config.respectSystemInsets) ViewCompat.getRootWindowInsets(host)
            ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            else null
        // The result is truncated: 5dp at density 2.75 is 13.75px and becomes 13.
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.resources.displayMetrics).toInt()
        for (gravity in gravities) {
            val view = AdWatermarkView(activity)
            view.tag = VIEW_TAG
            view.elevation = dp(config.elevationDp).toFloat()
            view.bind(text, config)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            // Example: marginTopDp 8 at density 2 gives 16px; adding a 48px status-bar inset gives
            // a top margin of 64px.
            lp.setMargins(
                dp(config.marginStartDp) + (insets?.left ?: 0),
                dp(config.marginTopDp) + (insets?.top ?: 0),
                dp(config.marginEndDp) + (insets?.right ?: 0),
                dp(config.marginBottomDp) + (insets?.bottom ?: 0)
            )
            host.addView(view, lp)
        }
    }

    /** Removes the labels a host (window or content frame) holds, whichever mode put them there. */
    private fun removeFrom(group: ViewGroup?) {
        group ?: return
        // Walks backwards so that removing a child does not shift the indices still to be checked.
        for (i in group.childCount - 1 downTo 0) {
            if (group.getChildAt(i).tag == VIEW_TAG) group.removeViewAt(i)
        }
    }
}
