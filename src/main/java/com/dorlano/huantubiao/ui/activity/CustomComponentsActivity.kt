/*
 * Runs a widget editing screen: it reads the spec, component type, saved library id and widget id
 * from the launching intent, picks a starting config, and wires a preview controller, a pin/save
 * controller and an editor manager around one shared mutable widgetConfig. Editor changes come
 * back through updateConfig, which replaces widgetConfig and re-binds the preview with a fresh
 * default snapshot. While the screen is resumed, a main-thread handler re-renders the preview at
 * each minute boundary. Picked portrait images are stored as URI strings, and a picked background
 * is downscaled and saved as a JPEG file.
 */
package com.dorlano.huantubiao.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.util.BeautificationDialog
import app.util.ColorPickerDialog
import util.EditorManager
import app.util.StepCounter
import app.util.WidgetController
import app.util.WidgetPinController
import app.util.WidgetSnapshot
import app.util.WidgetSnapshotStore
import app.util.WidgetUtils
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.ActivityCustomComponentsBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import com.zalsalin.jdvda.helper.DJAdsUtils
import java.io.File

class CustomComponentsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomComponentsBinding
    private lateinit var previewManager: WidgetController
    private lateinit var saveManager: WidgetPinController
    private lateinit var editorManager: EditorManager

    /**
     * 颜色选择底部弹窗管理类。
     */
    private lateinit var colorPickerBottomSheet: ColorPickerDialog

    /**
     * 美化库底部弹窗管理类。
     */
    private lateinit var beautificationGalleryDialog: BeautificationDialog

    /**
     * Taken from the "appWidgetId" extra. 0 means no existing widget, so resolveInitialConfig
     * skips loading that widget's stored config, and addWidget receives 0 as it is.
     */
    private var appWidgetId: Int = 0

    /**
     * Holds a placeholder until initFromIntent replaces it in onCreate. The lambdas given to the
     * managers read this field at call time, so they see whatever updateConfig or the pin
     * controller's updater last assigned.
     */
    private var widgetConfig: WidgetSelectedOne.ComponentConfig =
        WidgetSelectedOne.defaultConfigForSpec("4x2")

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run re-posts itself with the delay to the next minute, so runs land near minute
     * boundaries. For example, a run at 12:00:42 schedules the next one about 18 s later.
     */
    private val previewRefreshRunnable = object : Runnable {
        override fun run() {
            refreshPreview()
            handler.postDelayed(this, WidgetUtils.getMillisToNextMinute())
        }
    }

    /**
     * Removing callbacks first leaves a single pending runnable even if this is called twice.
     * Otherwise two chains would each keep re-posting themselves.
     */
    private fun startPreviewRefresh() {
        stopPreviewRefresh()
        refreshPreview()
        // 启动分钟级精准对其调度
        handler.postDelayed(previewRefreshRunnable, WidgetUtils.getMillisToNextMinute())
    }

    private fun stopPreviewRefresh() {
        handler.removeCallbacks(previewRefreshRunnable)
    }

    /**
     * Renders once right away, then asks StepCounter to re-render on each update it reports. Each
     * render builds a new default snapshot.
     */
    private fun refreshPreview() {
        renderSnapshot(WidgetSnapshotStore.createDefaultSnapshot(this))
        StepCounter.startStepUpdates(this) {
            renderSnapshot(WidgetSnapshotStore.createDefaultSnapshot(this))
        }
    }


    /**
     * OpenDocument returns document URIs that can take the persistable read grant requested in
     * persistUriPermission. A cancelled pick delivers null, which applyBackgroundImage ignores.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        applyBackgroundImage(uri)
    }

    /**
     * A cancelled pick delivers an empty list, which makes onImagesPicked return early.
     */
    private val openMultipleDocumentsLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        onImagesPicked(uris)
    }

    /**
     * 申请活动识别权限的启动器。
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionGranted(isGranted)
    }

    /**
     * 权限授予后的逻辑：启动实时计步传感器并继续添加组件流程。
     */
    fun onPermissionGranted(isGranted: Boolean) {
        // When permission is granted, the step callback re-renders the preview and then requests
        // pinning a widget of the current spec. A denial does nothing further.
        if (isGranted) {
            StepCounter.startStepUpdates(this) {
                renderSnapshot(WidgetSnapshotStore.createDefaultSnapshot(this))
                WidgetSelectedOne.requestPinWidget(this, widgetConfig.spec)
            }
        }
    }

    private companion object {
        /**
         * Longest side, in pixels, that stored background images are reduced to.
         */
        private const val DEFAULT_MAX_IMAGE_SIZE = 1600
    }

    /**
     * Must run after binding is inflated, because the preview controller takes
     * binding.linearLayoutMiddle and the editor takes the whole binding. The config lambdas close
     * over the field rather than a value, so every manager reads and writes the activity's current
     * widgetConfig.
     */
    private fun setupManagers() {
        colorPickerBottomSheet = ColorPickerDialog(this)
        beautificationGalleryDialog = BeautificationDialog(this)

        previewManager = WidgetController(
            this,
            binding.linearLayoutMiddle
        )
        saveManager = WidgetPinController(
            this,
            widgetConfigProvider = { widgetConfig },
            widgetConfigUpdater = { widgetConfig = it },
            widgetPreviewViewProvider = { previewManager.rootView }
        )
        editorManager = EditorManager(
            this,
            binding,
            getConfig = { widgetConfig },
            updateConfig = { config -> updateConfig(config) },
            pickImageLauncher = pickImageLauncher,
            pickMultipleImagesLauncher = openMultipleDocumentsLauncher,
            showColorPicker = { currentColor, onColorSelected ->
                colorPickerBottomSheet.show(currentColor, onColorSelected)
            },
            showBeautificationGallery = {
                beautificationGalleryDialog.showGallery { imageUri ->
                    updateConfig(widgetConfig.copy(backgroundImageUri = imageUri))
                }
            },
            onSaveClick = {
                saveManager.syncToWidgetLibrary()
                DJAdsUtils.showInterstitial1(this, "添加到组件库")
            },
            onAddClick = {
                DJAdsUtils.showReward1(this, "保存组件") {
                    // Runs only inside the reward call's callback. appWidgetId may still be 0
                    // here.
                    saveManager.addWidget(appWidgetId)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomComponentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 全屏处理
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // Because decor no longer fits system windows, content draws under the bars. This listener
        // pads R.id.main by their insets instead.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), ::applySystemBarInsets)

        // initFromIntent also sets up the managers, so it must come before anything that uses
        // them.
        initFromIntent()

        // Sets a global flag on AppConfig. Nothing in this screen resets it when the screen
        // closes.
        AppConfig.logEnabled = true

        DJAdsUtils.showSimple1(this, "自定义组件", binding.frameLayout)
        DJAdsUtils.showInterstitial1(this, "自定义组件")
    }

    private fun applySystemBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // Returning the insets unconsumed lets child views receive them as well.
        return insets
    }

    override fun onDestroy() {
        stopPreviewRefresh()
        super.onDestroy()
    }

    /**
     * Stopping here and restarting in onResume keeps the minute refresh running only while the
     * screen is in the foreground.
     */
    override fun onPause() {
        stopPreviewRefresh()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startPreviewRefresh()
    }

    /**
     * At most three images are kept. For example, with two already stored and three picked, all
     * three picks get grants, but only the first new one survives the merge into the final list of
     * three.
     */
    fun onImagesPicked(uris: List<Uri>) {
        val limitedUris = uris.take(3)
        if (limitedUris.isEmpty()) return
        for (uri in limitedUris) {
            persistUriPermission(uri)
        }
        val mergedUris =
            (widgetConfig.portraitImageUris + limitedUris.map { it.toString() }).take(3)
        updateConfig(widgetConfig.copy(portraitImageUris = mergedUris))
        editorManager.refreshPortraitImages()
    }

    fun applyBackgroundImage(uri: Uri?) {
        if (uri == null) return
        persistUriPermission(uri)
        // If decoding or writing fails, the content URI string is stored instead, relying on the
        // grant taken just above.
        val storedUri = saveBackgroundImage(uri) ?: uri.toString()
        updateConfig(widgetConfig.copy(backgroundImageUri = storedUri))
        editorManager.refreshPortraitImages()
    }

    /**
     * A SecurityException, for example from a provider without persistable grants, is ignored, and
     * the caller still stores the URI.
     */
    private fun persistUriPermission(uri: Uri) {
        try {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (_: SecurityException) {
        }
    }

    private fun saveBackgroundImage(uri: Uri): String? {
        val srcBitmap = decodeScaledBitmap(uri, DEFAULT_MAX_IMAGE_SIZE) ?: return null
        val backgroundDir = File(filesDir, "custom_component_backgrounds")
        if (!backgroundDir.exists()) {
            backgroundDir.mkdirs()
        }
        // The timestamp in the name gives each save its own file, so earlier backgrounds are not
        // overwritten.
        val outputFile =
            File(backgroundDir, "background_${System.currentTimeMillis()}.jpg")
        return try {
            outputFile.outputStream().use { output ->
                srcBitmap.compress(
                    android.graphics.Bitmap.CompressFormat.JPEG,
                    90,
                    output
                )
            }
            Uri.fromFile(outputFile).toString()
        } catch (_: Exception) {
            null
        } finally {
            // Recycles the bitmap on both success and failure. Compression has already finished
            // writing by the time this runs.
            srcBitmap.recycle()
        }
    }

    /**
     * Works in two passes. The first reads only the dimensions; the second decodes with a
     * power-of-two sample size in RGB_565, then scales exactly so the longest side is at most
     * maxSize. Any exception yields null through runCatching.
     */
    private fun decodeScaledBitmap(uri: Uri, maxSize: Int): android.graphics.Bitmap? {
        return runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // This return exits decodeScaledBitmap itself, because runCatching is inline. It
            // triggers when the stream could not be opened or the data is not a decodable image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

            val options = BitmapFactory.Options().apply {
                inSampleSize = calculateSampleSize(bounds.outWidth, bounds.outHeight, maxSize)
                inPreferredConfig = android.graphics.Bitmap.Config.RGB_565
            }
            val decoded =
                contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                    ?: return null

            val longestSide = maxOf(decoded.width, decoded.height)
            if (longestSide <= maxSize) {
                decoded
            } else {
                // For example, a 4000x3000 image uses sample size 2 and decodes to 2000x1500. A
                // scale of 0.8 then gives 1600x1200.
                val scale = maxSize.toFloat() / longestSide.toFloat()
                val width = (decoded.width * scale).toInt().coerceAtLeast(1)
                val height = (decoded.height * scale).toInt().coerceAtLeast(1)
                val scaled = android.graphics.Bitmap.createScaledBitmap(decoded, width, height, true)
                decoded.recycle()
                scaled
            }
        }.getOrNull()
    }

    /**
     * Doubles the sample size while either half-dimension divided by it is still at least maxSize.
     * When sampling happens, the decoded longest side ends up between maxSize and twice maxSize,
     * so the exact scaling afterwards only ever shrinks. For a 2500-wide image, half is 1250,
     * which is below 1600, so the sample size stays 1.
     */
    private fun calculateSampleSize(width: Int, height: Int, maxSize: Int): Int {
        var sampleSize = 1
        var halfWidth = width / 2
        var halfHeight = height / 2
        while (halfWidth / sampleSize >= maxSize || halfHeight / sampleSize >= maxSize) {
            sampleSize *= 2
        }
        return sampleSize
    }

    /**
     * Runs only for generic components on API 29 and above, where activity recognition needs a
     * runtime grant. If the permission is already granted, step updates start directly. Otherwise
     * the launcher's result goes to onPermissionGranted.
     */
    private fun requestActivityRecognitionIfNeeded() {
        if (widgetConfig.componentType != "generic") return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            StepCounter.startStepUpdates(this) {
                renderSnapshot(WidgetSnapshotStore.createDefaultSnapshot(this))
                WidgetSelectedOne.requestPinWidget(this, widgetConfig.spec)
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }
    }

    /**
     * The default argument builds a fresh snapshot on each call, so callers without a snapshot
     * still bind current data.
     */
    private fun renderSnapshot(snapshot: WidgetSnapshot = WidgetSnapshotStore.createDefaultSnapshot(this)) {
        previewManager.bind(widgetConfig, snapshot)
    }

    /**
     * Every config change goes through here, so the preview is re-bound right away with the new
     * config.
     */
    private fun updateConfig(config: WidgetSelectedOne.ComponentConfig) {
        widgetConfig = config
        renderSnapshot()
    }

    private fun initFromIntent() {
        // Missing extras fall back to spec "4x2", type "generic", saved id -1 and widget id 0.
        val spec = intent.getStringExtra("extra_widget_spec") ?: "4x2"
        val componentType = intent.getStringExtra("extra_component_type") ?: "generic"
        val savedComponentId = intent.getLongExtra("extra_saved_component_id", -1L)
        // Assigned before resolveInitialConfig, which reads it.
        appWidgetId = intent.getIntExtra("appWidgetId", 0)

        widgetConfig = resolveInitialConfig(spec, componentType, savedComponentId)

        val displayName = if (componentType == "generic") {
            "自定义" + WidgetSelectedOne.sizeLabel(spec) + "组件"
        } else {
            "自定义" + WidgetSelectedOne.displayName(componentType) + "组件"
        }
        binding.textViewNinth.text = displayName

        binding.imageViewFirst.setOnClickListener { finish() }

        setupManagers()
        // The preview shows the design as its widget will: what the editor saves is user-custom.
        previewManager.render(widgetConfig.copy(isUserCustom = true))
        editorManager.bindConfig()
        editorManager.updateVisibility()
        renderSnapshot()
        // Called last, after the managers exist and the preview has been bound.
        requestActivityRecognitionIfNeeded()
    }

    private fun resolveInitialConfig(
        spec: String,
        componentType: String,
        savedComponentId: Long
    ): WidgetSelectedOne.ComponentConfig {
        // Precedence runs saved library id first, then existing widget id, then type defaults. A
        // saved id whose item is not found falls back to the spec default, not to the widget or
        // type path.
        if (savedComponentId != -1L) {
            val libraryItem = WidgetSelectedOne.findLibraryItem(this, savedComponentId)
            return libraryItem?.let { WidgetSelectedOne.toConfig(it) }
                ?: WidgetSelectedOne.defaultConfigForSpec(spec)
        }

        if (appWidgetId != 0) {
            return WidgetSelectedOne.loadConfigForWidget(this, spec, appWidgetId)
        }

        return if (componentType == "generic") {
            WidgetSelectedOne.defaultConfigForSpec(spec)
        } else {
            WidgetSelectedOne.configForType(componentType)
        }
    }
}
