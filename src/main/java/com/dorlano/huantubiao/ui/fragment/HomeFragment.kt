/*
 * Shows the home screen: four grids of bundled icons, where tapping one opens a creation screen
 * for that icon, and four buttons that open a bottom sheet for picking several icons to pin at
 * once. For a batch, the chosen icons are matched by name against launcher apps read from the
 * package manager. They are then pinned one at a time: each pin request carries a callback
 * broadcast, and pinReceiver starts the next request only when that broadcast arrives.
 * pendingItems, batchInProgress and receiverRegistered are shared by the dialog, the receiver and
 * onDestroyView, which stops any batch and drops the receiver. The installed-app list loads on a
 * background thread when the view is created, and is queried again on confirm if it is still
 * empty.
 */
package com.dorlano.huantubiao.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.DialogBatchCreationOfIconsBinding
import com.dorlano.huantubiao.databinding.FragmentHomeLayoutBinding
import com.dorlano.huantubiao.event.XXLEvent
import com.dorlano.huantubiao.ui.activity.CreateIconsActivity
import com.dorlano.huantubiao.ui.activity.CustomIconActivity
import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity
import com.dorlano.huantubiao.ui.activity.IconThemeActivity
import com.dorlano.huantubiao.ui.activity.MyComponentsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalsalin.jdvda.helper.DJAdsUtils
import app.util.AppIcon
import app.util.PinShortcutHelper
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout is passed to the Fragment constructor, so the base class inflates the view and
 * onViewCreated only binds it.
 */
class HomeFragment : Fragment(R.layout.fragment_home_layout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; requireBinding throws outside that
     * window, and null checks on it tell late callbacks and events that the view is gone.
     */
    private var binding: FragmentHomeLayoutBinding? = null
    private var batchDialog: BottomSheetDialog? = null
    /**
     * Launcher apps in label order, filled by the background load or, if still empty,
     * synchronously when a batch is confirmed.
     */
    private var installedApps: List<HomeInstalledApp> = emptyList()
    /**
     * FIFO queue of shortcuts still to request; processNextShortcut takes from the front, so pins
     * follow the selection order.
     */
    private val pendingItems = ArrayDeque<BatchShortcutItem>()
    /**
     * True from the first request of a batch until the queue empties, a request fails to start or
     * the view is destroyed; the receiver ignores callbacks while it is false.
     */
    private var batchInProgress = false
    /**
     * Guards both directions so the receiver is registered and unregistered at most once each,
     * since unregistering a receiver that is not registered throws.
     */
    private var receiverRegistered = false
    /**
     * Incremented before each request and used as the PendingIntent request code, so each callback
     * gets its own PendingIntent instead of FLAG_UPDATE_CURRENT rewriting an earlier one.
     */
    private var requestCounter = 0

    // 每次收到快捷方式固定回调后继续请求下一个
    private val pinReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both the action and the running flag are checked, so a callback that arrives after a
            // batch has stopped is ignored.
            if (intent?.action == HOME_BATCH_PINNED_ACTION && batchInProgress) {
                processNextShortcut()
            }
        }
    }

    /**
     * Registration is guarded because the fragment stays registered until onDestroy while its view
     * may be created again, for example when it comes back from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = FragmentHomeLayoutBinding.bind(view)
        setupClickListeners()
        showHomeAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageSimple(t: XXLEvent) {
        // Only type 0 is handled, and the binding check skips it when the event arrives while the
        // view is destroyed but the fragment is still registered.
        if (t.type == 0 && binding != null) {
            showHomeAd()
        }
    }

    private fun showHomeAd() {
        // The ad call is made only while the config flag is on; otherwise the container is left
        // untouched.
        if (AppConfig.isPushEnabled) {
            DJAdsUtils.showSimple1(requireActivity(), "首页Tab", requireBinding().homeFrameContainer)
        }
    }

    /**
     * Wires the four navigation cards, fills four three-column icon grids, binds each batch button
     * to an icon list, and then starts the installed-app load.
     */
    private fun setupClickListeners() {
        requireBinding().homeCardSecond.setOnClickListener { customIcon(it) }
        requireBinding().homeCardFirst.setOnClickListener { myComponents(it) }
        requireBinding().homeCardThird.setOnClickListener { wallpaper(it) }
        requireBinding().root.findViewById<View>(R.id.home_card_fourth).setOnClickListener {
            startActivity(Intent(requireActivity(), IconThemeActivity::class.java))
        }


        // Each list feeds one grid and one batch button. Names repeat across lists with different
        // images, and only the first entry passes an explicit alias list, which findInstalledApp
        // matches against app labels.
        val iconListA: List<AppIcon> = listOf(
            AppIcon("Breeno指令", R.mipmap.breeno_icon, listOf("Breeno", "Breeno指令")),
            AppIcon("铁路12306", R.mipmap.railway_12306_icon),
            AppIcon("京东", R.mipmap.jd_icon),
            AppIcon("设置", R.mipmap.settings_icon),
            AppIcon("百度地图", R.mipmap.baidu_map_icon),
            AppIcon("哔哩哔哩", R.mipmap.bilibili_icon),
            AppIcon("今天头条", R.mipmap.toutiao_icon),
            AppIcon("腾讯视频", R.mipmap.tencent_video_icon),
            AppIcon("联系人", R.mipmap.contacts_icon),
            AppIcon("钉钉", R.mipmap.dingtalk_icon),
            AppIcon("和平精英", R.mipmap.peace_elite_icon),
            AppIcon("腾讯手机管家", R.mipmap.tencent_manager_icon),
            AppIcon("阅读", R.mipmap.read_icon),
            AppIcon("时钟", R.mipmap.clock_icon),
            AppIcon("设置", R.mipmap.settings_2_icon)
        )
        val iconListB: List<AppIcon> = listOf(
            AppIcon("相机", R.mipmap.camera_icon),
            AppIcon("天气", R.mipmap.weather_icon),
            AppIcon("信息", R.mipmap.message_icon),
            AppIcon("腾讯手机管家", R.mipmap.tencent_manager_2_icon),
            AppIcon("原神", R.mipmap.genshin_icon),
            AppIcon("相册", R.mipmap.album_icon),
            AppIcon("设置", R.mipmap.settings_3_icon),
            AppIcon("微博", R.mipmap.weibo_icon),
            AppIcon("滴滴出行", R.mipmap.didi_icon),
            AppIcon("网易云", R.mipmap.netease_icon),
            AppIcon("抖音", R.mipmap.douyin_icon),
            AppIcon("视频", R.mipmap.video_icon),
            AppIcon("浏览器", R.mipmap.browser_icon),
            AppIcon("腾讯手机管家", R.mipmap.tencent_manager_3_icon),
            AppIcon("电池卫士", R.mipmap.battery_guard_icon)
        )

        val iconListC: List<AppIcon> = listOf(
            AppIcon("微信", R.mipmap.wechat_icon),
            AppIcon("淘宝", R.mipmap.taobao_icon),
            AppIcon("抖音", R.mipmap.douyin_2_icon),
            AppIcon("支付宝", R.mipmap.alipay_icon),
            AppIcon("快手", R.mipmap.kuaishou_icon),
            AppIcon("网易云", R.mipmap.netease_music_icon),
            AppIcon("哔哩哔哩", R.mipmap.bilibili_2_icon),
            AppIcon("腾讯视频", R.mipmap.tencent_video_2_icon),
            AppIcon("王者荣耀", R.mipmap.king_honor_icon),
            AppIcon("和平精英", R.mipmap.peace_elite_2_icon),
            AppIcon("饿了么", R.mipmap.eleme_icon),
            AppIcon("计算器", R.mipmap.calculator_icon),
            AppIcon("钉钉", R.mipmap.dingtalk_2_icon),
            AppIcon("微博", R.mipmap.weibo_2_icon),
            AppIcon("QQ", R.mipmap.qq_icon),
        )

        val iconListD: List<AppIcon> = listOf(
            AppIcon("天气", R.mipmap.weather_2_icon),
            AppIcon("饿了么", R.mipmap.eleme_2_icon),
            AppIcon("计算机", R.mipmap.computer_icon),
            AppIcon("快手", R.mipmap.kuaishou_2_icon),
            AppIcon("QQ音乐", R.mipmap.qq_music_icon),
            AppIcon("王者荣耀", R.mipmap.king_honour_2_icon),
            AppIcon("拼多多", R.mipmap.pinduoduo_icon),
            AppIcon("网易云", R.mipmap.netease_music_2_icon),
            AppIcon("小红书", R.mipmap.xiaohongshu_icon),
            AppIcon("抖音", R.mipmap.douyin_3_icon),
            AppIcon("QQ", R.mipmap.qq_2_icon),
            AppIcon("微博", R.mipmap.weibo_3_icon),
            AppIcon("美团", R.mipmap.meituan_icon),
            AppIcon("腾讯视频", R.mipmap.tencent_video_3_icon),
            AppIcon("爱奇艺", R.mipmap.iqiyi_icon),
        )

        // Pairings: list A goes to the third grid and third button, B to the first grid and fourth
        // button, D to the second grid and first button, and C to the fourth grid and second
        // button. Grid backgrounds alternate between two drawables.
        requireBinding().homeListThird.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding().homeListThird.adapter = AppIconAdapter(iconListA, R.drawable.icon_background_a) { applyAppIcon(it) }

        requireBinding().homeListFirst.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding().homeListFirst.adapter = AppIconAdapter(iconListB, R.drawable.icon_background_b) { applyAppIcon(it) }

        requireBinding().homeListSecond.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding().homeListSecond.adapter = AppIconAdapter(iconListD, R.drawable.icon_background_a) { applyAppIcon(it) }

        requireBinding().homeListFourth.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding().homeListFourth.adapter = AppIconAdapter(iconListC, R.drawable.icon_background_b) { applyAppIcon(it) }

        // ========== 4. 绑定卡片按钮 ==========
        requireBinding().homeButtonThird.setOnClickListener { checkPermissionAndShowBatch(iconListA) }
        requireBinding().homeButtonFourth.setOnClickListener { checkPermissionAndShowBatch(iconListB) }
        requireBinding().homeButtonFirst.setOnClickListener { checkPermissionAndShowBatch(iconListD) }
        requireBinding().homeButtonSecond.setOnClickListener { checkPermissionAndShowBatch(iconListC) }

        // ========== 5. 预加载已安装应用列表 ==========
        loadInstalledApps()
    }

    /**
     * Throws IllegalArgumentException when called before onViewCreated or after onDestroyView.
     */
    private fun requireBinding(): FragmentHomeLayoutBinding {
        return requireNotNull(binding)
    }

    /**
     * Hands the icon's resource ID and name to CreateIconsActivity as intent extras; nothing comes
     * back to this fragment.
     */
    private fun applyAppIcon(appIcon: AppIcon) {
        val intent = Intent(requireActivity(), CreateIconsActivity::class.java)
        intent.putExtra("new_icon_res", appIcon.iconRes)
        intent.putExtra("new_icon_name", appIcon.name)
        startActivity(intent)
    }

    private fun loadInstalledApps() {
        // The application context outlives the fragment, so the package query on the thread does
        // not need the fragment to stay attached.
        val appContext = requireContext().applicationContext
        Thread { loadAppsOnThread(appContext) }.start()
    }

    private fun loadAppsOnThread(context: Context) {
        val apps = queryLauncherApps(context)

        // activity is null once the fragment is detached; the result is then dropped, and the
        // confirm button queries again when needed.
        activity?.runOnUiThread { applyLoadedApps(apps) }
    }

    private fun applyLoadedApps(apps: List<HomeInstalledApp>) {
        // Skips the assignment after onDestroyView, because the next view's onViewCreated starts a
        // fresh load anyway.
        if (binding == null) {
            return
        }
        installedApps = apps
    }

    /**
     * Trimmed, case-insensitive comparison that accepts equality or containment in either
     * direction, so alias "Clock" matches label "World Clock". Blank names are rejected first,
     * since an empty string would otherwise be contained in every label.
     */
    private fun namesMatch(iconName: String, appName: String): Boolean {
        val normalizedIconName = iconName.trim().lowercase(Locale.getDefault())
        val normalizedAppName = appName.trim().lowercase(Locale.getDefault())
        return normalizedIconName.isNotEmpty() &&
            normalizedAppName.isNotEmpty() &&
            (normalizedIconName == normalizedAppName ||
                normalizedAppName.contains(normalizedIconName) ||
                normalizedIconName.contains(normalizedAppName))
    }

    /**
     * Public, so other code can open the dialog for a list; it returns without a dialog when the
     * helper reports false.
     */
    fun checkPermissionAndShowBatch(iconList: List<AppIcon>) {
        val activity = requireActivity()
        if (!PinShortcutHelper.ensureShortcutPermission(activity)) {
            return
        }
        showBatchDialog(iconList)
    }

    private fun showBatchDialog(iconList: List<AppIcon>) {
        val dialogBinding = DialogBatchCreationOfIconsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())

        // The callback receives the selected count after every change and mirrors it onto the
        // radio button; an empty list never shows as all selected.
        val adapter = BatchIconAdapter(iconList) { count ->
            dialogBinding.radioButton.isChecked = count == iconList.size && iconList.isNotEmpty()
        }

        // The label shows the full list size, not the number selected.
        dialogBinding.countText.text = "全选（${iconList.size}个）"
        // The radio button only shows the select-all state. Clicks go through hintLayout,
        // which flips between all and none.
        dialogBinding.radioButton.isClickable = false
        dialogBinding.radioButton.isFocusable = false
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.recyclerView.adapter = adapter

        dialogBinding.hintLayout.setOnClickListener {
            // Toggles between all and none: with 15 items and 3 selected, isAllSelected is false,
            // so all 15 get selected; a second tap clears them.
            adapter.selectAll(!adapter.isAllSelected())
            dialogBinding.radioButton.isChecked = adapter.isAllSelected()
        }

        dialogBinding.confirmButton.setOnClickListener {
            val selectedItems = adapter.getSelectedItems()
            if (selectedItems.isEmpty()) {
                Toast.makeText(requireContext(), "请先选择图标", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Falls back to a synchronous query on the main thread when the background load has
            // not finished or found nothing.
            if (installedApps.isEmpty()) {
                installedApps = queryLauncherApps(requireContext())
            }

            // Icons with no matching installed app are dropped here, and the order of the selected
            // items is kept.
            val shortcuts = selectedItems.mapNotNull { appIcon ->
                val installedApp = findInstalledApp(appIcon)
                installedApp?.let { BatchShortcutItem(appIcon, it) }
            }

            if (shortcuts.isEmpty()) {
                Toast.makeText(requireContext(), "未找到已安装的对应应用", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // For example, 5 selected and 3 matched gives 2 skipped, which is reported before the
            // batch starts.
            val skipped = selectedItems.size - shortcuts.size
            if (skipped > 0) {
                Toast.makeText(
                    requireContext(),
                    "已跳过 $skipped 个未安装应用",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The sheet closes before the batch starts; a batch that is still running is replaced
            // in startBatchCreation.
            dialog.dismiss()
            startBatchCreation(shortcuts)
        }

        dialog.setContentView(dialogBinding.root)
        // Sizing runs on show, when the sheet container exists inside the dialog.
        dialog.setOnShowListener { expandBottomSheet(dialog) }
        // Kept so onDestroyView can dismiss a sheet that is still open; each call replaces the
        // reference with the new dialog.
        batchDialog = dialog
        dialog.show()
    }

    /**
     * Sets both the container height and the peek height to 68% of the screen, then expands the
     * sheet; a 2400 px screen gives 1632 px. Without a container it does nothing.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val targetHeight = (resources.displayMetrics.heightPixels * 0.68f).toInt()

        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            height = targetHeight
        }

        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = targetHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Lists apps that have a launcher activity, sorted by lowercase label, with one entry per
     * package and this app excluded. When a package has several launcher activities, the entry
     * comes from the one whose label sorts first, so labels "Alpha" and "Beta" in one package
     * yield a single app named Alpha.
     */
    private fun queryLauncherApps(context: Context): List<HomeInstalledApp> {
        val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val packageManager = context.packageManager
        val appMap = LinkedHashMap<String, HomeInstalledApp>()

        packageManager.queryIntentActivities(launcherIntent, 0)
            .sortedBy { it.loadLabel(packageManager).toString().lowercase(Locale.getDefault()) }
            .forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.applicationInfo.packageName
                // LinkedHashMap keeps the sorted order, and containsKey keeps the first activity
                // seen for each package.
                if (packageName != context.packageName && !appMap.containsKey(packageName)) {
                    appMap[packageName] = HomeInstalledApp(
                        appName = resolveInfo.loadLabel(packageManager).toString(),
                        packageName = packageName
                    )
                }
            }

        return appMap.values.toList()
    }

    /**
     * Returns the first app in label order whose label matches any alias, or null; when names
     * overlap, the app that sorts earlier wins.
     */
    private fun findInstalledApp(appIcon: AppIcon): HomeInstalledApp? {
        return installedApps.firstOrNull { installedApp ->
            appIcon.aliases.any { alias ->
                namesMatch(alias, installedApp.appName)
            }
        }
    }

    private fun startBatchCreation(items: List<BatchShortcutItem>) {
        // Only one batch runs at a time, because pendingItems and the receiver are shared. A
        // dismissed confirmation sends no callback, so a batch still marked as running when the
        // user can tap again is dropped and the new batch takes its place.
        if (batchInProgress) {
            batchInProgress = false
            unregisterPinReceiver()
        }

        // Checked again at confirm time; returning here leaves no batch running.
        val activity = requireActivity()
        if (!PinShortcutHelper.ensureShortcutPermission(activity)) {
            return
        }

        // The receiver is registered before the first request so that request's callback cannot be
        // missed, and the queue is reset so leftovers from a stopped batch are not pinned.
        registerPinReceiver()
        pendingItems.clear()
        pendingItems.addAll(items)
        batchInProgress = true
        processNextShortcut()
    }

    private fun processNextShortcut() {
        // The counter is bumped even for the final empty poll, which sends no request.
        requestCounter++
        val nextItem = pendingItems.removeFirstOrNull()
        // An empty queue ends the batch: the flag goes off, the receiver is dropped and a toast
        // reports that all requests were sent.
        if (nextItem == null) {
            batchInProgress = false
            unregisterPinReceiver()
            Toast.makeText(requireContext(), "图标添加请求已全部发送", Toast.LENGTH_SHORT).show()
            return
        }

        val started = requestPinShortcut(nextItem)
        // A request that fails to start ends the batch; the remaining items stay queued until the
        // next startBatchCreation clears them.
        if (!started) {
            batchInProgress = false
            unregisterPinReceiver()
        }
    }

    /**
     * Builds a shortcut that launches the matched app with the chosen icon's image, then asks the
     * launcher to pin it. Returns false when the app has no launch intent, ShortcutManager is
     * missing or pinning is unsupported.
     */
    private fun requestPinShortcut(item: BatchShortcutItem): Boolean {
        val context = requireContext()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(item.installedApp.packageName)
            ?: return false

        // Action, category and flags are forced on the launch intent; NEW_TASK is needed because
        // the launcher starts the shortcut outside any task of this app.
        launchIntent.action = Intent.ACTION_MAIN
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return false
        if (!shortcutManager.isRequestPinShortcutSupported) {
            Toast.makeText(context, "当前桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show()
            return false
        }

        // The ID includes the current time, so pinning the same app again creates a new shortcut
        // rather than reusing the earlier ID.
        val shortcutInfo = ShortcutInfo.Builder(
            context,
            "home_batch_icon_${item.installedApp.packageName}_${System.currentTimeMillis()}"
        )
            .setShortLabel(item.installedApp.appName)
            .setLongLabel(item.installedApp.appName)
            .setIcon(Icon.createWithResource(context, item.appIcon.iconRes))
            .setIntent(launchIntent)
            .build()

        // The result intent is redirected to this fragment's private action and limited to this
        // package, so pinReceiver is the one that gets it.
        val callbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo).apply {
            action = HOME_BATCH_PINNED_ACTION
            setPackage(context.packageName)
        }
        // The distinct request code keeps earlier callbacks intact; FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        val callbackPendingIntent = android.app.PendingIntent.getBroadcast(
            context,
            requestCounter,
            callbackIntent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or
                android.app.PendingIntent.FLAG_IMMUTABLE
        )
        // The helper's boolean decides whether the batch keeps waiting for a callback or stops.
        return PinShortcutHelper.requestPinShortcut(
            requireActivity(),
            shortcutManager,
            shortcutInfo,
            callbackPendingIntent.intentSender
        )
    }

    /**
     * Registered on the fragment's context, with a not-exported flag from API 33 so other apps
     * cannot send the action to it.
     */
    private fun registerPinReceiver() {
        if (receiverRegistered) {
            return
        }
        val context = requireContext()
        val filter = IntentFilter(HOME_BATCH_PINNED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(pinReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(pinReceiver, filter)
        }
        receiverRegistered = true
    }

    private fun unregisterPinReceiver() {
        if (!receiverRegistered) {
            return
        }
        // Uses requireContext, so it must run while the fragment is attached; onDestroyView calls
        // it before the view is torn down.
        requireContext().unregisterReceiver(pinReceiver)
        receiverRegistered = false
    }

    fun customIcon(view: View) {
        startActivity(Intent(requireActivity(), CustomIconActivity::class.java))
    }

    fun myComponents(view: View) {
        startActivity(Intent(requireActivity(), MyComponentsActivity::class.java))
    }

    fun wallpaper(view: View) {
        startActivity(Intent(requireActivity(), CustomWallpaperActivity::class.java))
    }

    /**
     * Grid adapter: binding sets the name, the image and one background shared by the whole grid,
     * and a row click forwards the icon to the callback.
     */
    inner class AppIconAdapter(
        private val items: List<AppIcon>,
        private val backgroundRes: Int,
        private val onItemClick: (AppIcon) -> Unit
    ) : RecyclerView.Adapter<AppIconAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.icon)
            val nameView: TextView = view.findViewById(R.id.label)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_app_icon, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.name
            holder.iconView.setImageResource(item.iconRes)
            holder.iconView.setBackgroundResource(backgroundRes)
            holder.itemView.setOnClickListener { onItemClicked(item, it) }
        }

        private fun onItemClicked(item: AppIcon, view: View) {
            onItemClick(item)
        }

        override fun getItemCount() = items.size
    }

    inner class BatchIconAdapter(
        private val items: List<AppIcon>,
        private val onSelectionChanged: (Int) -> Unit
    ) : RecyclerView.Adapter<BatchIconAdapter.ViewHolder>() {

        /**
         * Holds selected adapter positions; they stay valid because the item list never changes.
         */
        private val selectedPositions = linkedSetOf<Int>()

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)
            val nameView: TextView = view.findViewById(R.id.tvName)
            val checkBox: CheckBox = view.findViewById(R.id.cbCheck)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_batch_icon, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.iconView.setImageResource(item.iconRes)
            holder.nameView.text = item.name
            // Clearing the change listener first keeps a recycled CheckBox from reporting the
            // isChecked set on the next line; selection state lives only in selectedPositions.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedPositions.contains(position)
            // Both the row and the CheckBox toggle the same position. A CheckBox click flips its
            // own state, then toggleSelection rebinds the row from the set, so the two stay in
            // step.
            holder.itemView.setOnClickListener { onItemClicked(position, it) }
            holder.checkBox.setOnClickListener { onCheckClicked(position, it) }
        }

        fun onItemClicked(position: Int, view: View) {
            toggleSelection(position)
        }

        fun onCheckClicked(position: Int, view: View) {
            toggleSelection(position)
        }

        /**
         * Flips membership, rebinds that row and reports the new count; with 14 of 15 selected,
         * adding one more reports 15 and checks the radio button.
         */
        private fun toggleSelection(position: Int) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            notifyItemChanged(position)
            onSelectionChanged(selectedPositions.size)
        }

        override fun getItemCount() = items.size

        /**
         * An empty list is never reported as all selected.
         */
        fun isAllSelected(): Boolean {
            return items.isNotEmpty() && selectedPositions.size == items.size
        }

        /**
         * Replaces the whole selection and rebinds every row, since any of them may change.
         */
        fun selectAll(isSelected: Boolean) {
            selectedPositions.clear()
            if (isSelected) {
                selectedPositions.addAll(items.indices)
            }
            notifyDataSetChanged()
            onSelectionChanged(selectedPositions.size)
        }

        /**
         * Sorted so results follow list order rather than tap order: selecting positions 5 and
         * then 2 returns item 2 first.
         */
        fun getSelectedItems(): List<AppIcon> {
            return selectedPositions.sorted().map { items[it] }
        }

    }

    /**
     * The label as the launcher shows it, and the package used to build the launch intent.
     */
    data class HomeInstalledApp(
        val appName: String,
        val packageName: String
    )

    /**
     * Pairs a selected icon with the app it was matched to; a batch's queue holds these.
     */
    data class BatchShortcutItem(
        val appIcon: AppIcon,
        val installedApp: HomeInstalledApp
    )

    /**
     * Stops the batch and drops the receiver before super and before binding is cleared, so no
     * callback or sheet outlives the view.
     */
    override fun onDestroyView() {
        batchDialog?.dismiss()
        batchDialog = null
        batchInProgress = false
        unregisterPinReceiver()
        super.onDestroyView()
        binding = null
    }

    /**
     * EventBus unregistration waits until onDestroy, to match a registration that survives view
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * Used both by the receiver's filter and by each callback intent, so the two must stay
         * identical.
         */
        private const val HOME_BATCH_PINNED_ACTION = "com.dorlano.huantubiao.HOME_BATCH_SHORTCUT_PINNED"
    }
}
