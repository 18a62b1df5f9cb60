/*
 * Bridges two Material callback interfaces to a single stored target. The animation-end callback
 * restarts an Animator, and the touch-exploration callback passes the new state to a SearchBar
 * static method.
 */
package app.util;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

/**
 * Holds either an Animator (animation listener) or a SearchBar (touch exploration listener).
 */
public final class SearchBarListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener {
    /**
     * Each instance is meant for only one of the two callbacks. Invoking the other one casts the
     * target to the wrong type and throws ClassCastException.
     */
    public final Object target;

    public SearchBarListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        // z is true when touch exploration has just been turned on, and false when it has been
        // turned off.
        SearchBar.szZ0s1Bs((SearchBar) this.target, z);
    }
}
