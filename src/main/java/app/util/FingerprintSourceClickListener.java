/*
 * Each instance serves one button of the wallpaper-source sheet, chosen by type. Type 0 launches
 * the image-only media picker, and type 1 the video-only one. Any other type opens
 * WallpaperLibraryActivity. The sheet is dismissed before the launch in all three branches. The
 * picker launchers come from the activity's getters, so this class holds no launcher of its own.
 */
package app.util;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperLibraryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Implements View.OnClickListener for the bottom-sheet dialog buttons
 * of FingerprintStyleActivity.
 */
public final class FingerprintSourceClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FingerprintStyleActivity activity;
    public final int type;

    public FingerprintSourceClickListener(BottomSheetDialog dialog, FingerprintStyleActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: dialog.dismiss(); activity.getImagePickerLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)); break;
            case 1: dialog.dismiss(); activity.getVideoPickerLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)); break;
            // Every type other than 0 or 1, negative ones included, lands here.
            default: dialog.dismiss(); activity.startActivity(new Intent(activity, WallpaperLibraryActivity.class)); break;
        }
    }
}
