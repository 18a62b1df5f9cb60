package app.util;

import com.dorlano.huantubiao.bean.JGDeviceItem;

import java.util.List;

/**
 * Receives results from a LanScanner; every call passes the scanner that produced it.
 */
public interface DeviceCallback {
    void onDevicesFound(LanScanner scanner, List<JGDeviceItem> devices);

    void onScanFinished(LanScanner scanner);

    void onStateChanged(LanScanner scanner, int state);
}
