/*
 * Packs an activity and two arguments into a Runnable so a static startSetWallpaper call can run
 * later; run() picks the target class by caseIndex and casts the stored objects to that method's
 * parameter types.
 */
package com.dorlano.huantubiao.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityArgsRunnable implements Runnable {
    /**
     * 0 selects CustomWallpaperActivity; any other value, negatives included, selects
     * WallpaperPreviewActivity.
     */
    public final int caseIndex;
    public final AppCompatActivity activity;
    public final Object arg1;
    public final Object arg2;

    public ActivityArgsRunnable(AppCompatActivity activity, Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        AppCompatActivity activity = this.activity;

        // The casts assume the constructor arguments match the chosen case; a mismatch throws
        // ClassCastException when run() executes, not at construction.
        switch (caseIndex) {
            case 0:
                CustomWallpaperActivity.startSetWallpaper(
                        (CustomWallpaperActivity)activity,
                        (CustomWallpaperActivity.WallpaperItem)arg1,
                        (CustomWallpaperActivity.WallpaperTarget)arg2);
                return;

            default:
                WallpaperPreviewActivity.startSetWallpaper(
                        (WallpaperPreviewActivity)activity,
                        (String)arg1,
                        (WallpaperPreviewActivity.WallpaperTarget)arg2);
        }
    }
}
