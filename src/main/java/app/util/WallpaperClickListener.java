/*
 * Routes a click to one of five static handlers on CustomWallpaperActivity, picked by the index
 * fixed at construction. Each handler receives the stored activity and the clicked view.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int index;
    public final CustomWallpaperActivity activity;

    public WallpaperClickListener(CustomWallpaperActivity customWallpaperActivity, int i) {
        this.index = i;
        this.activity = customWallpaperActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 to 3 each have their own handler. Index 4 and any other value, including
        // negatives, go to onFifthOptionClick.
        switch (this.index) {
            case 0:
                CustomWallpaperActivity.onFirstOptionClick(this.activity, view);
                break;
            case 1:
                CustomWallpaperActivity.onSecondOptionClick(this.activity, view);
                break;
            case 2:
                CustomWallpaperActivity.onThirdOptionClick(this.activity, view);
                break;
            case 3:
                CustomWallpaperActivity.onFourthOptionClick(this.activity, view);
                break;
            default:
                CustomWallpaperActivity.onFifthOptionClick(this.activity, view);
                break;
        }
    }
}
