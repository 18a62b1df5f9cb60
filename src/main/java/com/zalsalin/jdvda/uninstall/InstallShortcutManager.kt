package com.zalsalin.jdvda.uninstall

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log

import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.R

/**
 * Manages the dynamic "uninstall" launcher shortcut, which opens
 * [UninstallSplashActivity] and from there the system uninstall dialog.
 */
object InstallShortcutManager {

    private const val TAG = "UninstallShortcut"
    /** Id of the uninstall shortcut. */
    const val DEFAULT_SHORTCUT_ID = "ka_uninstall_only"
    /**
     * Label shown under the shortcut; vivo on Android 13+ gets a different wording.
     */
    fun defaultLabel(): String =
        if (OemPermissionProbe.brand() == OemPermissionProbe.Brand.VIVO &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) "彻底删除" else "彻底卸载"

    // ---------- public API ----------

    /** Registers or removes the shortcut according to [JDVDAConfig]. */
    fun sync(context: Context) {
        // When the extra is off, the shortcut is removed, so a copy published earlier does not
        // stay on the launcher.
        if (!JDVDAConfig.is_install_extra_enabled) {
            disable(context); return
        }
        val extraIntent = Intent(context, UninstallSplashActivity::class.java).apply {
            // NEW_TASK lets a non-Activity context start this; CLEAR_TOP reuses a splash already
            // in the task instead of stacking another.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Zero means no icon is configured, so the bundled uninstall icon is used.
        val iconRes = JDVDAConfig.install_extra_icon_res
            .takeIf { it != 0 } ?: R.drawable.ic_watchboys_uninstall_shortcut
        register(
            context,
            extraIntent,
            iconResId = iconRes,
            labelOverride = JDVDAConfig.install_extra_label,
            shortcutId = DEFAULT_SHORTCUT_ID
        )
    }

    fun disable(context: Context) = unregister(context)

    /** Default duration of the popup suppression window after firing uninstall. */
    private const val DEFAULT_SUPPRESS_WINDOW_MS = 15_000L
    /**
     * Compared against elapsedRealtime, so wall-clock changes do not move it; the initial 0 means
     * nothing is suppressed until the first fire.
     */
    @Volatile private var suppressUntilMs: Long = 0L
    @Volatile private var suppressWindowMs: Long = DEFAULT_SUPPRESS_WINDOW_MS

    /** True while popups are suppressed after an uninstall was fired. */
    fun isPopupSuppressed(): Boolean =
        SystemClock.elapsedRealtime() < suppressUntilMs

    /** Sets the suppression window; negative values become 0. */
    fun setSuppressWindowMs(ms: Long) { suppressWindowMs = ms.coerceAtLeast(0L) }

    /** Fire the system uninstall confirm. Never throws. */
    fun fireSystemUninstall(ctx: Context) {
        // The window is armed before the launch and stays armed if the launch fails. Example:
        // fired at 100_000 with the default 15_000 means suppressed until 115_000.
        suppressUntilMs = SystemClock.elapsedRealtime() + suppressWindowMs
        val intent = Intent(Intent.ACTION_DELETE).apply {
            data = Uri.parse("package:${ctx.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A launch failure is only logged, which keeps the "never throws" promise.
        runCatching { ctx.startActivity(intent) }
            .onSuccess {
                Log.i(
                    TAG,
                    "system uninstall dispatched (popup suppressed ${suppressWindowMs}ms)"
                )
            }
            .onFailure { Log.w(TAG, "uninstall failed: ${it.javaClass.simpleName}: ${it.message}") }
    }

    /**
     * @param shortcutId stable id; default = [DEFAULT_SHORTCUT_ID].
     */
    fun register(
        ctx: Context,
        target: Intent,
        iconResId: Int = R.drawable.ic_watchboys_uninstall_shortcut,
        labelOverride: String? = null,
        shortcutId: String = DEFAULT_SHORTCUT_ID
    ): Boolean {
        // Every failure path returns false instead of throwing, so callers can branch on the
        // result.
        val sm = ctx.getSystemService(ShortcutManager::class.java) ?: run {
            Log.w(TAG, "ShortcutManager unavailable"); return false
        }
        val icon = runCatching { Icon.createWithResource(ctx, iconResId) }.getOrElse {
            Log.w(TAG, "icon load failed: ${it.javaClass.simpleName}: ${it.message}"); return false
        }

        // Shortcut intents need an action; fall back to VIEW.
        val launchIntent = if (target.action.isNullOrEmpty()) {
            // Builds a copy with the action set; the caller's intent is not modified and keeps its
            // component and extras.
            Intent(target).setAction(Intent.ACTION_VIEW)
        } else target

        // Short + long labels both use the same text, red and bold.
        val displayLabel = labelOverride ?: defaultLabel()
        // Spans cover 0 to length, so an empty label gets zero-length spans.
        val spanLabel = SpannableString(displayLabel).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#E53935")),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val info = ShortcutInfo.Builder(ctx, shortcutId)
            .setShortLabel(spanLabel)
            .setLongLabel(spanLabel)
            .setIcon(icon)
            .setIntent(launchIntent)
            .build()

        // setDynamicShortcuts replaces all of the app's dynamic shortcuts, so registering a
        // different id drops the previous one.
        return runCatching { sm.setDynamicShortcuts(listOf(info)) }
            .onSuccess { Log.i(TAG, "shortcut [$displayLabel] id=$shortcutId registered") }
            .onFailure { Log.w(TAG, "register failed: ${it.javaClass.simpleName}: ${it.message}") }
            .isSuccess
    }

    fun unregister(ctx: Context, shortcutId: String = DEFAULT_SHORTCUT_ID) {
        val sm = ctx.getSystemService(ShortcutManager::class.java) ?: return
        runCatching { sm.removeDynamicShortcuts(listOf(shortcutId)) }
            .onFailure { Log.w(TAG, "unregister failed: ${it.javaClass.simpleName}") }
    }
}
