/*
 * Packs an activity, a boolean result and a wallpaper target into a Runnable so a static
 * showSetResult call can run later; caseIndex 0 routes to CustomWallpaperActivity and any other
 * value to WallpaperPreviewActivity.
 */
package com.dorlano.huantubiao.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityRunnable implements Runnable {
    public final int caseIndex;
    public final AppCompatActivity activity;
    /**
     * Passed through unchanged as the second argument of showSetResult; this class never reads it
     * itself.
     */
    public final boolean enabled;
    public final Object payload;

    public ActivityRunnable(AppCompatActivity activity, boolean enabled, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        boolean enabled = this.enabled;
        Object payload = this.payload;
        AppCompatActivity activity = this.activity;

        // payload must be the WallpaperTarget type of the activity chosen by caseIndex, or the
        // cast throws ClassCastException when run() executes.
        switch (caseIndex) {
            case 0:
                CustomWallpaperActivity.showSetResult(
                        (CustomWallpaperActivity)activity,
                        enabled,
                        (CustomWallpaperActivity.WallpaperTarget)payload);
                return;

            default:
                WallpaperPreviewActivity.showSetResult(
                        (WallpaperPreviewActivity)activity,
                        enabled,
                        (WallpaperPreviewActivity.WallpaperTarget)payload);
        }
    }
}
