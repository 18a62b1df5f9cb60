/*
 * Checks that the authorization screen keeps RESULT_CANCELED while any required grant is missing
 * and switches to RESULT_OK once PermissionChecker reports all of them granted. The overlay,
 * notification and battery grants are set through shadows. Notification-listener access comes from
 * the enabled_notification_listeners secure setting, which the test fills only after the listener
 * button has opened the settings page. Pausing and resuming the activity stands in for the user
 * coming back, and the grants are checked again then.
 */
package com.dorlano.huantubiao.ui.activity

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import app.util.PermissionChecker
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.fingerprint.FingerprintNotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun reportsBackOnlyWhenAllPermissionsAreGranted() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Notification access is still missing (set to "": AndroidX keeps its last list while the setting is null).
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val controller = Robolectric.buildActivity(AuthorizationActivity::class.java).setup()
        val activity = controller.get()
        assertFalse(PermissionChecker.hasAllPermissions(app))
        // Read before any click: with one grant missing the screen has not reported success.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        activity.findViewById<android.view.View>(R.id.listenerButton).performClick()
        // The listener button opens the system's notification listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, FingerprintNotificationListener::class.java).flattenToString())
        // Resuming after the setting changes makes the screen check the grants again and set
        // RESULT_OK.
        controller.pause().resume()
        assertTrue(PermissionChecker.hasAllPermissions(app))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
