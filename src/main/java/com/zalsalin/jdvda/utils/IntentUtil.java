/*
 * Starts an activity by class from a Context or Fragment. It can add extras, ask for a result and
 * finish the calling Activity. The two short overloads pass a null fragment to the full versions.
 */
package com.zalsalin.jdvda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class IntentUtil {

    private IntentUtil() {
    }

    public static void redirect(Context context, Class<?> className, boolean isFinish, Bundle bundle) {
        redirect(context, null, className, isFinish, bundle);
    }

    public static void redirectForResult(Context context, Class<?> className, boolean isFinish,
                                         Bundle bundle, int requestCode) {
        redirectForResult(context, null, className, isFinish, bundle, requestCode);
    }


    public static void redirect(Context context, Fragment fragment, Class<?> className, boolean isFinish,
                                Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, className);
        boolean fromAct = context instanceof Activity;

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!fromAct) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // finish only marks the activity to close, so the start below still runs. isFinish is
        // ignored when context is not an Activity.
        if (fromAct && isFinish) {
            ((Activity) context).finish();
        }

        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void redirectForResult(Context context, Fragment fragment, Class<?> className, boolean isFinish,
                                         Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, className);
        boolean fromAct = context instanceof Activity;

        if (!fromAct) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // The fragment takes priority. With neither a fragment nor an Activity no result can be
        // delivered, so a plain start is made and requestCode is dropped.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (fromAct) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }

        // Here finishing comes after the start, whereas redirect finishes first.
        if (fromAct && isFinish) {
            ((Activity) context).finish();
        }
    }

}
