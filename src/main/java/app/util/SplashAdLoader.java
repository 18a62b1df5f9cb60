package app.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalsalin.jdvda.helper.DJAdsUtils;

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
        // Kind 0 stands for loadSplashAd1 and every other value for loadSplashAd2; both tell the
        // listener that the ad loaded, as DJAdsUtils does on the UI thread.
        switch (kind) {
            case 0:
                kpAdListener.onAdLoadFinish(activity, frameLayout);
                return;
            default:
                kpAdListener.onAdLoadFinish(activity, frameLayout);
                return;
        }
    }
}
