/*
 * Static error logger behind one volatile flag that is off by default, so other threads see a
 * change at once.
 */
package com.zalsalin.jdvda.utils;

import android.util.Log;

/** The ad module's log; silent until JDVDAConfig.setLogAble(true). */
public final class LZYLog {
    private static volatile boolean logEnabled = false;

    private LZYLog() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            // String.valueOf passes a null msg on as "null".
            Log.e(tag, String.valueOf(msg));
        }
    }
}
