package com.dorlano.huantubiao.ui.viewPager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.WallpaperSource
import com.dorlano.huantubiao.databinding.FragmentSearchIconsBinding
import com.dorlano.huantubiao.databinding.ItemSearchIconBinding

/**
 * The "动态" page of SearchResultsActivity: the type 2 results found for the keyword, four to a
 * row with their titles. The activity (a WallpaperSource) delivers them through loadNew and stops
 * through loadHot.
 */
class SearchIconsFragment : SearchForWallpapersFragment(4, 2, WallpaperSource::loadNew, WallpaperSource::loadHot) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchIconsBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        statusText = binding.statusText
        return binding.root
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSearchIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding.icon, binding.label)
    }
}
