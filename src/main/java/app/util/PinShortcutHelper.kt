/*
 * Checks whether the app may pin home-screen shortcuts, asks the launcher to pin one, and shows a
 * single dialog that leads to system settings when pinning looks blocked. The permission state is
 * read from AppOpsManager by reflection. It is tried first by the op name mapped from the launcher
 * install permission, then on some devices by a numeric op code, and a state that can't be read
 * counts as allowed. After a pin request is accepted, a check posted on the activity's decor view
 * runs later and shows the dialog if the shortcut is not pinned. The shared permissionDialog field
 * keeps at most one live dialog and is cleared on dismiss.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dorlano.huantubiao.R
import java.util.Locale

object PinShortcutHelper {

    private const val LAUNCHER_INSTALL_PERMISSION = "com.android.launcher.permission.INSTALL_SHORTCUT"
    private const val PIN_CHECK_DELAY_MS = 2500L

    /**
     * Holds the last dialog shown. showPermissionDialog reads it to avoid stacking a second
     * dialog, and onDialogDismissed resets it to null.
     */
    private var permissionDialog: Dialog? = null

    /**
     * Returns true when the op mode is allowed or unknown. Otherwise it shows the dialog and
     * returns false so the caller can stop.
     */
    fun ensureShortcutPermission(activity: Activity): Boolean {
        if (isPermissionAllowed(activity)) return true
        showPermissionDialog(activity)
        return false
    }

    fun requestPinShortcut(
        activity: Activity,
        shortcutManager: ShortcutManager,
        shortcutInfo: ShortcutInfo,
        callback: IntentSender?,
        onPermissionUnavailable: (() -> Unit)? = null
    ): Boolean {
        // On false, the callback runs before the dialog opens. On true the request was only handed
        // on, so whether the shortcut was pinned is checked later.
        val success = shortcutManager.requestPinShortcut(shortcutInfo, callback)
        if (!success) {
            onPermissionUnavailable?.invoke()
            showPermissionDialog(activity)
        } else {
            scheduleShortcutCheck(activity, shortcutManager, shortcutInfo.id, onPermissionUnavailable)
        }
        return success
    }

    private fun scheduleShortcutCheck(
        activity: Activity,
        shortcutManager: ShortcutManager,
        shortcutId: String,
        onPermissionUnavailable: (() -> Unit)?
    ) {
        // Runs the check PIN_CHECK_DELAY_MS (2500 ms) later through the decor view's handler, on
        // the main thread.
        activity.window.decorView.postDelayed({
            verifyPinnedShortcut(activity, onPermissionUnavailable, shortcutManager, shortcutId)
        }, PIN_CHECK_DELAY_MS)
    }

    private fun verifyPinnedShortcut(
        activity: Activity,
        onPermissionUnavailable: (() -> Unit)?,
        shortcutManager: ShortcutManager,
        shortcutId: String
    ) {
        // The activity may have finished during the delay; returning here keeps the dialog from
        // attaching to a dead window.
        if (activity.isFinishing || activity.isDestroyed) return
        // Any exception while reading the pinned shortcuts counts as not pinned, so that case also
        // shows the dialog.
        val alreadyPinned = runCatching { shortcutManager.pinnedShortcuts.any { it.id == shortcutId } }
            .getOrElse { false }
        if (!alreadyPinned) {
            onPermissionUnavailable?.invoke()
            showPermissionDialog(activity)
        }
    }

    private fun showPermissionDialog(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val current = permissionDialog
        val owner = current?.ownerActivity
        // Returns early only if the stored dialog is still showing and its owner activity is
        // alive. A dialog left over from a finished activity is replaced.
        if (current?.isShowing == true && owner != null && !owner.isFinishing && !owner.isDestroyed) return
        val dialog = Dialog(activity)
        dialog.setOwnerActivity(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_pin_shortcut_permission)
        dialog.setCanceledOnTouchOutside(false)
        val tvLater = dialog.findViewById<TextView>(R.id.tv_pin_permission_later)
        val tvOpen = dialog.findViewById<TextView>(R.id.tv_pin_permission_open)
        tvLater.setOnClickListener { onDismissClick(dialog, it) }
        tvOpen.setOnClickListener { onSettingsClick(dialog, activity, it) }
        // Window styling waits until the dialog is shown, when its window has been set up.
        dialog.setOnShowListener { onDialogShow(dialog, activity, it) }
        dialog.setOnDismissListener { onDialogDismissed(it) }
        // Stored before show(), so a repeated call while the dialog is open finds it and returns
        // early.
        permissionDialog = dialog
        dialog.show()
    }

    private fun isPermissionAllowed(context: Context): Boolean {
        val mode = getPermissionMode(context)
        // Null means no AppOpsManager or both lookups failed, and it counts as allowed. For
        // example, MODE_IGNORED gives false.
        return mode == null || mode == AppOpsManager.MODE_ALLOWED
    }

    private fun getPermissionMode(context: Context): Int? {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return null
        val uid = context.applicationInfo.uid
        val packageName = context.packageName
        val op = getInstallShortcutOpName()
        if (op != null) {
            val mode = checkOpNoThrowByName(appOps, op, uid, packageName)
            // A null mode means the reflective call failed, so the numeric-code lookup gets a
            // chance.
            if (mode != null) return mode
        }
        // The numeric-code lookup is tried only when the manufacturer or brand matches the list in
        // isXiaomiDevice.
        if (isXiaomiDevice()) {
            // MIUI fallback: check the op by its numeric code
            val mode = checkOpNoThrowByInt(appOps, INSTALL_SHORTCUT_OP, uid, packageName)
            if (mode != null) return mode
        }
        return null
    }

    /**
     * permissionToOp is static, so it is invoked with a null receiver. A missing method or a
     * non-String result gives null.
     */
    private fun getInstallShortcutOpName(): String? = runCatching {
        val method = AppOpsManager::class.java.getMethod("permissionToOp", String::class.java)
        method.invoke(null, LAUNCHER_INSTALL_PERMISSION) as? String
    }.getOrNull()

    private const val INSTALL_SHORTCUT_OP = 10017

    private fun isXiaomiDevice(): Boolean {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale. Null
        // values become empty strings and match nothing.
        val manufacturer = Build.MANUFACTURER?.lowercase(Locale.ROOT).orEmpty()
        val brand = Build.BRAND?.lowercase(Locale.ROOT).orEmpty()
        return manufacturer.contains("xiaomi") || manufacturer.contains("redmi") || manufacturer.contains("poco") ||
                brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco")
    }

    /**
     * Looks up the checkOpNoThrow(String, int, String) overload. A missing method, a thrown call
     * or a failed cast gives null.
     */
    private fun checkOpNoThrowByName(appOps: AppOpsManager, opName: String, uid: Int, packageName: String): Int? =
        runCatching {
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            method.invoke(appOps, opName, uid, packageName) as Int
        }.getOrNull()

    /**
     * Uses the int-op overload of checkOpNoThrow, with the same null-on-failure rule.
     */
    private fun checkOpNoThrowByInt(appOps: AppOpsManager, op: Int, uid: Int, packageName: String): Int? =
        runCatching {
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            method.invoke(appOps, op, uid, packageName) as Int
        }.getOrNull()

    private fun styleDialogWindow(dialog: Dialog, activity: Activity, di: DialogInterface) {
        dialog.window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 86% of the screen width, truncated; for example, 1080 px gives 928 px
            // (928.8 truncated).
            val width = (activity.resources.displayMetrics.widthPixels * 0.86f).toInt()
            w.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Reassigns attributes so the window applies the 0.55 dim amount.
            w.attributes = w.attributes.apply { dimAmount = 0.55f }
        }
    }

    /**
     * Builds candidate intents in priority order and starts the first one that launches without
     * throwing. If every one fails, nothing happens.
     */
    private fun openPermissionSettings(activity: Activity) {
        val packageName = activity.packageName
        val intents = mutableListOf<Intent>()
        if (isXiaomiDevice()) {
            intents += Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                putExtra("extra_pkgname", packageName)
            }
            intents += Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                putExtra("extra_pkgname", packageName)
            }
        }
        // The standard app-details screen is always the last candidate.
        intents += Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        }
        for (intent in intents) {
            // A failed start, such as an unresolvable activity, is caught, and the loop tries the
            // next intent.
            if (runCatching { activity.startActivity(intent) }.isSuccess) return
        }
    }

    private fun onSettingsClick(dialog: Dialog, activity: Activity, view: View) {
        // Dismissing first fires onDialogDismissed, which clears the shared field before settings
        // opens.
        dialog.dismiss()
        openPermissionSettings(activity)
    }

    private fun onDialogShow(dialog: Dialog, activity: Activity, di: DialogInterface) {
        styleDialogWindow(dialog, activity, di)
    }

    private fun onDismissClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Clearing the reference lets the next showPermissionDialog build a fresh dialog.
     */
    fun onDialogDismissed(di: DialogInterface) {
        permissionDialog = null
    }
}
