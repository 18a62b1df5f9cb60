/*
 * Runnable that calls one of two static AppCompatDelegate methods with the stored context,
 * choosing between them by mode.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public NightModeRunnable(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 takes the first call, and any other value, including negatives, takes the second.
        switch (this.mode) {
            case 0:
                AppCompatDelegate.bB8111S1IB5(this.context);
                break;
            default:
                AppCompatDelegate.szZ0s1Bs(this.context);
                break;
        }
    }
}
