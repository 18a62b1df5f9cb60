/*
 * Forwards a click inside a dialog to a static handler on the owning activity, passing the
 * activity, an option object, the dialog itself and the clicked view; caseIndex 0 selects
 * CustomIconActivity's material-target handler and any other value selects
 * CustomWallpaperActivity's color-option handler.
 */
package com.dorlano.huantubiao.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AppCompatActivity activity;
    public final Object argument;
    /**
     * Held as the base Dialog type but cast in onClick: case 0 needs a BottomSheetDialog and the
     * default case needs an android.app.AlertDialog, not the AppCompat one.
     */
    public final Dialog dialog;

    public DialogClickListener(AppCompatActivity activity, Object argument, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.argument = argument;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Dialog dialog = this.dialog;
        Object argument = this.argument;
        AppCompatActivity activity = this.activity;

        switch (caseIndex) {
            case 0:
                CustomIconActivity.onMaterialTargetClick(
                        (CustomIconActivity)activity,
                        (CustomIconActivity.IconTarget)argument,
                        (BottomSheetDialog)dialog,
                        view);
                return;

            default:
                CustomWallpaperActivity.onColorOptionClick(
                        (CustomWallpaperActivity)activity,
                        (CustomWallpaperActivity.ColorOption)argument,
                        (AlertDialog)dialog,
                        view);
        }
    }
}
