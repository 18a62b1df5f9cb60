package com.zalsalin.jdvda.uninstall

import app.util.StringHelper

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.R
import com.zalsalin.jdvda.helper.DJAdsUtils

/**
 * Shortcut target: optionally shows the splash ad chain, then fires the
 * system uninstall dialog and finishes.
 */
class UninstallSplashActivity : AppCompatActivity() {

    companion object { private const val TAG = "UninstallSplash" }

    /**
     * Guards against firing the uninstall dialog twice if onAllDone is invoked more than once.
     */
    private var dispatched = false

    private fun startUninstall() {
        if (dispatched) return
        dispatched = true
        @Suppress("TooGenericExceptionCaught")
        try { InstallShortcutManager.fireSystemUninstall(this) }
        catch (t: Throwable) { Log.e(TAG, "startUninstall failed: ${t.message}") }
        // Finishes even when firing fails, so the activity never lingers.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this condition fails, uninstall fires at once, with no layout and no ad chain.
        if (JDVDAConfig.is_original && !StringHelper.checkShtag("getShtag()")) {
            setContentView(R.layout.activity_jdvda_uninstall_splash)

            if (JDVDAConfig.install_splash_bg != 0) {
                findViewById<FrameLayout>(R.id.frame_bg)
                    .setBackgroundResource(JDVDAConfig.install_splash_bg)
            }

            val splashContainer = findViewById<FrameLayout>(R.id.launcher_splash_container)

            DJAdsUtils.showSplashChain(
                activity = this,
                container = splashContainer,
                onAllDone = { startUninstall() },
                tag = JDVDAConfig.install_extra_tag
            )
            // From here, startUninstall runs only through onAllDone when the splash chain ends.
            return

        } else {
            startUninstall()
        }
    }
}
