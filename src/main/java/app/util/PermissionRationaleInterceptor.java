/*
 * Customizes the permission request flow by sitting between the caller and the permission
 * library's request fragment. launchPermissionRequest either starts the system request at once
 * and, 300 ms later, shows a top popup with the tip, or first asks in an alert dialog.
 * finishPermissionRequest clears the requesting flag and hides that popup. Grant and denial
 * results are forwarded to the caller's callback, and a permanent denial opens a dialog leading to
 * the settings page, whose outcome SettingsReturnCallback reports.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlano.huantubiao.AppResources;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionRationaleInterceptor implements OnPermissionInterceptor {
    /**
     * Main-thread handler shared by all instances; it delays showing the popup by 300 ms after the
     * request is launched.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from launch until finish. showTip checks it so that a delayed popup is not shown after
     * the request has ended.
     */
    private boolean requesting;
    /**
     * Created lazily on the first show and then reused, so later shows only swap its text.
     */
    private PopupWindow popupWindow;
    /**
     * Explanation shown in the popup or dialog. When it is null or empty at launch, it is filled
     * from the denied permissions and then kept for later requests on this instance.
     */
    @Nullable private String tipText;
    /**
     * Stays -1 unless set by the int constructor. Value 1 replaces tipText with a fixed
     * location-permission message before display.
     */
    private int tipType = -1;

    public PermissionRationaleInterceptor(@Nullable String tipText) {
        this.tipText = tipText;
    }
    public PermissionRationaleInterceptor(int tipType) {
        this((String) null);
        this.tipType = tipType;
    }
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
    private void showPopupWindow(Activity activity, ViewGroup viewGroup, String text) {
        if (this.popupWindow == null) {
            View inflate = LayoutInflater.from(activity).inflate(AppResources.Layout.permission_description_popup, viewGroup, false);
            PopupWindow popupWindow = new PopupWindow(activity);
            this.popupWindow = popupWindow;
            popupWindow.setContentView(inflate);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which give a full-width strip as tall
            // as its content.
            this.popupWindow.setWidth(-1);
            this.popupWindow.setHeight(-2);
            this.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.popupWindow.setTouchable(true);
            this.popupWindow.setOutsideTouchable(true);
        }
        ((TextView) this.popupWindow.getContentView().findViewById(AppResources.Id.descriptionText)).setText(text);
        this.popupWindow.showAtLocation(viewGroup, Gravity.TOP, 0, 0);
    }
    public String buildDeniedTip(Context context, @NonNull List<String> list) {
        return UsageTextHelper.buildUsageText(context, list);
    }
    @NonNull
    private String getBackgroundPermissionLabel(Context context) {
        // Starts empty so that below Android 11, where the label call is not made, the default
        // string resource is used.
        String str = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            str = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        }
        return TextUtils.isEmpty(str) ? context.getString(AppResources.StringIds.background_permission_option_default) : str;
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> list, @NonNull List<String> deniedPermissions, boolean never, @Nullable OnPermissionCallback onPermissionCallback) {
        if (onPermissionCallback != null) {
            onPermissionCallback.onDenied(deniedPermissions, never);
        }
        if (never) {
            // A permanent denial of only media-location access is reported to the callback but
            // gets no settings dialog.
            if (deniedPermissions.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedPermissions.get(0))) {
                return;
            }
            showRationaleDialog(activity, list, deniedPermissions, onPermissionCallback);
            return;
        }
        if (deniedPermissions.size() == 1) {
            String str = deniedPermissions.get(0);
            getBackgroundPermissionLabel(activity);
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(str)) {
                return;
            }
            "android.permission.BODY_SENSORS_BACKGROUND".equals(str);
        }
    }
    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> list, boolean permissionRequestAlert, @Nullable OnPermissionCallback onPermissionCallback) {
        this.requesting = false;
        dismissPopup();
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> list, @NonNull List<String> grantedPermissions, boolean all, @Nullable OnPermissionCallback onPermissionCallback) {
        if (onPermissionCallback == null) {
            return;
        }
        onPermissionCallback.onGranted(grantedPermissions, all);
    }

    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> list, @Nullable OnPermissionCallback onPermissionCallback) {
        this.requesting = true;
        // Only the still-denied permissions feed the generated tip and the deny button's report.
        List<String> denied = XXPermissions.getDenied(activity, list);
        if (TextUtils.isEmpty(this.tipText)) {
            this.tipText = buildDeniedTip(activity, denied);
        }
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        // Portrait orientation (value 1) allows the direct request with a popup tip. Landscape, or
        // any special permission not yet granted, switches to the alert-dialog path.
        boolean permissionRequestAlert = activity.getResources().getConfiguration().orientation == 1;
        for (String str : list) {
            // MANAGE_EXTERNAL_STORAGE is exempt below Android 11, so on those versions it does not
            // force the dialog path.
            if (XXPermissions.isSpecial(str) && !XXPermissions.isGranted(activity, str)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", str))) {
                permissionRequestAlert = false;
                break;
            }
        }
        if (permissionRequestAlert) {
            PermissionFragment.launch(activity, list, this, onPermissionCallback);
            // showTip rechecks requesting and the activity state because the request may have
            // finished, or the activity closed, within the 300 ms delay.
            mainHandler.postDelayed(() -> showTipFor(this, activity, viewGroup), 300L);
        } else {
            if (tipType == 1) {
                tipText = "获取您的出发/到达城市，需要您授予位置权限";
            }
            // The dialog cannot be cancelled, so the user must choose either grant, which launches
            // the request, or deny, which reports the denied list as not permanently denied.
            new AlertDialog.Builder(activity).setTitle(AppResources.StringIds.permission_description_title).setMessage(this.tipText).setCancelable(false).setPositiveButton(AppResources.StringIds.permission_grant, (dialog, which) -> this.onRequestClicked(activity, list, onPermissionCallback, dialog, which)).setNegativeButton(AppResources.StringIds.permission_deny, (dialog, which) -> onDenyClicked(onPermissionCallback, denied, dialog, which)).show();
        }
    }

    private void onRequestClicked(Activity activity, List list, OnPermissionCallback onPermissionCallback, DialogInterface dialog, int i) {
        dialog.dismiss();
        PermissionFragment.launch(activity, list, this, onPermissionCallback);
    }
    /**
     * Passes never=false to the callback, so a refusal in this dialog counts as an ordinary
     * denial.
     */
    private static void onDenyClicked(OnPermissionCallback onPermissionCallback, List list, DialogInterface dialog, int i) {
        dialog.dismiss();
        if (onPermissionCallback == null) {
            return;
        }
        onPermissionCallback.onDenied(list, false);
    }
    public static void showTipFor(PermissionRationaleInterceptor permissionRationaleInterceptor, Activity activity, ViewGroup viewGroup) {
        permissionRationaleInterceptor.showTip(activity, viewGroup);
    }

    private void showTip(Activity activity, ViewGroup viewGroup) {
        if (!this.requesting) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if(tipType == 1) {
            tipText = "获取您的出发/到达城市，需要您授予位置权限";
        }
        showPopupWindow(activity, viewGroup, this.tipText);
    }

    private void showRationaleDialog(Activity activity, List<String> list, List<String> list2, OnPermissionCallback onPermissionCallback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String str = null;
        List<String> filterNeedingRationale = PermissionDescriptions.collectDescriptions(activity, list2);
        // When no descriptions are collected, a generic hint is shown. Otherwise, a lone
        // background-location or background body-sensors permission gets a hint naming the
        // platform's background option label, and any other case lists the permission names.
        if (!filterNeedingRationale.isEmpty()) {
            if (list2.size() == 1) {
                String str2 = list2.get(0);
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(str2)) {
                    str = activity.getString(AppResources.StringIds.background_location_manual_hint, getBackgroundPermissionLabel(activity));
                } else if ("android.permission.BODY_SENSORS_BACKGROUND".equals(str2)) {
                    str = activity.getString(AppResources.StringIds.background_sensors_manual_hint, getBackgroundPermissionLabel(activity));
                }
            }
            if (TextUtils.isEmpty(str)) {
                str = activity.getString(AppResources.StringIds.manual_grant_hint, PermissionDescriptions.joinPermissionNames(activity, filterNeedingRationale));
            }
        } else {
            str = activity.getString(AppResources.StringIds.manual_grant_default_hint);
        }
        // Only a positive button is set, so backing out or tapping outside closes the dialog
        // without any further callback.
        new AlertDialog.Builder(activity).setTitle(AppResources.StringIds.permission_alert_title).setMessage(str).setPositiveButton(AppResources.StringIds.go_to_settings, (dialog, which) -> this.onOpenSettingsClicked(activity, list2, onPermissionCallback, list, dialog, which)).show();
    }
    private void onOpenSettingsClicked(Activity activity, List list, OnPermissionCallback onPermissionCallback, List list2, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the settings page for the denied permissions. The page callback holds the full
        // requested list, which it reports if the permissions are granted there.
        XXPermissions.startPermissionActivity(activity, list, new SettingsReturnCallback(this, onPermissionCallback, list2));
    }
}
