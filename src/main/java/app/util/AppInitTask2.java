package app.util;

import com.dorlano.huantubiao.APP;

/**
 * Runs one APP startup step. Index 0 calls runStartupTask and any other index calls
 * runDeferredStartupTask.
 */
public final class AppInitTask2 implements Runnable {
    public final int index;
    public final APP app;

    public AppInitTask2(APP app, int i) {
        this.index = i;
        this.app = app;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        APP app = this.app;
        switch (i) {
            case 0:
                APP.runStartupTask(app);
                break;
            default:
                APP.runDeferredStartupTask(app);
                break;
        }
    }
}
