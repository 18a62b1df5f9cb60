/*
 * Static helpers that each make one platform call, with fixed arguments where the call takes any.
 */
package app.util;

import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Thin wrappers around newer platform widget, text and audio calls.
 */
public abstract class PlatformApiCalls {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable drawable) {
        // REPEAT_INFINITE makes the animation loop until it is stopped.
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }

    public static int minMusicVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setCompactLineHeight(TextView textView) {
        // The int form of setLineHeight takes pixels, so lines sit 10 px apart whatever the text
        // size.
        textView.setLineHeight(10);
    }
}
