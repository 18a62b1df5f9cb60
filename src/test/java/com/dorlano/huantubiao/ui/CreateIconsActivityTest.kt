/*
 * Opens CreateIconsActivity with the extras for a bundled icon, after TestApps installs a matching
 * app. Tests then check what the confirm button pins. confirm picks row 0 of the icon list,
 * optionally types a label, clicks confirm and idles the main looper. Pinned shortcuts are
 * therefore read after that work has run. A pinned shortcut must carry the bundled icon resource,
 * the typed label (or the app name when the label is blank) and an intent for the app's package.
 */
package com.dorlano.huantubiao.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.CreateIconsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateIconsActivityTest {

    private lateinit var screen: CreateIconsActivity

    @Before
    fun openWithTheBundledWeChatIcon() {
        // Installed before the activity is built, so the app is present when setup runs.
        TestApps.install("com.tencent.mm", "微信")
        // The extras HomeFragment puts on the intent when an icon is tapped.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateIconsActivity::class.java)
            .putExtra("new_icon_res", R.mipmap.wechat_icon)
            .putExtra("new_icon_name", "微信")
        screen = Robolectric.buildActivity(CreateIconsActivity::class.java, intent).setup().get()
    }

    private fun confirm(label: String? = null, pickApp: Boolean = true) {
        // Row 0 must be the app installed above, since the shortcut's package is checked against
        // it.
        if (pickApp) TestApps.clickRow(screen.findViewById<RecyclerView>(R.id.iconList), 0)
        label?.let { screen.findViewById<EditText>(R.id.nameInput).setText(it) }
        screen.findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenAppIsPinnedWithTheBundledIconUnderTheTypedLabel() {
        confirm("我的微信")

        val shortcut = TestApps.pinned().single()
        assertEquals("我的微信", shortcut.shortLabel)
        assertEquals(R.mipmap.wechat_icon, shortcut.icon.resId)
        assertEquals("com.tencent.mm", shortcut.intent!!.component!!.packageName)
    }

    @Test
    fun blankLabelFallsBackToTheAppName() {
        // A label of only spaces counts as blank.
        confirm("   ")

        assertEquals("微信", TestApps.pinned().single().shortLabel)
    }

    @Test
    fun nothingIsPinnedWithoutAnAppOrWhenTheLauncherCannotPin() {
        confirm(pickApp = false)
        assertEquals("请先选择一个应用", ShadowToast.getTextOfLatestToast())

        // Pin support is switched off while an app is still picked, so the second toast comes from
        // the launcher check. Neither call may pin anything.
        shadowOf(TestApps.shortcutManager).setIsRequestPinShortcutSupported(false)
        confirm()
        assertEquals("当前桌面不支持添加快捷方式", ShadowToast.getTextOfLatestToast())
        assertTrue(TestApps.pinned().isEmpty())
    }
}
