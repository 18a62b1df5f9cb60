// Stand-in for the Baidu ad SDK's permission settings (com.baidu.mobads.sdk.api), which cannot be
// had here. There is no SDK to pass the setting to, so it is only accepted.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) {
    }
}
