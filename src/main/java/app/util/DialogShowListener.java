/*
 * Routes a dialog's show event to one of several static handlers, picked by kind, and passes the
 * stored owner and argument along with the shown DialogInterface. The general constructor takes
 * kind from the caller, while the second fixes kind 1 for a home fragment and its bottom sheet.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dorlano.huantubiao.ui.fragment.HomeFragment;
import com.github.gzuliyujiang.dialog.BaseDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    /**
     * Kind picks the branch in onShow, which casts arg and owner to the types that branch expects;
     * a mismatch throws ClassCastException only when the dialog is shown.
     */
    public DialogShowListener(Object arg, Object owner, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    public DialogShowListener(HomeFragment homeFragment, BottomSheetDialog bottomSheetDialog) {
        this.kind = 1;
        this.owner = homeFragment;
        this.arg = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Object obj = this.arg;
        Object obj2 = this.owner;
        switch (kind) {
            case 0:
                BeautificationDialog.onBottomSheetShow((BottomSheetDialog) obj, (BeautificationDialog) obj2, dialogInterface);
                break;
            case 1:
                HomeFragment.onSheetShow((HomeFragment) obj2, (BottomSheetDialog) obj, dialogInterface);
                break;
            case 2:
                WidgetPinController.onPinDialogShow((Dialog) obj, (WidgetPinController) obj2, dialogInterface);
                break;
            case 3:
                PinShortcutHelper.onShortcutDialogShow((Dialog) obj, (Activity) obj2, dialogInterface);
                break;
            default:
                // Any kind other than 0 to 3 treats both stored objects as show listeners.
                BaseDialog.bB8111S1IB5((DialogInterface.OnShowListener) obj, (DialogInterface.OnShowListener) obj2, dialogInterface);
                break;
        }

    }
}
