/*
 * Shared test helpers. install registers a package with an exported activity that answers
 * ACTION_MAIN with CATEGORY_LAUNCHER, so launcher queries find it under the given label. pinned
 * reads back what was pinned through the ShortcutManager, and clickRow waits for a RecyclerView
 * row, lays the list out in a phone-sized frame and taps that row.
 */
package com.dorlano.huantubiao.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launchable apps put into Robolectric's package manager, and what the launcher was asked to pin. */
object TestApps {
    /**
     * A getter, so each call follows the application of whichever test is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    fun install(packageName: String, label: String) {
        val app = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        val main = ActivityInfo().apply {
            // Exported and named <package>.Main, so the launcher filter below can resolve to it.
            this.packageName = packageName; name = "$packageName.Main"; applicationInfo = app; exported = true
        }
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName; applicationInfo = app
        })
        packageManager.addOrUpdateActivity(main)
        // Without this filter the package is installed but no launcher query returns it.
        packageManager.addIntentFilterForActivity(
            ComponentName(packageName, main.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    val shortcutManager: ShortcutManager get() = context.getSystemService(ShortcutManager::class.java)

    fun pinned(): List<ShortcutInfo> = shortcutManager.pinnedShortcuts

    fun clickRow(list: RecyclerView, position: Int) {
        // Waits until the adapter holds the row, since lists fill asynchronously.
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        // Lists are not laid out by themselves in these tests; an exact 1080x1920 measure and
        // layout creates view holders for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails if the row lies outside the laid-out frame and has no holder.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
