/*
 * Defers live plugin initialization into a Runnable: running it hands the caller's callback to
 * LivePluginHelper, optionally adds a stop-logging-in-background extra to the builder, then starts
 * initialization through LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import app.util.UiHelper;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginInitRunnable implements Runnable {

    private final ILiveHostContextParam.Builder builder;
    private final Application context;
    private final String appId;
    private final boolean runInLiveProcess;
    private final ILiveInitCallback liveInitCallback;

    public LivePluginInitRunnable(ILiveInitCallback liveInitCallback,
                                   ILiveHostContextParam.Builder builder,
                                   Application context,
                                   String appId,
                                   boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The caller's callback goes to the helper; initLiveInPlugin receives the helper's shared
        // callback instead.
        LivePluginHelper.addInitListener(liveInitCallback);
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // This must happen before the builder is passed on at the end of run. The builder is
            // the caller's own object, so the extra also stays on it afterwards.
            HashMap impressionMap = UiHelper.createMap("stop_applog_on_background", "1");
            builder.addHostInitExtra(impressionMap);
        }
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

}
