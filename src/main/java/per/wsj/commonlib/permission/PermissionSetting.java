/*
 * Opens a settings screen where the user can change this app's permissions. obtainSettingIntent
 * picks a vendor-specific intent by matching the lowercased device manufacturer. execute launches
 * that intent and falls back to the standard app-details screen if launching throws. Several
 * vendor branches just return that standard intent.
 */
package per.wsj.commonlib.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionSetting {
    private Context context;
    public PermissionSetting(Context context){
        this.context = context;
    }

    public void execute() {
        Intent intent = obtainSettingIntent();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Vendor intents name activities that may not exist on a given device, so a failed
            // launch is retried with the standard screen; that retry is not itself guarded, so a
            // second failure propagates.
            context.startActivity(defaultApi(context));
        }
    }

    public void cancel() {

    }

    /**
     * Computed once when the class loads. Matching is by substring, so a manufacturer of "HUAWEI"
     * becomes "huawei" and hits the first branch.
     */
    private static final String MARK = Build.MANUFACTURER.toLowerCase();

    private static Intent defaultApi(Context context){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets startActivity work from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    private static Intent huaweiApi(Context context){
        return defaultApi(context);
    }
    private static Intent xiaomiApi(Context context){
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }
    private static Intent oppoApi(Context context){
        return defaultApi(context);
    }
    private static Intent vivoApi(Context context){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packagename", context.getPackageName());
        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        return intent;
    }
    private static Intent samsungApi(Context context){return defaultApi(context);}
    private static Intent meizuApi(Context context){
        return defaultApi(context);
    }
    private static Intent smartisanApi(Context context){return defaultApi(context);}

    /**
     * Branches are checked in order, so the first manufacturer substring found wins; unknown
     * manufacturers get the default app-details screen.
     */
    private Intent obtainSettingIntent(){
        if (MARK.contains("huawei"))    return huaweiApi(context);
        else if (MARK.contains("xiaomi"))    return xiaomiApi(context);
        else if (MARK.contains("oppo"))    return oppoApi(context);
        else if (MARK.contains("vivo"))    return vivoApi(context);
        else if (MARK.contains("samsung"))    return samsungApi(context);
        else if (MARK.contains("meizu"))    return meizuApi(context);
        else if (MARK.contains("smartisan"))    return smartisanApi(context);
        else    return defaultApi(context);
    }
}
