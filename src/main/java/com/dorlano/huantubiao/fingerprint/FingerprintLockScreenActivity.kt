package com.dorlano.huantubiao.fingerprint

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.util.FingerprintPrefs
import com.bumptech.glide.Glide
import com.dorlano.huantubiao.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shown over the keyguard by FingerprintLockOverlayService: the saved lock wallpaper (image or
 * looping muted video) with the chosen fingerprint style. Touching the fingerprint hands over to
 * the system unlock; once the device is unlocked the screen closes.
 */
class FingerprintLockScreenActivity : AppCompatActivity() {

    private val userPresentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manifest's showWhenLocked/turnScreenOn take effect from API 27; these flags cover older versions.
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.activity_fingerprint_lock_screen)
        FingerprintLockOverlayService.cancelFullScreenNotification(this)

        findViewById<TextView>(R.id.lockClock).text = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
        showWallpaper()
        val fingerprint = findViewById<ImageView>(R.id.lockFingerprint)
        Glide.with(fingerprint).asGif().load(FingerprintPrefs.getFingerprintRes(this)).into(fingerprint)
        fingerprint.setOnClickListener { unlock() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(userPresentReceiver, IntentFilter(Intent.ACTION_USER_PRESENT), Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            registerReceiver(userPresentReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(userPresentReceiver)
        super.onDestroy()
    }

    private fun showWallpaper() {
        val url = FingerprintPrefs.getWallpaperUrl(this)
        if (url.isBlank()) return
        val image = findViewById<ImageView>(R.id.lockWallpaper)
        if (!FingerprintPrefs.isVideoWallpaper(this)) {
            Glide.with(image).load(url).centerCrop().into(image)
            return
        }
        // The cover shows until the video's first frame is ready; a video that fails keeps the cover.
        val cover = FingerprintPrefs.getWallpaperCoverUrl(this).takeIf { it.isNotBlank() && it != url }
        if (cover != null) Glide.with(image).load(cover).centerCrop().into(image)
        val video = findViewById<VideoView>(R.id.lockVideo)
        video.visibility = View.VISIBLE
        video.setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
            image.visibility = View.GONE
            video.start()
        }
        video.setOnErrorListener { _, _, _ -> true }
        video.setVideoURI(Uri.parse(url))
    }

    /** The screen closes on ACTION_USER_PRESENT, once the system unlock has gone through. */
    private fun unlock() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(KeyguardManager::class.java).requestDismissKeyguard(this, null)
        } else {
            finish()
        }
    }
}
