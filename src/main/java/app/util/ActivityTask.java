/*
 * Bundles a callback target and its argument into one Runnable that can be run later. When run, it
 * hands the stored payload to a static method on one of three activity classes, chosen by kind.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlano.huantubiao.ui.activity.CustomIconActivity;
import com.dorlano.huantubiao.ui.activity.IconThemeActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;

import java.util.LinkedHashMap;
import java.util.List;

public final class ActivityTask implements Runnable {
    /**
     * Kind 0 casts the activity to CustomIconActivity and the payload to LinkedHashMap. Kinds 1
     * and 2 cast to IconThemeActivity with a List or a Context. Any other value casts to
     * WallpaperPreviewActivity with a String. If the activity or payload type does not match, run
     * throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;
    public final Object payload;

    public ActivityTask(int kind, AppCompatActivity activity, Object payload) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                CustomIconActivity.applyIconMap((CustomIconActivity) activity, (LinkedHashMap) payload);
                return;
            case 1:
                IconThemeActivity.onListLoaded((IconThemeActivity) activity, (List) payload);
                return;
            case 2:
                IconThemeActivity.onContextReady((IconThemeActivity) activity, (Context) payload);
                return;
            default:
                WallpaperPreviewActivity.handleStringResult((WallpaperPreviewActivity) activity, (String) payload);
                return;
        }
    }
}
