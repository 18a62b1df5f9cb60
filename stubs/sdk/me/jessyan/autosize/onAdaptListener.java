// Small working replacement for AndroidAutoSize (me.jessyan.autosize, not served): the calls the
// app makes. See AutoSize.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
