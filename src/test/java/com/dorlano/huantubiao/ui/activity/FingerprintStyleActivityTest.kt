/*
 * Walks the fingerprint lock setup with all grants in place. On the style screen, the picker
 * dialog leads to the wallpaper library; the first cell on its static tab returns an intent that
 * rebuilds the style screen with that wallpaper. The test then picks a fingerprint style, turns
 * the switch on and presses the action button, and checks the values kept in FingerprintPrefs and
 * the start of the overlay service. Turning the switch off must clear the lock flag and send the
 * stop action to the service.
 */
package com.dorlano.huantubiao.ui.activity

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.FingerprintPrefs
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.fingerprint.FingerprintLockOverlayService
import com.dorlano.huantubiao.fingerprint.FingerprintNotificationListener
import androidx.appcompat.widget.SwitchCompat
import com.dorlano.huantubiao.ui.waitForPicture
import com.dorlano.huantubiao.ui.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FingerprintStyleActivityTest {

    @get:Rule
    val server = StubBackEnd()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appliedChoiceIsSavedAndTheSwitchTurnsTheLockOff() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Listing the listener component in this setting makes notification access count as
        // granted, like the other grants above.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, FingerprintNotificationListener::class.java).flattenToString())
        // The wallpaper comes from the library's 静态 page, picked from the style screen.
        val style = Robolectric.buildActivity(FingerprintStyleActivity::class.java).setup().get()
        style.findViewById<View>(R.id.secondItemLayout).performClick()
        // The dialog's third row opens the wallpaper library.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.thirdLayout).performClick()
        val library = Robolectric.buildActivity(WallpaperLibraryActivity::class.java, shadowOf(style).nextStartedActivity).setup().get()
        // Tab 1 is the static page; ViewPager2's FragmentStateAdapter tags its page fragments "f"
        // plus the item id, which defaults to the position, hence "f1".
        library.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Re-queried on every call, because the page's view and first cell appear only after
        // loading, until which it returns null.
        fun cell() = library.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
        waitUntil { cell() != null }
        waitForPicture(cell()!!.findViewById(R.id.wallpaperImage), "red.png")
        cell()!!.performClick()
        // A new style screen is built from the library's intent; it shows the picked wallpaper in
        // leftIcon.
        val activity = Robolectric.buildActivity(FingerprintStyleActivity::class.java, shadowOf(library).nextStartedActivity).setup().get()
        waitForPicture(activity.findViewById(R.id.leftIcon), "red.png")

        activity.findViewById<View>(R.id.thirdItemLayout).performClick()
        // The third style is shown as an animated GIF drawable once loaded.
        waitUntil { activity.findViewById<ImageView>(R.id.rightIcon).drawable is GifDrawable }
        val switch = activity.findViewById<SwitchCompat>(R.id.fingerprintSwitch)
        // Switching on before the action button is pressed; the prefs and service start are
        // checked after the press.
        switch.isChecked = true
        activity.findViewById<View>(R.id.actionButton).performClick()

        assertEquals(server.baseUrl() + "/media/red.png", FingerprintPrefs.getWallpaperUrl(app))
        // A static wallpaper was picked, so the video flag stays false.
        assertFalse(FingerprintPrefs.isVideoWallpaper(app))
        assertEquals(AppResources.DrawableRes.secondRes, FingerprintPrefs.getFingerprintRes(app))
        assertTrue(FingerprintPrefs.isLockEnabled(app))
        assertEquals(FingerprintLockOverlayService::class.java.name,
            shadowOf(app).nextStartedService.component?.className)

        switch.isChecked = false
        // Turning the switch off takes effect at once, without the action button.
        assertFalse(FingerprintPrefs.isLockEnabled(app))
        // The overlay service receives this stop action.
        assertEquals("com.dorlano.huantubiao.fingerprint.ACTION_STOP", shadowOf(app).nextStartedService.action)
    }
}
