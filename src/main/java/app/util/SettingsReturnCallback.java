/*
 * Receives the result of returning from the permission settings page and, on success, tells the
 * original callback that the whole stored permission list was granted.
 */
package app.util;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;

import java.util.List;

class SettingsReturnCallback implements OnPermissionPageCallback {
    final PermissionRationaleInterceptor owner;
    final OnPermissionCallback callback;
    /**
     * The list originally requested at launch, not only the denied ones.
     */
    final List permissions;

    public SettingsReturnCallback(PermissionRationaleInterceptor owner, OnPermissionCallback callback, List permissions) {
        this.owner = owner;
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {
        if (callback == null) {
            return;
        }
        callback.onGranted(this.permissions, true);
    }
}
