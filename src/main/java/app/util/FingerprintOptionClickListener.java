/*
 * One listener class serves many buttons of the fingerprint style screen: each instance stores its
 * activity and a kind, and onClick maps that kind to closing the screen, setting one of three
 * drawable resources as a GIF wallpaper, opening a dialog, or applying the choice.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;

public final class FingerprintOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final FingerprintStyleActivity activity;

    public FingerprintOptionClickListener(FingerprintStyleActivity fingerprintStyleActivity, int kind) {
        this.kind = kind;
        this.activity = fingerprintStyleActivity;
    }

    @Override
    public final void onClick(View view) {
        // Several kinds share a target: 2 and 6 both open the wallpaper source dialog and 4 and 7
        // both open the more-settings dialog, while 8 or any unlisted kind applies.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.setGifWallpaper(AppResources.DrawableRes.firstRes);
                return;
            case 2:
                activity.showWallpaperSourceDialog();
                return;
            case 3:
                activity.setGifWallpaper(AppResources.DrawableRes.secondRes);
                return;
            case 4:
                activity.showMoreSettingsDialog();
                return;
            case 5:
                activity.setGifWallpaper(AppResources.DrawableRes.defaultRes);
                return;
            case 6:
                activity.showWallpaperSourceDialog();
                return;
            case 7:
                activity.showMoreSettingsDialog();
                return;
            default:
                activity.handleApplyClick();
                return;
        }
    }
}
