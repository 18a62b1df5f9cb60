/*
 * Each button gets its own AuthorizationClickListener carrying an index from 0 to 4, and both
 * launchers report through an AuthorizationResultCallback carrying index 0 or 1. The static
 * companion methods take the activity as an argument, so they can reach its private launchers and
 * helpers. Every path ends in refreshState, which reads the live permission state from
 * PermissionChecker rather than trusting any result value. It also rewrites the activity result
 * each time. The caller therefore sees whatever the last refresh found when this screen closes.
 */
package com.dorlano.huantubiao.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util.AuthorizationClickListener
import app.util.AuthorizationResultCallback
import app.util.PermissionChecker
import com.dorlano.huantubiao.R

/**
 * Lists the permissions the fingerprint lock needs, sends the user to each system screen and
 * reports back: RESULT_OK once all are granted.
 */
class AuthorizationActivity : AppCompatActivity() {

    // AuthorizationResultCallback implements the raw callback type: kind 0 takes an ActivityResult,
    // kind 1 a Boolean.
    @Suppress("UNCHECKED_CAST")
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AuthorizationResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Both launchers are created as field initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    @Suppress("UNCHECKED_CAST")
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        AuthorizationResultCallback(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)
        // The index is the only thing that tells each listener instance which action to run.
        findViewById<View>(R.id.cancelButton).setOnClickListener(AuthorizationClickListener(this, 0))
        findViewById<View>(R.id.overlayButton).setOnClickListener(AuthorizationClickListener(this, 1))
        findViewById<View>(R.id.batteryButton).setOnClickListener(AuthorizationClickListener(this, 2))
        findViewById<View>(R.id.listenerButton).setOnClickListener(AuthorizationClickListener(this, 3))
        findViewById<View>(R.id.notificationButton).setOnClickListener(AuthorizationClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume also catches changes made in settings screens that return no
        // useful result.
        refreshState()
    }

    private fun refreshState() {
        showState(R.id.overlayButton, PermissionChecker.canDrawOverlays(this))
        showState(R.id.notificationButton, PermissionChecker.areNotificationsEnabled(this))
        showState(R.id.listenerButton, PermissionChecker.isNotificationListenerEnabled(this))
        showState(R.id.batteryButton, PermissionChecker.isIgnoringBatteryOptimizations(this))
        // Any single missing permission leaves RESULT_CANCELED, and the value is overwritten on
        // every refresh.
        setResult(if (PermissionChecker.hasAllPermissions(this)) RESULT_OK else RESULT_CANCELED)
    }

    private fun showState(buttonId: Int, granted: Boolean) {
        findViewById<Button>(buttonId).apply {
            // A granted row is disabled, so its settings screen cannot be opened again.
            text = if (granted) "已开启" else "去开启"
            isEnabled = !granted
        }
    }

    /** Opens a system settings screen; where a device lacks it, the app's details screen instead. */
    private fun openSettings(intent: Intent) {
        try {
            // Some devices have no activity for a given settings action, and launch then throws
            // ActivityNotFoundException.
            settingsLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback goes through the same launcher, so returning from it still triggers
            // dispatchSettingsResult and a refresh.
            settingsLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            )
        }
    }

    private fun openNotificationSettings() {
        // EXTRA_APP_PACKAGE makes this open the notification page for this app rather than the
        // global list.
        openSettings(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        )
    }

    companion object {
        @JvmStatic
        fun dispatchCancelClick(activity: AuthorizationActivity, v: View) {
            // No result is set here, so the one from the last refreshState stays in effect.
            activity.finish()
        }

        @JvmStatic
        fun dispatchOverlayPermissionClick(activity: AuthorizationActivity, v: View) {
            // The package URI points the settings screen at this app's own entry.
            activity.openSettings(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        }

        @JvmStatic
        fun dispatchBatteryClick(activity: AuthorizationActivity, v: View) {
            activity.openSettings(
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${activity.packageName}")
                )
            )
        }

        @JvmStatic
        fun dispatchNotificationListenerClick(activity: AuthorizationActivity, v: View) {
            activity.openSettings(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }

        /** From Android 13 the permission is asked for directly; before that only settings can turn it on. */
        @JvmStatic
        fun dispatchNotificationPermissionClick(activity: AuthorizationActivity, v: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                activity.openNotificationSettings()
            }
        }

        @JvmStatic
        fun dispatchSettingsResult(activity: AuthorizationActivity, result: ActivityResult) {
            // The result code is ignored, because users often leave settings with Back even after
            // granting.
            activity.refreshState()
        }

        /** A refusal (also the silent one after "don't ask again") leads to the settings screen. */
        @JvmStatic
        fun dispatchPermissionResult(activity: AuthorizationActivity, granted: Boolean) {
            if (!granted) {
                activity.openNotificationSettings()
            }
            // Refreshing runs whether or not the permission was granted, so the button and the
            // result match the new state.
            activity.refreshState()
        }
    }
}
