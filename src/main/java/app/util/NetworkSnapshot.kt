/*
 * An immutable snapshot of network flags, mapped to display status labels.
 */
package app.util

data class NetworkSnapshot(
    val wifiEnabled: Boolean = false,
    val wifiConnected: Boolean = false,
    val mobileConnected: Boolean = false,
    val vpnConnected: Boolean = false
) {
    val wifiStatusText: String
        get() = if (wifiConnected)"已连接" else if (wifiEnabled)"开启" else "关闭"

    val mobileStatusText: String
        get() = if (mobileConnected)"已连接" else "未连接"
}
