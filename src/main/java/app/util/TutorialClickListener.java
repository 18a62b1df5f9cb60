package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.TutorialActivity;

/**
 * Implements View.OnClickListener for various TutorialActivity click handlers.
 */
public final class TutorialClickListener implements View.OnClickListener {
    public final TutorialActivity activity;
    public final int type;

    public TutorialClickListener(TutorialActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: TutorialActivity.onBackClick(activity, v); break;
            case 1: TutorialActivity.onThemeTutorialClick(activity, v); break;
            case 2: TutorialActivity.onIconTutorialClick(activity, v); break;
            default: TutorialActivity.onOtherTutorialClick(activity, v); break;
        }
    }
}
