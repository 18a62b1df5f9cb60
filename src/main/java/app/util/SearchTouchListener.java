/*
 * Forwards each touch on a view to SearchView.oIBI0lboI2 and returns its answer as the consumed
 * flag.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return SearchView.oIBI0lboI2(view, motionEvent);
    }
}
