/*
 * Overlays a translucent circle on a RelativeLayout's children; the circle grows from the centre
 * while fading and restarts every 900 ms until stopped. startShimmer measures the view, builds a
 * cached pair of animators and starts them. Their listeners write radius and the paint alpha, and
 * dispatchDraw reads both after the children are drawn. If the view has no width yet, starting is
 * postponed to the next pre-draw pass. stopShimmer tears the animators down, hides the circle and
 * allows a later restart.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class ShimmerLayout extends RelativeLayout {

    /**
     * dispatchDraw and both alpha listeners share this object, so colour and alpha changes act on
     * the same paint.
     */
    public Paint paint;
    public int radius = 0;
    public boolean isDrawing = false;
    /**
     * Milliseconds before the redraw that clears the circle after stopShimmer.
     */
    public int repeatDelay = 50;
    public int maxRadius;
    public AnimatorSet shimmerAnimator;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public int centerY;
    public int centerX;
    public int rippleStep;
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Guards startShimmer so that a second call while running does not start another animator set.
     */
    public boolean started;

    public ShimmerLayout(Context context) {
        super(context);
        initPaint();
    }

    public ShimmerLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        initPaint();
    }
    @TargetApi(11)
    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttrs){
        super(context, attrs, defStyleAttrs);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        // Alpha 128 out of 255 is the starting opacity, and the alpha reset listener returns to it
        // on each repeat.
        paint.setAlpha(128);
    }

    @SuppressLint("WrongConstant")
    private AnimatorSet getShimmerAnimation(){
        // The cached set keeps the radius range from when it was built. stopShimmer clears it, so
        // the next start rebuilds from fresh dimensions.
        if(shimmerAnimator!=null){
            return shimmerAnimator;
        }

        // The range runs from the radius that computeDimensions sets (0) to maxRadius.
        // computeDimensions must therefore run first, or maxRadius is still 0.
        ValueAnimator animator = ValueAnimator.ofInt(radius, maxRadius);
        animator.setDuration(900);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new RadiusUpdateListener());
        animator.addListener(new RadiusResetListener());

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(128, 30);
        alphaAnimator.setDuration(900);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addUpdateListener(new AlphaUpdateListener());
        alphaAnimator.addListener(new AlphaResetListener());

        shimmerAnimator = new AnimatorSet();
        shimmerAnimator.playTogether(animator, alphaAnimator);

        // Both child animators already last 900 ms, and the set applies this duration to each
        // child as well.
        shimmerAnimator.setDuration(900);
        return shimmerAnimator;
    }

    private void computeDimensions(){
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // For a 300 by 200 view, maxRadius is 300/2+20 = 170 and rippleStep is 170/20 = 8.
        maxRadius = (Math.max(measuredWidth, measuredHeight))/2+20;
        radius = 0;
        isDrawing = true;
        rippleStep = maxRadius / 20;
    }

    public void setRippleColor(int color){
        paint.setColor(color);
    }

    public void startShimmer(){
        if(!started){
            if(getWidth()==0){
                // Not laid out yet: retry right before the next draw pass.
                preDrawListener = new PreDrawListener();
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }else{
                computeDimensions();
                getShimmerAnimation().start();
                started = true;
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The circle is drawn after super.dispatchDraw, so it sits on top of the children; save
        // and restore keep the canvas state unchanged for later drawing.
        if(isDrawing){
            canvas.save();
            canvas.drawCircle(centerX, centerY, radius, paint);
            canvas.restore();
        }
    }


    public void stopShimmer(){
        // Drops a pending deferred start, so a stop before the first layout is not undone by the
        // pre-draw listener.
        if(preDrawListener!=null){
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if(shimmerAnimator!=null){
            shimmerAnimator.end();
            shimmerAnimator.removeAllListeners();
            shimmerAnimator.cancel();
        }
        shimmerAnimator = null;
        // Clearing isDrawing and posting a redraw after repeatDelay removes the circle from the
        // screen. Resetting started lets startShimmer run again.
        isDrawing = false;
        postInvalidateDelayed(repeatDelay);
        started = false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public class RadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each animation frame stores the new radius and invalidates, which leads dispatchDraw
            // to paint the larger circle.
            radius = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    }

    public class RadiusResetListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationRepeat(Animator animation) {
            // Each repeat starts again from a zero radius with drawing switched back on.
            radius = 0;
            isDrawing = true;
        }
    }

    public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
              // The new alpha shows on the next redraw, which the radius listener's invalidate
              // triggers.
              paint.setAlpha((Integer) animation.getAnimatedValue());
        }
    }

    public class AlphaResetListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationRepeat(Animator animation) {
               paint.setAlpha(128);
        }
    }

    public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener{

        @Override
        public boolean onPreDraw() {
            // The listener removes itself first so it fires only once. startShimmer then either
            // starts or, if the width is still 0, registers a new listener. Returning true lets
            // the current frame draw.
            getViewTreeObserver().removeOnPreDrawListener(this);
            startShimmer();
            return true;
        }
    }
}
