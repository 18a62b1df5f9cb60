package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.WallpaperFragment;

/**
 * One click listener covers three WallpaperFragment actions. opcode 0 is the static tab, 1 is the
 * live tab, and any other value is search. The clicked view is passed first.
 */
public final /* synthetic */ class WallpaperTabClickListener implements View.OnClickListener {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ WallpaperFragment fragment;

    public /* synthetic */ WallpaperTabClickListener(WallpaperFragment fragment, int opcode) {
        this.opcode = opcode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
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
