/*
 * Click listener that routes a click to one of six static HotFragment handlers. It passes along
 * the stored fragment and the clicked view, so one class serves every clickable card in that
 * fragment.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.viewPager.HotFragment;

public final class HotClickListener implements View.OnClickListener {
    public final int actionId;
    public final HotFragment fragment;

    public HotClickListener(HotFragment hotFragment, int i) {
        this.actionId = i;
        this.fragment = hotFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 through 4 map to four-by-two, small components, little sun, electric fan and battery
        // in that order. Any other value, for example 5 or -1, reaches the portrait list handler.
        switch (actionId) {
            case 0:
                HotFragment.publicFourByTwoClick(fragment, view);
                break;
            case 1:
                HotFragment.publicSmallComponentsClick(fragment, view);
                break;
            case 2:
                HotFragment.publicLittleSunClick(fragment, view);
                break;
            case 3:
                HotFragment.publicElectricFanClick(fragment, view);
                break;
            case 4:
                HotFragment.publicBatteryClick(fragment, view);
                break;
            default:
                HotFragment.publicPortraitListClick(fragment, view);
                break;
        }
    }
}
