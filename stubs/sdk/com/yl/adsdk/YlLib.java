// Stand-in for the risk SDK com.yl.adsdk.YlLib (not served). It reports no risk: getRiskInfo
// answers "" so the app's risk marks stay off, as on a device the service found clean.
package com.yl.adsdk;

import android.content.Context;

public final class YlLib {
    private YlLib() {
    }

    public static void init(Context context) {
    }

    public static String getRiskInfo(Context context) {
        return "";
    }

    public static void setCheckPrivacy() {
    }
}
