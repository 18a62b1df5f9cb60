package com.dorlano.huantubiao.ui.viewPager

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util.HotClickListener
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.FragmentHotBinding
import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/**
 * Opens the widget editor on a component type, at that type's size; "generic" opens a plain 4x2.
 * Shared by the pages of the Components tab.
 */
internal fun Fragment.openComponentEditor(type: String) {
    val spec = if (type == WidgetSelectedOne.TYPE_GENERIC) WidgetSelectedOne.SPEC_4X2 else WidgetSelectedOne.specForType(type)
    startActivity(
        Intent(requireContext(), CustomComponentsActivity::class.java)
            .putExtra(WidgetSelectedOne.EXTRA_WIDGET_SPEC, spec)
            .putExtra(WidgetSelectedOne.EXTRA_COMPONENT_TYPE, type)
    )
}

/** Components tab, page "热门": six popular widgets. */
class HotFragment : Fragment(AppResources.Layout.fragment_hot) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHotBinding.bind(view)
        listOf(
            binding.hotImageFirst, binding.hotImageSecond, binding.hotImageThird,
            binding.hotImageFourth, binding.hotImageFifth, binding.hotImageSixth
        ).forEachIndexed { index, image -> image.setOnClickListener(HotClickListener(this, index)) }
    }

    companion object {
        @JvmStatic
        fun publicFourByTwoClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_GENERIC)

        @JvmStatic
        fun publicSmallComponentsClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_SMALL_COMPONENTS)

        @JvmStatic
        fun publicLittleSunClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_LITTLE_SUN)

        @JvmStatic
        fun publicElectricFanClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_ELECTRIC_FAN)

        @JvmStatic
        fun publicBatteryClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_BATTERY)

        @JvmStatic
        fun publicPortraitListClick(fragment: HotFragment, view: View) = fragment.openComponentEditor(WidgetSelectedOne.TYPE_PORTRAIT_LIST)
    }
}
