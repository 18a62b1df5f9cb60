// Stands in for XXPermissions (com.hjq.permissions, JitPack only): a small working replacement of
// the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Steps of one request. launchPermissionRequest starts it (normally by PermissionFragment.launch);
 * PermissionFragment then reports grantedPermissionRequest and/or deniedPermissionRequest, and
 * finishPermissionRequest last.
 */
public interface OnPermissionInterceptor {
    void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions,
                                 @Nullable OnPermissionCallback callback);

    void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                  @NonNull List<String> grantedPermissions, boolean all,
                                  @Nullable OnPermissionCallback callback);

    void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                 @NonNull List<String> deniedPermissions, boolean never,
                                 @Nullable OnPermissionCallback callback);

    void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions,
                                 boolean skipRequest, @Nullable OnPermissionCallback callback);
}
