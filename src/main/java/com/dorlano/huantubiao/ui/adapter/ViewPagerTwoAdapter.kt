/*
 * Pages through a list of fragments with a state-saving pager adapter, where only the visible page
 * is allowed to reach the resumed state.
 */
package com.dorlano.huantubiao.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerTwoAdapter(fm: FragmentManager, list: List<Fragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Can be replaced after construction, and the count and pages are read from whichever list is
     * current.
     */
    var fragments: List<Fragment> = list

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }
}
