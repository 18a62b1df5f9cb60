/*
 * One helper resets all device readings together, with only the battery level as a parameter, so
 * every call puts the widgets' inputs back into the same known state apart from that level. The
 * charging status, step count, Wi-Fi network and storage figures are the same on every call.
 */
package com.dorlano.huantubiao.widget

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/** Device state the widget tests read back: battery, steps, Wi-Fi and storage. */
fun setDeviceState(context: Context, battery: Int) {
    shadowOf(context.getSystemService(BatteryManager::class.java))
        .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, battery)
    // Sticky, so a later registerReceiver with a null receiver still returns this charging intent.
    context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
    // commit writes synchronously, so the step count is stored before any widget update reads it.
    context.getSharedPreferences("widget_step_source", Context.MODE_PRIVATE).edit().putInt("steps", 1234).commit()
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    // Total, free and available block counts; with one quarter free, the panel shows 75% used.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_194_304, 1_048_576, 1_048_576)
}
