package com.dorlano.huantubiao.ui.activity;

import app.util.InstalledApp;

import android.view.View;
import android.widget.TextView;

import com.dorlano.huantubiao.databinding.DialogAppAddsPopUpsBinding;

/**
 * One click listener dispatching on caseIndex to seven handlers. Target and argument are cast per
 * case, so a type mismatch fails on click, not at construction.
 */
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
        int caseIndex = this.caseIndex;
        Object argument = this.argument;
        Object target = this.target;

        // Cases 0 to 5 are explicit; any other value, negatives included, goes to
        // WallpaperPreviewActivity.onStyleClick. The clicked view is always passed last.
        switch (caseIndex) {
            case 0:
                CustomIconActivity.IconMaterialAdapter.onItemClick(
                        (CustomIconActivity.IconMaterialAdapter)target,
                        (CustomIconActivity.IconMaterial)argument,
                        view);
                return;

            case 1:
                CreateIconsActivity.LocalAppAdapter.onItemClickStatic(
                        (CreateIconsActivity.LocalAppAdapter)target,
                        (InstalledApp)argument,
                        view);
                return;

            case 2:
                CustomIconActivity.onSearchFieldClick(
                        (CustomIconActivity)target,
                        (DialogAppAddsPopUpsBinding)argument,
                        view);
                return;

            case 3:
                MyComponentsActivity.forwardTabClick(
                        (MyComponentsActivity)target,
                        (TextView)argument,
                        view);
                return;

            case 4:
                SearchActivity.handleSearchButtonClick(
                        (SearchActivity)target,
                        (View)argument,
                        view);
                return;

            case 5:
                SearchActivity.bridgeKeywordClick(
                        (SearchActivity)target,
                        (String)argument,
                        view);
                return;

            default:
                WallpaperPreviewActivity.onStyleClick(
                        (WallpaperPreviewActivity)target,
                        (String)argument,
                        view);
        }
    }
}
