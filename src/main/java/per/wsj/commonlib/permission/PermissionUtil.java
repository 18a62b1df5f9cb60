/*
 * Static entry points: with() creates a Request builder bound to an activity or fragment, and
 * gotoSetting opens the permission settings screen. Two helpers test whether a set of permissions,
 * or a set of result codes, is entirely granted.
 */
package per.wsj.commonlib.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtil {

    public static IRequest with(@NonNull final FragmentActivity activity) {
        return new Request(activity);
    }

    public static IRequest with(@NonNull final Fragment fragment) {
        return new Request(fragment);
    }

    private PermissionUtil() {
    }


    public static void gotoSetting(@NonNull Context context) {
        new PermissionSetting(context).execute();
    }

    public static boolean hasPermission(@NonNull Context context,
                                        @NonNull String... permissions) {
        // An empty list counts as not granted, so an empty call never reports success.
        if (permissions.length == 0) {
            return false;
        }

        for (final String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) !=
                    PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public static boolean isGranted(@NonNull int... grantResults) {
        // Same all-or-nothing rule: the result is false for an empty array or for any entry that
        // is not granted.
        if (grantResults.length == 0) {
            return false;
        }

        for (final int state : grantResults) {
            if (state != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
