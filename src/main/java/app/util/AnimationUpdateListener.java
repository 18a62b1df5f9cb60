/*
 * Hands each ValueAnimator frame, with a stored target and argument, to a static AppBarLayout or
 * ExpandCollapseAnimationHelper handler chosen by kind.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards animation updates to a static handler chosen by `kind`:
 *   0, 1: AppBarLayout handlers taking (appBarLayout, shapeDrawable, animation)
 *   other: ExpandCollapseAnimationHelper handler taking (helper, rect, animation)
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, argument, kind, which differs from the order the fields are set
     * in, so callers must pass kind last.
     */
    public AnimationUpdateListener(Object obj, Object object, int n) {
        this.kind = n;
        this.target = obj;
        this.argument = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The casts run on every frame. Target and argument must therefore match the types for the
        // kind given at construction, or a ClassCastException is thrown mid-animation rather than
        // at construction.
        switch (this.kind) {
            case 0: {
                AppBarLayout.szZ0s1Bs((AppBarLayout) this.target, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            }
            case 1: {
                AppBarLayout.bB8111S1IB5((AppBarLayout) this.target, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            }
        }
        ExpandCollapseAnimationHelper.szZ0s1Bs((ExpandCollapseAnimationHelper) this.target, (Rect) this.argument, valueAnimator);
    }
}
