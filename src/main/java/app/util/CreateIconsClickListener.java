/*
 * Gives the create-icons screen one listener type with three behaviours. The action code is fixed
 * per instance and each click goes back to the activity.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.activity.CreateIconsActivity;

public final class CreateIconsClickListener implements View.OnClickListener {
    public final int action;
    public final CreateIconsActivity activity;

    public CreateIconsClickListener(CreateIconsActivity createIconsActivity, int action) {
        this.action = action;
        this.activity = createIconsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes the screen and 1 empties the name input. Any other code asks the
        // activity to show the reward flow for creating.
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.getBinding().nameInput.getText().clear();
                return;
            default:
                activity.showRewardForCreate();
                return;
        }
    }
}
