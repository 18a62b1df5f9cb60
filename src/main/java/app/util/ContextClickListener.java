package app.util;

import android.content.Context;
import android.view.View;

/**
 * Click listener for LocationPermissionDialog that keeps the context it was built with. Index 0
 * runs the grant handler and any other index runs the cancel handler; both receive that context
 * and the view.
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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        Context context = this.context;
        LocationPermissionDialog locationPermissionDialog = this.dialog;
        switch (i) {
            case 0:
                LocationPermissionDialog.onGrantClick(locationPermissionDialog, context, view);
                break;
            default:
                LocationPermissionDialog.onCancelClick(locationPermissionDialog, context, view);
                break;
        }
    }
}
