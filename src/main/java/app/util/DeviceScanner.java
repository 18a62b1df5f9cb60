/*
 * Fills in MAC addresses and vendor names for a caller-supplied list of LAN devices.
 * fillDeviceInfo first indexes the items by IP. It then gets the local device's MAC from its own
 * network interface through getMacByIp. Next it runs the "ip n" neighbour command and matches each
 * output line against the index. Items are changed in place and nothing is returned. Devices that
 * are not matched keep whatever fields they already had.
 */
package app.util;

import android.content.Context;

import com.dorlano.huantubiao.bean.JGDeviceItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceScanner {

    /**
     * 通过 ip n 命令获得局域网内其他设备的IP和MAC地址
     * @param mDeviceItems —— 输入参数，已如有的设备IP地址列表，会自动添加 MAC 地址属性
     */
    public static void fillDeviceInfo(Context mContext, List<JGDeviceItem> mDeviceItems) {
        // If two items share an IP, the later one replaces the earlier in the map, so only the
        // last is updated. Null items and items without an IP are skipped.
        HashMap<String, JGDeviceItem> deviceItemHashMap = new HashMap<>();
        // 初始化 ip-设备项 哈希表
        for (JGDeviceItem item : mDeviceItems) {
            if (item != null && item.getIpAddress() != null) {
                deviceItemHashMap.put(item.getIpAddress() + "", item);
            }
        }
        // 获取本机ip的设备
        String ipLocal = WifiIpResolver.getIpAddress(mContext);
        // The neighbour table lists other hosts, not this device, so the local item's MAC has to
        // come from the local interface instead.
        JGDeviceItem itemLocal = deviceItemHashMap.get(ipLocal);
        if (itemLocal != null) {
            String mac = getMacByIp(ipLocal);
            itemLocal.setMacAddress(mac);
            itemLocal.setVendorName(MacVendorResolver.identifyVendor(mContext, mac));
        }
        Runtime runtime = Runtime.getRuntime();
        String napCommand = "ip n";
        Process arpProcess = null;
        try {
            arpProcess = runtime.exec(napCommand);
            InputStreamReader inputStreamReader = new InputStreamReader(arpProcess.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            List<String> lines = new ArrayList<>();
            String line;
            // All output is read before waitFor, so the child process cannot stall on a full
            // output pipe.
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
            bufferedReader.close();
            arpProcess.waitFor();
            // A non-zero exit drops every parsed line. The local item's MAC, set earlier, is kept.
            if (arpProcess.exitValue() != 0)
                return;
            for (String entry : lines) {
                // 返回值样例如
                // 192.168.91.241 dev wlan0 lladdr 00:11:22:33:44:55 PERMANENT
                String[] contents = entry.split(" ");
                if (contents.length == 6) {
                    String deviceIP = contents[0];
                    String deviceMAC = contents[4];
                    JGDeviceItem item = deviceItemHashMap.get(deviceIP);
                    if (item != null) {
                        item.setMacAddress(deviceMAC);
                        item.setVendorName(MacVendorResolver.identifyVendor(mContext, item.getMacAddress()));
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (arpProcess != null) {
                // The child process is destroyed on every path, including the early return and the
                // caught exceptions.
                arpProcess.destroy();
            }
        }
    }

    /**
     * 根据IP地址获取 MAC 地址
     * @param ip 设备IP地址
     * @return 此IP地址对应设备的MAC地址
     */
    public static String getMacByIp(String ip) {
        // A MAC comes back only when the IP belongs to one of this device's own interfaces. For a
        // remote host getByInetAddress gives null, so the result is "未知". Lookup or socket
        // failures also end in "未知".
        try {
            // 获得 InetAddress，也可以是 InetAddress6
            InetAddress address = InetAddress.getByName(ip);
            // 获得网络接口
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(address);
            if (networkInterface == null) {
                return "未知";
            }
            // 获得包含所有MAC地址的 byte 数组，对于48位的MAC地址为长度为6的 byte 数组
            byte[] mac = networkInterface.getHardwareAddress();
            if (null == mac) {
                return "未知";
            }
            StringBuilder builder = new StringBuilder(18);
            for (byte b : mac) {
                if (builder.length() > 0) {
                    builder.append(":");
                }
                // Each byte becomes two lowercase hex digits joined by colons. A negative byte
                // such as (byte)0xAB prints as "ab", not a signed value. Six bytes give 17
                // characters, which fits the builder's capacity of 18.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (UnknownHostException | SocketException e) {
            e.printStackTrace();
        }
        return "未知";
    }
}
