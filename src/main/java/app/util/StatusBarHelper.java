/*
 * Turns off enforced status-bar contrast, skipped below API 29 because that Window method does not
 * exist there.
 */
package app.util;

import android.os.Build;
import android.view.Window;

public abstract class StatusBarHelper {
    public static void disableStatusBarContrast(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);
        }
    }
}
