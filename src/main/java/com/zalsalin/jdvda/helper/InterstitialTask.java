/*
 * Packs an activity, a place id, a callback and a type code into a Runnable so an interstitial
 * call can be posted and run later, with run choosing the target by type.
 */
package com.zalsalin.jdvda.helper;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class InterstitialTask implements Runnable {
    public final int type;
    public final Activity activity;
    public final String placeId;
    public final Function0 callback;

    public InterstitialTask(Activity activity, String str, Function0 function0, int i) {
        this.type = i;
        this.activity = activity;
        this.placeId = str;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the HelpInitUtils$showInterstitial4$1 path, and every other value falls
        // to HelpNormalUtils$showInterstitial3$1, each given the same three arguments.
        switch (this.type) {
            case 0:
                HelpInitUtils$showInterstitial4$1.showInterstitialOrFallback(this.activity, this.placeId, this.callback);
                return;
            default:
                HelpNormalUtils$showInterstitial3$1.showInterstitialOrFallback(this.activity, this.placeId, this.callback);
                return;
        }
    }
}
