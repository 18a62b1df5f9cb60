/*
 * Forwards a checked-state change, with the button and its new state, to a
 * FingerprintStyleActivity or a Chip, chosen by kind.
 */
package app.util;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback callback;

    public CheckedChangeListener(KeyEvent.Callback callback, int n) {
        this.kind = n;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // Kind 0 falls through to the activity handler. Any other kind casts callback to Chip, so
        // callback's real type must match the kind.
        switch (this.kind) {
            default: {
                Chip.szZ0s1Bs((Chip)this.callback, compoundButton, bl);
                return;
            }
            case 0: 
        }
        FingerprintStyleActivity.onStyleCheckedChanged((FingerprintStyleActivity)this.callback, compoundButton, bl);
    }
}
