/*
 * Starts from the main activity, opens the themed icon screen through a home card, rebuilds that
 * screen from the captured intent, and checks that one tap pins a theme icon for each installed
 * app. Robolectric does not launch activities that are started, so the intent is read from the
 * shadow and handed to buildActivity. The pinned shortcuts are then matched against the theme
 * drawables by label.
 */
package com.dorlano.huantubiao.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorlano.huantubiao.CHPMainActivity
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.IconThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IconThemeActivityTest {

    @Test
    fun addAllPinsTheThemeIconOfEachInstalledAppInTurn() {
        TestApps.install("com.tencent.mm", "微信")
        TestApps.install("com.sdu.didi.psnger", "滴滴出行")
        // The way in: the main screen's Home tab -> 毛茸个性图标.
        val main = Robolectric.buildActivity(CHPMainActivity::class.java).setup().get()
        // Lets the main screen attach its home tab before the card is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.home_card_fourth).performClick()
        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(IconThemeActivity::class.java, started).setup().get()
        assertEquals("毛茸个性图标", screen.findViewById<TextView>(R.id.themeTitleText).text.toString())

        // The icon image serves as the add-all trigger on this screen.
        screen.findViewById<View>(R.id.iconImage).performClick()
        // Drains the looper so that every chained pin request and the final toast run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            mapOf("微信" to R.drawable.theme_icon_wechat, "滴滴出行" to R.drawable.theme_icon_didi),
            TestApps.pinned().associate { it.shortLabel.toString() to it.icon.resId }
        )
        assertEquals("图标添加请求已全部发送", ShadowToast.getTextOfLatestToast())
    }
}
