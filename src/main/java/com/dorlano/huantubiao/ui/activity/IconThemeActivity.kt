/*
 * Shows a fixed set of themed icons in a grid. A tap on the header image pins a home-screen
 * shortcut for each icon whose alias matches an installed launcher app, so the shortcut opens that
 * app with the themed artwork. Installed apps are read from the package manager on a background
 * thread and cached in installedApps. Matched items go into pendingQueue and are pinned one at a
 * time: each pin request carries a broadcast callback, and pinnedReceiver sends the next request
 * when that broadcast arrives. isInstalling and receiverRegistered record whether a batch is
 * running and whether the receiver still has to be unregistered.
 */
package com.dorlano.huantubiao.ui.activity

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.ActivityIconThemeBinding
import com.dorlano.huantubiao.databinding.ItemSearchIconBinding

import app.util.AppIcon
import app.util.PinShortcutHelper

import java.util.Locale

import kotlin.comparisons.compareValues

class IconThemeActivity : AppCompatActivity() {

    companion object {
        /**
         * Optional header title; a missing or blank value falls back to the built-in title.
         */
        const val EXTRA_TITLE = "extra_title"
        /**
         * Action stamped on the pin-result intent; pinnedReceiver reacts only to this action.
         */
        private const val ACTION_PINNED = "com.dorlano.huantubiao.HOME_BATCH_SHORTCUT_PINNED"
    }

    private lateinit var binding: ActivityIconThemeBinding
    /**
     * Each entry is both a grid item and part of the batch pinned by the header image, in this
     * order.
     */
    val themeIcons = listOf(
        AppIcon("wps", R.drawable.theme_icon_wps, listOf("Breeno", "Breeno指令")),
        AppIcon("斗鱼", R.drawable.theme_icon_douyu),
        AppIcon("微信", R.drawable.theme_icon_wechat),
        AppIcon("高德", R.drawable.theme_icon_amap),
        AppIcon("语音", R.drawable.theme_icon_voice),
        AppIcon("阿里巴巴", R.drawable.theme_icon_alibaba),
        AppIcon("淘宝", R.drawable.theme_icon_taobao),
        AppIcon("滴滴出行", R.drawable.theme_icon_didi)
    )
    /**
     * Launcher apps sorted by label, without this app; empty until the background load finishes or
     * addIconsToHome loads the list synchronously.
     */
    private var installedApps: List<HomeInstalledApp> = emptyList()
    /**
     * Items still waiting to be pinned; the head is removed just before its request is sent.
     */
    private val pendingQueue = ArrayDeque<BatchShortcutItem>()
    /**
     * True from enqueueShortcuts until the queue empties or is stopped; pinnedReceiver ignores
     * broadcasts while it is false.
     */
    private var isInstalling = false
    private var receiverRegistered = false
    /**
     * Bumped on every processNextShortcut call so each success PendingIntent gets its own request
     * code. Matching intents that share a code map to the same PendingIntent, and
     * FLAG_UPDATE_CURRENT would overwrite the earlier callback's extras.
     */
    private var requestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge behind transparent bars; the insets listener below pads only the
        // header's left and right and sets top and bottom padding to zero.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        binding = ActivityIconThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pad the header horizontally so it clears the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, 0)
            insets
        }

        setupViews()
    }

    override fun onDestroy() {
        unregisterPinnedReceiver()
        // Detaches the adapter, an inner class that holds a reference to this activity.
        binding.iconRecyclerView.adapter = null
        super.onDestroy()
    }

    private fun setupViews() {
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE).orEmpty().ifBlank { "毛茸个性图标" }
        binding.iconImage.setOnClickListener { addIconsToHome(themeIcons) }
        // Four icons per row.
        binding.iconRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.iconRecyclerView.adapter = ThemeIconFrameAdapter(themeIcons)
        binding.backButton.setOnClickListener { finish() }
        loadInstalledAppsAsync()
    }

    /**
     * Example: with all eight theme icons and five matching installed apps, the skip toast reports
     * 3 and five items are queued. An empty list, or a false return from ensureShortcutPermission,
     * ends the call before any app lookup.
     */
    fun addIconsToHome(iconList: List<AppIcon>) {
        if (iconList.isEmpty()) {
            Toast.makeText(this, "暂无可添加图标", Toast.LENGTH_SHORT).show()
            return
        }
        if (!PinShortcutHelper.ensureShortcutPermission(this)) {
            return
        }

        // Covers a tap made before the background load has assigned its result; the list is then
        // loaded on the main thread.
        if (installedApps.isEmpty()) {
            installedApps = loadInstalledApps(this)
        }

        // Icons with no matching installed app are dropped, so shortcutList keeps iconList's order
        // minus the misses.
        val shortcutList = iconList.mapNotNull { iconItem ->
            val target = findInstalledAppFor(iconItem) ?: return@mapNotNull null
            BatchShortcutItem(iconItem, target)
        }

        if (shortcutList.isEmpty()) {
            Toast.makeText(this, "未找到已安装的对应应用", Toast.LENGTH_SHORT).show()
            return
        }

        val skipped = iconList.size - shortcutList.size
        if (skipped > 0) {
            Toast.makeText(this, "已跳过 $skipped 个未安装应用", Toast.LENGTH_SHORT).show()
        }

        enqueueShortcuts(shortcutList)
    }

    /**
     * Replaces any pending batch with items. The receiver is registered before the first request
     * so that the first callback cannot be missed.
     */
    private fun enqueueShortcuts(items: List<BatchShortcutItem>) {
        if (isInstalling) {
            // A dismissed confirmation sends no callback, so a batch still marked as running when
            // the user can tap again is dropped and the new batch takes its place.
            stopShortcutInstallQueue()
        }
        if (!PinShortcutHelper.ensureShortcutPermission(this)) {
            return
        }

        registerPinnedReceiver()
        pendingQueue.clear()
        pendingQueue.addAll(items)
        isInstalling = true
        processNextShortcut()
    }

    // Shortcuts are pinned one at a time; the next one is requested once the pinned broadcast arrives
    private fun processNextShortcut() {
        requestCode += 1
        val nextItem = pendingQueue.removeFirstOrNull()
        // The broadcast for the last pinned item arrives with an empty queue, which ends the batch
        // and unregisters the receiver.
        if (nextItem == null) {
            isInstalling = false
            unregisterPinnedReceiver()
            Toast.makeText(this, "图标添加请求已全部发送", Toast.LENGTH_SHORT).show()
            return
        }
        // A failed request ends the batch; the remaining items are discarded and no further
        // callback is awaited.
        if (!requestPinShortcut(nextItem)) {
            stopShortcutInstallQueue()
        }
    }

    private fun requestPinShortcut(item: BatchShortcutItem): Boolean {
        // Returns false, and so stops the batch, when the package has no launch intent, for
        // example if it was uninstalled after the list was loaded.
        val launchIntent = packageManager.getLaunchIntentForPackage(item.installedApp.packageName) ?: return false
        launchIntent.action = Intent.ACTION_MAIN
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val shortcutManager = getSystemService(ShortcutManager::class.java) ?: return false
        if (!shortcutManager.isRequestPinShortcutSupported) {
            Toast.makeText(this, "当前桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show()
            return false
        }

        // The millisecond timestamp gives every request its own ID, so pinning the same package
        // again builds a new shortcut instead of reusing an existing ID.
        val shortcutInfo = ShortcutInfo.Builder(
            this,
            "home_batch_icon_${item.installedApp.packageName}_${System.currentTimeMillis()}"
        )
            .setShortLabel(item.installedApp.appName)
            .setLongLabel(item.installedApp.appName)
            .setIcon(Icon.createWithResource(this, item.appIcon.iconRes))
            .setIntent(launchIntent)
            .build()

        // The result intent is given this app's own action and package, which makes the callback
        // an explicit broadcast that pinnedReceiver handles.
        val successIntent = shortcutManager.createShortcutResultIntent(shortcutInfo).apply {
            action = ACTION_PINNED
            `package` = packageName
        }
        val successCallback = PendingIntent.getBroadcast(
            this,
            requestCode,
            successIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Returns the helper's result; stopShortcutInstallQueue is handed to the helper as a
        // callback.
        return PinShortcutHelper.requestPinShortcut(
            this,
            shortcutManager,
            shortcutInfo,
            successCallback.intentSender,
            ::stopShortcutInstallQueue
        )
    }

    private fun registerPinnedReceiver() {
        if (receiverRegistered) return
        val filter = IntentFilter(ACTION_PINNED)
        // From Android 13 an export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts sent
        // by other apps out. Older versions register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pinnedReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(pinnedReceiver, filter)
        }
        receiverRegistered = true
    }

    private fun unregisterPinnedReceiver() {
        if (!receiverRegistered) return
        unregisterReceiver(pinnedReceiver)
        receiverRegistered = false
    }

    /**
     * Repeat calls do nothing more: clearing an empty queue and unregistering an unregistered
     * receiver are both no-ops.
     */
    private fun stopShortcutInstallQueue() {
        pendingQueue.clear()
        isInstalling = false
        unregisterPinnedReceiver()
    }

    /**
     * Uses the application context for the package query. The result is assigned on the UI thread,
     * so installedApps is only written there.
     */
    private fun loadInstalledAppsAsync() {
        val context = applicationContext
        Thread {
            val apps = loadInstalledApps(context)
            runOnUiThread { installedApps = apps }
        }.start()
    }

    /**
     * Queries every launcher-category activity, sorts by lowercased label, drops this app's own
     * entry and keeps one entry per package. distinctBy keeps the first occurrence, so a package
     * with two launcher activities is listed under whichever label sorts first.
     */
    private fun loadInstalledApps(context: Context): List<HomeInstalledApp> {
        val mainIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val packageManager = context.packageManager
        return packageManager.queryIntentActivities(mainIntent, 0)
            .sortedWith(AppLabelComparator(packageManager))
            .mapNotNull { resolveInfo ->
                val appInfo = resolveInfo.activityInfo.applicationInfo
                val packageName = appInfo.packageName
                // Excluded so a batch never pins a shortcut to this app itself.
                if (packageName == context.packageName) {
                    null
                } else {
                    HomeInstalledApp(
                        appName = resolveInfo.loadLabel(packageManager).toString(),
                        packageName = packageName
                    )
                }
            }
            .distinctBy { it.packageName }
    }

    private fun findInstalledAppFor(appIcon: AppIcon): HomeInstalledApp? {
        // The first match in label-sorted order wins. Only the icon's aliases are compared, not
        // its name.
        return installedApps.firstOrNull { installedApp ->
            appIcon.aliases.any { keyword -> matchesAppName(keyword, installedApp.appName) }
        }
    }

    /**
     * Both strings are trimmed and lowercased, and equality or containment in either direction
     * counts. Example: alias "Breeno" and label "Breeno指令" become "breeno" and "breeno指令"; the
     * label contains the alias, so they match. Blank strings are rejected first, because an empty
     * string is contained in every string.
     */
    private fun matchesAppName(iconName: String, appName: String): Boolean {
        val normalizedIcon = iconName.trim().lowercase(Locale.getDefault())
        val normalizedApp = appName.trim().lowercase(Locale.getDefault())
        return normalizedIcon.isNotEmpty() &&
                normalizedApp.isNotEmpty() &&
                (normalizedIcon == normalizedApp ||
                        normalizedApp.contains(normalizedIcon) ||
                        normalizedIcon.contains(normalizedApp))
    }

    /**
     * Only shows each icon's name and artwork; the grid items have no click handling.
     */
    inner class ThemeIconFrameAdapter(
        private val items: List<AppIcon>
    ) : RecyclerView.Adapter<ThemeIconFrameAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemSearchIconBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemSearchIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.label.text = item.name
            holder.binding.icon.setImageResource(item.iconRes)
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Pairs a themed icon with the installed app its shortcut launches; the label comes from the
     * app and the artwork from the icon.
     */
    data class BatchShortcutItem(
        val appIcon: AppIcon,
        val installedApp: HomeInstalledApp
    )

    data class HomeInstalledApp(
        val appName: String,
        val packageName: String
    )

    /**
     * Orders resolved activities by lowercased label in the default locale; labels are loaded
     * again on every comparison.
     */
    private class AppLabelComparator(
        private val packageManager: PackageManager
    ) : Comparator<ResolveInfo> {

        override fun compare(left: ResolveInfo, right: ResolveInfo): Int {
            val leftLabel = left.loadLabel(packageManager).toString().lowercase(Locale.getDefault())
            val rightLabel = right.loadLabel(packageManager).toString().lowercase(Locale.getDefault())
            return compareValues(leftLabel, rightLabel)
        }
    }

    private val pinnedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive after the batch has stopped are ignored, so they cannot
            // restart a cleared queue.
            if (intent?.action != ACTION_PINNED || !isInstalling) return
            processNextShortcut()
        }
    }
}
