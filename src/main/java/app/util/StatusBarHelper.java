package app.util;

import android.view.Window;

public abstract class StatusBarHelper {
    public static void disableStatusBarContrast(Window window) {
        // Stops the system from drawing a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }
}
