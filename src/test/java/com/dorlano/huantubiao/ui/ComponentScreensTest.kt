/*
 * Exercises the widget editor, the saved-design library, the display screen, widget pinning and
 * the components tab, with native graphics so thumbnails hold real pixels. Tests build activities
 * from intents carrying W's spec and type extras, click views and drain the main looper with
 * idle(). They then read back the list from W.loadLibrary, pinned widget ids, started intents and
 * toasts. A saved thumbnail is decoded from its file URI and reduced to a set of ARGB values, so a
 * test can ask whether a colour appears anywhere in it.
 */
package com.dorlano.huantubiao.ui

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComponentScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The Robolectric shadow of the app's AppWidgetManager. Tests switch pin support on through it
     * and create widgets with real views.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    /**
     * Runs the tasks already due on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after setup so that work posted during creation has run before a test touches the
     * views.
     */
    private fun editor(intent: Intent) =
        Robolectric.buildActivity(CustomComponentsActivity::class.java, intent).setup().get().also { idle() }

    /** The pixels of a library thumbnail. */
    private fun thumbnail(item: W.SavedComponent) = BitmapFactory.decodeFile(Uri.parse(item.previewImageUri).path)
        .let { IntArray(it.width * it.height).apply { it.getPixels(this, 0, it.width, 0, 0, it.width, it.height) }.toSet() }

    /**
     * Both extras go on the intent, and the type defaults to W.TYPE_GENERIC.
     */
    private fun editorFor(spec: String, type: String = W.TYPE_GENERIC) = editor(
        Intent(context, CustomComponentsActivity::class.java)
            .putExtra(W.EXTRA_WIDGET_SPEC, spec).putExtra(W.EXTRA_COMPONENT_TYPE, type)
    )

    @Test
    fun designIsSavedListedReopenedAndDeleted() {
        val editor = editorFor(W.SPEC_4X2)
        editor.findViewById<EditText>(R.id.edit_text).setText("早安")
        // Per the assertions below, card_view_third must set the text colour to 0xFFF44336.
        editor.findViewById<android.view.View>(R.id.card_view_third).performClick()
        editor.findViewById<android.view.View>(R.id.linear_layout_sixth).performClick()
        idle()
        // Picks the first entry in the dialog opened by linear_layout_sixth. The saved background
        // URI must then point at beautification_light_1.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val copy = editor.findViewById<TextView>(R.id.copy_text)
        assertEquals("早安" to 0xFFF44336.toInt(), copy.text.toString() to copy.currentTextColor)
        assertEquals(android.view.View.VISIBLE, editor.findViewById<android.view.View>(R.id.background_image).visibility)
        idle()
        editor.findViewById<android.view.View>(R.id.button_first).performClick()
        // single fails unless exactly one design was saved by the single save click.
        val saved = W.loadLibrary(context).single()
        assertEquals("早安", saved.copyText)
        assertEquals(0xFFF44336.toInt(), saved.textColor)
        assertEquals("android.resource://${context.packageName}/${R.drawable.beautification_light_1}", saved.backgroundImageUri)
        val thumb = thumbnail(saved)
        // The text colour appears in the thumbnail and the plain background colour appears
        // nowhere, so the chosen image covers it.
        assertTrue(0xFFF44336.toInt() in thumb && saved.backgroundColor !in thumb)

        val library = Robolectric.buildActivity(MyComponentsActivity::class.java).setup().get()
        val list = library.findViewById<RecyclerView>(R.id.componentList)
        // The row count is read after clicking priceText and idling, and exactly one row must
        // stand for the saved design.
        library.findViewById<android.view.View>(R.id.priceText).performClick()
        idle()
        assertEquals(1, list.childCount)

        list.getChildAt(0).performClick()
        // Tapping the row starts the editor again, and editor(reopen) must restore the saved text
        // from that intent.
        val reopen = shadowOf(library).nextStartedActivity
        assertEquals(CustomComponentsActivity::class.java.name, reopen.component!!.className)
        assertEquals("早安", editor(reopen).findViewById<EditText>(R.id.edit_text).text.toString())

        // A long press opens a confirm dialog, and its positive button must delete the design.
        list.getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(W.loadLibrary(context).isEmpty())
        // With the library empty, the list view must be hidden.
        assertEquals(android.view.View.GONE, list.visibility)
    }

    @Test
    fun editorKeepsThreePortraitsAndIgnoresAnEmptyPick() {
        val editor = editorFor(W.SPEC_2X2, W.TYPE_PORTRAIT_LIST)
        val shadow = shadowOf(editor)

        editor.findViewById<android.view.View>(R.id.card_view_sixteenth).performClick()
        // The card_view_sixteenth pick is cancelled with null data. backgroundImageUri is asserted
        // null later, so this pick must leave no background.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        editor.findViewById<android.view.View>(R.id.image_view_third).performClick()
        // Five 8x8 cyan PNGs are written to filesDir and passed as file URIs.
        val uris = (1..5).map { n -> Uri.fromFile(File(context.filesDir, "portrait_$n.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }) }
        // A multi-select result: the first URI makes the clip and the other four are added as
        // items.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        editor.findViewById<EditText>(R.id.edit_text).setText("合影")
        editor.findViewById<android.view.View>(R.id.card_view_seventh).performClick()
        val subtitle = editor.findViewById<TextView>(R.id.subtitleText)
        assertEquals("合影" to 0xFF2196F3.toInt(), subtitle.text.toString() to editor.findViewById<TextView>(R.id.titleText).currentTextColor)

        editor.findViewById<android.view.View>(R.id.button_first).performClick()
        val saved = W.loadLibrary(context).single()
        assertNull(saved.backgroundImageUri)
        // Of five picked photos, only the first three are kept, in pick order.
        assertEquals(uris.take(3).map { it.toString() }, saved.portraitImageUris)
        // The thumbnail must hold both the blue text colour from card_view_seventh and the
        // portraits' cyan.
        assertTrue(thumbnail(saved).containsAll(listOf(0xFF2196F3.toInt(), Color.CYAN)))
    }

    @Test
    fun editorAddPinsTheDesign() {
        // Pin support is on, so button_second must end with exactly one 4x2 widget id.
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

        // Before pin support is switched on, the click must pin nothing and show the toast. After
        // it is on, the same click pins one widget.
        display.findViewById<android.view.View>(R.id.display_add).performClick()
        assertEquals(0, pinned())
        assertEquals("当前桌面不支持添加组件", ShadowToast.getTextOfLatestToast())

        widgets.setRequestPinAppWidgetSupported(true)
        display.findViewById<android.view.View>(R.id.display_add).performClick()
        assertEquals(1, pinned())
    }

    @Test
    fun tappedDefaultWidgetTakesTheStyleChosenInTheEditor() {
        // createWidget registers an id with a view inflated from widget_4x2. Clicking widget_root
        // starts the display screen, whose intent is taken from the application's shadow.
        val id = widgets.createWidget(WidgetProvider4x2::class.java, R.layout.widget_4x2)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_root).performClick()
        val display = Robolectric.buildActivity(ComponentDisplayActivity::class.java,
            shadowOf(context as Application).nextStartedActivity).setup().get()
        display.findViewById<android.view.View>(R.id.display_style).performClick()
        val editor = editor(shadowOf(display).nextStartedActivity)
        editor.findViewById<EditText>(R.id.edit_text).setText("午安")
        editor.findViewById<android.view.View>(R.id.button_second).performClick()
        idle()
        // Pin support is never switched on in this test, so the typed text must reach the existing
        // widget id.
        assertEquals("午安", widgets.getViewFor(id).findViewById<TextView>(R.id.copy_text).text.toString())
    }

    @Test
    fun componentsTabSwitchesPagesAndOpensTheEditorOnAType() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously in a plain host activity.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ComponentsFragment()).commitNow()
        idle()
        val pager = host.findViewById<ViewPager2>(R.id.tab_pager)

        host.findViewById<android.view.View>(R.id.hot_image_fifth).performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(CustomComponentsActivity::class.java.name, open.component!!.className)
        assertEquals(W.TYPE_BATTERY, open.getStringExtra(W.EXTRA_COMPONENT_TYPE))
        assertEquals(W.SPEC_2X2, open.getStringExtra(W.EXTRA_WIDGET_SPEC))
        val hot = listOf(R.id.hot_image_first, R.id.hot_image_second, R.id.hot_image_third, R.id.hot_image_fourth,
            R.id.hot_image_fifth, R.id.hot_image_sixth).map { host.findViewById<android.view.View>(it) }
        // Six different colours across the tiles. The cast fails if any tile's background is not a
        // ColorDrawable.
        assertEquals(6, hot.map { (it.background as ColorDrawable).color }.distinct().size)
        hot.forEach { tile ->
            tile.performClick()
            // The tile's label is the second child of its parent. nextStartedActivity is read once
            // per click, so each label is matched with that click's intent.
            val name = ((tile.parent as ViewGroup).getChildAt(1) as TextView).text.toString()
            assertEquals(W.displayName(shadowOf(host).nextStartedActivity.getStringExtra(W.EXTRA_COMPONENT_TYPE)!!), name)
        }

        host.findViewById<android.view.View>(R.id.tab_third).performClick()
        idle()
        // After idling, tab_third must have moved the pager to index 2, where panelImage opens the
        // large quick panel type.
        assertEquals(2, pager.currentItem)
        host.findViewById<android.view.View>(R.id.panelImage).performClick()
        assertEquals(W.TYPE_QUICK_PANEL_LARGE, shadowOf(host).nextStartedActivity.getStringExtra(W.EXTRA_COMPONENT_TYPE))
    }
}
