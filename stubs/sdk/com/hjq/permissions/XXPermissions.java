// Stands in for XXPermissions (com.hjq.permissions, JitPack only): a small working replacement of
// the members this app calls. Runtime permissions go through the platform's runtime-permission API
// (PermissionFragment); special permissions are read from their own system services and are
// granted on their settings pages.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final List<String> SPECIAL = Arrays.asList(
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
            "android.permission.NOTIFICATION_SERVICE", Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            Manifest.permission.PACKAGE_USAGE_STATS, Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.BIND_VPN_SERVICE, "android.permission.PICTURE_IN_PICTURE");

    private XXPermissions() {
    }

    /** A special permission is not asked for by the runtime dialog but granted on a settings page. */
    public static boolean isSpecial(@NonNull String permission) {
        return SPECIAL.contains(permission);
    }

    public static boolean isGranted(@NonNull Context context, @NonNull String permission) {
        String pkg = context.getPackageName();
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
                        : isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
            case "android.permission.NOTIFICATION_SERVICE":
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                return context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(pkg);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return NotificationManagerCompat.getEnabledListenerPackages(context).contains(pkg);
            case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return opAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
            case "android.permission.PICTURE_IN_PICTURE":
                return opAllowed(context, AppOpsManager.OPSTR_PICTURE_IN_PICTURE);
            case Manifest.permission.SCHEDULE_EXACT_ALARM:
                return Build.VERSION.SDK_INT < 31 || context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
            case Manifest.permission.BIND_VPN_SERVICE:
                return VpnService.prepare(context) == null;
            default:
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean opAllowed(Context context, String op) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @NonNull
    public static List<String> getDenied(@NonNull Context context, @NonNull List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Opens the settings page where the user can grant the permissions by hand. */
    public static void startPermissionActivity(@NonNull Context context, @NonNull String... permissions) {
        Intent intent = settingsIntent(context, Arrays.asList(permissions));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(appDetailsIntent(context).addFlags(intent.getFlags()));
        }
    }

    /** As above; on return the callback hears whether every permission is granted now. */
    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<String> permissions,
                                               @Nullable OnPermissionPageCallback callback) {
        PermissionFragment.openSettings(activity, permissions, callback);
    }

    /** The page of a single special permission, else the app's details page. */
    @NonNull
    static Intent settingsIntent(@NonNull Context context, @NonNull List<String> permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        String action = null;
        if (permissions.size() == 1) {
            switch (permissions.get(0)) {
                case Manifest.permission.SYSTEM_ALERT_WINDOW: action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION; break;
                case Manifest.permission.WRITE_SETTINGS: action = Settings.ACTION_MANAGE_WRITE_SETTINGS; break;
                case Manifest.permission.MANAGE_EXTERNAL_STORAGE: action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION; break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES: action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES; break;
                case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS: action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS; break;
                case Manifest.permission.SCHEDULE_EXACT_ALARM: action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM; break;
                case "android.permission.NOTIFICATION_SERVICE":
                    return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                    return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    return new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                case Manifest.permission.PACKAGE_USAGE_STATS:
                    return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                default:
                    break;
            }
        }
        // In this stub, a VPN request and any list of two or more permissions open the app's
        // details page. The library instead sends a VPN request to the system's VPN consent dialog
        // from VpnService.prepare.
        return action != null ? new Intent(action, pkg) : appDetailsIntent(context);
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }
}
