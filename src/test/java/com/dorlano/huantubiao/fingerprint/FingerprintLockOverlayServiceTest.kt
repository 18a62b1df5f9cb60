package com.dorlano.huantubiao.fingerprint

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import app.util.FingerprintPrefs
import com.dorlano.huantubiao.AppResources
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FingerprintLockOverlayServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun applyStyle() {
        FingerprintPrefs.saveWallpaper(app, "file:///wall.jpg", false, AppResources.DrawableRes2.firstRes)
        Robolectric.buildService(FingerprintLockOverlayService::class.java).create()
    }

    private fun screenOn(locked: Boolean): Intent? {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(locked)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun screenOnWhileLockedShowsLockScreen() {
        assertEquals(FingerprintLockScreenActivity::class.java.name, screenOn(locked = true)?.component?.className)
    }

    @Test
    fun screenOnWhileUnlockedShowsNothing() {
        assertNull(screenOn(locked = false))
    }
}
