package com.dorlano.huantubiao

import android.content.pm.ShortcutManager
import app.util.DjAccount
import com.dorlano.huantubiao.ui.activity.YCXSplashActivity
import devserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Path

/**
 * The start job: launcher -> splash -> main on a first run (privacy dialog accepted, install
 * reported) and on the run after it (no dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUMConfigure::class])
class StartJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty("dj.baseUrl", server.baseUrl())
        AppStarter.setAndroidId("5f1e0c2a9b7d4e63")
    }

    @After
    fun tearDown() {
        System.clearProperty("dj.baseUrl")
        server.stop()
    }

    @Test
    fun firstRunAcceptsPrivacyAndSecondRunReachesMainDirectly() {
        assertTrue(DjAccount.isFirstTime())
        val first = AppStarter()
        assertEquals(AppStarter.MAIN, first.launchUntil(AppStarter.MAIN).javaClass.name)
        assertTrue(first.privacyDialogAccepted)
        assertFalse(DjAccount.isFirstTime())
        assertEquals(listOf("/dj-tools-api/app/v2/install"), server.records().map { it["path"] })
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)
        assertEquals(listOf("ka_uninstall_only"), shortcuts.dynamicShortcuts.map { it.id })
        first.finishAll()

        val second = AppStarter()
        assertEquals(AppStarter.MAIN, second.launchUntil(AppStarter.MAIN).javaClass.name)
        assertFalse(second.privacyDialogAccepted)
        assertEquals(listOf(YCXSplashActivity::class.java.name, AppStarter.MAIN), second.started)
    }
}
