/*
 * Reads the current network operator code and operator name from the TelephonyManager, fetched
 * afresh from the given Context on each call.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CarrierUtils {
    public static String getNetworkOperator2(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
    }

    public static String getNetworkOperatorName2(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}
