/*
 * Click listener that forwards a click to one of two static FestivalFragment handlers, passing the
 * stored fragment and the clicked view.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.viewPager.FestivalFragment;

public final class FestivalClickListener implements View.OnClickListener {
    public final int actionId;
    public final FestivalFragment fragment;

    public FestivalClickListener(FestivalFragment festivalFragment, int i) {
        this.actionId = i;
        this.fragment = festivalFragment;
    }

    @Override
    public final void onClick(View view) {
        // actionId 0 takes the max-calendar handler; every other value, negatives included, takes
        // the mini-calendar one.
        switch (actionId) {
            case 0:
                FestivalFragment.publicMaxCalendarClick(fragment, view);
                break;
            default:
                FestivalFragment.publicMiniCalendarClick(fragment, view);
                break;
        }
    }
}
