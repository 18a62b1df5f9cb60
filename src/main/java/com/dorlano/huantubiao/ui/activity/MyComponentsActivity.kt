/*
 * Lists saved library components for the size tab currently selected, in a two-column grid, and
 * shows an empty state with a create button when none match. The chosen tab sets selectedSize, and
 * refreshComponentList filters WidgetSelectedOne.loadLibrary by it. The list is reloaded on a tab
 * change, on every resume and after a confirmed long-press delete. setupRecyclerView must run
 * before the first selectTab so the adapter exists when items are first submitted.
 */
package com.dorlano.huantubiao.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.databinding.ActivityMyComponentsBinding
import com.dorlano.huantubiao.ui.adapter.ComponentLibraryAdapter
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import com.zalsalin.jdvda.helper.DJAdsUtils

class MyComponentsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyComponentsBinding

    private var adapter: ComponentLibraryAdapter? = null

    /**
     * Matches the tvSmall tab and the else branch in selectTab, so the default and the fallback
     * category are the same.
     */
    private var selectedSize: String = "小号"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        // Content draws behind the system bars, so the insets listener below pads componentsLayout
        // by the bar sizes to keep views clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        binding = ActivityMyComponentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.componentsLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Order matters: the adapter and the listeners are set up before selectTab triggers the
        // first refresh.
        setupRecyclerView()
        setupListeners()
        selectTab(binding.countText)
        AppConfig.logEnabled=true
        DJAdsUtils.showInterstitial1(this,"我的组件库")
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up components added in other screens, such as the one opened
        // by actionButton, when the user returns.
        if (adapter != null) {
            refreshComponentList()
        }
    }

    private fun setupRecyclerView() {
        // A long press on a grid item asks for confirmation before deleting it.
        adapter = ComponentLibraryAdapter(onItemLongClick = { item ->
            showDeleteDialog(item)
        }, onClick = { item ->
            // A tap opens the editor on that saved design.
            startActivity(Intent(this, CustomComponentsActivity::class.java)
                .putExtra(WidgetSelectedOne.EXTRA_WIDGET_SPEC, item.spec)
                .putExtra(WidgetSelectedOne.EXTRA_SAVED_COMPONENT_ID, item.id))
        })
        binding.componentList.layoutManager = GridLayoutManager(this, 2)
        binding.componentList.adapter = adapter
    }

    private fun setupListeners() {
        binding.iconView.setOnClickListener { finish() }
        binding.headerLayout.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TutorialActivity::class.java
                )
            )
        }
        binding.actionButton.setOnClickListener { openCustomComponents() }
        getSizeTabs().forEach { tab ->
            tab.setOnClickListener {
                selectTab(tab)
                DJAdsUtils.showInterstitial1(this,"我的组件库-切换菜单")
            }
        }
    }

    fun openCustomComponents() {
        val intent = Intent(this, CustomComponentsActivity::class.java)
            .putExtra("extra_widget_spec", "4x2")
        startActivity(intent)
    }

    fun selectTab(selectedTab: TextView) {
        // For example, selecting tvLarge colours it #222222 and the other four #999999, sets
        // selectedSize to "大号", then refreshes.
        getSizeTabs().forEach { tab ->
            tab.setTextColor(
                if (tab == selectedTab) Color.parseColor("#222222")
                else Color.parseColor("#999999")
            )
        }
        // The selected tab decides which size category of saved components is listed
        selectedSize = when (selectedTab) {
            binding.priceText -> "中号"
            binding.timeText -> "大号"
            binding.detailText -> "超小号"
            binding.footerText -> "超大号"
            else -> "小号"
        }
        refreshComponentList()
    }

    private fun getSizeTabs(): List<TextView> = listOf(
        binding.countText,
        binding.priceText,
        binding.timeText,
        binding.detailText,
        binding.footerText
    )

    private fun refreshComponentList() {
        // Reloads the whole library on every call and keeps only items whose sizeCategory exactly
        // equals selectedSize.
        val items = WidgetSelectedOne.loadLibrary(this)
            .filter { it.category == selectedSize }
        Log.d("TAG", "我的组件: $items")
        adapter?.submitList(items)
        val hasItems = items.isNotEmpty()
        // The grid and the empty-state views are mutually exclusive: an empty filter result hides
        // the grid and shows the title, subtitle and action button.
        binding.componentList.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (hasItems) View.GONE else View.VISIBLE
        binding.subtitleText.visibility = if (hasItems) View.GONE else View.VISIBLE
        binding.actionButton.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    private fun showDeleteDialog(item: WidgetSelectedOne.SavedComponent) {
        AlertDialog.Builder(this)
            .setTitle("删除组件")
            .setMessage("确定要删除这个组件样式吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                WidgetSelectedOne.removeFromLibrary(this, item.id)
                refreshComponentList()
                Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show()
            }
            .show()
    }
}
