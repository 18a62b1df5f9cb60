/*
 * Runnable that, when run, hands its stored Activity to one of four static watermark calls picked
 * by index. Indexes 0 and 1 use the imported AdWatermark class, and index 2 uses the fully
 * qualified AdWatermark class.
 */
package app.util;

import android.app.Activity;

import com.example.adwatermark.AdWatermark;

public final class AdWatermarkTask implements Runnable {
    public final Activity activity;
    public final int index;

    public AdWatermarkTask(Activity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AdWatermark.refreshWatermark(activity);
                return;
            case 1:
                AdWatermark.runScheduledContentInsetsRefresh(activity);
                return;
            case 2:
                com.zalsalin.jdvda.watermark.AdWatermark.showWatermark(activity);
                return;
            // Any index other than 0 to 2, negatives included, lands here and refreshes through
            // the fully qualified class.
            default:
                com.zalsalin.jdvda.watermark.AdWatermark.refreshWatermark(activity);
                return;
        }
    }
}
