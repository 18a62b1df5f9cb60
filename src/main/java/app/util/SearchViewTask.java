/*
 * A Runnable holding a SearchView and a kind; kinds 0 and 1 each call a static SearchView method,
 * while any other value asks the view to take focus and show the keyboard if needed.
 */
package app.util;

import com.google.android.material.search.SearchView;

public final class SearchViewTask implements Runnable {
    public final int kind;
    public final SearchView view;

    public SearchViewTask(SearchView searchView, int kind) {
        this.kind = kind;
        this.view = searchView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SearchView searchView = this.view;
        switch (kind) {
            case 0:
                SearchView.B155o18sIlzs(searchView);
                return;
            case 1:
                SearchView.sb2SBB8O(searchView);
                return;
            default:
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
