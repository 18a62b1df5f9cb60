/*
 * Relays a click to the fingerprint style activity: it records a chosen sheet option, then asks
 * the activity to update the dialog binding given at construction.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.databinding.DialogFingerprintMoreSettingsBinding;
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;

public final class FingerprintClickListener implements View.OnClickListener {
    public final int index;
    public final FingerprintStyleActivity activity;
    public final DialogFingerprintMoreSettingsBinding binding;

    public FingerprintClickListener(FingerprintStyleActivity fingerprintStyleActivity, DialogFingerprintMoreSettingsBinding dialogFingerprintMoreSettingsBinding, int i) {
        this.index = i;
        this.activity = fingerprintStyleActivity;
        this.binding = dialogFingerprintMoreSettingsBinding;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 maps to option 0, and every other value, such as 1, 2 or -1, maps to option
        // 1. Both branches set the option before calling updateSheetSelection with the same
        // binding.
        switch (this.index) {
            case 0:
                this.activity.setSelectedSheetOption(0);
                this.activity.updateSheetSelection(this.binding);
                break;
            default:
                this.activity.setSelectedSheetOption(1);
                this.activity.updateSheetSelection(this.binding);
                break;
        }
    }
}
