/*
 * hasAllPermissions is true only when all four checks pass. Because && stops at the first false
 * one, the remaining system queries are skipped. Each check can also be called on its own to find
 * which grant is missing.
 */
package app.util

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * The permissions the fingerprint lock needs: drawing over other apps, posting notifications,
 * notification access and exemption from battery optimisation.
 */
object PermissionChecker {

    @JvmStatic
    fun hasAllPermissions(context: Context): Boolean =
        canDrawOverlays(context) && areNotificationsEnabled(context) &&
            isNotificationListenerEnabled(context) && isIgnoringBatteryOptimizations(context)

    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * True when this app's package is among those granted notification-listener access.
     */
    fun isNotificationListenerEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
}
