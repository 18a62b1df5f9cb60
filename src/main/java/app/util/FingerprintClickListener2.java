package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Implements View.OnClickListener for the bottom-sheet dialog buttons
 * of FingerprintStyleActivity.
 */
public final class FingerprintClickListener2 implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FingerprintStyleActivity activity;
    public final int type;

    public FingerprintClickListener2(BottomSheetDialog dialog, FingerprintStyleActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: FingerprintStyleActivity.onImagePickClick(dialog, activity, v); break;
            case 1: FingerprintStyleActivity.onVideoPickClick(dialog, activity, v); break;
            default: FingerprintStyleActivity.onWallpaperLibraryClick(dialog, activity, v); break;
        }
    }
}
