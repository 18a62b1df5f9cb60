/*
 * Supplies MediaPlayer error handling for several owners, chosen by kind, and tells the player
 * whether the error was handled.
 */
package app.util;

import android.media.MediaPlayer;

import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.dorlano.huantubiao.wallpaper.VideoLiveWallpaperService;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public MediaErrorListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener. Kind 0 only returns true, kind 1 lets the activity decide, and
        // other kinds release the engine's player first.
        boolean handled;
        switch (kind) {
            case 0:
                handled = true;
                break;
            case 1:
                handled = ((FingerprintStyleActivity) target).handleVideoError(mediaPlayer, what, extra);
                break;
            default:
                ((VideoLiveWallpaperService.LiveEngine) target).releasePlayer();
                handled = true;
                break;
        }
        return handled;
    }
}
