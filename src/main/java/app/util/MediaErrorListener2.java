package app.util;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlano.huantubiao.ui.activity.VideoPlaybackActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;

/**
 * Forwards MediaPlayer errors to the owning activity's handler, chosen by `kind`.
 */
public final class MediaErrorListener2 implements MediaPlayer.OnErrorListener {
    public final int kind;
    /**
     * Its type depends on kind: a VideoPlaybackActivity for kind 0, a String for any other kind.
     */
    public final Object target;
    public final AppCompatActivity activity;

    public MediaErrorListener2(int n, AppCompatActivity appCompatActivity, Object obj) {
        this.kind = n;
        this.target = obj;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
        switch (this.kind) {
            default: {
                return WallpaperPreviewActivity.onVideoError((String) this.target, (WallpaperPreviewActivity) this.activity, mediaPlayer, n, n2);
            }
            case 0: 
        }
        // For kind 0, target and activity are both cast to VideoPlaybackActivity. Returning false
        // makes MediaPlayer go on to call its completion listener.
        return VideoPlaybackActivity.onPlayerError((VideoPlaybackActivity) this.target, (VideoPlaybackActivity) this.activity, mediaPlayer, n, n2);
    }
}
