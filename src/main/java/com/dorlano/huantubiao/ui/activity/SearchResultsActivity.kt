/*
 * Runs a keyword search for wallpapers and icons and shows the results on two tabbed pages. The
 * keyword comes from the launch intent or the search field. submitKeyword saves it to history and
 * starts two independent requests. Each request carries a counter value so that only the newest
 * reply is kept. Replies fill the wallpapers or icons list, and every listener of that kind is
 * then called with the new list. Listeners join through the WallpaperSource methods:
 * loadRecommended and loadNew register a listener and replay the current list at once, while
 * loadFeatured and loadHot remove it.
 */
package com.dorlano.huantubiao.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.SearchHistoryStore
import app.util.WallpaperSource
import com.dorlano.huantubiao.databinding.ActivitySearchResultsBinding
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.ui.viewPager.SearchForWallpapersFragment
import com.dorlano.huantubiao.ui.viewPager.SearchIconsFragment
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.zalsalin.jdvda.helper.DJAdsUtils

class SearchResultsActivity : AppCompatActivity(), WallpaperSource {

    companion object {
        const val EXTRA_KEYWORD = "extra_keyword"
        /**
         * Passed as themeType for the wallpaper request, and ICON_TYPE for the icon request. Both
         * requests ask only for FIRST_PAGE with PAGE_SIZE items.
         */
        private const val WALLPAPER_TYPE = 1
        private const val FIRST_PAGE = 1
        private const val ICON_TYPE = 2
        private const val PAGE_SIZE = 20
    }

    private lateinit var binding: ActivitySearchResultsBinding
    private var wallpapers: List<WallpaperBean> = emptyList()
    private var icons: List<WallpaperBean> = emptyList()
    /**
     * Incremented before each wallpaper request. Its callbacks compare their captured value with
     * this field so a late reply from an older search is dropped. Example: searching A and then B
     * gives ids 1 and 2, so A's reply carrying 1 is ignored.
     */
    private var wallpaperRequestId: Int = 0
    private var iconRequestId: Int = 0
    /**
     * Held as sets, so adding the same lambda twice keeps one entry. Removal matches the same
     * lambda instance.
     */
    private val wallpaperListeners = mutableSetOf<(List<WallpaperBean>) -> Unit>()
    private val iconListeners = mutableSetOf<(List<WallpaperBean>) -> Unit>()
    private var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        binding = ActivitySearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top and bottom padding stay zero, so only the side system bars are padded while the
            // window draws edge to edge.
            view.setPadding(systemBars.left, 0, systemBars.right, 0)
            insets
        }

        initViews()
        DJAdsUtils.showInterstitial1(this, "搜索壁纸或图标结果页")
    }

    override fun onDestroy() {
        // Detaches the pager and empties both listener sets, so a reply that arrives after
        // destruction reaches no listener.
        binding.viewPager.adapter = null
        wallpaperListeners.clear()
        iconListeners.clear()
        super.onDestroy()
    }

    private fun initViews() {
        // A missing extra becomes an empty string. The first submitKeyword call then only shows
        // the empty-keyword toast and starts no request.
        keyword = intent.getStringExtra(EXTRA_KEYWORD).orEmpty().trim()
        binding.queryInput.setText(keyword)

        binding.emptyText.setOnClickListener {
            finish()
        }

        binding.viewPager.adapter = SearchPagerAdapter(this)
        // With only two pages, a limit of 1 keeps the page next to the current one alive, so both
        // pages exist at the same time.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = if (position == 0) "壁纸" else "动态"
        }.attach()

        // Search on the IME search action or when the enter key is released
        binding.queryInput.setOnEditorActionListener { _, actionId, event ->
            val isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH
            // Checks ACTION_UP so that one Enter press submits once instead of on both key down
            // and key up.
            val isEnterUp = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (isSearchAction || isEnterUp) {
                // Reads the field's current text, not the stored keyword, so edits made after
                // launch are searched.
                val currentKeyword = binding.queryInput.text?.toString().orEmpty()
                submitKeyword(currentKeyword)
                true
            } else {
                false
            }
        }

        submitKeyword(keyword)
    }

    private fun submitKeyword(query: String) {
        val finalKeyword = query.trim()
        if (finalKeyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show()
            return
        }
        // Resubmitting the same keyword still restarts both requests and bumps both ids, which
        // drops any replies still in flight.
        keyword = finalKeyword
        SearchHistoryStore.addKeyword(this, finalKeyword)
        requestWallpaperSearch(finalKeyword)
        requestIconSearch(finalKeyword)
    }

    private fun requestWallpaperSearch(keyword: String) {
        val currentRequestId = ++wallpaperRequestId
        GetHttpDataUtil.instance.loadThemedWallpapers(
            keyword = keyword,
            themeType = WALLPAPER_TYPE,
            pageIndex = FIRST_PAGE,
            pageSize = PAGE_SIZE,
            callback = object : GetHttpDataUtil.DataCallback {
            override fun onSuccess(data: Any) {
                // Ignore responses of superseded requests
                if (currentRequestId != wallpaperRequestId) return
                // Data that is not a list gives an empty result. Elements that are not
                // WallpaperBean are dropped, and at most PAGE_SIZE items are kept even if more
                // arrive.
                val result = (data as? List<*>)
                    ?.filterIsInstance<WallpaperBean>()
                    .orEmpty()
                    .take(PAGE_SIZE)
                wallpapers = result
                dispatchWallpaperResults()
            }

            override fun onFault() {
                if (currentRequestId != wallpaperRequestId) return
                wallpapers = emptyList()
                dispatchWallpaperResults()
                // Only a wallpaper failure shows a toast. The icon failure path clears its list
                // without one.
                Toast.makeText(this@SearchResultsActivity, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun requestIconSearch(keyword: String) {
        val currentRequestId = ++iconRequestId
        GetHttpDataUtil.instance.loadThemedWallpapers(
            keyword = keyword,
            themeType = ICON_TYPE,
            pageIndex = FIRST_PAGE,
            pageSize = PAGE_SIZE,
            callback = object : GetHttpDataUtil.DataCallback {
            override fun onSuccess(data: Any) {
                // Ignore responses of superseded requests
                if (currentRequestId != iconRequestId) return
                val result = (data as? List<*>)
                    ?.filterIsInstance<WallpaperBean>()
                    .orEmpty()
                    .take(PAGE_SIZE)
                icons = result
                dispatchIconResults()
            }

            override fun onFault() {
                if (currentRequestId != iconRequestId) return
                icons = emptyList()
                dispatchIconResults()
            }
        })
    }

    private fun dispatchWallpaperResults() {
        // Iterates over a copy, so a listener may remove itself while it is being called without
        // breaking the loop.
        wallpaperListeners.toList().forEach { listener ->
            listener.invoke(getFavorites())
        }
    }

    private fun dispatchIconResults() {
        iconListeners.toList().forEach { listener ->
            listener.invoke(getIcons())
        }
    }

    override fun getFavorites(): List<WallpaperBean> = wallpapers

    override fun getIcons(): List<WallpaperBean> = icons

    override fun loadRecommended(listener: (List<WallpaperBean>) -> Unit) {
        // The immediate replay lets a listener that registers after results have arrived still get
        // them. Before the first reply it receives an empty list.
        wallpaperListeners.add(listener)
        listener.invoke(getFavorites())
    }

    override fun loadFeatured(listener: (List<WallpaperBean>) -> Unit) {
        wallpaperListeners.remove(listener)
    }

    override fun loadNew(listener: (List<WallpaperBean>) -> Unit) {
        iconListeners.add(listener)
        listener.invoke(getIcons())
    }

    override fun loadHot(listener: (List<WallpaperBean>) -> Unit) {
        iconListeners.remove(listener)
    }

    class SearchPagerAdapter(
        activity: SearchResultsActivity
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the wallpaper page and any other position is the icon page, matching
            // the tab labels set in initViews.
            return if (position == 0) {
                SearchForWallpapersFragment()
            } else {
                SearchIconsFragment()
            }
        }
    }
}
