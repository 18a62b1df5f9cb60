/*
 * Click listener for SystemPanelFragment. Index 0 calls the large-panel handler and any other
 * index the type-1 handler, each with the stored fragment and the clicked view.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.viewPager.SystemPanelFragment;

public final class SystemPanelClickListener implements View.OnClickListener {
    public final int index;
    public final SystemPanelFragment fragment;

    public SystemPanelClickListener(SystemPanelFragment systemPanelFragment, int i) {
        this.index = i;
        this.fragment = systemPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SystemPanelFragment.onLargePanelClick(fragment, view);
                break;
            // Any value except 0, negatives included, goes to the type-1 handler.
            default:
                SystemPanelFragment.onType1PanelClick(fragment, view);
                break;
        }
    }
}
