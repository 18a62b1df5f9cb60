package app.util;

import com.dorlano.huantubiao.APP;

/**
 * Runs the SDK setup (APP.initSdkIfAllowed) wherever a Runnable is accepted.
 */
public final class AppInitTask implements Runnable {
    @Override
    public final void run() {
        APP.AppHolder.initSdkIfAllowed();
    }
}
