/*
 * Reads Wi-Fi state from system services: whether Wi-Fi is connected, plus the local and gateway
 * addresses, which are taken from DhcpInfo and formatted by IpUtils.toIpString.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class WifiIpResolver {


    public static boolean isWifiConnected(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    public static DhcpInfo getDhcpInfo2(Context context) {
        // WifiManager is fetched from the application context rather than the given one, as
        // Android lint asks, so that an activity is not held.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getDhcpInfo();
    }

    // 获取网关IP地址
    public static String getGatewayAddress(Context context) {
        DhcpInfo dhcpInfo = getDhcpInfo2(context);
        // Each call fetches fresh DhcpInfo, so the result reflects the lease at call time.
        return IpUtils.toIpString(dhcpInfo.gateway);
    }

    // 获取本地IP地址
    public static String getIpAddress(Context context) {
        DhcpInfo dhcpInfo = getDhcpInfo2(context);
        return IpUtils.toIpString(dhcpInfo.ipAddress);
    }


}
