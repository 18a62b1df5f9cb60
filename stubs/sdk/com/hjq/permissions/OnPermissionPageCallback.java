// Stands in for XXPermissions (com.hjq.permissions, JitPack only): a small working replacement of
// the members this app calls.
package com.hjq.permissions;

/** Told, on return from the settings page, whether the permissions are granted now. */
public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
