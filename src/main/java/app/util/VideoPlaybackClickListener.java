/*
 * Lets one click-listener class serve four controls of the video playback activity. Kind 0 is
 * back, 1 is play, 2 is save, and any other value is apply; each is forwarded with the clicked
 * view to a static handler on the activity.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.VideoPlaybackActivity;

public final class VideoPlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlaybackActivity activity;

    public VideoPlaybackClickListener(VideoPlaybackActivity videoPlaybackActivity, int kind) {
        this.kind = kind;
        this.activity = videoPlaybackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VideoPlaybackActivity.onBackClick(activity, view);
                break;
            case 1:
                VideoPlaybackActivity.onPlayClick(activity, view);
                break;
            case 2:
                VideoPlaybackActivity.onSaveClick(activity, view);
                break;
            default:
                VideoPlaybackActivity.onApplyClick(activity, view);
                break;
        }
    }
}
