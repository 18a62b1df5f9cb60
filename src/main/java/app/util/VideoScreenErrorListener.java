package app.util;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlano.huantubiao.ui.activity.VideoPlaybackActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;

/**
 * Forwards MediaPlayer errors to the owning activity's handler, chosen by `kind`.
 */
public final class VideoScreenErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    /**
     * Its type depends on kind: a VideoPlaybackActivity for kind 0, a String for any other kind.
     */
    public final Object target;
    public final AppCompatActivity activity;

    public VideoScreenErrorListener(int n, AppCompatActivity appCompatActivity, Object obj) {
        this.kind = n;
        this.target = obj;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int n, int n2) {
        switch (this.kind) {
            default: {
                AppLogger.warn("Wallpaper", "动态壁纸预览失败 url=" + (String) this.target + ", what=" + n + ", extra=" + n2);
                ((WallpaperPreviewActivity) this.activity).showStaticImage(((WallpaperPreviewActivity) this.activity).getImageUrl());
                return true;
            }
            case 0: 
        }
        // For kind 0, the activity is cast to VideoPlaybackActivity. Returning false
        // makes MediaPlayer go on to call its completion listener.
        return ((VideoPlaybackActivity) this.activity).onPlayerError();
    }
}
