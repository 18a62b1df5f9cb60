/*
 * Checks that a screen-on broadcast makes the overlay service start the fingerprint lock screen
 * only while the keyguard is locked. Before each test, applyStyle saves a wallpaper URL on the
 * StubBackEnd server to FingerprintPrefs and creates the service. screenOn sets the keyguard
 * state, sends the broadcast, advances the main looper and returns the next started activity
 * intent or null. In the locked case, the lock screen is built from that intent and must load the
 * saved picture and a GIF fingerprint drawable.
 */
package com.dorlano.huantubiao.fingerprint

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import app.util.FingerprintPrefs
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.waitForPicture
import com.dorlano.huantubiao.ui.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FingerprintLockOverlayServiceTest {

    @get:Rule
    val server = StubBackEnd()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun applyStyle() {
        FingerprintPrefs.saveWallpaper(app, server.baseUrl() + "/media/blue.png", false, AppResources.DrawableRes.firstRes)
        // Only create() is called and no start command is sent. The locked test can therefore pass
        // only if screen-on handling is set up during creation.
        Robolectric.buildService(FingerprintLockOverlayService::class.java).create()
    }

    private fun screenOn(locked: Boolean): Intent? {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(locked)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // Advancing 2 seconds also runs tasks posted with delays up to that long.
        // nextStartedActivity removes the intent it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun screenOnWhileLockedShowsLockScreen() {
        val intent = screenOn(locked = true)
        // The safe calls turn a null intent into a failed assertion instead of an exception.
        assertEquals(FingerprintLockScreenActivity::class.java.name, intent?.component?.className)
        val lock = Robolectric.buildActivity(FingerprintLockScreenActivity::class.java, intent).setup().get()
        // The file name matches the URL saved in applyStyle.
        waitForPicture(lock.findViewById(R.id.lockWallpaper), "blue.png")
        waitUntil { lock.findViewById<ImageView>(R.id.lockFingerprint).drawable is GifDrawable }
    }

    @Test
    fun screenOnWhileUnlockedShowsNothing() {
        assertNull(screenOn(locked = false))
    }
}
