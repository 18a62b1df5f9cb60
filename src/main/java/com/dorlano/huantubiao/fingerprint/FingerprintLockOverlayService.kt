/*
 * Keeps a foreground service running while the fingerprint lock setting is on, and checks whether
 * the keyguard is locked a few times after short delays. These checks follow screen-off,
 * screen-on, a start and a refresh. When the keyguard is locked, it launches the lock screen
 * activity and also posts a full-screen notification that carries the same intent. The companion's
 * start, refreshOverlay and stop send intents that onStartCommand routes by action. The screen
 * receiver is registered in onCreate and removed in onDestroy, and all delayed checks run through
 * one main-looper handler.
 */
package com.dorlano.huantubiao.fingerprint

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.util.FingerprintPrefs
import com.dorlano.huantubiao.R

class FingerprintLockOverlayService : Service() {

    /**
     * Every delayed keyguard check is posted here, so activity launches and notifications happen
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * registered, which throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Each delay queues its own check, so one screen-off gives three attempts at 300,
                // 900 and 1600 ms; any attempt that finds the keyguard unlocked just returns.
                Intent.ACTION_SCREEN_OFF -> scheduleRefreshes(300L, 900L, 1600L)
                Intent.ACTION_SCREEN_ON -> scheduleRefreshes(120L, 500L, 1000L, 1800L)
                // Listed in the filter but handled as a no-op.
                Intent.ACTION_USER_PRESENT -> Unit
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A service launched with startForegroundService must call startForeground soon, so this
        // runs before any command is handled.
        startForegroundCompat()
        registerScreenReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // When the lock is disabled, no checks are queued and START_NOT_STICKY keeps the system
        // from recreating the service.
        if (!FingerprintPrefs.isLockEnabled(this)) {
            stopSelf()
            return START_NOT_STICKY
        }

        // A refresh adds an extra check at 250 ms. START_STICKY recreations deliver a null intent,
        // which takes the plain-start path of 0, 700 and 1500 ms.
        if (intent?.action == ACTION_REFRESH) {
            scheduleRefreshes(0L, 250L, 700L, 1500L)
        } else {
            scheduleRefreshes(0L, 700L, 1500L)
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        unregisterScreenReceiver()
        super.onDestroy()
    }

    private fun showLockScreenIfLocked() {
        // Re-read at run time because a delayed check may fire after the setting was turned off.
        if (!FingerprintPrefs.isLockEnabled(this)) {
            return
        }
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        if (!keyguardManager.isKeyguardLocked) {
            return
        }
        val intent = createLockScreenIntent()
        try {
            startActivity(intent)
        } catch (_: Exception) {
            // Ignored: the full-screen notification is posted regardless.
        }
        // Posted even when startActivity succeeded; the CLEAR_TOP and SINGLE_TOP flags let a
        // second launch reuse an instance already on top instead of stacking another.
        showFullScreenNotification(intent)
    }

    private fun registerScreenReceiver() {
        if (receiverRegistered) {
            return
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // System screen broadcasts still reach a receiver flagged not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            registerReceiver(screenReceiver, filter)
        }
        receiverRegistered = true
    }

    private fun unregisterScreenReceiver() {
        if (!receiverRegistered) {
            return
        }
        unregisterReceiver(screenReceiver)
        receiverRegistered = false
    }

    /**
     * Posted runnables are never removed, so overlapping events can queue many checks; each one is
     * cheap when the device is unlocked.
     */
    private fun scheduleRefreshes(vararg delays: Long) {
        delays.forEach { delay ->
            handler.postDelayed(Runnable {
                showLockScreenIfLocked()
            }, delay)
        }
    }

    private fun showFullScreenNotification(lockScreenIntent: Intent) {
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // contents each time.
        val pendingIntent = PendingIntent.getActivity(
            this,
            FULL_SCREEN_REQUEST_CODE,
            lockScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        // Re-creating an existing channel ID does not change its importance, so calling this on
        // every check is harmless.
        val channel = NotificationChannel(
            FULL_SCREEN_CHANNEL_ID,
            "指纹锁屏展示",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)

        // Reusing one notification ID replaces any earlier copy, and the 5000 ms timeout or a tap
        // removes it.
        val notification = NotificationCompat.Builder(this, FULL_SCREEN_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("指纹锁屏")
            .setContentText("正在显示自定义锁屏壁纸")
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setFullScreenIntent(pendingIntent, true)
            .setAutoCancel(true)
            .setTimeoutAfter(5000L)
            .build()
        notificationManager.notify(FULL_SCREEN_NOTIFICATION_ID, notification)
    }

    private fun createLockScreenIntent(): Intent {
        return Intent(this, FingerprintLockScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    private fun startForegroundCompat() {
        val notificationManager = getSystemService(NotificationManager::class.java)
        // A minimum-importance channel keeps the required foreground notification as unobtrusive
        // as the system allows.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "指纹锁屏服务",
            NotificationManager.IMPORTANCE_MIN
        )
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("指纹锁屏样式运行中")
            .setContentText("锁屏时显示已应用的指纹主题")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
        startForeground(FOREGROUND_NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "fingerprint_lock_overlay"
        private const val FULL_SCREEN_CHANNEL_ID = "fingerprint_lock_full_screen"
        private const val FOREGROUND_NOTIFICATION_ID = 6401
        private const val FULL_SCREEN_NOTIFICATION_ID = 6402
        private const val FULL_SCREEN_REQUEST_CODE = 6403
        private const val ACTION_REFRESH = "com.dorlano.huantubiao.fingerprint.ACTION_REFRESH"
        private const val ACTION_STOP = "com.dorlano.huantubiao.fingerprint.ACTION_STOP"

        fun start(context: Context) {
            val intent = Intent(context, FingerprintLockOverlayService::class.java)
            context.startForegroundService(intent)
        }

        fun refreshOverlay(context: Context) {
            val intent = Intent(context, FingerprintLockOverlayService::class.java).apply {
                action = ACTION_REFRESH
            }
            context.startForegroundService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, FingerprintLockOverlayService::class.java).apply {
                action = ACTION_STOP
            }
            // Plain startService is used because the stop path calls stopSelf right away. The
            // full-screen notification is cancelled from the caller, so it is removed even if the
            // service is not running.
            context.startService(intent)
            cancelFullScreenNotification(context)
        }

        fun cancelFullScreenNotification(context: Context) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.cancel(FULL_SCREEN_NOTIFICATION_ID)
        }
    }
}
