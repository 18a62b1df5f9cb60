package com.dorlano.huantubiao.ui.activity

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import app.util.FingerprintPrefs
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.fingerprint.FingerprintLockOverlayService
import com.dorlano.huantubiao.fingerprint.FingerprintNotificationListener
import androidx.appcompat.widget.SwitchCompat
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
class FingerprintStyleActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appliedChoiceIsSavedAndTheSwitchTurnsTheLockOff() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, FingerprintNotificationListener::class.java).flattenToString())
        val intent = Intent(app, FingerprintStyleActivity::class.java)
            .putExtra("extra_image_url", "https://img.example/wall.jpg")
        val activity = Robolectric.buildActivity(FingerprintStyleActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.thirdItemLayout).performClick()
        val switch = activity.findViewById<SwitchCompat>(R.id.fingerprintSwitch)
        switch.isChecked = true
        activity.findViewById<View>(R.id.actionButton).performClick()

        assertEquals("https://img.example/wall.jpg", FingerprintPrefs.getWallpaperUrl(app))
        assertFalse(FingerprintPrefs.isVideoWallpaper(app))
        assertEquals(AppResources.DrawableRes2.secondRes, FingerprintPrefs.getFingerprintRes(app))
        assertTrue(FingerprintPrefs.isLockEnabled(app))
        assertEquals(FingerprintLockOverlayService::class.java.name,
            shadowOf(app).nextStartedService.component?.className)

        switch.isChecked = false
        assertFalse(FingerprintPrefs.isLockEnabled(app))
        assertEquals("com.dorlano.huantubiao.fingerprint.ACTION_STOP", shadowOf(app).nextStartedService.action)
    }
}
