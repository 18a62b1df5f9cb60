/*
 * Forwards an editor action to a static handler on one of two search activities and returns that
 * handler's result, which tells the text view whether the action was consumed.
 */
package app.util;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlano.huantubiao.ui.activity.SearchActivity;
import com.dorlano.huantubiao.ui.activity.SearchResultsActivity;

/**
 * Editor action listener that forwards the action to the search
 * handler of SearchActivity or SearchResultsActivity.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AppCompatActivity activity;
    public final int type;

    public SearchEditorActionListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Type 0 casts to SearchActivity; any other type casts to SearchResultsActivity, so a
        // mismatched activity throws ClassCastException.
        switch (type) {
            case 0: return SearchActivity.onEditorAction((SearchActivity) activity, view, actionId, event);
            default: return SearchResultsActivity.onEditorAction((SearchResultsActivity) activity, view, actionId, event);
        }
    }
}
