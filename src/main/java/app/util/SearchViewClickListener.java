/*
 * Click listener that routes a click to one of three static SearchView methods, passing the stored
 * SearchView and the clicked view.
 */
package app.util;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int actionId;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.actionId = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        SearchView searchView = this.searchView;
        // 0 and 1 select their own methods; any other value, including negatives, uses
        // bB8111S1IB5.
        switch (i) {
            case 0:
                SearchView.oss1IBbo(searchView, view);
                break;
            case 1:
                SearchView.l2SlISOZZO5(searchView, view);
                break;
            default:
                SearchView.bB8111S1IB5(searchView, view);
                break;
        }
    }
}
