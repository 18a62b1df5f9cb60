/*
 * Checks that turning the install extra on publishes exactly one dynamic shortcut, which opens
 * UninstallSplashActivity. The activity is expected to start the system uninstall for this package
 * only after it resumes. Turning the extra off is expected to remove the shortcut. tearDown
 * switches the extra and ads off again, so neither carries into other tests.
 */
package com.zalsalin.jdvda

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import com.zalsalin.jdvda.uninstall.UninstallSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallShortcutTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        JDVDAConfig.setInstallExtra(false)
        JDVDAConfig.setOpen(false)
    }

    @Test
    fun uninstallShortcutOpensTheSplashThenTheSystemUninstall() {
        JDVDAConfig.init(app)
        JDVDAConfig.setInstallExtra(true)

        // single() also fails the test if there are no dynamic shortcuts or more than one.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("ka_uninstall_only", shortcut.id)
        val target = shortcut.intent!!
        assertEquals(UninstallSplashActivity::class.java.name, target.component!!.className)

        // With ads on, the splash chain runs first (no fill here) and then the uninstall starts.
        JDVDAConfig.setOpen(true)
        val controller = Robolectric.buildActivity(UninstallSplashActivity::class.java, target).create()
        // create() alone must start nothing; the uninstall follows the splash chain, which runs
        // only after resume.
        assertNull(shadowOf(app).nextStartedActivity)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val delete = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:${app.packageName}", delete.dataString)
        assertTrue(controller.get().isFinishing)
        // The uninstall is started exactly once, with no second start queued behind it.
        assertNull(shadowOf(app).nextStartedActivity)

        JDVDAConfig.setInstallExtra(false)
        assertTrue(app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.isEmpty())
    }
}
