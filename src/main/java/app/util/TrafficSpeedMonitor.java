/*
 * Turns successive byte-counter readings into a download speed, keeping the previous reading and
 * its time between calls.
 */
package app.util;

import android.net.TrafficStats;

/**
 * 流量监控工具类
 */
public class TrafficSpeedMonitor {
    private static final String TAG = "lZ5BZOsO";
    private long lastRxKb = 0;
    private long lastTimeMillis = 0;

    /**
     * 获取设备总下载流量（KB），该 UID 不支持统计时返回 0
     * @param uid 应用 UID
     */
    public long getRxKilobytes(int uid) {
        long RxBytes = TrafficStats.getUidRxBytes(uid);
        // The uid only decides whether counting is supported; the value returned is the
        // device-wide total of received bytes divided by 1024.
        return RxBytes == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * 获取格式化后的下载速度文本（如：1234 kb/s）
     * @param uid 应用 UID
     */
    public String getSpeedText(int uid) {
        long currentRxKb = getRxKilobytes(uid);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: 2048 KB more over 2000 ms gives 1000 * 2048 / 2000 = 1024 kb/s, with integer
        // division dropping any remainder.
        long speed = 1000 * (currentRxKb - lastRxKb) / (currentTimeMillis - lastTimeMillis);
        lastTimeMillis = currentTimeMillis;
        lastRxKb = currentRxKb;
        return String.valueOf(speed) + " kb/s";
    }
}
