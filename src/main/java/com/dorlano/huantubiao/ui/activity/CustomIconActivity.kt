/*
 * Lets the user choose a main app and optional extra app rows, give each a new icon, and ask the
 * launcher to pin a shortcut for every pair. Icons come from built-in materials drawn into a 512
 * px tile, or from gallery images that are copied, cropped square and saved under filesDir.
 * Several gallery picks are matched to targets by position and cropped one at a time through
 * cropQueue. Confirmed pairs go into batchQueue, which sends one pin request at a time and moves
 * on when the launcher's callback broadcast arrives or a timeout fires.
 */
package com.dorlano.huantubiao.ui.activity

import com.dorlano.huantubiao.bean.LocalAppInfo
import app.util.CroppedIconInfo
import app.util.IconReplacementItem
import app.util.PinShortcutHelper

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.ActivityCustomIconBinding
import com.dorlano.huantubiao.databinding.DialogAppAddsPopUpsBinding
import com.dorlano.huantubiao.databinding.DialogSetIconsBinding
import com.dorlano.huantubiao.ui.adapter.AppSelectionAdapter
import com.dorlano.huantubiao.ui.adapter.IconReplacementListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalsalin.jdvda.helper.DJAdsUtils

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import kotlin.collections.ArrayDeque
import kotlin.math.min
import kotlin.text.Regex

/**
 * Holds all state in fields, and the picker, crop and pin flows share it only through them.
 * Results come back through the registered launchers and the broadcast receiver on the main
 * thread; only the app scan runs elsewhere.
 */
class CustomIconActivity : AppCompatActivity() {

    companion object {
        /**
         * Ratios of ICON_OUTPUT_SIZE used by renderMaterialIcon. At 512 px they give a stroke of
         * about 9.3 px, padding of 74 px after truncation, and a corner radius of about 130.3 px.
         */
        private const val ICON_STROKE_RATIO = 0.018181818f
        private const val ICON_PADDING_RATIO = 0.14545454f
        private const val ICON_CORNER_RATIO = 0.25454545f
        private const val ICON_OUTPUT_SIZE = 512
        private const val INITIAL_SLOT_COUNT = 5
        /**
         * How long processNextBatchIcon waits for the pin callback before moving on to the next
         * shortcut by itself.
         */
        private const val AUTO_ADVANCE_DELAY_MS = 2500L
        /**
         * Action of the callback broadcast. Its extras carry the app's package and the request
         * code that the receiver compares with pinRequestCode.
         */
        private const val ACTION_SHORTCUT_PINNED = "com.dorlano.huantubiao.action.CUSTOM_ICON_SHORTCUT_PINNED"
        private const val EXTRA_SHORTCUT_PACKAGE_NAME = "extra_shortcut_package_name"
        private const val EXTRA_PIN_REQUEST_CODE = "extra_pin_request_code"
    }

    /**
     * Decides what onAppChosen does with the app picked in the sheet: set the main app, append a
     * row, or replace the app in the row at position.
     */
    sealed class SelectionMode {
        object ReplaceMode : SelectionMode()
        object AddMode : SelectionMode()
        data class BatchReplace(val position: Int) : SelectionMode()
    }

    /**
     * Decides where applyIconToTarget writes an icon: the main preview, or the row at position.
     * The position is a row index taken when the target was made, so it is checked again before
     * use.
     */
    sealed class IconTarget {
        object SingleTarget : IconTarget()
        data class Batch(val position: Int) : IconTarget()
    }

    data class IconMaterial(
        val name: String,
        val resId: Int
    )

    data class PickedImageSource(
        val uri: Uri,
        val name: String
    )

    /**
     * One gallery image waiting in cropQueue, already copied to a FileProvider URI, with the
     * target it was matched to.
     */
    data class PendingBatchSource(
        val target: IconTarget,
        val uri: Uri,
        val name: String
    )

    /**
     * The one crop in flight. handleCropResult reads the icon from outputUri and names it after
     * sourceName.
     */
    data class PendingCrop(
        val target: IconTarget,
        val outputUri: Uri,
        val sourceName: String
    )

    /**
     * A finished app-and-icon pair that batchQueue turns into one pin request.
     */
    data class IconReplacementConfirmItem(
        val appInfo: LocalAppInfo,
        val iconInfo: CroppedIconInfo
    )

    // ViewBinding/主页面状态
    private lateinit var binding: ActivityCustomIconBinding
    /**
     * Built once by buildAppPickerDialog and then reused. appPickerBinding gives access to its
     * search field and title.
     */
    private var appPickerDialog: BottomSheetDialog? = null
    private var appPickerBinding: DialogAppAddsPopUpsBinding? = null
    /**
     * Only the most recently opened material sheet is kept, so onDestroy can dismiss it.
     */
    private var materialPickerDialog: BottomSheetDialog? = null

    // 列表适配器与数据状态
    private lateinit var appSelectionAdapter: AppSelectionAdapter
    private lateinit var iconReplacementListAdapter: IconReplacementListAdapter
    /**
     * Filled on the main thread by applyApps, already sorted by label; filterApps reads it.
     */
    private var installedApps: List<LocalAppInfo> = emptyList()
    /**
     * Rows of the replacement list. A row may lack its app or its icon until the user fills it in,
     * and the adapter only ever receives a copy of this list.
     */
    private val replacementSlots = mutableListOf<IconReplacementItem>()

    // 应用选择模式
    private var selectionMode: SelectionMode = SelectionMode.ReplaceMode
    // 批量桌面快捷方式添加状态
    private var batchRunning = false
    /**
     * Carries the per-request timeout. processNextBatchIcon clears all of its callbacks before
     * posting a new one, and onDestroy clears them as well.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pairs still to be pinned, taken from the front one at a time.
     */
    private val batchQueue: ArrayDeque<IconReplacementConfirmItem> = ArrayDeque()

    // 裁剪与图片选择状态
    private var pendingCrop: PendingCrop? = null
    /**
     * Target for the next single-image pick. It is set before pickImageLauncher is launched and
     * read by onSinglePickResult.
     */
    private var currentTarget: IconTarget = IconTarget.SingleTarget
    /**
     * Targets for a multi-image pick, held while the picker is open and cleared as soon as its
     * result is read.
     */
    private var pendingBatchTargets: List<IconTarget> = emptyList()
    /**
     * Copied images waiting to be cropped. It is emptied when any step of the batch fails or is
     * cancelled, which stops the remaining crops.
     */
    private val cropQueue: ArrayDeque<PendingBatchSource> = ArrayDeque()

    // 单目标/快捷方式创建状态
    private var selectedApp: LocalAppInfo? = null
    /**
     * Icon for the main app, set by applyIconToTarget for SingleTarget.
     */
    private var pendingIconInfo: CroppedIconInfo? = null
    /**
     * Raised by one for each pin request. It tags both the callback and the timeout, so only the
     * newest request can advance the queue. Example: the first item uses 1; if its broadcast
     * arrives, the next item uses 2, and a late timeout carrying 1 is ignored.
     */
    private var pinRequestCode = 0
    /**
     * Keeps register and unregister calls paired, because unregistering a receiver that is not
     * registered throws.
     */
    private var receiverRegistered = false
    private val shortcutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts are acted on only while a batch is running, and only for the current
            // request. A late callback after the run ends, or for an earlier item, does nothing.
            if (intent?.action == ACTION_SHORTCUT_PINNED && batchRunning &&
                intent.getIntExtra(EXTRA_PIN_REQUEST_CODE, -1) == pinRequestCode
            ) {
                processNextBatchIcon()
            }
        }
    }

    // 图标选择与裁剪启动器
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onSinglePickResult(uri)
        }

    /**
     * Launched with an intent built from PickMultipleVisualMedia, so the item limit can match the
     * number of targets.
     */
    private val pickMultipleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleBatchPickResult(result)
        }

    // 裁剪页启动器
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCropResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = "#fafafa".toColorInt()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = ActivityCustomIconBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Builds the list and the app sheet and starts the background app scan before any picker
        // can be opened.
        setupIconList()

        AppConfig.logEnabled = true
        // 中插广告
        DJAdsUtils.showInterstitial1(this, "自定义图标")
        // 横幅广告
        DJAdsUtils.showSimple1(this, "自定义图标", binding.previewFrame)
    }

    /**
     * Clears pending timeouts first so no posted callback runs against a finished activity, then
     * unregisters the receiver and dismisses the sheets.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        unregisterShortcutReceiver()
        appPickerDialog?.dismiss()
        materialPickerDialog?.dismiss()
        appPickerDialog = null
        appPickerBinding = null
        materialPickerDialog = null
        super.onDestroy()
    }

    /**
     * Wires every button on the page; each click handler is one of the methods below.
     */
    private fun setupIconList() {
        // 替换列表与操作按钮初始化
        iconReplacementListAdapter = IconReplacementListAdapter(
            { index ->
                // 点击删除按钮，删除对应项
                onSlotRemoved(index)
            },
            { index ->
                // 列表项点击应用区
                onSlotAppSelected(index)
            },
            { index ->
                // 列表项点击图标区
                onSlotTargetSelected(index)
            }
        )
        binding.iconList.layoutManager = LinearLayoutManager(this)
        binding.iconList.adapter = iconReplacementListAdapter

        // Built here so that appSelectionAdapter exists before the background scan calls
        // filterApps.
        buildAppPickerDialog()
        startLoadingApps()
        binding.materialCard.setOnClickListener { onSelectAppClick(it) }
        binding.closeIcon.setOnClickListener { onCloseClick(it) }
        binding.iconCard.setOnClickListener { onSingleTargetClick(it) }
        binding.hintText.setOnClickListener { onAddPlaceholderButtonClick(it) }
        binding.countText.setOnClickListener { onRandomFillClick(it) }
        binding.saveButton.setOnClickListener { onBatchPickButtonClick(it) }
        binding.actionLayout.setOnClickListener { onApplyButtonClick(it) }
        binding.listCard.setOnClickListener { onClearClick(it) }

        // Paints the apply button in its not-ready color at start.
        updateApplyButton()
    }

    /**
     * Rounds half up: 3 dp at density 1.5 is 4.5 px, and adding 0.5 gives 5.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun buildImagePickRequest(): PickVisualMediaRequest {
        return PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    /**
     * Registered only while a batch runs. On Android 13 and later a receiver must be declared
     * exported or not; this one is not exported, and the callback intent names this app's package.
     */
    private fun registerShortcutReceiver() {
        if (receiverRegistered) return
        val intentFilter = IntentFilter(ACTION_SHORTCUT_PINNED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shortcutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            registerReceiver(shortcutReceiver, intentFilter)
        }
        receiverRegistered = true
    }

    private fun unregisterShortcutReceiver() {
        if (!receiverRegistered) return
        unregisterReceiver(shortcutReceiver)
        receiverRegistered = false
    }

    /**
     * Runs on a worker thread. It finds every launcher activity, sorts them by label, and keeps
     * the first entry for each package, skipping this app. The map keeps insertion order, so
     * installedApps stays sorted by label.
     */
    private fun loadInstalledApps() {
        // 获取所有带启动入口的应用（排除本应用）
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = packageManager

        val appMap = mutableMapOf<String, LocalAppInfo>()
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
            .sortedBy { it.loadLabel(packageManager).toString() }
        for (resolveInfo in resolveInfos) {
            val packageName = resolveInfo.activityInfo.packageName
            // An app with several launcher activities appears once, under its alphabetically first
            // label.
            if (packageName == this.packageName || appMap.containsKey(packageName)) continue
            val appName = resolveInfo.loadLabel(packageManager).toString()
            val icon = resolveInfo.loadIcon(packageManager)
            appMap[packageName] = LocalAppInfo(appName, packageName, icon)
        }

        // Hands off to the main thread, because the adapter and views may only be touched there.
        runOnUiThread { applyApps(appMap) }
    }


    fun onCloseClick(view: View) {
        finish()
    }

    private fun startLoadingApps() {
        // 后台线程加载应用列表
        Thread { loadInstalledApps() }.start()
    }

    /**
     * The scan can finish after the user has left, so results for a finishing or destroyed
     * activity are dropped. Filtering again with the current search text keeps any query typed
     * during the scan.
     */
    private fun applyApps(appMap: Map<String, LocalAppInfo>) {
        // 应用数据回到主线程并按当前关键字提交列表
        if (isFinishing || isDestroyed) return
        installedApps = appMap.values.toList()
        filterApps(appPickerBinding?.searchField?.text?.toString().orEmpty())
    }

    /**
     * Creates the app sheet and its adapter; choosing an app runs onAppChosen and closes the
     * sheet. The search field starts unfocusable, so opening the sheet does not raise the
     * keyboard; tapping the field turns focus back on.
     */
    private fun buildAppPickerDialog() {
        // 构建应用选择弹窗
        val dialogBinding = DialogAppAddsPopUpsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)

        appSelectionAdapter = AppSelectionAdapter {
            onAppChosen(it)
            dialog.dismiss()
        }

        // Four app tiles per row.
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        dialogBinding.recyclerView.adapter = appSelectionAdapter
        dialogBinding.closeImage.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.searchField.setOnClickListener {
            onSearchFocusClick(dialogBinding, it)
        }
        dialogBinding.searchField.setOnFocusChangeListener { _, hasFocus ->
            onSearchFocusChanged(dialogBinding, hasFocus)
        }
        dialogBinding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Filters on every keystroke; the before and after callbacks do nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterApps(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dialog.setContentView(dialogBinding.root)
        hideKeyboard(dialogBinding)

        dialog.setOnShowListener {
            onAppSheetShown(dialog, dialogBinding)
        }

        appPickerDialog = dialog
        appPickerBinding = dialogBinding
    }

    /**
     * Keeps the keyboard down each time the sheet appears, and opens the sheet to 68% of screen
     * height.
     */
    private fun onAppSheetShown(dialog: BottomSheetDialog, dialogBinding: DialogAppAddsPopUpsBinding) {
        // 控制弹窗键盘行为与默认状态
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        hideKeyboard(dialogBinding)
        expandSheet(dialog, 0.68f)
    }

    private fun onSearchFocusChanged(dialogBinding: DialogAppAddsPopUpsBinding, hasFocus: Boolean) {
        // 搜索框焦点变化时显示键盘
        if (hasFocus) {
            if (dialogBinding.searchField.isFocusable) {
                showKeyboardFor(dialogBinding)
            }
        }
    }

    fun onSearchFocusClick(dialogBinding: DialogAppAddsPopUpsBinding, it: View) {
        // 点击搜索框显示键盘
        showKeyboardFor(dialogBinding)
    }

    /**
     * Matches the keyword against label or package name, ignoring case; a blank keyword shows all
     * apps. Returns without doing anything while the adapter is not built yet.
     */
    private fun filterApps(keyword: String) {
        // 根据关键字过滤应用
        if (!::appSelectionAdapter.isInitialized) return
        val filtered = if (keyword.isBlank()) {
            installedApps
        } else {
            installedApps.filter {
                it.appName.contains(keyword, ignoreCase = true) ||
                    it.packageName.contains(keyword, ignoreCase = true)
            }
        }
        appSelectionAdapter.submitList(filtered)
    }

    /**
     * Clears the sheet's default background and posts the height change, so it runs after the
     * sheet has been laid out.
     */
    private fun expandSheet(dialog: BottomSheetDialog, ratio: Float) {
        val sheetView = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // 取不到底部面板则直接返回
            ?: return
        sheetView.setBackgroundColor(Color.TRANSPARENT)
        sheetView.post {
            applySheetHeight(ratio, sheetView)
        }
    }

    /**
     * Sets the sheet's height and peek height to ratio of the screen height and expands it with no
     * collapsed step. At 0.68 on a 2400 px screen, both are 1632 px.
     */
    private fun applySheetHeight(ratio: Float, sheetView: FrameLayout) {
        val targetHeight = (resources.displayMetrics.heightPixels * ratio).toInt()
        val layoutParams = sheetView.layoutParams
        layoutParams.height = targetHeight
        sheetView.layoutParams = layoutParams

        val behavior = BottomSheetBehavior.from(sheetView)
        behavior.peekHeight = targetHeight
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Restores the focusability that hideKeyboard removed before asking for focus; without it
     * requestFocus would fail and no keyboard would show.
     */
    private fun showKeyboardFor(dialogBinding: DialogAppAddsPopUpsBinding) {
        // 弹出搜索框键盘
        if (!dialogBinding.searchField.isFocusable) {
            dialogBinding.searchField.isFocusableInTouchMode = true
            dialogBinding.searchField.isFocusable = true
        }
        dialogBinding.searchField.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(dialogBinding.searchField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Moves focus to the content layout and turns off the field's focusability, so nothing pulls
     * the keyboard back up until showKeyboardFor runs.
     */
    private fun hideKeyboard(dialogBinding: DialogAppAddsPopUpsBinding) {
        // 收起搜索框键盘
        dialogBinding.searchField.clearFocus()
        dialogBinding.searchField.isFocusable = false
        dialogBinding.searchField.isFocusableInTouchMode = false
        dialogBinding.contentLayout.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(dialogBinding.searchField.windowToken, 0)
    }

    /**
     * Row indexes can be stale after deletions, so out-of-range taps are ignored here and in the
     * two handlers below.
     */
    private fun onSlotTargetSelected(index: Int) {
        // 行内图标点击进入图标选择
        if (index !in replacementSlots.indices) return
        openMaterialPicker(IconTarget.Batch(index))
    }

    private fun onSlotAppSelected(index: Int) {
        // 行内应用点击进入应用选择
        if (index !in replacementSlots.indices) return
        openAppPicker(SelectionMode.BatchReplace(index))
    }

    private fun onSlotRemoved(index: Int) {
        // 删除一行替换项
        if (index !in replacementSlots.indices) return
        replacementSlots.removeAt(index)
        refreshSlots()
    }

    /**
     * Rejects an app that is already in any row, comparing by package name.
     */
    private fun addAppSlot(selectedApp: LocalAppInfo) {
        // 追加一行替换项
        if (replacementSlots.any { it.appInfo?.packageName == selectedApp.packageName }) {
            Toast.makeText(this, "该应用已添加", Toast.LENGTH_SHORT).show()
            return
        }
        replacementSlots.add(IconReplacementItem(selectedApp))
        refreshSlots()
    }

    private fun replaceSlotApp(index: Int, selectedApp: LocalAppInfo) {
        // 替换行内应用
        if (index !in replacementSlots.indices) return
        // The row being replaced is skipped, so picking its current app again is allowed.
        if (replacementSlots.withIndex().any { (itemIndex, item) ->
                itemIndex != index && item.appInfo?.packageName == selectedApp.packageName
            }
        ) {
            Toast.makeText(this, "该应用已添加", Toast.LENGTH_SHORT).show()
            return
        }
        val oldItem = replacementSlots[index]
        // Keeps the row's icon and changes only its app.
        replacementSlots[index] = oldItem.copy(appInfo = selectedApp)
        refreshSlots()
    }

    /**
     * Passes a snapshot, so later edits to replacementSlots cannot change the adapter's list
     * behind its back. When rows exist, the hint hides and the clear card shows.
     */
    private fun refreshSlots() {
        // 刷新列表与替换显示
        iconReplacementListAdapter.submitList(replacementSlots.toList())
        val hasSlots = replacementSlots.isNotEmpty()
        binding.descText.visibility = if (hasSlots) View.VISIBLE else View.GONE
        binding.hintText.visibility = if (hasSlots) View.GONE else View.VISIBLE
        binding.listCard.visibility = if (hasSlots) View.VISIBLE else View.GONE
        updateApplyButton()
    }

    /**
     * Only colors the button; confirmReplacements checks the same conditions again when the button
     * is tapped.
     */
    private fun updateApplyButton() {
        // 替换按钮状态
        val ready = isReadyToApply()
        val color = if (ready) "#6ADCF2" else "#C4EAF2"
        binding.actionLayout.background = GradientDrawable().apply {
            setColor(color.toColorInt())
            cornerRadius = dpToPx(16).toFloat()
        }
    }

    /**
     * The main app and its icon are always needed. When rows exist, every row also needs both an
     * app and an icon.
     */
    private fun isReadyToApply(): Boolean {
        // 验证是否可应用替换
        if (replacementSlots.isNotEmpty()) {
            return selectedApp != null && pendingIconInfo != null &&
                    replacementSlots.all { it.appInfo != null && it.targetIcon != null }
        }
        return selectedApp != null && pendingIconInfo != null
    }

    fun onAddPlaceholderButtonClick(it: View) {
        // 点击添加空白替换行
        fillPlaceholderSlots()
    }

    /**
     * Adds five empty rows only when the list is empty; otherwise it just refreshes.
     */
    private fun fillPlaceholderSlots() {
        // 列表为空时添加默认空行
        if (replacementSlots.isEmpty()) {
            repeat(INITIAL_SLOT_COUNT) {
                replacementSlots.add(IconReplacementItem())
            }
        }
        refreshSlots()
    }

    fun onClearClick(view: View) {
        // 点击清空列表
        replacementSlots.clear()
        refreshSlots()
    }

    /**
     * Shuffles the installed apps and takes up to six. The first becomes the main app and the rest
     * replace all rows; with three installed apps, that gives the main app plus two rows. Icons
     * already chosen for the old rows are dropped.
     */
    private fun fillRandomApps() {
        // 随机切换应用
        if (installedApps.isEmpty()) {
            Toast.makeText(this, "暂无可添加的应用", Toast.LENGTH_SHORT).show()
            return
        }
        val picked = installedApps.shuffled().take(min(6, installedApps.size))
        if (picked.isEmpty()) {
            Toast.makeText(this, "暂无可添加的应用", Toast.LENGTH_SHORT).show()
            return
        }
        setSelectedApp(picked.first())
        replacementSlots.clear()
        replacementSlots.addAll(picked.drop(1).map { IconReplacementItem(it) })
        refreshSlots()
    }

    fun onSelectAppClick(view: View) {
        // 点击应用区选择主目标应用
        openAppPicker(SelectionMode.ReplaceMode)
    }

    fun onRandomFillClick(view: View) {
        fillRandomApps()
        // 中插广告
        DJAdsUtils.showInterstitial1(this, "切换选择应用")
    }

    fun onSingleTargetClick(view: View) {
        // 点击图标区选择单图标目标
        openMaterialPicker(IconTarget.SingleTarget)
    }

    /**
     * Needs at least one target. With exactly one, the single-image picker is used; otherwise a
     * multi-image picker limited to the number of targets.
     */
    fun onBatchPickButtonClick(view: View) {
        // 触发批量选图
        val targets = collectBatchTargets()
        if (targets.isEmpty()) {
            Toast.makeText(this, "请先选择应用", Toast.LENGTH_SHORT).show()
            return
        }
        launchBatchPicker(targets)

        // 中插广告
        DJAdsUtils.showInterstitial1(this, "批量选择图标")

    }

    /**
     * Order matters, because handleBatchPickResult pairs images with targets by position. Example:
     * with the main app set and rows [A, empty, C], this gives [SingleTarget, Batch(0), Batch(2)],
     * so the first image goes to the main app and the third to row 2. Empty rows are left out.
     */
    private fun collectBatchTargets(): List<IconTarget> {
        // 收集主目标与批量目标
        val targets = mutableListOf<IconTarget>()
        val batchIndexes = collectFilledSlotIndexes()
        if (selectedApp != null || batchIndexes.isNotEmpty()) {
            targets.add(IconTarget.SingleTarget)
        }
        batchIndexes.forEach { targets.add(IconTarget.Batch(it)) }
        return targets
    }

    private fun collectFilledSlotIndexes(): List<Int> {
        // 拿到当前已填的批量行索引
        return replacementSlots.mapIndexedNotNull { index, item ->
            if (item.appInfo != null) index else null
        }
    }

    /**
     * A single target uses the single-image launcher and is remembered in currentTarget. Several
     * targets are kept in pendingBatchTargets until the result returns.
     */
    private fun launchBatchPicker(targets: List<IconTarget>) {
        // 启动图片选择器
        if (targets.size == 1) {
            currentTarget = targets.first()
            pickImageLauncher.launch(buildImagePickRequest())
            return
        }
        pendingBatchTargets = targets
        val request = buildImagePickRequest()
        val intent = ActivityResultContracts.PickMultipleVisualMedia(targets.size).createIntent(this, request)
        pickMultipleLauncher.launch(intent)
    }

    /**
     * Reads the stored targets and clears them first, so a later result cannot reuse them.
     */
    fun handleBatchPickResult(result: ActivityResult) {
        // 批量选图返回
        val targets = pendingBatchTargets
        pendingBatchTargets = emptyList()
        // PickMultipleVisualMedia rejects a limit below 2, so the count is raised to at least 2;
        // the limit plays no part in parsing.
        val uris = ActivityResultContracts.PickMultipleVisualMedia(targets.size.coerceAtLeast(2))
            .parseResult(result.resultCode, result.data)
        // An empty result means the picker was closed without a choice.
        if (uris.isEmpty()) return
        // The number of images must match the number of targets exactly, since pairing is by
        // index.
        if (uris.size != targets.size) {
            Toast.makeText(this, "选择图片数量必须与已选择应用数量一致", Toast.LENGTH_SHORT).show()
            return
        }
        // All images are copied before any crop starts; one failed copy drops the whole batch.
        cropQueue.clear()
        uris.forEachIndexed { index, uri ->
            val picked = copyPickedImage(uri) ?: run {
                Toast.makeText(this, "图片读取失败，请重试", Toast.LENGTH_SHORT).show()
                cropQueue.clear()
                return
            }
            cropQueue.add(PendingBatchSource(targets[index], picked.uri, picked.name))
        }
        processNextCrop()
    }

    fun onSinglePickResult(uri: Uri?) {
        // 单图选择返回
        if (uri == null) return
        val picked = copyPickedImage(uri) ?: run {
            Toast.makeText(this, "图片读取失败，请重试", Toast.LENGTH_SHORT).show()
            return
        }
        launchCrop(picked.uri, picked.name, currentTarget)
    }

    /**
     * Copies the picked image into cache/custom_icons under a sanitized name plus a random UUID,
     * so two picks of the same file never collide. It returns a FileProvider URI that the crop
     * activity can be granted. Any failure, including a stream that cannot be opened, gives null.
     */
    private fun copyPickedImage(uri: Uri): PickedImageSource? {
        // 复制到应用私有目录
        return try {
            val name = queryDisplayName(uri)
            val outputFile = File(cacheDir, "custom_icons/picked_${sanitizeFileName(name)}_${UUID.randomUUID()}.jpg")
            outputFile.parentFile?.mkdirs()
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use {
                FileOutputStream(outputFile).use { output -> input.copyTo(output) }
            }
            val fileUri = FileProvider.getUriForFile(this, getFileProviderAuthority(), outputFile)
            PickedImageSource(fileUri, name)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Takes the next queued image; an entry whose row index no longer exists is skipped and the
     * next one is tried. The queue moves on only when a crop returns or the local fallback
     * finishes.
     */
    private fun processNextCrop() {
        // 按顺序处理裁剪队列
        val next = cropQueue.removeFirstOrNull() ?: return
        if (next.target is IconTarget.Batch && next.target.position !in replacementSlots.indices) {
            processNextCrop()
            return
        }
        launchCrop(next.uri, next.name, next.target)
    }

    /**
     * Builds a square crop request, 512 by 512 px, that writes a PNG into a new file under
     * filesDir.
     */
    private fun launchCrop(sourceUri: Uri, sourceName: String, target: IconTarget) {
        // 启动系统裁剪页
        val outputFile = createCropOutputFile()
        val outputUri = FileProvider.getUriForFile(this, getFileProviderAuthority(), outputFile)
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(sourceUri, "image/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("crop", "true")
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)
            putExtra("outputX", ICON_OUTPUT_SIZE)
            putExtra("outputY", ICON_OUTPUT_SIZE)
            putExtra("scale", true)
            putExtra("scaleUpIfNeeded", true)
            putExtra("return-data", false)
            putExtra("noFaceDetection", true)
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        }
        // When no activity can handle the crop action, the image is cropped locally and the queue
        // continues at once. A failed local crop stops the batch.
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isEmpty()) {
            val fallback = cropToSquare(sourceUri = sourceUri, sourceName = sourceName) ?: run {
                Toast.makeText(this, "图片裁剪失败，请重试", Toast.LENGTH_SHORT).show()
                cropQueue.clear()
                return
            }
            Toast.makeText(this, "未找到系统裁剪工具，已自动裁剪为正方形", Toast.LENGTH_SHORT).show()
            applyIconToTarget(target, fallback)
            processNextCrop()
            return
        }
        // The intent flags grant access to the data URI only. The output URI travels as an extra,
        // so every activity that may answer gets explicit read and write grants on it.
        resolveInfos.forEach { resolveInfo ->
            grantUriPermission(resolveInfo.activityInfo.packageName, sourceUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            grantUriPermission(resolveInfo.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // Only one crop is in flight at a time, so a single pending slot is enough.
        pendingCrop = PendingCrop(target, outputUri, sourceName)
        cropLauncher.launch(intent)
    }

    /**
     * Ignores a result when no crop is pending. A cancel or error clears the queue, so images
     * still waiting in a batch are dropped. A success stores the output file as the target's icon
     * and starts the next crop.
     */
    fun handleCropResult(result: ActivityResult) {
        // 裁剪页返回后回写目标
        val pending = pendingCrop ?: return
        pendingCrop = null
        if (result.resultCode != RESULT_OK) {
            Toast.makeText(this, "已取消裁剪", Toast.LENGTH_SHORT).show()
            cropQueue.clear()
            return
        }
        applyIconToTarget(pending.target, CroppedIconInfo(pending.outputUri, pending.sourceName))
        processNextCrop()
    }

    /**
     * Material icons, crops and the local fallback all end here. The main target updates the
     * preview and clears its tint. A row target is replaced by a copy that carries the icon, if
     * that row still exists.
     */
    fun applyIconToTarget(target: IconTarget, iconInfo: CroppedIconInfo) {
        // 将用户处理后的图标回写目标
        when (target) {
            IconTarget.SingleTarget -> {
                pendingIconInfo = iconInfo
                binding.iconPreview.imageTintList = null
                binding.iconPreview.setImageURI(iconInfo.uri)
                binding.nameText.text = iconInfo.name
                updateApplyButton()
            }
            is IconTarget.Batch -> {
                if (target.position !in replacementSlots.indices) return
                replacementSlots[target.position] = replacementSlots[target.position].copy(targetIcon = iconInfo)
                refreshSlots()
            }
        }
    }

    /**
     * Returns null when the stream cannot be opened, read or decoded.
     */
    private fun decodeUriBitmap(uri: Uri): Bitmap? {
        // 解码图片
        return try {
            contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input)
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Uses the provider's display name without its extension, so "photo.jpg" becomes "photo". A
     * missing or blank name, or one like ".jpg" that is only an extension, falls back to a fixed
     * default.
     */
    private fun queryDisplayName(uri: Uri): String {
        // 拿到图片名称
        val name = runCatching {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull()
        if (!name.isNullOrBlank()) {
            return name.substringBeforeLast('.').ifBlank { "新图标" }
        }
        return "新图标"
    }

    /**
     * Replaces every character other than an ASCII letter, digit, underscore or hyphen with an
     * underscore, so "my photo" becomes "my_photo" and each non-Latin character becomes one
     * underscore. Only an empty name turns into the fixed fallback.
     */
    private fun sanitizeFileName(name: String): String {
        // 处理图片名称特殊字符
        return name.replace(Regex("[^A-Za-z0-9_\\-]"), "_").ifBlank { "icon" }
    }

    /**
     * Crop outputs and rendered icons go to filesDir rather than the cache, because rows and the
     * pin step read them back later. The timestamp plus UUID keeps file names unique.
     */
    private fun createCropOutputFile(): File {
        // 创建裁剪输出文件
        val outputDir = File(filesDir, "custom_icons").apply { mkdirs() }
        return File(outputDir, "icon_${System.currentTimeMillis()}_${UUID.randomUUID()}.png")
    }

    /**
     * FileProvider.getUriForFile only accepts files under paths configured for this authority, and
     * files from both custom_icons folders are passed to it.
     */
    private fun getFileProviderAuthority(): String = "$packageName.customicon.fileprovider"

    fun onApplyButtonClick(view: View) {
        // 确认应用替换
        confirmReplacements()
    }

    /**
     * Builds the pin list with the main app first, then every row in order. A missing main app or
     * icon, or any row lacking its app or icon, stops with a message, so requireNotNull cannot
     * fail after that check.
     */
    private fun confirmReplacements() {
        val primaryApp = selectedApp
        val primaryIcon = pendingIconInfo
        val items = mutableListOf<IconReplacementConfirmItem>()
        val pendingReplacements: List<IconReplacementConfirmItem> = if (replacementSlots.isNotEmpty()) {
            val missingItem = replacementSlots.firstOrNull { it.appInfo == null || it.targetIcon == null }
            if (primaryApp == null || primaryIcon == null || missingItem != null) {
                Toast.makeText(this, "请补全应用或图标", Toast.LENGTH_SHORT).show()
                return
            }
            items.add(IconReplacementConfirmItem(primaryApp, primaryIcon))
            items.addAll(replacementSlots.map { item ->
                IconReplacementConfirmItem(
                    requireNotNull(item.appInfo),
                    requireNotNull(item.targetIcon)
                )
            })
            items.toList()
        } else {
            if (primaryApp == null || primaryIcon == null) {
                Toast.makeText(this, "请补全应用或图标", Toast.LENGTH_SHORT).show()
                return
            }
            listOf(IconReplacementConfirmItem(primaryApp, primaryIcon))
        }
        startBatchReplace(pendingReplacements)
    }

    /**
     * Refuses to start while a run is active, and queues nothing when the helper reports no
     * permission. The receiver is registered before the first request, so no callback is missed.
     */
    private fun startBatchReplace(iconReplacementItems: List<IconReplacementConfirmItem>) {
        // 启动桌面快捷方式添加流程
        if (batchRunning) {
            Toast.makeText(this, "正在添加桌面图标，请稍候", Toast.LENGTH_SHORT).show()
            return
        }
        if (!PinShortcutHelper.ensureShortcutPermission(this)) return
        registerShortcutReceiver()
        batchQueue.clear()
        batchQueue.addAll(iconReplacementItems)
        batchRunning = true
        processNextBatchIcon()
    }

    /**
     * Fires AUTO_ADVANCE_DELAY_MS after a request. It is ignored once the run has ended, or when a
     * newer request has replaced the one it was posted for.
     */
    private fun onPinTimeout(requestCode: Int) {
        // 安全兜底防止流程卡死
        if (!batchRunning) return
        if (requestCode != pinRequestCode) return
        processNextBatchIcon()
    }

    /**
     * Each call raises pinRequestCode and cancels the pending timeout, then pins the next pair and
     * posts a timeout for it. An empty queue ends the run with a message; a failed request ends it
     * without one and leaves the rest unsent.
     */
    private fun processNextBatchIcon() {
        // 推进批量队列
        pinRequestCode += 1
        mainHandler.removeCallbacksAndMessages(null)
        val next = batchQueue.removeFirstOrNull() ?: run {
            batchRunning = false
            unregisterShortcutReceiver()
            Toast.makeText(this, "图标添加请求已全部发送", Toast.LENGTH_SHORT).show()
            return
        }
        if (!createPinnedShortcut(next.appInfo, next.iconInfo)) {
            batchRunning = false
            unregisterShortcutReceiver()
            return
        }
        val requestCode = pinRequestCode
        mainHandler.postDelayed({ onPinTimeout(requestCode) }, AUTO_ADVANCE_DELAY_MS)
    }

    /**
     * Returns false when the app has no launch intent, the icon cannot be decoded, or the launcher
     * cannot pin shortcuts. The id includes the current time, so pinning the same app twice gives
     * two shortcuts.
     */
    private fun createPinnedShortcut(appInfo: LocalAppInfo, iconInfo: CroppedIconInfo): Boolean {
        // 创建桌面快捷方式
        val launchIntent = packageManager.getLaunchIntentForPackage(appInfo.packageName) ?: return false
        val bitmap = decodeUriBitmap(iconInfo.uri) ?: return false
        val shortcutManager = getSystemService(ShortcutManager::class.java) ?: return false
        if (!shortcutManager.isRequestPinShortcutSupported) return false

        val shortcutInfo = ShortcutInfo.Builder(this, "custom_icon_${appInfo.packageName}_${System.currentTimeMillis()}")
            .setShortLabel(appInfo.appName)
            .setLongLabel(appInfo.appName)
            .setIcon(Icon.createWithBitmap(bitmap))
            .setIntent(launchIntent)
            .build()

        // The system's result intent is readdressed to this package with the pin action and tagged
        // with the current request code, which the receiver checks.
        val callbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo).apply {
            action = ACTION_SHORTCUT_PINNED
            setPackage(packageName)
            putExtra(EXTRA_SHORTCUT_PACKAGE_NAME, appInfo.packageName)
            putExtra(EXTRA_PIN_REQUEST_CODE, pinRequestCode)
        }
        // Using the request code as the PendingIntent code keeps each request's callback separate;
        // FLAG_UPDATE_CURRENT refreshes the extras if a code repeats.
        val callback = PendingIntent.getBroadcast(
            this,
            pinRequestCode,
            callbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return PinShortcutHelper.requestPinShortcut(
            activity = this,
            shortcutManager = shortcutManager,
            shortcutInfo = shortcutInfo,
            callback = callback.intentSender
        )
    }

    /**
     * Shows the app's icon through a copy, so tinting or mutating the badge cannot change the
     * drawable shared with the app list.
     */
    private fun setSelectedApp(app: LocalAppInfo) {
        // 更新主目标应用
        selectedApp = app
        binding.iconBadge.setImageDrawable(app.iconDrawable.copyDrawableSafely())
        binding.sizeText.text = app.appName
        updateApplyButton()
    }

    private fun onAppChosen(app: LocalAppInfo) {
        // 根据应用选择返回分发逻辑
        when (val mode = selectionMode) {
            SelectionMode.ReplaceMode -> setSelectedApp(app)
            SelectionMode.AddMode -> addAppSlot(app)
            is SelectionMode.BatchReplace -> replaceSlotApp(mode.position, app)
        }
    }

    /**
     * Falls back to the original drawable when it has no constant state to copy from.
     */
    private fun Drawable.copyDrawableSafely(): Drawable {
        // 复制Drawable供列表使用
        return constantState?.newDrawable(resources)?.mutate() ?: this
    }

    /**
     * Stores the mode onAppChosen will use, resets the title, search text and keyboard, shows the
     * full list, and rebuilds the sheet if its references were cleared. Clearing the text also
     * fires the TextWatcher's filter.
     */
    private fun openAppPicker(mode: SelectionMode) {
        // 打开应用选择弹层
        selectionMode = mode
        appPickerBinding?.titleText?.text = when (mode) {
            SelectionMode.ReplaceMode -> "选择要替换图标的应用"
            SelectionMode.AddMode -> "选择要添加的应用"
            is SelectionMode.BatchReplace -> "选择新的应用"
        }
        appPickerBinding?.searchField?.setText("")
        appPickerBinding?.let { hideKeyboard(it) }
        filterApps("")
        if (appPickerDialog == null || appPickerBinding == null) {
            buildAppPickerDialog()
            filterApps("")
        }
        // Skips show when the sheet is already on screen.
        appPickerDialog?.takeIf { !it.isShowing }?.show()
    }

    /**
     * Builds a new sheet each time. Tapping a material renders it and writes it to target; tapping
     * the title opens the gallery for the same target.
     */
    private fun openMaterialPicker(target: IconTarget) {
        // 打开图标素材选择弹层
        val dialogBinding = DialogSetIconsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)

        val iconList = buildMaterialList()
        dialogBinding.iconList.visibility = View.VISIBLE
        dialogBinding.iconList.layoutManager = GridLayoutManager(this, 4)
        dialogBinding.iconList.adapter = IconMaterialAdapter(iconList) { icon ->
            dialog.dismiss()
            // A material that cannot be decoded is skipped without a message.
            renderMaterialIcon(icon)?.let { applyIconToTarget(target, it) }
        }

        dialogBinding.titleText.setOnClickListener {
            pickImageForTarget(target, dialog, it)
        }

        dialog.setContentView(dialogBinding.root)
        dialog.setOnShowListener {
            expandSheet(dialog, 0.5f)
        }

        materialPickerDialog = dialog
        dialog.show()
    }

    private fun buildMaterialList(): List<IconMaterial> {
        // 构建图标素材列表
        return listOf(
            IconMaterial("繁星", R.drawable.ic_material_stars),
            IconMaterial("方块", R.drawable.ic_material_block),
            IconMaterial("分支", R.drawable.ic_material_branch),
            IconMaterial("鲫鱼", R.drawable.ic_material_fish)
        )
    }

    /**
     * Draws a white rounded tile with a light border on a 512 px canvas, fits the material inside
     * it, then saves a PNG. Stroke is about 9.3 px, padding 74 px and the inner box 364 px. A
     * 200x100 source scales by min(1.82, 3.64) = 1.82 to 364x182, placed at left 74 and top 165.
     */
    fun renderMaterialIcon(material: IconMaterial): CroppedIconInfo? {
        // 把素材渲染为带圆角底板的位图图标
        val sourceBitmap = BitmapFactory.decodeResource(resources, material.resId) ?: return null
        val outputBitmap = Bitmap.createBitmap(ICON_OUTPUT_SIZE, ICON_OUTPUT_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val stroke = (ICON_OUTPUT_SIZE * ICON_STROKE_RATIO).coerceAtLeast(1f)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#E8F0FE".toColorInt()
            style = Paint.Style.STROKE
            strokeWidth = stroke
        }
        // Inset by half the stroke, so the border is drawn fully inside the bitmap.
        val rect = RectF(stroke / 2f, stroke / 2f, ICON_OUTPUT_SIZE - stroke / 2f, ICON_OUTPUT_SIZE - stroke / 2f)
        val cornerRadius = ICON_OUTPUT_SIZE * ICON_CORNER_RATIO
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fill)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, border)
        val padding = (ICON_OUTPUT_SIZE * ICON_PADDING_RATIO).toInt()
        val innerSize = ICON_OUTPUT_SIZE - padding * 2
        // Keeps the aspect ratio by taking the smaller of the two scale factors.
        val scale = min(innerSize.toFloat() / sourceBitmap.width, innerSize.toFloat() / sourceBitmap.height)
        val targetWidth = (sourceBitmap.width * scale).toInt()
        val targetHeight = (sourceBitmap.height * scale).toInt()
        val left = (innerSize - targetWidth) / 2 + padding
        val top = (innerSize - targetHeight) / 2 + padding
        val dest = Rect(left, top, left + targetWidth, top + targetHeight)
        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(sourceBitmap, null, dest, bitmapPaint)
        val outputFile = createCropOutputFile()
        FileOutputStream(outputFile).use { output ->
            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        }
        // Both bitmaps are recycled once the PNG is written, so neither may be used after this
        // point.
        sourceBitmap.recycle()
        outputBitmap.recycle()
        val uri = FileProvider.getUriForFile(this, getFileProviderAuthority(), outputFile)
        return CroppedIconInfo(uri, material.name)
    }

    /**
     * Stores the target before launching, because the picker result returns only a URI;
     * onSinglePickResult reads it.
     */
    fun pickImageForTarget(target: IconTarget, dialog: BottomSheetDialog, it: View) {
        // 从图标弹窗触发系统选图
        currentTarget = target
        dialog.dismiss()
        pickImageLauncher.launch(buildImagePickRequest())
    }

    /**
     * Simple adapter over the fixed material list; the list never changes, so no diffing is
     * needed.
     */
    inner class IconMaterialAdapter(
        private val items: List<IconMaterial>,
        val onItemClick: (IconMaterial) -> Unit
    ) : RecyclerView.Adapter<IconMaterialAdapter.IconMaterialViewHolder>() {

        inner class IconMaterialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)
            val nameView: TextView = view.findViewById(R.id.tvName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconMaterialViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_icon_material, parent, false)
            return IconMaterialViewHolder(view)
        }

        override fun onBindViewHolder(holder: IconMaterialViewHolder, position: Int) {
            val item = items[position]
            // Clears any tint set by the layout, so the material shows in its own colors.
            holder.iconView.imageTintList = null
            holder.iconView.setImageResource(item.resId)
            holder.nameView.text = item.name
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size
    }
    /**
     * Local fallback used when no crop activity exists: it cuts the centered square, scales it to
     * 512x512 and saves a PNG. A 1080x1920 photo gives a 1080 px square starting 420 px down.
     */
    private fun cropToSquare(sourceUri: Uri, sourceName: String): CroppedIconInfo? {
        val sourceBitmap = decodeUriBitmap(sourceUri) ?: return null
        val cropSize = min(sourceBitmap.width, sourceBitmap.height)
        if (cropSize <= 0) return null
        val offsetX = (sourceBitmap.width - cropSize) / 2
        val offsetY = (sourceBitmap.height - cropSize) / 2
        val croppedBitmap = Bitmap.createBitmap(sourceBitmap, offsetX, offsetY, cropSize, cropSize)
        val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, ICON_OUTPUT_SIZE, ICON_OUTPUT_SIZE, true)
        val outputFile = createCropOutputFile()
        FileOutputStream(outputFile).use { output ->
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        }
        // createBitmap can return the source itself when the square covers the whole image, so the
        // crop is recycled only when it is a different object.
        if (croppedBitmap != sourceBitmap) croppedBitmap.recycle()
        scaledBitmap.recycle()
        sourceBitmap.recycle()
        val outputUri = FileProvider.getUriForFile(this, getFileProviderAuthority(), outputFile)
        return CroppedIconInfo(outputUri, sourceName)
    }
}
