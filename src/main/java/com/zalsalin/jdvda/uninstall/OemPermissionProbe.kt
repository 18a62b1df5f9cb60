/*
 * Reports, per device maker, whether this app may start activities from the background, show on
 * the lock screen and draw overlays, as a three-valued State. Each public check switches on
 * brand() and sends Xiaomi devices to reflective AppOps queries and vivo devices to the vivo
 * permission content provider or a reflective checkOp. Other brands get UNKNOWN, except for
 * overlays, where the standard Settings check decides. Each probe catches its own exceptions, logs
 * them and returns UNKNOWN or its fallback, and nothing is cached, so every call queries again.
 */
package com.zalsalin.jdvda.uninstall

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log

/**
 * Detects Xiaomi (MIUI) and vivo per-app permissions for background popups,
 * showing on the lock screen and drawing overlays, without throwing.
 *
 * When a probe fails or the brand is unsupported, the result is UNKNOWN.
 */
object OemPermissionProbe {

    /**
     * UNKNOWN means the state could not be read, which is not the same as DENIED, so callers have
     * to handle it on its own.
     */
    enum class State { ALLOWED, DENIED, UNKNOWN }
    enum class Brand { XIAOMI, HUAWEI, HONOR, OPPO, VIVO, SAMSUNG, OTHER }

    private const val TAG = "OemPermissionProbe"

    /** MIUI AppOps op codes (not in AOSP). */
    private const val OP_MIUI_BG_START = 10021
    private const val OP_MIUI_LOCK_SCREEN = 10020

    /**
     * Both strings are lowercased, so matching ignores case, and a null becomes an empty string
     * that matches nothing and yields OTHER.
     */
    fun brand(): Brand {
        val m = Build.MANUFACTURER.orEmpty().lowercase()
        val b = Build.BRAND.orEmpty().lowercase()
        // Branches are tried top to bottom and the first match wins, so a manufacturer string
        // containing both "huawei" and "honor" maps to HUAWEI.
        return when {
            m.contains("xiaomi") || b.contains("redmi") || b.contains("poco") -> Brand.XIAOMI
            m.contains("huawei") -> Brand.HUAWEI
            m.contains("honor") -> Brand.HONOR
            // Three different manufacturer strings all fold into the single OPPO value.
            m.contains("oppo") || m.contains("realme") || m.contains("oneplus") -> Brand.OPPO
            m.contains("vivo") || b.contains("iqoo") -> Brand.VIVO
            m.contains("samsung") -> Brand.SAMSUNG
            else -> Brand.OTHER
        }
    }

    /**
     * Only XIAOMI and VIVO are actually probed here; every other brand returns UNKNOWN without
     * querying anything.
     */
    fun canPopupFromBackground(ctx: Context): State = when (brand()) {
        Brand.XIAOMI -> miuiAppOp(ctx, OP_MIUI_BG_START)
        Brand.VIVO -> vivoProvider(ctx, "start_bg_activity")
        else -> State.UNKNOWN
    }

    fun canShowOnLockScreen(ctx: Context): State = when (brand()) {
        Brand.XIAOMI -> miuiAppOp(ctx, OP_MIUI_LOCK_SCREEN)
        Brand.VIVO -> vivoProvider(ctx, "control_locked_screen_action")
        else -> State.UNKNOWN
    }

    fun isSawGranted(ctx: Context): State {
        // Read on every brand; on vivo it decides only when the op check cannot run.
        val sysOk = Settings.canDrawOverlays(ctx)
        return when (brand()) {
            Brand.VIVO -> vivoCheckOpSaw(ctx, fallback = sysOk)
            else -> if (sysOk) State.ALLOWED else State.DENIED
        }
    }

    /** One-shot human-readable summary for diagnostics. */
    fun summary(ctx: Context): String =
        "brand=${brand()}  " +
            "bgPopup=${canPopupFromBackground(ctx)}  " +
            "lockScreen=${canShowOnLockScreen(ctx)}  " +
            "saw=${isSawGranted(ctx)}  " +
            "(m=${Build.MANUFACTURER}, b=${Build.BRAND})"

    // ---------- MIUI (reflection on AppOps) ----------

    private fun miuiAppOp(ctx: Context, op: Int): State {
        val am = ctx.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            ?: return State.UNKNOWN
        return runCatching {
            val m = am.javaClass.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java
            )
            // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_DEFAULT, is reported
            // as DENIED.
            val mode = m.invoke(am, op, Process.myUid(), ctx.packageName) as Int
            when (mode) {
                AppOpsManager.MODE_ALLOWED -> State.ALLOWED
                else -> State.DENIED
            }
        }.onFailure {
            // A missing method or a failing invoke is logged and turns into UNKNOWN through
            // getOrDefault.
            Log.w(TAG, "miui op=$op probe failed: ${it.javaClass.simpleName}: ${it.message}")
        }.getOrDefault(State.UNKNOWN)
    }

    // ---------- Vivo: SAW (op 24 = SYSTEM_ALERT_WINDOW, via reflection) ----------

    /**
     * On vivo, checks op 24 (SYSTEM_ALERT_WINDOW) through the hidden `checkOp`;
     * if that fails, the [Settings.canDrawOverlays] result passed as [fallback] decides.
     */
    private fun vivoCheckOpSaw(ctx: Context, fallback: Boolean): State {
        val am = ctx.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            ?: return if (fallback) State.ALLOWED else State.DENIED
        return runCatching {
            val opSystemAlertWindow = 24
            val m = AppOpsManager::class.java.getMethod(
                "checkOp", Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java
            ).apply { isAccessible = true }
            val mode = m.invoke(am, opSystemAlertWindow, Binder.getCallingUid(), ctx.packageName) as Int
            when (mode) {
                AppOpsManager.MODE_ALLOWED -> State.ALLOWED
                else -> State.DENIED
            }
        }.onFailure {
            Log.w(TAG, "vivo checkOp(24) failed, fallback canDrawOverlays: ${it.javaClass.simpleName}")
        }.getOrDefault(if (fallback) State.ALLOWED else State.DENIED)
    }

    // ---------- Vivo: ContentProvider for backgroundPopup + lockScreen ----------

    private fun vivoProvider(ctx: Context, table: String): State {
        // The table name becomes the last path segment, so "start_bg_activity" and
        // "control_locked_screen_action" select different permission tables.
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/$table")
        return runCatching {
            // `currentstate` == 0 means allowed.
            ctx.contentResolver.query(
                uri, null, "pkgname=?", arrayOf(ctx.packageName), null
            )?.use { c ->
                if (c.moveToFirst()) {
                    val stateIdx = c.getColumnIndex("currentstate")
                    // A null cursor, an empty result or a missing currentstate column each give
                    // UNKNOWN; any nonzero value, for example 1, gives DENIED.
                    if (stateIdx >= 0) {
                        if (c.getInt(stateIdx) == 0) State.ALLOWED else State.DENIED
                    } else State.UNKNOWN
                } else State.UNKNOWN
            } ?: State.UNKNOWN
        }.onFailure {
            // A SecurityException or a missing provider lands here and also yields UNKNOWN.
            Log.w(TAG, "vivo $table probe failed: ${it.javaClass.simpleName}: ${it.message}")
        }.getOrDefault(State.UNKNOWN)
    }
}
