/*
 * A Runnable that calls restartPreloadIfIdle for an activity on either a feed or an interstitial
 * preload holder, chosen by type.
 */
package com.zalsalin.jdvda.helper;

import android.app.Activity;

public final class PreloadRestartTask implements Runnable {
    public final int type;
    public final Object holder;
    public final Activity activity;

    public PreloadRestartTask(Object obj, int i, Activity activity) {
        this.type = i;
        this.holder = obj;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The holder is cast to match type, so type 0 needs a PreloadFeedHolder and any
                // other value a PreloadInterstitialHolder, or run throws ClassCastException.
                HelpInitUtils.PreloadFeedHolder.restartPreloadIfIdle((HelpInitUtils.PreloadFeedHolder) this.holder, this.activity);
                return;
            default:
                HelpInitUtils.PreloadInterstitialHolder.restartPreloadIfIdle((HelpInitUtils.PreloadInterstitialHolder) this.holder, this.activity);
                return;
        }
    }
}
