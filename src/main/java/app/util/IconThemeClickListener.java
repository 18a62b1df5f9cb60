/*
 * Click listener for IconThemeActivity. Index 0 finishes the activity, and any other index passes
 * getThemeIcons() to addIconsToHome.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.IconThemeActivity;

public final class IconThemeClickListener implements View.OnClickListener {
    public final int index;
    public final IconThemeActivity activity;

    public IconThemeClickListener(IconThemeActivity iconThemeActivity, int i) {
        this.index = i;
        this.activity = iconThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                return;
            default:
                // The icon list is read at click time, so the call uses whatever the activity
                // holds then.
                activity.addIconsToHome(activity.getThemeIcons());
                return;
        }
    }
}
