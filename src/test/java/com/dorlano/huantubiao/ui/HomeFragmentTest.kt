/*
 * Tests the home tab fragment hosted in a bare FragmentActivity. A tap on a grid icon should start
 * the icon editor with that icon's resource id and name, and the batch sheet should pin a shortcut
 * for each selected installed app. startHome commits the fragment synchronously and drains the
 * main looper, so its view and any posted work exist before lookups. TestApps installs launchable
 * packages into the shadow package manager and reads the pinned shortcuts back from the
 * ShortcutManager.
 */
package com.dorlano.huantubiao.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.CreateIconsActivity
import com.dorlano.huantubiao.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun startHome(): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        // commitNow rather than commit, so requireView works on the very next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the tasks the fragment posted while it was being created, such as filling its
        // grids.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment.requireView()
    }

    @Test
    fun tappedIconOpensCreateIconsWithThatIcon() {
        val (host, home) = startHome()
        // The fourth grid starts with the bundled WeChat icon.
        TestApps.clickRow(home.findViewById(R.id.home_list_fourth), 0)

        val started = shadowOf(host).nextStartedActivity
        // component!! fails the test if the started intent is implicit.
        assertEquals(CreateIconsActivity::class.java.name, started.component!!.className)
        // The default of 0 cannot match a real resource id, so a missing extra fails the
        // assertion.
        assertEquals(R.mipmap.wechat_icon, started.getIntExtra("new_icon_res", 0))
        assertEquals("微信", started.getStringExtra("new_icon_name"))
    }

    @Test
    fun batchSheetPinsEveryMatchedAppOneAfterAnother() {
        // Only two apps are installed, so only two of the grid's apps can be matched.
        TestApps.install("com.tencent.mm", "微信")
        TestApps.install("com.taobao.taobao", "手机淘宝")
        val (_, home) = startHome()
        // This button's grid holds WeChat, Taobao and thirteen apps that are not installed.
        home.findViewById<View>(R.id.home_button_second).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The hint row makes the selection; the last test skips this tap and gets the
        // nothing-selected toast instead.
        sheet.findViewById<View>(R.id.hintLayout).performClick()
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        // Draining the looper lets the chained pin requests and the closing toast all run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // The second pin is only requested once the first one's broadcast came back.
        assertEquals(
            mapOf("微信" to R.mipmap.wechat_icon, "手机淘宝" to R.mipmap.taobao_icon),
            TestApps.pinned().associate { it.shortLabel.toString() to it.icon.resId }
        )
        assertEquals("图标添加请求已全部发送", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun batchWithNothingSelectedPinsNothing() {
        TestApps.install("com.tencent.mm", "微信")
        val (_, home) = startHome()
        home.findViewById<View>(R.id.home_button_second).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()

        assertEquals("请先选择图标", ShadowToast.getTextOfLatestToast())
        // The ShortcutManager received no pin request at all.
        assertEquals(0, TestApps.pinned().size)
    }
}
