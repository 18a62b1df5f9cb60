package com.dorlano.huantubiao.ui.viewPager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util.FestivalClickListener
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.FragmentFestivalBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/** Components tab, page "节日": the large and the small festival calendar. */
class FestivalFragment : Fragment(AppResources.Layout.fragment_festival) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFestivalBinding.bind(view)
        binding.festivalImageFirst.setOnClickListener(FestivalClickListener(this, 0))
        binding.festivalImageSecond.setOnClickListener(FestivalClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun publicMaxCalendarClick(fragment: FestivalFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_MAX_CALENDAR)

        @JvmStatic
        fun publicMiniCalendarClick(fragment: FestivalFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_MINI_CALENDAR)
    }
}
