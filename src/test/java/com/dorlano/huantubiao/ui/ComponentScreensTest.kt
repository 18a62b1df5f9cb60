package com.dorlano.huantubiao.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.ComponentDisplayActivity
import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity
import com.dorlano.huantubiao.ui.activity.MyComponentsActivity
import com.dorlano.huantubiao.ui.fragment.ComponentsFragment
import com.dorlano.huantubiao.widget.WidgetProvider2x2
import com.dorlano.huantubiao.widget.WidgetProvider4x2
import com.dorlano.huantubiao.widget.WidgetSelectedOne as W
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComponentScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun editor(intent: Intent) =
        Robolectric.buildActivity(CustomComponentsActivity::class.java, intent).setup().get().also { idle() }

    private fun editorFor(spec: String, type: String = W.TYPE_GENERIC) = editor(
        Intent(context, CustomComponentsActivity::class.java)
            .putExtra(W.EXTRA_WIDGET_SPEC, spec).putExtra(W.EXTRA_COMPONENT_TYPE, type)
    )

    @Test
    fun designIsSavedListedReopenedAndDeleted() {
        val editor = editorFor(W.SPEC_4X2)
        editor.findViewById<EditText>(R.id.edit_text).setText("早安")
        editor.findViewById<android.view.View>(R.id.card_view_third).performClick()
        editor.findViewById<android.view.View>(R.id.linear_layout_sixth).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        editor.findViewById<android.view.View>(R.id.button_first).performClick()
        val saved = W.loadLibrary(context).single()
        assertEquals("早安", saved.copyText)
        assertEquals(0xFFF44336.toInt(), saved.textColor)
        assertEquals("android.resource://${context.packageName}/${R.drawable.beautification_light_1}", saved.backgroundImageUri)

        val library = Robolectric.buildActivity(MyComponentsActivity::class.java).setup().get()
        val list = library.findViewById<RecyclerView>(R.id.componentList)
        library.findViewById<android.view.View>(R.id.priceText).performClick()
        idle()
        assertEquals(1, list.childCount)

        list.getChildAt(0).performClick()
        val reopen = shadowOf(library).nextStartedActivity
        assertEquals(CustomComponentsActivity::class.java.name, reopen.component!!.className)
        assertEquals("早安", editor(reopen).findViewById<EditText>(R.id.edit_text).text.toString())

        list.getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(W.loadLibrary(context).isEmpty())
        assertEquals(android.view.View.GONE, list.visibility)
    }

    @Test
    fun editorKeepsThreePortraitsAndIgnoresAnEmptyPick() {
        val editor = editorFor(W.SPEC_2X2, W.TYPE_PORTRAIT_LIST)
        val shadow = shadowOf(editor)

        editor.findViewById<android.view.View>(R.id.card_view_sixteenth).performClick()
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        editor.findViewById<android.view.View>(R.id.image_view_third).performClick()
        val uris = (1..5).map { Uri.parse("file:///data/portrait_$it.jpg") }
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })

        editor.findViewById<android.view.View>(R.id.button_first).performClick()
        val saved = W.loadLibrary(context).single()
        assertNull(saved.backgroundImageUri)
        assertEquals(uris.take(3).map { it.toString() }, saved.portraitImageUris)
    }

    @Test
    fun editorAddPinsTheDesign() {
        widgets.setRequestPinAppWidgetSupported(true)
        editorFor(W.SPEC_4X2).findViewById<android.view.View>(R.id.button_second).performClick()
        idle()
        assertEquals(1, AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetProvider4x2::class.java)).size)
    }

    @Test
    fun displayScreenPinsADefaultWidgetOrSaysItCannot() {
        val intent = Intent(context, ComponentDisplayActivity::class.java).putExtra(W.EXTRA_WIDGET_SPEC, W.SPEC_2X2)
        val display = Robolectric.buildActivity(ComponentDisplayActivity::class.java, intent).setup().get()
        val pinned = { AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetProvider2x2::class.java)).size }

        display.findViewById<android.view.View>(R.id.display_add).performClick()
        assertEquals(0, pinned())
        assertEquals("当前桌面不支持添加组件", ShadowToast.getTextOfLatestToast())

        widgets.setRequestPinAppWidgetSupported(true)
        display.findViewById<android.view.View>(R.id.display_add).performClick()
        assertEquals(1, pinned())
    }

    @Test
    fun componentsTabSwitchesPagesAndOpensTheEditorOnAType() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ComponentsFragment()).commitNow()
        idle()
        val pager = host.findViewById<ViewPager2>(R.id.tab_pager)

        host.findViewById<android.view.View>(R.id.hot_image_fifth).performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(CustomComponentsActivity::class.java.name, open.component!!.className)
        assertEquals(W.TYPE_BATTERY, open.getStringExtra(W.EXTRA_COMPONENT_TYPE))
        assertEquals(W.SPEC_2X2, open.getStringExtra(W.EXTRA_WIDGET_SPEC))

        host.findViewById<android.view.View>(R.id.tab_third).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        host.findViewById<android.view.View>(R.id.panelImage).performClick()
        assertEquals(W.TYPE_QUICK_PANEL_LARGE, shadowOf(host).nextStartedActivity.getStringExtra(W.EXTRA_COMPONENT_TYPE))
    }
}
