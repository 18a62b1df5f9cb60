package com.dorlano.huantubiao

import devserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.nio.file.Path

/**
 * The start command (README "## Start"): `mvn -B test -Dtest=StartApp`. Starts the app as Android
 * would and runs it until the main screen shows, then prints the activity and its texts and saves
 * target/start-app/screen.png. Its back end is the stand-in server (stubs/server) on 127.0.0.1;
 * Umeng's set-up is kept local (ShadowUMConfigure). The app's prefs are kept in target/start-app/shared_prefs, so the
 * first run shows the privacy dialog (accepted as a user would) and later runs start as a
 * returning user; `mvn clean` starts over. Not a test of its own (surefire's default names skip it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h760dp-xxhdpi", shadows = [ShadowUMConfigure::class])
class StartApp {
    @Test
    fun start() {
        val out = File("target/start-app")
        val prefs = File(out, "shared_prefs")
        val returning = prefs.isDirectory
        println("[start] ${if (returning) "later run (prefs kept from the last run)" else "first run"}")
        AppStarter.restorePrefs(prefs)
        AppStarter.setAndroidId("5f1e0c2a9b7d4e63")
        val server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty("dj.baseUrl", server.baseUrl())
        val starter = AppStarter { println("[start] $it") }
        try {
            val main = starter.launchUntil(AppStarter.MAIN)
            println("[start] privacy dialog accepted: ${starter.privacyDialogAccepted}")
            println("[start] showing: ${main.javaClass.name}")
            println("[start] texts on screen: ${AppStarter.texts(main)}")
            val png = File(out, "screen.png")
            AppStarter.screenshot(main, png)
            println("[start] screen saved: ${png.absolutePath}")
            AppStarter.savePrefs(starter.app, prefs)
        } finally {
            System.clearProperty("dj.baseUrl")
            println("[start] back-end calls: ${server.records().map { it["path"] }}")
            server.stop()
        }
    }
}
