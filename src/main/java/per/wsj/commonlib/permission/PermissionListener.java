/*
 * Callback pair reporting which permissions were granted and which were denied.
 */
package per.wsj.commonlib.permission;

import androidx.annotation.NonNull;

public interface PermissionListener {
    void permissionGranted(@NonNull String[] permission);
    void permissionDenied(@NonNull String[] permission);
}
