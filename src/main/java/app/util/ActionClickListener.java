/*
 * Routes a click to one of eleven static dispatch methods on ActionPanel, chosen by the integer
 * kind fixed at construction, so one listener class can serve many buttons. Apart from the panel
 * and the kind, the listener holds no state. It passes the panel and the clicked view straight
 * through to the chosen method.
 */
package app.util;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 each map to their own dispatch method. Any other value, including a negative
     * one, reaches dispatchFallbackClick.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever dispatch method kind selects.
     */
    public final ActionPanel handler;

    public ActionClickListener(ActionPanel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActionPanel handler = this.handler;
        switch (kind) {
            case 0:
                ActionPanel.dispatchPortraitPickClick(handler, view);
                return;
            case 1:
                ActionPanel.dispatchTextColorClick(handler, view);
                return;
            case 2:
                ActionPanel.dispatchSaveAndAddClick(handler, view);
                return;
            case 3:
                ActionPanel.dispatchTextColorPickerClick(handler, view);
                return;
            case 4:
                ActionPanel.dispatchPerformPickClick(handler, view);
                return;
            case 5:
                ActionPanel.dispatchPortraitListAddClick(handler, view);
                return;
            case 6:
                ActionPanel.dispatchPortraitListPickClick(handler, view);
                return;
            case 7:
                ActionPanel.dispatchPickImageClick(handler, view);
                return;
            case 8:
                ActionPanel.dispatchBeautificationClick(handler, view);
                return;
            case 9:
                ActionPanel.dispatchTransformClick(handler, view);
                return;
            case 10:
                ActionPanel.dispatchExtraClick(handler, view);
                return;
            default:
                ActionPanel.dispatchFallbackClick(handler, view);
                return;
        }
    }
}
