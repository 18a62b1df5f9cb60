package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.HomeFragment;

import java.util.List;

/**
 * Click listener for HomeFragment. The `kind` tag selects which fragment method to invoke:
 *   0: onFirstEntryClick(list, view)
 *   1: onSecondEntryClick(list, view)
 *   2: onThirdEntryClick(list, view)
 *   other: onFourthEntryClick(list, view)
 */
public final class HomeClickListener2 implements View.OnClickListener {

    public final int kind;
    public final HomeFragment fragment;
    /**
     * The list is kept by reference and passed unchanged to each handler. Changes made to it after
     * construction are seen at click time.
     */
    public final List list;

    public HomeClickListener2(HomeFragment homeFragment, List list, int n) {
        this.kind = n;
        this.fragment = homeFragment;
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        // Negative values and values above 2 all reach the fourth handler, because no range check
        // is made.
        switch (this.kind) {
            case 0: {
                HomeFragment.onFirstEntryClick(this.fragment, this.list, view);
                return;
            }
            case 1: {
                HomeFragment.onSecondEntryClick(this.fragment, this.list, view);
                return;
            }
            case 2: {
                HomeFragment.onThirdEntryClick(this.fragment, this.list, view);
                return;
            }
            default: {
                HomeFragment.onFourthEntryClick(this.fragment, this.list, view);
                return;
            }
        }
    }
}
