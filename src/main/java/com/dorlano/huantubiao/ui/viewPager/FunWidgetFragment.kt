package com.dorlano.huantubiao.ui.viewPager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.FragmentFunWidgetBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/** Components tab, page "趣味": the WeChat and Douyin long widgets and the super widget. */
class FunWidgetFragment : Fragment(AppResources.Layout.fragment_fun_widget) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFunWidgetBinding.bind(view)
        binding.funWidgetImageFirst.setOnClickListener { openComponentEditor(WidgetSelectedOne.TYPE_WX_LONG) }
        binding.funWidgetImageSecond.setOnClickListener { openComponentEditor(WidgetSelectedOne.TYPE_DY_LONG) }
        binding.funWidgetImageThird.setOnClickListener { openComponentEditor(WidgetSelectedOne.TYPE_COMPREHENSIVE) }
    }
}
