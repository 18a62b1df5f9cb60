package com.dorlano.huantubiao.ui.viewPager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util.SystemPanelClickListener
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.FragmentSystemPanelBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/** Components tab, page "系统": the two quick panels. */
class SystemPanelFragment : Fragment(AppResources.Layout.layoutSystemPanel) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSystemPanelBinding.bind(view)
        binding.avatarImage.setOnClickListener(SystemPanelClickListener(this, 0))
        binding.badgeImage.setOnClickListener(SystemPanelClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onLargePanelClick(fragment: SystemPanelFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_QUICK_PANEL_LARGE)

        @JvmStatic
        fun onType1PanelClick(fragment: SystemPanelFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_QUICK_PANEL_TYPE1)
    }
}
