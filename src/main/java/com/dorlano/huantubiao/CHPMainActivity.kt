package com.dorlano.huantubiao

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.util.MainActivityTask
import com.dorlano.huantubiao.base.BaseActivity
import com.dorlano.huantubiao.databinding.ActivityMainBinding
import com.dorlano.huantubiao.dialog.ExitDialogPopup
import com.dorlano.huantubiao.event.XXLEvent
import com.dorlano.huantubiao.ui.adapter.ViewPagerTwoAdapter
import com.dorlano.huantubiao.ui.fragment.ComponentsFragment
import com.dorlano.huantubiao.ui.fragment.HomeFragment
import com.dorlano.huantubiao.ui.fragment.MYFragment
import com.dorlano.huantubiao.ui.fragment.WallpaperFragment
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: four tabs (Home, Components, Wallpaper, Me) over a pager that changes page only
 * through them. Only the shown page is resumed, so each tab's ad and data load runs when it is
 * opened.
 */
class CHPMainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.bind(contentView)
        val fragments = listOf<Fragment>(HomeFragment(), ComponentsFragment(), WallpaperFragment(), MYFragment())
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.adapter = ViewPagerTwoAdapter(supportFragmentManager, fragments)
        binding.tabGroup.setOnCheckedChangeListener { _, checkedId -> showPage(pageOf(checkedId)) }
        // The pager shows the checked tab's page once it is laid out.
        binding.viewPager.post(MainActivityTask(this, 0))
        // Back asks first: 退出 ends the main screen, 再看看 and the close image only close the popup.
        val exitPopup = ExitDialogPopup(this)
        exitPopup.listener = object : ExitDialogPopup.ExitDialogListener {
            override fun onConfirm() {}
            override fun onExit() = finish()
            override fun cancel() {}
        }
        addLongClickListener { exitPopup.show(); true }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Pager and tab group restore their state separately; the tab follows the page.
        binding.viewPager.post(MainActivityTask(this, 1))
    }

    private val tabs get() = listOf(binding.firstTab, binding.secondTab, binding.thirdTab, binding.fourthTab)

    private fun pageOf(tabId: Int): Int = tabs.indexOfFirst { it.id == tabId }.coerceAtLeast(0)

    private fun showPage(page: Int) {
        if (binding.viewPager.currentItem == page) return
        binding.viewPager.setCurrentItem(page, false)
        // The shown page's fragment hears it (Home reloads its ad, 我的 shows its own).
        EventBus.getDefault().post(XXLEvent(page))
    }

    companion object {
        /** Shows the page of the checked tab. */
        @JvmStatic
        fun runFirstPendingTask(activity: CHPMainActivity) {
            activity.showPage(activity.pageOf(activity.binding.tabGroup.checkedRadioButtonId))
        }

        /** Checks the tab of the shown page. */
        @JvmStatic
        fun runSecondPendingTask(activity: CHPMainActivity) {
            activity.tabs[activity.binding.viewPager.currentItem].isChecked = true
        }

        @JvmStatic
        fun onDialogOkClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
