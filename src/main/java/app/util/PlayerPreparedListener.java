/*
 * Forwards a MediaPlayer's prepared event to a static onVideoPrepared handler on one of three
 * activity classes, picked by kind. The handler receives the stored activity and the ready player.
 */
package app.util;

import android.app.Activity;
import android.media.MediaPlayer;

import com.dorlano.huantubiao.fingerprint.FingerprintLockScreenActivity;
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    /**
     * Declared as a plain Activity, and onPrepared casts it to the class that kind selects. Kind 0
     * needs a FingerprintLockScreenActivity, 1 a FingerprintStyleActivity and any other value a
     * WallpaperPreviewActivity, or the cast throws ClassCastException.
     */
    public final Activity activity;

    public PlayerPreparedListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                FingerprintLockScreenActivity.onVideoPrepared((FingerprintLockScreenActivity) activity, player);
                return;
            case 1:
                FingerprintStyleActivity.onVideoPrepared((FingerprintStyleActivity) activity, player);
                return;
            default:
                WallpaperPreviewActivity.onVideoPrepared((WallpaperPreviewActivity) activity, player);
                return;
        }
    }
}
