package com.dorlano.huantubiao.ui.activity

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.InstalledApp
import app.util.PinShortcutHelper
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.ActivityCreateIconsBinding
import com.zalsalin.jdvda.helper.DJAdsUtils

class CreateIconsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreateIconsBinding
    private lateinit var appAdapter: LocalAppAdapter

    private val allApps = mutableListOf<InstalledApp>()
    private var selectedApp: InstalledApp? = null
    private var newIconRes: Int = android.R.color.darker_gray

    companion object {
        private const val PIN_SHORTCUT_ACTION = "com.dorlano.huantubiao.CREATE_ICON_SHORTCUT_PINNED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateIconsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-Edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        ViewCompat.setOnApplyWindowInsetsListener(binding.previewFrame) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top inset is left out, and the insets are returned unconsumed so child views
            // still receive them.
            view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        setupViews()
        AppConfig.logEnabled = true
        DJAdsUtils.showInterstitial1(this, "创建图标")
        DJAdsUtils.showSimple1(this, "自定义图标", binding.progressFrame)
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {


        // 获取传递过来的图标信息
        newIconRes = intent.getIntExtra("new_icon_res", android.R.color.darker_gray)
        val newIconName = intent.getStringExtra("new_icon_name") ?: ""

        // 设置预览图标
        if (newIconRes != android.R.color.darker_gray) {
            binding.symbolIcon.setImageResource(newIconRes)
        }
        binding.symbolIcon.contentDescription = if (newIconName.isNotEmpty()) newIconName else "新图标"
        
        binding.shapeIcon.setOnClickListener {
            finish()
        }
        
        binding.colorIcon.setOnClickListener {
            // 清空名称输入
            binding.nameInput.text?.clear()
        }

        setupRecyclerView()
        loadLauncherApps()
        setupSearchWatcher()
        binding.confirmButton.setOnClickListener {
            // 处理确认按钮点击事件
            showRewardForCreate()
        }
    }

    private fun setupRecyclerView() {
        appAdapter = LocalAppAdapter(emptyList()) { item ->
            selectedApp = item
            binding.previewImage.setImageDrawable(item.iconDrawable)
            // Only fills the name when it is blank, so a name the user typed survives picking
            // another app.
            if (binding.nameInput.text.isNullOrBlank()) {
                binding.nameInput.setText(item.appName)
            }
        }
        binding.iconList.layoutManager = GridLayoutManager(this, 4)
        binding.iconList.adapter = appAdapter
    }

    private fun setupSearchWatcher() {
        binding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()?.trim().orEmpty()
                val filtered = if (keyword.isEmpty()) {
                    allApps
                } else {
                    // The match is case-sensitive against both label and package name; an empty or
                    // all-space keyword shows every app.
                    allApps.filter {
                        it.appName.contains(keyword) || it.packageId.contains(keyword)
                    }
                }
                appAdapter.submitList(filtered)
            }
        })
    }

    private fun showRewardForCreate() {
        // The shortcut is only built from the callback given to showReward1, never directly from
        // the confirm button.
        DJAdsUtils.showReward1(
            this,
            "创建图标-确定"
        ) {
            createShortcut()
        }
    }
    private fun createShortcut() {
        val app = selectedApp ?: run {
            Toast.makeText(this, "请先选择一个应用", Toast.LENGTH_SHORT).show()
            return
        }
        // A blank or whitespace-only name falls back to the app's label.
        val shortcutName = binding.nameInput.text?.toString()?.trim().orEmpty().ifEmpty { app.appName }
        // Null when the package has no launcher activity; then no shortcut is created.
        val launchIntent = packageManager.getLaunchIntentForPackage(app.packageId)
            ?.apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            } ?: run {
            Toast.makeText(this, "无法打开该应用", Toast.LENGTH_SHORT).show()
            return
        }

        if (!PinShortcutHelper.ensureShortcutPermission(this)) return

        val shortcutManager = getSystemService(ShortcutManager::class.java)
        if (shortcutManager == null || !shortcutManager.isRequestPinShortcutSupported) {
            Toast.makeText(this, "当前桌面不支持添加快捷方式", Toast.LENGTH_SHORT).show()
            return
        }

        // The timestamp in the ID makes every confirmation a new pinned shortcut, so creating one
        // twice for the same package adds a second icon instead of updating the first.
        val shortcutInfo = ShortcutInfo.Builder(this, "custom_icon_${app.packageId}_${System.currentTimeMillis()}")
            .setShortLabel(shortcutName)
            .setLongLabel(shortcutName)
            .setIcon(Icon.createWithResource(this, newIconRes))
            .setIntent(launchIntent)
            .build()

        // The custom action marks the pin result broadcast, and setting the package limits its
        // delivery to this app.
        val callbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo).apply {
            action = PIN_SHORTCUT_ACTION
            `package` = packageName
        }
        // The request code comes from the current time so each request gets its own PendingIntent;
        // with FLAG_UPDATE_CURRENT a repeated code would replace the extras of an earlier pending
        // callback.
        val callbackPendingIntent = PendingIntent.getBroadcast(
            this,
            System.currentTimeMillis().toInt(),
            callbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (!PinShortcutHelper.requestPinShortcut(
                activity = this,
                shortcutManager = shortcutManager,
                shortcutInfo = shortcutInfo,
                callback = callbackPendingIntent.intentSender
            )
        ) return

        // Reached only when requestPinShortcut returns true; the launcher can still refuse or ask
        // for permission, so this hint is shown anyway.
        Toast.makeText(this, "如无法添加快捷图标，请前往设置开启添加快捷图标权限", Toast.LENGTH_LONG).show()
    }

    private fun loadLauncherApps() {
        val packageManager = packageManager
        val launchIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val resolveInfoList = packageManager.queryIntentActivities(launchIntent, 0)

        allApps.clear()
        for (resolveInfo in resolveInfoList) {
            val appInfo = resolveInfo.activityInfo.applicationInfo
            allApps.add(
                InstalledApp(
                    appName = resolveInfo.loadLabel(packageManager).toString(),
                    packageId = appInfo.packageName,
                    iconDrawable = resolveInfo.loadIcon(packageManager)
                )
            )
        }
        // Sorting on the lowercased label keeps "a" and "B" in alphabetical order instead of
        // putting all capitals first.
        allApps.sortBy { it.appName.lowercase() }
        appAdapter.submitList(allApps)
    }

    inner class LocalAppAdapter(
        private var items: List<InstalledApp>,
        private val onItemClick: (InstalledApp) -> Unit,
    ) : RecyclerView.Adapter<LocalAppAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)
            val nameView: TextView = view.findViewById(R.id.tvName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.iconView.setImageDrawable(item.iconDrawable)
            // Clears any background from the item layout so only the app icon shows.
            holder.iconView.background = null
            holder.nameView.text = item.appName
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size

        fun submitList(newItems: List<InstalledApp>) {
            items = newItems
            // The whole list is swapped at once, so every visible row is rebound.
            notifyDataSetChanged()
        }
    }

}
