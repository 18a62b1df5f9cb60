/*
 * Click listener that sends a tap to one of three WallpaperFragment actions: the static tab, the
 * live tab or search. The opcode fixed at construction picks the action.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.WallpaperFragment;

public final class WallpaperTabClickListener implements View.OnClickListener {
    public final int opcode;
    public final WallpaperFragment fragment;

    public WallpaperTabClickListener(WallpaperFragment fragment, int opcode) {
        this.opcode = opcode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 select a tab. Every other opcode, not just 2, launches search.
        switch (this.opcode) {
            case 0:
                this.fragment.onStaticTabSelected();
                return;
            case 1:
                this.fragment.onLiveTabSelected();
                return;
            default:
                this.fragment.launchSearch();
                return;
        }
    }
}
