/*
 * Redraws home-screen widgets from a freshly built snapshot and keeps a once-a-minute alarm while
 * any widget exists. refreshAll and updateSpec render each widget through WidgetSelectedOne, then
 * schedule the next minute tick and ask StepCounter for step updates, whose callback re-enters
 * refreshAll. Each scheduled alarm fires one broadcast to WidgetSystemTriggerReceiver, so the tick
 * has to be scheduled again after every fire. removeWidgets and refresh cancel the alarm once no
 * widgets remain.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dorlano.huantubiao.widget.WidgetSelectedOne
import com.dorlano.huantubiao.widget.WidgetSystemTriggerReceiver

import java.util.Calendar

object WidgetUpdater {
    const val ACTION_MINUTE_TICK = "com.dorlano.huantubiao.widget.ACTION_MINUTE_TICK"
    const val ACTION_UPDATE_ALL = "com.dorlano.huantubiao.widget.ACTION_UPDATE_ALL"

    /**
     * Truncates to the current minute and adds one, so 10:15:42.300 becomes 10:16:00.000 and ticks
     * land on minute boundaries.
     */
    private fun nextMinuteMillis(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MINUTE, 1)
        }.timeInMillis
    }

    private fun minuteTickPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, WidgetSystemTriggerReceiver::class.java).setAction(ACTION_MINUTE_TICK)
        // The fixed request code 1201, action and target make scheduling and cancelling resolve to
        // the same PendingIntent, which is what lets cancelMinuteTick find the alarm.
        return PendingIntent.getBroadcast(
            context,
            1201,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun scheduleStepRefresh(context: Context) {
        // The callback passes refreshSteps = false so a step-driven refresh does not register
        // another step listener.
        StepCounter.startStepUpdates(context) {
            refreshAll(context, refreshSteps = false)
        }
    }

    private fun hasWidgets(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        // Returns false when listSpecs is empty or no spec has a placed widget.
        return WidgetSelectedOne.listSpecs().any { spec ->
            manager.getAppWidgetIds(WidgetSelectedOne.providerFor(context, spec)).isNotEmpty()
        }
    }

    private fun updateWidgets(
        context: Context,
        spec: String,
        ids: IntArray?,
        snapshot: WidgetSnapshot
    ) {
        val manager = AppWidgetManager.getInstance(context)
        val provider = WidgetSelectedOne.providerFor(context, spec)
        // With null ids, every placed widget of this spec's provider is updated.
        val widgetIds = ids ?: manager.getAppWidgetIds(provider)
        widgetIds.forEach { widgetId ->
            val options = manager.getAppWidgetOptions(widgetId)
            // The token is null when the option is absent and is passed on unchanged.
            val previewToken = options.getString("extra_pending_widget_token")
            val rv = WidgetSelectedOne.buildRemoteViews(
                context = context,
                spec = spec,
                appWidgetId = widgetId,
                pendingWidgetToken = previewToken,
                snapshot = snapshot
            )
            manager.updateAppWidget(widgetId, rv)
        }
    }

    fun updateSpec(context: Context, spec: String, ids: IntArray? = null) {
        val snapshot = WidgetSnapshotStore.createDefaultSnapshot(context)
        updateWidgets(context, spec, ids, snapshot)
        scheduleMinuteTick(context)
        scheduleStepRefresh(context)
    }

    fun refreshAll(context: Context, refreshSteps: Boolean = true) {
        // One snapshot is shared by all specs, so every widget shows the same data.
        val snapshot = WidgetSnapshotStore.createDefaultSnapshot(context)
        WidgetSelectedOne.listSpecs().forEach { spec ->
            updateWidgets(context, spec, ids = null, snapshot = snapshot)
        }
        // Besides drawing, this keeps the alarm in step with whether any widget still exists.
        if (hasWidgets(context)) {
            scheduleMinuteTick(context)
        } else {
            cancelMinuteTick(context)
        }
        if (refreshSteps) {
            scheduleStepRefresh(context)
        }
    }

    fun removeWidgets(context: Context, appWidgetIds: IntArray) {
        WidgetSelectedOne.removeWidgetPrefs(context, appWidgetIds)
        if (!hasWidgets(context)) {
            cancelMinuteTick(context)
        }
    }

    fun refresh(context: Context) {
        if (hasWidgets(context)) {
            scheduleMinuteTick(context)
        } else {
            cancelMinuteTick(context)
        }
    }

    fun countWidgets(context: Context, component: ComponentName): Int {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(component).size
    }

    fun scheduleMinuteTick(context: Context) {
        // The early return keeps an alarm from being armed with nothing to redraw.
        if (!hasWidgets(context)) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val triggerAt = nextMinuteMillis()
        val pendingIntent = minuteTickPendingIntent(context)
        // Below Android 12 no exact-alarm grant is needed. Without that grant, the fallback is an
        // inexact set, so ticks may arrive late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }

    fun cancelMinuteTick(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // Cancelling matches an equal PendingIntent, so it is rebuilt exactly as when scheduling.
        alarmManager.cancel(minuteTickPendingIntent(context))
    }
}
