/*
 * Lets the splash activity post each step of its start-up as a Runnable. An integer action picks
 * which static hook is called on the stored activity.
 */
package app.util;

import com.dorlano.huantubiao.ui.activity.YCXSplashActivity;
import com.dorlano.huantubiao.ui.activity.YCXSplashActivity.SplashCountDownTimer;

public final class SplashStepRunnable implements Runnable {
    public final int action;
    public final YCXSplashActivity activity;

    public SplashStepRunnable(YCXSplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        YCXSplashActivity splashActivity = this.activity;
        // Codes 0 to 5 call the flow start, flow resume, utility init, privacy dialog, SDK init
        // and main-screen start hooks. Any other code calls the countdown timer's jump.
        switch (action) {
            case 0:
                YCXSplashActivity.triggerSplashFlow(splashActivity);
                return;
            case 1:
                YCXSplashActivity.resumeSplashFlowStatic(splashActivity);
                return;
            case 2:
                YCXSplashActivity.triggerUtilsInit(splashActivity);
                return;
            case 3:
                YCXSplashActivity.triggerPrivacyDialog(splashActivity);
                return;
            case 4:
                YCXSplashActivity.triggerSdkInit(splashActivity);
                return;
            case 5:
                YCXSplashActivity.triggerStartMain(splashActivity);
                return;
            default:
                SplashCountDownTimer.triggerJump(splashActivity);
                return;
        }
    }
}
