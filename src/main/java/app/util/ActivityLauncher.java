/*
 * Builds an explicit Intent for a target class, copies any extras into it, and launches it through
 * a Fragment or through the given Context, optionally finishing the calling Activity. The two
 * short entry points pass a null Fragment to the two From methods, which do the real work. The
 * for-result path needs a Fragment or an Activity context to start anything. The plain path falls
 * back to Context.startActivity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ActivityLauncher {

    public static void startActivityForResult2(Context context, Class<?> clazz, boolean finishCurrent, Bundle bundle, int  pri) {
        startActivityForResultFrom(context, null, clazz, finishCurrent, bundle,pri);
    }
    public static void startActivity(Context context, Class<?> clazz, boolean finishCurrent, Bundle bundle) {
        startActivityFrom(context, null, clazz, finishCurrent, bundle);
    }

    public static void startActivityForResultFrom(Context context, Fragment fragment, Class<?> clazz, boolean finishCurrent, Bundle bundle,  int  pri) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            // Only a non-Activity context gets this flag; Activity contexts launch without it.
            intent.addFlags(268435456);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (fragment != null) {
            // A Fragment takes priority. With a null fragment and a non-Activity context, no
            // launch call is made at all, though the flag and extras were already set.
            fragment.startActivityForResult(intent, pri);
        } else if (isActivity) {
            ((Activity) context).startActivityForResult(intent, pri);
        }
        // Finishing comes after the launch here, and only for an Activity context with
        // finishCurrent true.
        if (!isActivity || !finishCurrent) {
        } else {
            ((Activity) context).finish();
        }
    }

    public static void startActivityFrom(Context context, Fragment fragment, Class<?> clazz, boolean finishCurrent, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(268435456);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Unlike the for-result path, the current Activity is finished before the new one is
        // started.
        if (isActivity && finishCurrent) {
            ((Activity) context).finish();
        }
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    private ActivityLauncher() {
    }
}
