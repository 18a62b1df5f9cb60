/*
 * Wraps a Kotlin no-argument function in a Runnable. On run it passes the function to one of three
 * static dispatchers chosen by kind: kind 0 goes to Interval, kind 1 to one AdWatermark class, and
 * any other kind to the AdWatermark class in the other package.
 */
package app.util;

import com.drake.interval.Interval;
import com.example.adwatermark.AdWatermark;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
    public final Function0 action;
    public final int kind;

    public Function0Runnable(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 function0 = this.action;
        switch (kind) {
            case 0:
                Interval.bB8111S1IB5(function0);
                break;
            case 1:
                AdWatermark.runAction(function0);
                break;
            default:
                com.zalsalin.jdvda.watermark.AdWatermark.runAction(function0);
                break;
        }
    }
}
