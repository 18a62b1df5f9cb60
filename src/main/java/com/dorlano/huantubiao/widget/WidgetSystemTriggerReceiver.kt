/*
 * Listens for boot, clock, date, time zone, battery, power and connectivity broadcasts, plus two
 * app-defined actions, and answers each one by calling WidgetUpdater.refreshAll.
 */
package com.dorlano.huantubiao.widget

import app.util.WidgetUpdater
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class WidgetSystemTriggerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // All listed actions share one branch, so the refresh is the same whichever event
            // arrived, and any other action does nothing.
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_BATTERY_LOW,
            Intent.ACTION_BATTERY_OKAY,
            Intent.ACTION_POWER_CONNECTED,
            Intent.ACTION_POWER_DISCONNECTED,
            ConnectivityManager.CONNECTIVITY_ACTION,
            "com.dorlano.huantubiao.widget.ACTION_MINUTE_TICK",
            "com.dorlano.huantubiao.widget.ACTION_UPDATE_ALL" -> WidgetUpdater.refreshAll(context)
        }
    }
}
