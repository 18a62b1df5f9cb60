package app.util

import android.graphics.drawable.Drawable

/**
 * A launchable app as CreateIconsActivity lists it: label, package name and launcher icon.
 */
data class InstalledApp(
    val appName: String,
    val packageId: String,
    val iconDrawable: Drawable
)
