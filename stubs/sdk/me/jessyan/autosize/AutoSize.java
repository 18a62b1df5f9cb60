// Small working replacement for AndroidAutoSize (me.jessyan.autosize, not served). Like the
// library, it rescales the display density of every activity (and of the application) as it is
// created, so that the design width in dp (manifest meta-data "design_width_in_dp", default 360)
// fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static final int DEFAULT_DESIGN_WIDTH_DP = 360;

    private AutoSize() {
    }

    /**
     * Registers the density callbacks itself at this call, whereas AndroidAutoSize's
     * initCompatMultiProcess only queries the library's init ContentProvider so that its usual
     * setup also runs in other processes.
     */
    public static void initCompatMultiProcess(Context context) {
        Application app = (Application) context.getApplicationContext();
        final int designWidthDp = designWidthDp(app);
        final DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        final float systemDensity = system.density;
        final float systemScaledDensity = system.scaledDensity;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                }
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                float density = (float) metrics.widthPixels / designWidthDp;
                float scaledDensity = density * (systemScaledDensity / systemDensity);
                apply(metrics, density, scaledDensity);
                apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
                if (listener != null) {
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
    }

    private static int designWidthDp(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt("design_width_in_dp") > 0) {
                return info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_DESIGN_WIDTH_DP;
    }
}
