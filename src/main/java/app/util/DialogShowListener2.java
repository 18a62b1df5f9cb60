/*
 * OnShowListener that, once the dialog appears, passes both its stored dialog and the shown
 * DialogInterface to one of five static show handlers picked by index. Cases 0 to 3 go to
 * bottom-sheet handlers in three activities and ColorPickerDialog, and every other index goes to
 * an AlertDialog handler.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity;
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final int index;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.index;
        Dialog dialog = this.dialog;
        // The stored dialog is cast by case: 0 to 3 need a BottomSheetDialog and all others an
        // AlertDialog. A mismatch throws ClassCastException when the dialog shows, not at
        // construction.
        switch (i) {
            case 0:
                CustomWallpaperActivity.onBottomSheetShow((BottomSheetDialog) dialog, dialogInterface);
                return;
            case 1:
                FingerprintStyleActivity.onBottomSheetShow((BottomSheetDialog) dialog, dialogInterface);
                return;
            case 2:
                WallpaperPreviewActivity.onBottomSheetShow((BottomSheetDialog) dialog, dialogInterface);
                return;
            case 3:
                ColorPickerDialog.onDialogShow((BottomSheetDialog) dialog, dialogInterface);
                return;
            default:
                CustomWallpaperActivity.onAlertDialogShow((AlertDialog) dialog, dialogInterface);
                return;
        }
    }

    public DialogShowListener2(Dialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }
}
