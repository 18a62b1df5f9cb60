/*
 * Routes an activity result to CustomComponentsActivity, choosing the handler by the kind fixed at
 * construction. Kind 0 handles a picked Uri, kind 1 a list of picked images, and any other value a
 * permission answer.
 */
package app.util;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity;

import java.util.List;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final CustomComponentsActivity activity;

    public ActivityResultHandler(CustomComponentsActivity customComponentsActivity, int kind) {
        this.kind = kind;
        this.activity = customComponentsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result's runtime type must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                activity.applyBackgroundImage((Uri) obj);
                return;
            case 1:
                activity.onImagesPicked((List) obj);
                return;
            default:
                activity.onPermissionGranted((Boolean) obj);
                return;
        }
    }
}
