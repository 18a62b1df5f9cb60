/*
 * Packs one of two deferred calls into a Runnable so it can be posted and run later. Kind 0 passes
 * the stored flag and input stream to a static factory method. Kind 1 hands the stored activity
 * and flag to its apply-result handler.
 */
package app.util;

import com.airbnb.lottie.LottieCompositionFactory;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;

import java.io.InputStream;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object payload;

    public DeferredRunnable(WallpaperPreviewActivity activity, boolean flag) {
        this.kind = 1;
        this.payload = activity;
        this.flag = flag;
    }

    public DeferredRunnable(boolean flag, InputStream inputStream) {
        this.kind = 0;
        this.flag = flag;
        this.payload = inputStream;
    }

    @Override
    public final void run() {
        // Each constructor fixes kind, so only 0 and 1 occur, and each cast matches the payload
        // that constructor stores.
        switch (kind) {
            case 0:
                LottieCompositionFactory.Oo0O5BBOO2(flag, (InputStream) payload);
                break;
            default:
                WallpaperPreviewActivity.onApplyResult((WallpaperPreviewActivity) payload, flag);
                break;
        }
    }
}
