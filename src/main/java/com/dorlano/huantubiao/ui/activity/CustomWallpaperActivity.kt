/*
 * Lets the user pick a wallpaper source (a gallery image, one of five preset colors, or the
 * default), preview it, and, after the reward flow, apply it as the home or lock screen wallpaper.
 * The chosen source lives in the single field wallpaper. The image picker, the color swatches and
 * the reset button each replace it and call updatePreview, so the preview always mirrors it.
 * Saving writes the choice to InstallTimeTracker under the companion keys, then applyWallpaper
 * decodes or builds a bitmap on a worker thread and hands it to WallpaperManager, with
 * setSavingState bracketing that work on the UI thread. A default choice is only stored and is
 * never pushed to the system.
 */
package com.dorlano.huantubiao.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.util.InstallTimeTracker

import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.ActivityCustomWallpaperBinding
import com.dorlano.huantubiao.databinding.DialogWallpaperTargetBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalsalin.jdvda.helper.DJAdsUtils

import java.io.IOException

/**
 * 自定义壁纸页。
 *
 * 壁纸来源用 sealed class 限定为“默认/图片/纯色”三种。
 */
class CustomWallpaperActivity : AppCompatActivity() {

    // 当前选择的壁纸类型（有且只能是“默认/图片/纯色”中的一种）
    private var wallpaper: WallpaperSource = WallpaperSource.DefaultWallpaper

    // 是否正在保存中。用于禁用按钮，避免重复点击
    private var isSaving = false

    /**
     * Assigned in onCreate before setContentView; every listener and updatePreview reads it, so
     * none of them may run before onCreate.
     */
    private lateinit var binding: ActivityCustomWallpaperBinding

    // 权限申请回调：根据用户是否授权来决定是否打开相册
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Reached only when the user grants the permission requested in
            // checkPermissionAndPickImage; a denial shows the toast below and leaves wallpaper
            // unchanged.
            openImagePicker()
        } else {
            Toast.makeText(this, "请授予图片读取权限后再选择图片", Toast.LENGTH_SHORT).show()
        }
    }

    // 选图回调：持久化读取权限后切换为图片壁纸并刷新预览
    private val imagePickerLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri == null) {
            // A cancelled picker delivers null; returning here keeps the previous choice and
            // preview.
            return@registerForActivityResult
        }
        // Taken before the URI is stored so that the string later written by
        // saveWallpaperPreference can still be opened; if the provider refuses, the failure is
        // swallowed and the flow continues.
        persistUriPermission(uri)
        // Kept as a string; applyWallpaper and updatePreview turn it back into a Uri with
        // Uri.parse.
        wallpaper = WallpaperSource.ImageWallpaper(uri.toString())
        updatePreview(wallpaper)
    }

    private fun openImagePicker() {
        imagePickerLauncher.launch(arrayOf("image/*"))
    }

    /**
     * Builds one swatch cell: a 36dp circle with a 1dp grey ring above a caption. Tapping it makes
     * that color the current choice, refreshes the preview and closes the dialog passed in, which
     * is why showColorPicker creates the dialog before building the cells.
     */
    private fun createColorSwatchView(option: ColorOption, dialog: AlertDialog): View {
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val swatch = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(option.color)
                    setStroke(dpToPx(1), Color.parseColor("#DDDDDD"))
                }
            }
            addView(swatch, LinearLayout.LayoutParams(dpToPx(36), dpToPx(36)))

            val name = TextView(context).apply {
                text = option.name
                textSize = 12f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
            }
            val textParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(7)
            }
            addView(name, textParams)
            setOnClickListener {
                wallpaper = WallpaperSource.WallpaperColor(option.color)
                updatePreview(wallpaper)
                dialog.dismiss()
            }
        }
    }

    // 生成一个与屏幕同尺寸的纯色 Bitmap。
    private fun createSolidBitmap(color: Int): Bitmap {
        // Sized from displayMetrics; for example, 1080 x 2400 px at 4 bytes per ARGB_8888 pixel is
        // about 10.4 MB, allocated on the worker thread for each color apply.
        val metrics = resources.displayMetrics
        val bitmap = Bitmap.createBitmap(
            metrics.widthPixels,
            metrics.heightPixels,
            Bitmap.Config.ARGB_8888
        )
        // drawColor fills every pixel, so no further drawing is needed.
        Canvas(bitmap).drawColor(color)
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomWallpaperBinding.inflate(layoutInflater)
        // Pads infoLayout by the system bar insets; returning insets unchanged lets other views
        // receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.infoLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(binding.root)
        supportActionBar?.hide()
        window.statusBarColor = Color.parseColor("#EBDDFA")
        window.navigationBarColor = Color.WHITE

        setupClickListeners()

        // Each creation starts from the default choice; the saved preference is not read back
        // here.
        wallpaper = WallpaperSource.DefaultWallpaper
        updatePreview(wallpaper)
        AppConfig.logEnabled = true
        DJAdsUtils.showInterstitial1(this, "自定义壁纸")
        DJAdsUtils.showSimple1(this, "自定义壁纸", binding.loadingFrame)
    }

    // 点击事件集中在一起，可读性最好。
    private fun setupClickListeners() {
        binding.badgeImage.setOnClickListener {
            finish()
        }
        binding.cropLayout.setOnClickListener {
            checkPermissionAndPickImage()
        }
        binding.setLayout.setOnClickListener {
            showColorPicker()
        }
        binding.applyLayout.setOnClickListener {
            wallpaper = WallpaperSource.DefaultWallpaper
            updatePreview(wallpaper)
            Toast.makeText(this, "已恢复默认页面效果", Toast.LENGTH_SHORT).show()
            DJAdsUtils.showInterstitial1(this, "自定义壁纸-重置")
        }
        // isSaving blocks a second save while a background apply is running; setSavingState also
        // disables this view during that time.
        binding.wallpaperTitle.setOnClickListener {
            if (isSaving) {
                return@setOnClickListener
            }
            // 看完激励广告后：默认只保存选择，其余弹出应用位置选择
            DJAdsUtils.showReward1(this, "自定义壁纸-保存") {
                // The default choice has nothing to hand to WallpaperManager, so it is only
                // recorded. Image and color choices go through the target chooser, which both
                // saves and applies them.
                if (wallpaper == WallpaperSource.DefaultWallpaper) {
                    saveWallpaperPreference()
                    Toast.makeText(this, "已恢复默认页面效果", Toast.LENGTH_SHORT).show()
                } else {
                    showTargetChooser()
                }
            }
        }
    }

    /**
     * Returns true when the bitmap was handed to WallpaperManager or the source is default, and
     * false on any exception or unreadable image. It runs on the worker thread started by
     * applyWallpaperInBackground, so it must not touch views.
     */
    private fun applyWallpaper(
        wallpaperToSet: WallpaperSource,
        targetFlag: Int
    ): Boolean {
        return try {
            val manager = WallpaperManager.getInstance(this)
            when (wallpaperToSet) {
                WallpaperSource.DefaultWallpaper -> Unit
                is WallpaperSource.ImageWallpaper -> {
                    val uri = Uri.parse(wallpaperToSet.uri)
                    // If openInputStream or decodeStream yields null, the whole chain evaluates to
                    // null and the elvis returns false from applyWallpaper itself. For example, a
                    // file that is not a decodable image ends here as false.
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)?.let { bitmap ->
                            setBitmapWallpaper(manager, bitmap, targetFlag)
                        }
                    } ?: return false
                }

                is WallpaperSource.WallpaperColor -> {
                    val bitmap = createSolidBitmap(wallpaperToSet.color)
                    setBitmapWallpaper(manager, bitmap, targetFlag)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 弹出选择应用位置（桌面/锁屏）的底部弹窗。
     */
    private fun showTargetChooser() {
        val dialog = BottomSheetDialog(this)
        val sheetBinding = DialogWallpaperTargetBinding.inflate(layoutInflater)

        sheetBinding.homeTargetLayout.setOnClickListener {
            // The sheet is dismissed before the work starts so it does not sit over the progress
            // state.
            dialog.dismiss()
            applyWallpaperInBackground(WallpaperTarget("桌面壁纸", WallpaperManager.FLAG_SYSTEM))
        }
        sheetBinding.lockTargetLayout.setOnClickListener {
            dialog.dismiss()
            applyWallpaperInBackground(WallpaperTarget("锁屏壁纸", WallpaperManager.FLAG_LOCK))
        }

        showBottomSheet(dialog, sheetBinding.root)
    }

    /**
     * Clearing the drawable first stops a previous image or color from showing through; for the
     * default choice only the placeholder background remains.
     */
    private fun updatePreview(wallpaper: WallpaperSource) {
        binding.previewImage.setImageDrawable(null)
        // 预览区先恢复占位背景
        binding.previewImage.setBackgroundResource(R.drawable.bg_wallpaper_preview)
        when (wallpaper) {
            WallpaperSource.DefaultWallpaper -> Unit
            is WallpaperSource.ImageWallpaper -> {
                binding.previewImage.setImageURI(Uri.parse(wallpaper.uri))
            }
            is WallpaperSource.WallpaperColor -> {
                // Fill the card with the chosen color
                binding.previewImage.setImageDrawable(ColorDrawable(wallpaper.color))
            }
        }
    }

    private fun saveWallpaperPreference() {
        val preferences = InstallTimeTracker.getInstance()
        // Writes a type tag plus a value: an empty string for default, the URI string for an
        // image, and the color int in decimal for a color. For example, #2F3237 with full alpha is
        // stored as -13684169.
        when (wallpaper) {
            WallpaperSource.DefaultWallpaper -> {
                preferences.putString(PREF_KEY_TYPE, TYPE_DEFAULT)
                preferences.putString(PREF_KEY_VALUE, "")
            }

            is WallpaperSource.ImageWallpaper -> {
                preferences.putString(PREF_KEY_TYPE, TYPE_IMAGE)
                // The cast is needed because wallpaper is a mutable property, so the when cannot
                // smart-cast it.
                preferences.putString(PREF_KEY_VALUE, (wallpaper as WallpaperSource.ImageWallpaper).uri)
            }
            is WallpaperSource.WallpaperColor -> {
                preferences.putString(PREF_KEY_TYPE, TYPE_COLOR)
                preferences.putString(PREF_KEY_VALUE, (wallpaper as WallpaperSource.WallpaperColor).color.toString())
            }
        }
    }

    /**
     * Called with true on the UI thread before the worker starts, and with false from
     * runOnUiThread after it ends. The two calls must stay paired, or the save button stays
     * disabled.
     */
    private fun setSavingState(setting: Boolean) {
        isSaving = setting
        binding.wallpaperTitle.isEnabled = !setting
        binding.wallpaperTitle.isClickable = !setting // Explicitly toggle clickable
        binding.wallpaperTitle.alpha = if (setting) 0.72f else 1f
        binding.wallpaperTitle.text = if (setting) "设置中..." else "保存"
        binding.progressBar.visibility = if (setting) View.VISIBLE else View.GONE
    }

    private fun checkPermissionAndPickImage() {
        // Android 13+ 用 READ_MEDIA_IMAGES
        // Android 13 以下用 READ_EXTERNAL_STORAGE
        // Android 13（API 33）起，系统把照片/视频权限拆成 READ_MEDIA_IMAGES / READ_MEDIA_VIDEO；低于 13 时仍使用传统的 READ_EXTERNAL_STORAGE。
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // 已授权就直接打开相册；否则发起申请
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker()
            return
        }
        permissionLauncher.launch(permission)
    }

    /**
     * The listener is set before show so the styling applies on first display; design_bottom_sheet
     * is the container that BottomSheetDialog wraps the content in.
     */
    private fun showBottomSheet(dialog: BottomSheetDialog, contentView: View) {
        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            // 底部弹窗背景透明、高度自适应，并加深遮罩
            val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The dim amount ranges from 0 (no dimming) to 1 (fully dark), so 0.72 darkens the
            // activity behind the sheet strongly.
            dialog.window?.setDimAmount(0.72f)
        }
        dialog.show()
    }

    // 持久化 URI 读取权限，失败时忽略。
    private fun persistUriPermission(uri: Uri) {
        try {
            // Throws SecurityException when the grant is not persistable; that case is ignored and
            // the URI is still used.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (_: SecurityException) {
        }
    }

    private fun showColorPicker() {
        // 预设的 5 种底色
        val options = listOf(
            ColorOption("灰黑", Color.parseColor("#2F3237")),
            ColorOption("米白", Color.parseColor("#F4EBDD")),
            ColorOption("抹茶绿", Color.parseColor("#B7D6A4")),
            ColorOption("蛋黄色", Color.parseColor("#FFE47A")),
            ColorOption("花粉色", Color.parseColor("#F7B7C8"))
        )
        val popupView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(18))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dpToPx(16).toFloat()
            }
        }
        val title = TextView(this).apply {
            text = "选择颜色"
            textSize = 18f
            setTextColor(Color.parseColor("#111111"))
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
        }
        val titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupView.addView(title, titleParams)

        val colorRow = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(18), 0, 0)
        }
        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupView.addView(colorRow, rowParams)
        // Created before the swatches so each swatch can dismiss it; its view is attached
        // afterwards with setView.
        val dialog = AlertDialog.Builder(this).create()
        // Spacers go only between cells, so five options give five swatches and four 14dp spacers.
        options.forEachIndexed { index, option ->
            colorRow.addView(createColorSwatchView(option, dialog))
            if (index != options.lastIndex) {
                // A height of 1 px is enough because the row height comes from the swatches.
                val spacerParams = LinearLayout.LayoutParams(dpToPx(14), 1)
                colorRow.addView(View(this), spacerParams)
            }
        }
        dialog.setView(popupView)
        dialog.setOnShowListener {
            // Clearing the window background lets the rounded white corners of popupView show
            // instead of the default dialog frame.
            makeDialogWindowTransparent(dialog)
        }
        dialog.show()
    }

    private fun dpToPx(dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 14dp at density
        // 2.75 gives 38.5 + 0.5 = 39 px.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun makeDialogWindowTransparent(dialog: AlertDialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 保存当前选择后，在后台线程设置壁纸，完成后回到主线程提示结果。
     */
    fun applyWallpaperInBackground(target: WallpaperTarget) {
        // Snapshot taken on the UI thread so the worker applies the choice as it was when the
        // target was picked, even if wallpaper changes in the meantime.
        val templateAsset = wallpaper
        // The preference is written before applying, so it is kept even if the apply then fails.
        saveWallpaperPreference()
        setSavingState(true)
        Thread {
            val success = applyWallpaper(templateAsset, target.flag)
            // Result handling returns to the main thread because setSavingState and Toast touch
            // the UI.
            runOnUiThread {
                setSavingState(false)
                if (success) {
                    Toast.makeText(this, target.name + "设置成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "壁纸更换失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    @Throws(IOException::class)
    private fun setBitmapWallpaper(
        wallpaperManager: WallpaperManager,
        bitmap: Bitmap,
        targetFlag: Int
    ) {
        // A null crop hint uses the whole bitmap, true allows backup, and the flag selects home or
        // lock screen; an IOException propagates to the catch in applyWallpaper.
        wallpaperManager.setBitmap(bitmap, null, true, targetFlag)
    }

    /**
     * Sealed so every when over it is exhaustive; DefaultWallpaper is an object, so the equality
     * check in the save handler compares against a single instance.
     */
    private sealed class WallpaperSource {
        // 默认：不设置系统壁纸，只恢复页面默认效果。
        object DefaultWallpaper : WallpaperSource()

        // 图片壁纸：保存的是 ContentProvider 返回的 Uri（注意要持久化权限）。
        data class ImageWallpaper(val uri: String) : WallpaperSource()

        // 纯色壁纸：通过 createSolidBitmap() 临时生成一张纯色图后设置为壁纸。
        data class WallpaperColor(val color: Int) : WallpaperSource()
    }

    private data class ColorOption(
        val name: String,
        val color: Int
    )

    /**
     * flag is passed unchanged to setBitmap as its which argument.
     */
    data class WallpaperTarget(
        val name: String,
        val flag: Int
    )

    /**
     * Keys and type tags written by saveWallpaperPreference; anything that reads the stored choice
     * must use the same strings.
     */
    private companion object {
        private const val PREF_KEY_TYPE = "custom_wallpaper_type"
        private const val PREF_KEY_VALUE = "custom_wallpaper_value"
        private const val TYPE_DEFAULT = "default"
        private const val TYPE_IMAGE = "image"
        private const val TYPE_COLOR = "color"
    }
}
