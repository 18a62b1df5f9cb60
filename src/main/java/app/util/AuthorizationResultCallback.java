/*
 * Routes an activity-result callback to one of two static handlers on an authorization activity,
 * chosen by the kind fixed at construction.
 */
package app.util;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlano.huantubiao.ui.activity.AuthorizationActivity;

public final class AuthorizationResultCallback implements ActivityResultCallback {
    public final int kind;
    public final AuthorizationActivity activity;

    public AuthorizationResultCallback(AuthorizationActivity authorizationActivity, int kind) {
        this.kind = kind;
        this.activity = authorizationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 expects an ActivityResult and any other kind expects a Boolean, so kind must
        // match the launcher's contract or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                AuthorizationActivity.dispatchSettingsResult(activity, (ActivityResult) obj);
                return;
            default:
                AuthorizationActivity.dispatchPermissionResult(activity, (Boolean) obj);
                return;
        }
    }
}
