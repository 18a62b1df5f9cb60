package com.dorlano.huantubiao.utils

import android.app.Activity
import android.content.Context
import app.util.DjAccount
import com.dorlano.huantubiao.AppConfig
import java.net.NetworkInterface

/**
 * Device facts the start path reports: MAC address, app name, and the device session the install
 * report is sent with.
 */
object DeviceUtils {

    /** The wlan0 MAC as "aa:bb:..", or "" when the system does not give it out. */
    @JvmStatic
    fun getMacAddress(context: Context): String {
        val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) } ?: return ""
        val bytes = wlan.hardwareAddress ?: return ""
        return bytes.joinToString(":") { String.format("%02x", it) }
    }

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Sets up the device key (the Android id) the install report is sent with, then reports the
     * install; its answer (ActiveEvent) moves the splash on.
     */
    @JvmStatic
    fun initDeviceSession(activity: Activity) {
        AppConfig.loginKey = DjAccount.getDeviceId()
        GetHttpDataUtil.reportInstall(activity, 1)
    }
}
