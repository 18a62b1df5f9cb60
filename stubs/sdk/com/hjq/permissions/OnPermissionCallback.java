// Stands in for XXPermissions (com.hjq.permissions, JitPack only): a small working replacement of
// the members this app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/** Told which of the requested permissions were granted or denied. */
public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** never: at least one of them may no longer be asked for (only the settings page helps). */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
