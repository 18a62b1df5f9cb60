package com.dorlano.huantubiao

import android.content.pm.ShortcutManager
import android.os.Looper
import app.util.DjAccount
import com.dorlano.huantubiao.ui.activity.YCXSplashActivity
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.helper.DJAdsUtils
import devserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Path
import java.time.Duration

/**
 * The start job, with the stand-in answering "original" "1" (ads on): launcher -> splash -> main
 * on a first run (privacy dialog accepted, install reported) and on the run after it (no dialog;
 * the install answer's token makes it a returning start, whose splash asks both ad slots).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUMConfigure::class])
class StartJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        System.setProperty(StubServer.ORIGINAL_PROPERTY, "1")
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty("dj.baseUrl", server.baseUrl())
        AppStarter.setAndroidId("5f1e0c2a9b7d4e63")
    }

    @After
    fun tearDown() {
        System.clearProperty("dj.baseUrl")
        System.clearProperty(StubServer.ORIGINAL_PROPERTY)
        server.stop()
        AppConfig.setPushEnabled(false)
        JDVDAConfig.setOpen(false)
    }

    @Test
    fun firstRunAcceptsPrivacyAndSecondRunTakesTheReturningBranch() {
        assertTrue(DjAccount.isFirstTime())
        val first = AppStarter()
        assertEquals(AppStarter.MAIN, first.launchUntil(AppStarter.MAIN).javaClass.name)
        assertTrue(first.privacyDialogAccepted)
        assertFalse(DjAccount.isFirstTime())
        assertEquals(listOf("/dj-tools-api/app/v2/install"), server.records().map { it["path"] })
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)
        assertEquals(listOf("ka_uninstall_only"), shortcuts.dynamicShortcuts.map { it.id })
        first.finishAll()

        DJAdsUtils.state_kp_1 = 0
        DJAdsUtils.state_kp_2 = 0
        val second = AppStarter()
        assertEquals(AppStarter.MAIN, second.launchUntil(AppStarter.MAIN).javaClass.name)
        assertFalse(second.privacyDialogAccepted)
        assertEquals(listOf(YCXSplashActivity::class.java.name, AppStarter.MAIN), second.started)
        assertEquals(listOf("/dj-tools-api/app/v2/install"), server.records().map { it["path"] })
        // Both splash slots were asked (the ad stand-in has no fill: state 2).
        assertEquals(listOf(2, 2), listOf(DJAdsUtils.state_kp_1, DJAdsUtils.state_kp_2))
        second.finishAll()

        // Back on the splash: its ad countdown opens no main screen after the user left.
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(YCXSplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        splash.get().onBackPressedDispatcher.onBackPressed()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
