package app.util;

import android.content.Context;
import android.view.View;

/**
 * Click listener for LocationPermissionDialog that keeps the context it was built with. Index 0
 * does what the dialog's open-settings button does and any other index what its cancel button
 * does, with that context.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final int index;
    public final LocationPermissionDialog dialog;

    public ContextClickListener(LocationPermissionDialog locationPermissionDialog, Context context, int i) {
        this.index = i;
        this.dialog = locationPermissionDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss(); com.hjq.permissions.XXPermissions.startPermissionActivity(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            default:
                dialog.dismiss(); android.widget.Toast.makeText(context, "未开启权限，相关功能暂时无法使用", android.widget.Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
