package app.util;

import com.dorlano.huantubiao.APP;

/**
 * Runs the ad SDK setup in APP.Holder wherever a Runnable is accepted.
 */
public final class AppInitTask implements Runnable {
    @Override
    public final void run() {
        APP.Holder.initAdSdk();
    }
}
