/*
 * Click listener for CustomIconActivity that sends a click to one of eight activity handlers,
 * chosen by the index given at construction. The clicked view is passed through unchanged.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.CustomIconActivity;

public final class CustomIconClickListener implements View.OnClickListener {
    public final int index;
    public final CustomIconActivity activity;

    public CustomIconClickListener(CustomIconActivity customIconActivity, int i) {
        this.index = i;
        this.activity = customIconActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onCloseClick(view);
                return;
            case 1:
                activity.onSelectAppClick(view);
                return;
            case 2:
                activity.onSingleTargetClick(view);
                return;
            case 3:
                activity.onBatchPickButtonClick(view);
                return;
            case 4:
                activity.onAddPlaceholderButtonClick(view);
                return;
            case 5:
                activity.onRandomFillClick(view);
                return;
            case 6:
                activity.onClearClick(view);
                return;
            // Index 7 and every value outside 0 to 6 reach the apply handler, so a wrong index
            // applies instead of failing.
            default:
                activity.onApplyButtonClick(view);
                return;
        }
    }
}
