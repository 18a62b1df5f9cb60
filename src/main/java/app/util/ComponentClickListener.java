/*
 * Handles three clicks for MyComponentsActivity by kind. Kind 0 closes the activity, 1 opens
 * TutorialActivity, and any other value calls openCustomComponents.
 */
package app.util;

import android.content.Intent;
import android.view.View;

import com.dorlano.huantubiao.ui.activity.MyComponentsActivity;
import com.dorlano.huantubiao.ui.activity.TutorialActivity;

public final class ComponentClickListener implements View.OnClickListener {
    public final int kind;
    public final MyComponentsActivity activity;

    public ComponentClickListener(MyComponentsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Uses an explicit intent that names the target class, with the hosting activity
                // as context.
                activity.startActivity(new Intent(activity, TutorialActivity.class));
                return;
            default:
                activity.openCustomComponents();
                return;
        }
    }
}
