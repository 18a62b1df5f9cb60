/*
 * Routes clicks from several screens through one listener class: the constructor stores a target,
 * either an adapter or an activity, plus an argument, and onClick casts both by caseIndex and
 * forwards to that target's handler, so each instance serves one kind of click.
 */
package com.dorlano.huantubiao.ui.activity;

import app.util.InstalledApp;

import android.view.View;
import android.widget.TextView;

import com.dorlano.huantubiao.databinding.DialogAppAddsPopUpsBinding;
import com.zalsalin.jdvda.helper.DJAdsUtils;

public final class ActivityClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public ActivityClickListener(Object target, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {

        // Cases 0 to 5 are explicit; any other value, negatives included, goes to
        // WallpaperPreviewActivity.onStyleClick.
        switch (caseIndex) {
            case 0:
                ((CustomIconActivity.IconMaterialAdapter)target).getOnItemClick().invoke((CustomIconActivity.IconMaterial)argument);
                return;

            case 1:
                ((CreateIconsActivity.LocalAppAdapter)target).getOnItemClick().invoke((InstalledApp)argument);
                return;

            case 2:
                ((CustomIconActivity)target).onSearchFocusClick((DialogAppAddsPopUpsBinding)argument, view);
                return;

            case 3:
                ((MyComponentsActivity)target).selectTab((TextView)argument);
                // The interstitial is requested on every tab click, after the tab is selected,
                // with the activity as context.
                DJAdsUtils.showInterstitial1((MyComponentsActivity)target, "我的组件库-切换菜单", null);
                return;

            case 4:
                ((SearchActivity)target).search(((SearchActivity)target).getBinding().searchInput.getText().toString());
                return;

            case 5:
                ((SearchActivity)target).search((String)argument);
                return;

            default:
                ((WallpaperPreviewActivity)target).onStyleClick((String)argument);
        }
    }
}
