/*
 * Receives LanScanner events: scan start, loaded device lists and state changes. Each call passes
 * the scanner itself first.
 */
package app.util;

import com.dorlano.huantubiao.bean.JGDeviceItem;

import java.util.List;

public interface DeviceCallback {
    void onDevicesLoaded(LanScanner scanner, List<JGDeviceItem> devices);

    void onScanStarted(LanScanner scanner);

    void onDeviceStateChanged(LanScanner scanner, int state);
}
