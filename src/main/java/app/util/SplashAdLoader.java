package app.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalsalin.jdvda.helper.DJAdsUtils;
import com.zalsalin.jdvda.helper.DJAdsUtils$loadSplashAd1$1;
import com.zalsalin.jdvda.helper.DJAdsUtils$loadSplashAd2$1;

/**
 * Captures the listener, activity and container so the load-finished dispatch can run as a
 * Runnable.
 */
public final class SplashAdLoader implements Runnable {
    public final int kind;
    public final Activity activity;
    public final FrameLayout frameLayout;
    public final DJAdsUtils.KpAdListener kpAdListener;

    public SplashAdLoader(DJAdsUtils.KpAdListener kpAdListener, Activity activity, FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.kpAdListener = kpAdListener;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DJAdsUtils.KpAdListener kpAdListener = this.kpAdListener;
        FrameLayout frameLayout = this.frameLayout;
        Activity activity = this.activity;
        // Kind 0 uses the loadSplashAd1 dispatch, and every other value uses loadSplashAd2, so
        // only 0 is special.
        switch (kind) {
            case 0:
                DJAdsUtils$loadSplashAd1$1.dispatchLoadFinish(kpAdListener, activity, frameLayout);
                return;
            default:
                DJAdsUtils$loadSplashAd2$1.dispatchLoadFinish(kpAdListener, activity, frameLayout);
                return;
        }
    }
}
