/*
 * Tabbed screen that pages four child fragments in a ViewPager2 and keeps four TextView tabs in
 * step with the current page. onViewCreated binds the layout, installs the pager adapter and page
 * callback, wires the tab clicks and styles tab 0 as selected. binding must be set before any
 * helper calls requireBinding. A tab click scrolls the pager smoothly and shows an interstitial
 * ad, and the resulting onPageSelected restyles the tabs, so swipes and clicks share one styling
 * path. onDestroyView unregisters the callback and clears the adapter and binding.
 */
package com.dorlano.huantubiao.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.FragmentComponentsBinding
import com.dorlano.huantubiao.ui.viewPager.FestivalFragment
import com.dorlano.huantubiao.ui.viewPager.FunWidgetFragment
import com.dorlano.huantubiao.ui.viewPager.HotFragment
import com.dorlano.huantubiao.ui.viewPager.SystemPanelFragment
import com.zalsalin.jdvda.helper.DJAdsUtils

class ComponentsFragment : Fragment(AppResources.Layout.fragment_components) {

    private var binding: FragmentComponentsBinding? = null

    /**
     * These instances serve only as class templates: the pager adapter builds new objects of their
     * classes by reflection, so each class needs a no-argument constructor.
     */
    private fun createFragments(): List<Fragment> = listOf(
        HotFragment(),
        FestivalFragment(),
        SystemPanelFragment(),
        FunWidgetFragment()
    )

    /**
     * The order must match createFragments, because tab index n selects page n.
     */
    private fun createTabViews(): List<TextView> = listOf(
        requireBinding().tabFirst,
        requireBinding().tabSecond,
        requireBinding().tabThird,
        requireBinding().tabFourth
    )

    private fun requireBinding(): FragmentComponentsBinding =
        binding!!

    /**
     * Exactly one tab gets the selected background with white bold text; every other tab gets the
     * unselected background with grey normal text.
     */
    private fun updateTabStyles(selectedIndex: Int) {
        createTabViews().forEachIndexed { index, view ->
            if (index == selectedIndex) {
                view.setBackgroundResource(AppResources.Drawable.bg_tab_selected)
                view.setTextColor(Color.WHITE)
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setBackgroundResource(AppResources.Drawable.bg_tab_unselected)
                view.setTextColor(Color.parseColor("#666666"))
                view.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    private fun selectTab(index: Int) {
        requireBinding().tabPager.setCurrentItem(index, true)
        // This runs on every tab click, including a click on the tab that is already current.
        DJAdsUtils.showInterstitial1(requireActivity(),"组件tab-菜单选择切换")

    }

    private fun bindTabClicks() {
        createTabViews().forEachIndexed { index, view ->
            view.setOnClickListener { selectTab(index) }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateTabStyles(position)
        }
    }

    private fun setupViewPager() {
        val adapter = ComponentsFragmentPagerAdapter(this, createFragments())
        requireBinding().tabPager.adapter = adapter
        requireBinding().tabPager.isUserInputEnabled = true
        // Keeps one page on each side of the current page created, so neighbouring pages are ready
        // before a swipe reaches them.
        requireBinding().tabPager.offscreenPageLimit = 1
        requireBinding().tabPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentComponentsBinding.bind(view)
        setupViewPager()
        bindTabClicks()
        updateTabStyles(0)
    }

    override fun onDestroyView() {
        // The callback is unregistered before the binding is cleared, so onPageSelected cannot
        // call requireBinding after it has been set to null.
        requireBinding().tabPager.unregisterOnPageChangeCallback(pageChangeCallback)
        requireBinding().tabPager.adapter = null
        binding = null
        super.onDestroyView()
    }

    class ComponentsFragmentPagerAdapter(
        fragment: Fragment,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns a new instance of the class built in createFragments for that position.
         */
        override fun createFragment(position: Int): Fragment =
            fragments[position].javaClass.getDeclaredConstructor().newInstance()
    }
}
