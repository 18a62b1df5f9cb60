/*
 * Writes a caller-supplied display-cutout mode straight into a window's layout params.
 */
package app.util;

import android.view.WindowManager;

public abstract class CutoutModeHelper {

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
