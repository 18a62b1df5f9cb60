/*
 * Activity-result callback for CustomWallpaperActivity. Index 0 treats the result as a Boolean and
 * passes it to onPermissionResult, and any other index treats it as a Uri for onImagePicked.
 */
package app.util;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity;

public final class WallpaperResultCallback implements ActivityResultCallback {
    public final int index;
    public final CustomWallpaperActivity activity;

    public WallpaperResultCallback(CustomWallpaperActivity customWallpaperActivity, int i) {
        this.index = i;
        this.activity = customWallpaperActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.index;
        CustomWallpaperActivity customWallpaperActivity = this.activity;
        // The result is cast by index, so a result of the other type throws ClassCastException. A
        // null result passes the cast and reaches the handler unchanged.
        switch (i) {
            case 0:
                CustomWallpaperActivity.onPermissionResult(customWallpaperActivity, (Boolean) obj);
                break;
            default:
                CustomWallpaperActivity.onImagePicked(customWallpaperActivity, (Uri) obj);
                break;
        }
    }
}
