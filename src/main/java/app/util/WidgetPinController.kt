package app.util

import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import java.io.File
import java.io.FileOutputStream

/**
 * 组件保存与固定到桌面的辅助类：保存预览图片和组件配置，
 * 无法固定到桌面时显示提示对话框。
 */
class WidgetPinController(
    private val activity: AppCompatActivity,
    private val widgetConfigProvider: () -> WidgetSelectedOne.ComponentConfig,
    private val widgetConfigUpdater: (WidgetSelectedOne.ComponentConfig) -> Unit,
    private val widgetPreviewViewProvider: () -> View?
) {
    companion object {
        /**
         * Time after an accepted pin request before the widget IDs are checked again.
         */
        private const val pinCheckDelayMs = 2500L
    }

    private var dialog: Dialog? = null

    private fun saveComponentImage(): String? {
        val view = widgetPreviewViewProvider() ?: return null
        // createBitmap rejects zero sizes, so a view that has not been laid out yields null.
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        val dir = File(activity.filesDir, "custom_components")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "component_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { output ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        }
        // The bitmap is freed only after the PNG is fully written.
        bitmap.recycle()
        return WidgetUtils.toFileUriString(file)
    }

    private fun saveWidgetSpec(): WidgetSelectedOne.SavedComponent? {
        val data = widgetConfigProvider().copy(isUserCustom = true)
        // The flagged config is pushed back even if the image save below then fails.
        widgetConfigUpdater(data)
        val imagePath = saveComponentImage()
        if (imagePath == null) {
            Toast.makeText(activity, "组件图片保存失败", Toast.LENGTH_SHORT).show()
            return null
        }
        WidgetSelectedOne.saveConfig(activity, data)
        return WidgetSelectedOne.addToLibrary(activity, data, imagePath)
    }

    fun syncToWidgetLibrary() {
        if (saveWidgetSpec() == null) return
        Toast.makeText(activity, "已同步到组件库和组件选择页", Toast.LENGTH_SHORT).show()
    }

    fun addWidget(appWidgetId: Int) {
        val data = widgetConfigProvider()
        // Unknown specs are rejected before anything is saved.
        if (!WidgetSelectedOne.isKnownSpec(data.spec)) {
            Toast.makeText(activity, "无法添加，未找到同规格默认组件", Toast.LENGTH_SHORT).show()
            return
        }
        val manager = AppWidgetManager.getInstance(activity)
        val provider = WidgetSelectedOne.providerFor(activity, data.spec)
        // Saving happens before the branch, so both the reconfigure path and the pin path persist
        // the component.
        val savedComponent = saveWidgetSpec() ?: return
        val itemData = WidgetSelectedOne.toConfig(savedComponent)

        // A valid ID means an existing widget is being configured. Only that ID is updated, then
        // the activity closes without a pin request.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            WidgetSelectedOne.saveComponent(activity, data.spec, itemData, appWidgetId)
            WidgetSelectedOne.updateWidgets(activity, data.spec, intArrayOf(appWidgetId))
            Toast.makeText(activity, "已保存组件样式", Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }

        if (!manager.isRequestPinAppWidgetSupported) {
            showPinDialog()
            return
        }

        // The token is stored before the request and cleared on every failure path: rejection, an
        // exception, or no new ID after the delay.
        val pendingToken = WidgetSelectedOne.savePinConfig(activity, itemData)
        // Snapshot taken before pinning, so a newly added ID can be detected later.
        val existingWidgetIds = manager.getAppWidgetIds(provider).toSet()
        try {
            val callbackIntent = Intent().apply {
                component = provider
                action = "com.dorlano.huantubiao.widget.ACTION_PIN_CUSTOM_WIDGET"
                putExtra("extra_widget_spec", data.spec)
                putExtra("extra_pending_widget_token", pendingToken)
                putExtra("extra_existing_widget_ids", existingWidgetIds.toIntArray())
            }
            // The request code comes from the token's hash, so distinct tokens get separate
            // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras for a matching one. Android
            // 12+ requires an explicit mutability flag.
            val successCallback = PendingIntent.getBroadcast(
                activity,
                pendingToken.hashCode(),
                callbackIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val extra = Bundle().apply {
                putString("extra_pending_widget_token", pendingToken)
            }
            // True only means the launcher accepted the request, not that a widget was placed,
            // hence the delayed check.
            val accepted = manager.requestPinAppWidget(provider, extra, successCallback)
            if (accepted) {
                Toast.makeText(activity, "同步到组件库与组件选择页面", Toast.LENGTH_SHORT).show()
                schedulePinVerification(manager, provider, existingWidgetIds, pendingToken)
            } else {
                WidgetSelectedOne.clearPin(activity, pendingToken)
                showPinDialog()
            }
        } catch (e: Exception) {
            WidgetSelectedOne.clearPin(activity, pendingToken)
            showPinDialog()
        }
    }

    private fun schedulePinVerification(
        manager: AppWidgetManager,
        provider: ComponentName,
        existingWidgetIds: Set<Int>,
        pendingToken: String
    ) {
        // 延迟检查是否出现了新的组件 ID，没有则视为固定失败
        Handler(Looper.getMainLooper()).postDelayed({
            val currentIds = manager.getAppWidgetIds(provider).toSet()
            // Any ID missing from the snapshot counts as a successful pin.
            if (currentIds.none { it !in existingWidgetIds }) {
                WidgetSelectedOne.clearPin(activity, pendingToken)
                showPinDialog()
            }
        }, pinCheckDelayMs)
    }

    private fun showPinDialog() {
        // The delayed check can run after the activity has closed. Showing a dialog then is
        // skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        // At most one dialog is shown at a time. The reference is cleared on dismiss so a later
        // failure can show it again.
        if (dialog != null && dialog?.isShowing == true) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(AppResources.Layout.dialog_pin_widget_fallback)
            // Outside taps are ignored. tv_dismiss or back closes it.
            setCanceledOnTouchOutside(false)
            findViewById<TextView>(AppResources.Id.tv_dismiss).setOnClickListener { onDismissClick(this, it) }
            setOnShowListener { onDialogShow(this, this@WidgetPinController, it) }
            setOnDismissListener { onDialogDismiss(this@WidgetPinController, it) }
        }
        dialog?.show()
    }

    private fun onDismissClick(dialog: Dialog, view: View) {
        dismissDialog(dialog, view)
    }

    private fun onDialogShow(dialog: Dialog, helper: WidgetPinController, di: DialogInterface) {
        styleDialogWindow(dialog, helper, di)
    }

    private fun onDialogDismiss(helper: WidgetPinController, di: DialogInterface) {
        clearDialogReference(helper, di)
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun styleDialogWindow(dialog: Dialog, helper: WidgetPinController, di: DialogInterface) {
        dialog.window?.apply {
            attributes = attributes.apply {
                dimAmount = 0.55f
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 86% of the screen width, truncated. For example, 1080 px gives 928.
            setLayout((helper.activity.resources.displayMetrics.widthPixels * 0.86f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun clearDialogReference(helper: WidgetPinController, di: DialogInterface) {
        helper.dialog = null
    }
}
