/*
 * Hosts a two-tab wallpaper browser. A ViewPager2 fed by PageAdapter builds one
 * WallpaperLibraryPageFragment per tab, and TabLayoutMediator names the tabs from the same
 * position index, so position 0 is the dynamic tab and position 1 the static one. The window draws
 * edge to edge, and the container pads itself for the system bars.
 */
package com.dorlano.huantubiao.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorlano.huantubiao.databinding.ActivityWallpaperLibraryBinding
import com.dorlano.huantubiao.ui.viewPager.WallpaperLibraryPageFragment
import com.google.android.material.tabs.TabLayoutMediator

class WallpaperLibraryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWallpaperLibraryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        binding = ActivityWallpaperLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 适配系统栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // All four sides are padded, top included, so the tabs and pages stay clear of both
            // system bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imageView.setOnClickListener { finish() }

        binding.viewPager.adapter = PageAdapter(this)
        // One page on each side of the visible one is kept laid out, so with only two pages both
        // fragments stay created once the pager has shown them.
        binding.viewPager.offscreenPageLimit = 1
        // attach() needs the adapter already set on the pager. The labels use the same position
        // test as createFragment, so reordering the tabs means changing both places.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "动态" else "静态"
        }.attach()
    }

    class PageAdapter(activity: WallpaperLibraryActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 maps to TYPE_STATIC: position 0 gives type 2 and position
            // 1 gives type 1.
            val type = if (position == 0) TYPE_DYNAMIC else TYPE_STATIC
            return WallpaperLibraryPageFragment.newInstance(type)
        }

        /**
         * Fixed at two pages, matching the two tab labels.
         */
        override fun getItemCount(): Int = 2
    }

    companion object {
        private const val TYPE_STATIC = 1
        private const val TYPE_DYNAMIC = 2
    }

    override fun onDestroy() {
        // Clearing the adapter before super.onDestroy() unhooks the pager from its fragments while
        // the activity is still alive.
        binding.viewPager.adapter = null
        super.onDestroy()
    }
}
