package com.dorlano.huantubiao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric the way Android does: the Application named in the manifest,
 * then the manifest's launcher activity; then it runs the main looper, starts every activity the
 * app asks for, destroys the ones that finish, and answers a shown privacy dialog with "agree" as
 * a user would. Tests use @LazyApplication(ON), so restorePrefs can put a previous run's prefs in
 * place before the Application is created.
 */
class AppStarter(private val log: (String) -> Unit = {}) {
    private val running = mutableListOf<ActivityController<out Activity>>()
    private val resumed = mutableSetOf<Activity>()

    /** Names of the activities in start order. */
    val started = mutableListOf<String>()
    var privacyDialogAccepted = false
        private set

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity and runs until [mainClass] is showing; returns it. */
    fun launchUntil(mainClass: String, maxMs: Long = 120_000): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        log("application: ${app.javaClass.name}")
        start(launch)
        return runUntil(mainClass, maxMs)
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: error("implicit intent: $intent")
        log("start: $name")
        started += name
        running.lastOrNull()?.let { top -> if (top.get() in resumed) { top.pause(); resumed -= top.get() } }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        running += controller
        resumed += controller.get()
    }

    private fun runUntil(mainClass: String, maxMs: Long): Activity {
        val looper = shadowOf(Looper.getMainLooper())
        var elapsed = 0L
        var shownFor = 0L
        while (elapsed < maxMs) {
            looper.idleFor(Duration.ofMillis(100))
            elapsed += 100
            // Network answers come from worker threads.
            Thread.sleep(5)
            acceptPrivacyDialog()
            while (true) {
                start(shadowOf(app).nextStartedActivity ?: break)
            }
            running.filter { it.get().isFinishing }.forEach { c ->
                if (c.get() in resumed) c.pause()
                resumed -= c.get()
                c.stop().destroy()
                running -= c
                log("finished: ${c.get().javaClass.name}")
            }
            val top = running.lastOrNull()?.get()
            if (top != null && top.javaClass.name == mainClass) {
                // Lets the main screen settle (pages, first loads) before it is read.
                shownFor += 100
                if (shownFor >= 2_000) return top
            }
        }
        error("$mainClass did not show within $maxMs ms; started: $started")
    }

    private fun acceptPrivacyDialog() {
        val dialog = ShadowDialog.getLatestDialog() ?: return
        if (!dialog.isShowing) return
        val agree = dialog.findViewById<View>(R.id.agree) ?: return
        log("privacy dialog: clicking \"${(agree as? TextView)?.text}\"")
        agree.performClick()
        privacyDialogAccepted = true
    }

    /** Ends every running activity, as the process going away would. */
    fun finishAll() {
        running.reversed().forEach { c ->
            if (c.get() in resumed) c.pause()
            c.stop().destroy()
        }
        running.clear()
        resumed.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val PACKAGE = "com.dorlano.huantubiao"
        val MAIN: String = CHPMainActivity::class.java.name

        /** The Android data dir Robolectric gives the app (exists before the Application). */
        fun dataDir(): File =
            RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").toFile()

        /** The device's Android id (Robolectric's device has none; a phone always has one). */
        fun setAndroidId(id: String) {
            android.provider.Settings.Secure.putString(
                RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, id)
        }

        fun restorePrefs(from: File) {
            val files = from.listFiles() ?: return
            val to = File(dataDir(), "shared_prefs").apply { mkdirs() }
            files.forEach { it.copyTo(File(to, it.name), overwrite = true) }
        }

        fun savePrefs(app: Application, to: File) {
            // apply() writes on a worker thread; wait for it as Android does when a process stops.
            Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
            val from = File(app.dataDir, "shared_prefs")
            to.mkdirs()
            from.listFiles()?.forEach { it.copyTo(File(to, it.name), overwrite = true) }
        }

        /** Texts visible on the activity's window, in view order. */
        fun texts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            val onScreen = android.graphics.Rect()
            fun walk(v: View) {
                // Pager pages beside the current one are laid out off screen.
                if (!v.isShown || !v.getGlobalVisibleRect(onScreen)) return
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
