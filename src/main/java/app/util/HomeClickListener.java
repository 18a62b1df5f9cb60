/*
 * Click listener that forwards a click to one of three HomeFragment instance methods, chosen by
 * the actionId given at construction.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.actionId = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens customIcon and 1 opens myComponents; every other value, negatives included,
        // calls wallpaper.
        switch (actionId) {
            case 0:
                fragment.customIcon(view);
                break;
            case 1:
                fragment.myComponents(view);
                break;
            default:
                fragment.wallpaper(view);
                break;
        }
    }
}
