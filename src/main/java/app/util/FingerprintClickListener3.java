package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;

/**
 * One listener class covers nine options on the activity. kind 0 through 7 map in order to the
 * first through eighth handler.
 */
public final class FingerprintClickListener3 implements View.OnClickListener {
    public final int kind;
    public final FingerprintStyleActivity activity;

    public FingerprintClickListener3(FingerprintStyleActivity fingerprintStyleActivity, int kind) {
        this.kind = kind;
        this.activity = fingerprintStyleActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FingerprintStyleActivity fingerprintStyleActivity = this.activity;
        switch (kind) {
            case 0:
                FingerprintStyleActivity.onFirstOptionClick(fingerprintStyleActivity, view);
                return;
            case 1:
                FingerprintStyleActivity.onSecondOptionClick(fingerprintStyleActivity, view);
                return;
            case 2:
                FingerprintStyleActivity.onThirdOptionClick(fingerprintStyleActivity, view);
                return;
            case 3:
                FingerprintStyleActivity.onFourthOptionClick(fingerprintStyleActivity, view);
                return;
            case 4:
                FingerprintStyleActivity.onFifthOptionClick(fingerprintStyleActivity, view);
                return;
            case 5:
                FingerprintStyleActivity.onSixthOptionClick(fingerprintStyleActivity, view);
                return;
            case 6:
                FingerprintStyleActivity.onSeventhOptionClick(fingerprintStyleActivity, view);
                return;
            case 7:
                FingerprintStyleActivity.onEighthOptionClick(fingerprintStyleActivity, view);
                return;
            // Every other kind, including 8, negative and larger values, falls through to the
            // ninth handler, so no kind is left unhandled.
            default:
                FingerprintStyleActivity.onNinthOptionClick(fingerprintStyleActivity, view);
                return;
        }
    }
}
