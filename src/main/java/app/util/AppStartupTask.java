package app.util;

import com.dorlano.huantubiao.APP;

/**
 * Runs one APP startup step. Index 0 runs Umeng init, as the thread started in
 * initUmengAndProcess does, and any other index runs APP's delayed hotStartReadyTask.
 */
public final class AppStartupTask implements Runnable {
    public final int index;
    public final APP app;

    public AppStartupTask(APP app, int i) {
        this.index = i;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                UmengInitHelper.init(app.getApplicationContext());
                break;
            default:
                app.getHotStartReadyTask().run();
                break;
        }
    }
}
