/*
 * Reads the active network's transports (Wi-Fi, cellular, VPN) and whether the Wi-Fi adapter is
 * on, and returns them as a NetworkSnapshot.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

internal object NetworkStatusReader {

    @SuppressLint("MissingPermission")
    fun getNetworkStatus(context: Context): NetworkSnapshot {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no connectivity service or no active network, capabilities is null and every
        // transport flag below is false.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        val wifiConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        val cellularConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        val vpnConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        // If reading the adapter state throws, the result falls back to whether Wi-Fi carries the
        // active network.
        val wifiEnabled = runCatching {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wifiManager?.isWifiEnabled == true
        }.getOrDefault(wifiConnected)

        return NetworkSnapshot(wifiEnabled, wifiConnected, cellularConnected, vpnConnected)
    }
}
