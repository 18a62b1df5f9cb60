package com.dorlano.huantubiao.bean

/**
 * A host LanScanner found on the local network: address and host name from the probe, MAC and
 * vendor filled in later by DeviceScanner (below Android 11 only).
 */
class JGDeviceItem {
    var ipAddress: String? = null
    var deviceName: String? = null
    var macAddress: String? = null
    var vendorName: String? = null
}
