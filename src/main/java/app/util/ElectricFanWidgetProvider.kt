/*
 * Animates placed electric fan widgets by redrawing them with a blade rotation derived from the
 * wall clock, then scheduling the next redraw. A system update and this provider's own tick
 * broadcast both run updateWidget and then scheduleTick. The one-shot alarm fires about 250 ms
 * later and sends TICK_ACTION back here, so the loop continues only while each tick schedules the
 * next one. onDisabled cancels the pending alarm by rebuilding an identical PendingIntent.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.widget.WidgetSelectedOne

class ElectricFanWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateWidget(context)
        scheduleTick(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive still dispatches the standard widget broadcasts; only the custom tick
        // action is handled here.
        if (intent.action == TICK_ACTION) {
            updateWidget(context)
            scheduleTick(context)
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        cancelTick(context)
    }

    private fun updateWidget(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(WidgetSelectedOne.providerForType(context, "electric_fan"))
        // Returning here skips only the redraw; both callers still reschedule the tick afterwards.
        if (ids.isEmpty()) return

        val views = WidgetSelectedOne.buildPreviewViews(context, "electric_fan")
        // Turns the fan by 30 degrees every 80 ms of wall-clock time
        val rotationStep = ((System.currentTimeMillis() / 80L) * 30L % 360L).toFloat()
        // RemoteViews applies the angle by calling setRotation on the blade view inside the widget
        // host.
        views.setFloat(AppResources.Id.fan_blade, "setRotation", rotationStep)

        manager.updateAppWidget(ids, views)
    }

    private fun scheduleTick(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // ELAPSED_REALTIME does not wake the device, so ticks pause while it sleeps.
        val triggerAt = SystemClock.elapsedRealtime() + 250L
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerAt, buildPendingIntent(context))
    }

    private fun cancelTick(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.cancel(buildPendingIntent(context))
    }

    private fun buildPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, ElectricFanWidgetProvider::class.java).setAction(TICK_ACTION)
        // Request code 902 and the action must match across calls so that cancel finds the same
        // PendingIntent.
        return PendingIntent.getBroadcast(context, 902, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val TICK_ACTION = "com.dorlano.huantubiao.widget.ELECTRIC_FAN_TICK"
    }
}
