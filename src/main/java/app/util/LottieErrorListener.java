/*
 * A LottieListener that hands each received Throwable to a static LottieAnimationView method.
 */
package app.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        LottieAnimationView.bB8111S1IB5((Throwable) obj);
    }
}
