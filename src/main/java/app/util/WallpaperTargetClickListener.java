/*
 * Handles the two buttons of a bottom sheet that asks where to set a wallpaper: each click closes
 * the sheet, then asks the activity to apply the wallpaper in the background to one target.
 */
package app.util;

import android.app.WallpaperManager;
import android.view.View;

import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WallpaperTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final CustomWallpaperActivity activity;

    public WallpaperTargetClickListener(BottomSheetDialog bottomSheetDialog, CustomWallpaperActivity customWallpaperActivity, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
        this.activity = customWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 targets the home screen with WallpaperManager.FLAG_SYSTEM and any other kind the
        // lock screen with FLAG_LOCK; each target's label names that screen.
        switch (kind) {
            case 0:
                dialog.dismiss();
                activity.applyWallpaperInBackground(new CustomWallpaperActivity.WallpaperTarget("桌面壁纸", WallpaperManager.FLAG_SYSTEM));
                return;
            default:
                dialog.dismiss();
                activity.applyWallpaperInBackground(new CustomWallpaperActivity.WallpaperTarget("锁屏壁纸", WallpaperManager.FLAG_LOCK));
                return;
        }
    }
}
