package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.MyComponentsActivity;

/**
 * Kind picks which MyComponentsActivity handler the click goes to.
 */
public final class ComponentClickListener implements View.OnClickListener {
    public final int kind;
    public final MyComponentsActivity activity;

    public ComponentClickListener(MyComponentsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MyComponentsActivity activity = this.activity;
        // 0 is back and 1 is edit; every other kind, including negatives, runs the add handler.
        switch (kind) {
            case 0:
                MyComponentsActivity.onBackClick(activity, view);
                return;
            case 1:
                MyComponentsActivity.onEditClick(activity, view);
                return;
            default:
                MyComponentsActivity.onAddClick(activity, view);
                return;
        }
    }
}
