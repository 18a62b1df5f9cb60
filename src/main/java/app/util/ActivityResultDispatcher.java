/*
 * Routes one activity result to one of three handlers on a CustomIconActivity. The opcode fixed at
 * construction picks the handler, so one class can serve several result launchers.
 */
package app.util;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlano.huantubiao.ui.activity.CustomIconActivity;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int opcode;
    public final CustomIconActivity activity;

    public ActivityResultDispatcher(CustomIconActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Opcode 0 expects a Uri and opcode 1 expects an ActivityResult. Any other value, such as
        // 2, goes to the crop handler as an ActivityResult. A result of the wrong type throws
        // ClassCastException.
        switch (this.opcode) {
            case 0:
                this.activity.onSinglePickResult((Uri) result);
                return;
            case 1:
                this.activity.handleBatchPickResult((ActivityResult) result);
                return;
            default:
                this.activity.handleCropResult((ActivityResult) result);
                return;
        }
    }
}
