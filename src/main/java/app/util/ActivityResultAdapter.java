/*
 * Receives an activity result and passes it, along with the stored Function1, to one of two static
 * ActivityResultCallerKt methods chosen by kind.
 */
package app.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import kotlin.jvm.functions.Function1;

public final class ActivityResultAdapter implements ActivityResultCallback<Object> {
    public final int kind;
    public final Function1 callback;

    public ActivityResultAdapter(int n, Function1 function1) {
        this.kind = n;
        this.callback = function1;
    }

    @Override // ActivityResultCallback (androidx activity-result)
    public final void onActivityResult(Object object) {
        // Kind 0 leaves the switch and reaches szZ0s1Bs. Any other kind takes the default branch
        // to bB8111S1IB5 and returns early.
        switch (this.kind) {
            default: {
                ActivityResultCallerKt.bB8111S1IB5(object, this.callback);
                return;
            }
            case 0: 
        }
        ActivityResultCallerKt.szZ0s1Bs(object, this.callback);
    }
}
