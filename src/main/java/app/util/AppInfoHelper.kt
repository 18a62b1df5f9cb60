package app.util

import android.content.Context

/** The app's own details as the Me tab shows them under the nickname. */
object AppInfoHelper {

    /** "版本号：V" followed by the installed version name. */
    @JvmStatic
    fun getAppInfoText(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "版本号：V" + (info.versionName ?: "")
    }
}
