/*
 * Sends every message at error level under the fixed tag.
 */
package per.wsj.commonlib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "commonlib";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
