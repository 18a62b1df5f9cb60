/*
 * Handles clicks on the tutorial screen: type 0 closes the activity, and the other types start
 * video playback with a title and a video address.
 */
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
        // Types 1 and 2 play the same video under different titles; every other type plays a
        // second video.
        switch (type) {
            case 0: activity.finish(); break;
            case 1: activity.startVideoPlayback("主题教程", "http://media.example/82953018-a81f-4328-a38f-beea8b5abf54.mp4"); break;
            case 2: activity.startVideoPlayback("图标教程", "http://media.example/82953018-a81f-4328-a38f-beea8b5abf54.mp4"); break;
            default: activity.startVideoPlayback("组件教程", "http://media.example/e4fe30b9-86b9-4fe2-aaa1-b8fdb0eaa955.mp4"); break;
        }
    }
}
