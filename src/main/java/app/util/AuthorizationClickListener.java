/*
 * Routes a click to one of five static AuthorizationActivity handlers, picked by the type fixed at
 * construction, and passes the activity and the clicked view through.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.AuthorizationActivity;

/**
 * Implements View.OnClickListener for AuthorizationActivity click handlers.
 */
public final class AuthorizationClickListener implements View.OnClickListener {
    public final AuthorizationActivity activity;
    public final int type;

    public AuthorizationClickListener(AuthorizationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Types 0 to 3 go to the cancel, overlay, battery and listener handlers; any other value,
        // including negatives, falls to the notification permission handler.
        switch (type) {
            case 0: AuthorizationActivity.dispatchCancelClick(activity, v); break;
            case 1: AuthorizationActivity.dispatchOverlayPermissionClick(activity, v); break;
            case 2: AuthorizationActivity.dispatchBatteryClick(activity, v); break;
            case 3: AuthorizationActivity.dispatchNotificationListenerClick(activity, v); break;
            default: AuthorizationActivity.dispatchNotificationPermissionClick(activity, v); break;
        }
    }
}
