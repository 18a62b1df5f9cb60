/*
 * Exercises the home-screen widget providers through the AppWidgetManager shadow. Each test places
 * a widget, binds a WidgetSelectedOne config to its id and triggers onUpdate, then reads the
 * rendered RemoteViews back as views. Device readings come from setDeviceState, which the @Before
 * hook runs with 64% battery; tests rerun it before a refresh to change what is shown. Other cases
 * cover the per-minute alarm, system broadcasts, widget deletion and pinning a saved design.
 */
package com.dorlano.huantubiao.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.WidgetPinController
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.widget.WidgetSelectedOne as W
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    /**
     * The shadow creates widget ids, keeps the provider instance for each and applies the latest
     * RemoteViews to real views.
     */
    private val widgets = shadowOf(manager)

    @Before
    fun device() = setDeviceState(context, battery = 64)

    /** Places a widget, binds the config to its id and lets the provider update it. */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int, spec: String, config: W.ComponentConfig): Int {
        val id = widgets.createWidget(provider, layout)
        // Saved before onUpdate so the provider finds this config for the new id on its first
        // render.
        W.saveComponent(context, spec, config, id)
        widgets.getAppWidgetProviderFor(id).onUpdate(context, manager, intArrayOf(id))
        return id
    }

    private fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()

    @Test
    fun everySizeShowsItsDesignWithLiveValues() {
        val long = place(WidgetProvider1x2::class.java, R.layout.widget_1x2, W.SPEC_1X2, W.configForType(W.TYPE_DY_LONG))
        // The long design's background must be visible for TYPE_DY_LONG.
        assertEquals(View.VISIBLE, widgets.getViewFor(long).findViewById<View>(R.id.long_background).visibility)

        val sun = place(WidgetProvider2x1::class.java, R.layout.widget_2x1, W.SPEC_2X1,
            W.configForType(W.TYPE_LITTLE_SUN).copy(textColor = Color.RED))
        assertEquals(Color.RED, widgets.getViewFor(sun).findViewById<TextView>(R.id.little_sun_text).currentTextColor)

        val battery = place(WidgetProvider2x2::class.java, R.layout.widget_2x2, W.SPEC_2X2, W.configForType(W.TYPE_BATTERY))
        assertEquals("64%", text(battery, R.id.battery_percent))

        val custom = place(WidgetProvider4x2::class.java, R.layout.widget_4x2, W.SPEC_4X2, W.defaultConfigForSpec(W.SPEC_4X2).copy(copyText = "加油"))
        // Time is two-digit hours and minutes; the date line is year-month-day followed by more
        // text after a space.
        assertTrue(text(custom, R.id.time_text).matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(text(custom, R.id.date_text).matches(Regex("\\d{4}-\\d\\d-\\d\\d .+")))
        assertEquals("加油", text(custom, R.id.copy_text))
        assertEquals("电量 64%", text(custom, R.id.battery_text))
        // The 1234 steps and 64% battery are the values setDeviceState wrote.
        assertEquals("1234 步", text(custom, R.id.steps_text))

        val panel = place(WidgetProvider4x4::class.java, R.layout.widget_4x4, W.SPEC_4X4, W.configForType(W.TYPE_QUICK_PANEL_TYPE1))
        assertEquals("64%", text(panel, R.id.panel_battery))
        assertEquals("充电中", text(panel, R.id.panel_charging_state))
        assertEquals("已连接", text(panel, R.id.panel_network_title))
        // With 1,048,576 free blocks of Robolectric's 4096-byte StatFs block, free space is 4 GiB,
        // and 3,145,728 used out of 4,194,304 blocks gives 75%.
        assertEquals("4.0GB可用", text(panel, R.id.panel_storage_free))
        assertEquals("75%", text(panel, R.id.panel_storage_percent))

        val super4x6 = place(WidgetProvider4x6::class.java, R.layout.widget_4x6, W.SPEC_4X6, W.configForType(W.TYPE_COMPREHENSIVE))
        val now = Calendar.getInstance()
        val first = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // The grid starts on Monday: DAY_OF_WEEK of the 1st maps Monday (2) to column 0 and Sunday
        // (1) to column 6. If the 1st is a Wednesday (4), the offset is (4+5)%7=2, so the 10th
        // sits at cell 2+10-1=11.
        val todayCell = W.calendarCellIds()[(first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + now.get(Calendar.DAY_OF_MONTH) - 1]
        val cell = widgets.getViewFor(super4x6).findViewById<TextView>(todayCell)
        assertEquals(now.get(Calendar.DAY_OF_MONTH).toString(), cell.text.toString())
        // Today's cell is the one drawn in white.
        assertEquals(Color.WHITE, cell.currentTextColor)
        assertEquals("电量 64%", text(super4x6, R.id.battery_text))

        val mini = place(WidgetProvider2x2::class.java, R.layout.widget_2x2, W.SPEC_2X2, W.configForType(W.TYPE_MINI_CALENDAR))
        // Month and year titles are read separately and joined with a space for one comparison.
        assertEquals("${now.get(Calendar.MONTH) + 1}月 ${now.get(Calendar.YEAR)}年", text(mini, R.id.monthTitle) + " " + text(mini, R.id.yearTitle))
    }

    @Test
    fun minuteTickAndSystemEventsRefreshAndRemovalDropsConfig() {
        val id = place(WidgetProvider4x2::class.java, R.layout.widget_4x2, W.SPEC_4X2, W.defaultConfigForSpec(W.SPEC_4X2))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Placing a widget must already have scheduled the refresh alarm.
        val tick = alarms.peekNextScheduledAlarm()!!
        // The trigger time is a multiple of 60,000 ms, so the refresh is set to a whole minute.
        assertEquals(0L, tick.triggerAtTime % 60_000L)

        setDeviceState(context, battery = 30)
        alarms.fireAlarm(tick)
        // Idling lets any update the alarm posted to the main thread finish before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("电量 30%", text(id, R.id.battery_text))

        setDeviceState(context, battery = 50)
        // A power-connected broadcast alone must refresh the text, without waiting for the next
        // alarm.
        context.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("电量 50%", text(id, R.id.battery_text))

        widgets.getAppWidgetProviderFor(id).onReceive(context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // After the delete intent the saved binding is gone, so loading for that id gives a config
        // not marked as user custom.
        assertFalse(W.loadConfigForWidget(context, W.SPEC_4X2, id).isUserCustom)
    }

    @Test
    fun savedDesignIsPinnedAndBoundToTheNewWidget() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Without this the shadow refuses pin requests.
        widgets.setRequestPinAppWidgetSupported(true)
        var config = W.configForType(W.TYPE_BATTERY).copy(textColor = Color.BLUE)
        // Laid out to 120 by 120 so the preview view has a non-zero size.
        val preview = View(activity).apply { layout(0, 0, 120, 120) }

        // The controller gets a getter and a setter for the design and a supplier of the preview;
        // INVALID_APPWIDGET_ID is passed as the widget id.
        WidgetPinController(activity, { config }, { config = it }, { preview }).addWidget(AppWidgetManager.INVALID_APPWIDGET_ID)
        shadowOf(Looper.getMainLooper()).idle()

        val ids = manager.getAppWidgetIds(ComponentName(context, WidgetProvider2x2::class.java))
        // The battery design must yield exactly one 2x2 widget.
        assertEquals(1, ids.size)
        val percent = widgets.getViewFor(ids[0]).findViewById<TextView>(R.id.battery_percent)
        assertEquals("64%", percent.text.toString())
        assertEquals(Color.BLUE, percent.currentTextColor)
        // The pinned design is also kept in the library, as its only entry.
        assertEquals(W.TYPE_BATTERY, W.loadLibrary(context).single().componentType)
    }
}
