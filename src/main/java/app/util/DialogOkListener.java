/*
 * Stateless dialog listener that forwards the dialog and the pressed button id to
 * CHPMainActivity.onDialogOkClick.
 */
package app.util;

import android.content.DialogInterface;

import com.dorlano.huantubiao.CHPMainActivity;

public final class DialogOkListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CHPMainActivity.onDialogOkClick(dialogInterface, i);
    }
}
