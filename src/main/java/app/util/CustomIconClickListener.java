package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.CustomIconActivity;

/**
 * Click listener for the CustomIconActivity buttons. The index picks the handler, and the clicked
 * view is passed along.
 */
public final class CustomIconClickListener implements View.OnClickListener {
    public final int index;
    public final CustomIconActivity activity;

    public CustomIconClickListener(CustomIconActivity customIconActivity, int i) {
        this.index = i;
        this.activity = customIconActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        CustomIconActivity customIconActivity = this.activity;
        // 0 is back, 1 select app, 2 select icon, 3 select image, 4 edit name, 5 preview and 6
        // reset. Any other value, including out-of-range ones, creates the shortcut, so a wrong
        // index triggers that action.
        switch (i) {
            case 0:
                customIconActivity.onCloseClick(view);
                return;
            case 1:
                customIconActivity.onSelectAppClick(view);
                return;
            case 2:
                customIconActivity.onSingleTargetClick(view);
                return;
            case 3:
                customIconActivity.onBatchPickButtonClick(view);
                return;
            case 4:
                customIconActivity.onAddPlaceholderButtonClick(view);
                return;
            case 5:
                customIconActivity.onRandomFillClick(view);
                return;
            case 6:
                customIconActivity.onClearClick(view);
                return;
            default:
                customIconActivity.onApplyButtonClick(view);
                return;
        }
    }
}
