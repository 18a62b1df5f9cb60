package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.viewPager.SystemPanelFragment;

/**
 * Click listener for SystemPanelFragment. Index 0 goes to the large panel handler and any other
 * value goes to the type 1 panel handler.
 */
public final class SystemPanelClickListener implements View.OnClickListener {
    public final int index;
    public final SystemPanelFragment fragment;

    public SystemPanelClickListener(SystemPanelFragment systemPanelFragment, int i) {
        this.index = i;
        this.fragment = systemPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SystemPanelFragment systemPanelFragment = this.fragment;
        switch (i) {
            case 0:
                SystemPanelFragment.onLargePanelClick(systemPanelFragment, view);
                break;
            default:
                SystemPanelFragment.onType1PanelClick(systemPanelFragment, view);
                break;
        }
    }
}
