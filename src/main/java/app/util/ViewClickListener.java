/*
 * A click listener whose target and position are fixed at construction; onClick passes both, plus
 * the clicked view, to a static handler picked by kind, so list items can share one class.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.ComponentsFragment;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ViewClickListener(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = this.position;
        Object obj = this.target;
        // Kind 0 expects a Function1 as target, kind 1 a ComponentsFragment, and any other kind a
        // PositionClickHost.
        switch (kind) {
            case 0:
                ItemClickHelper.onItemClick((Function1) obj, i, view);
                return;
            case 1:
                ComponentsFragment.onComponentItemClick((ComponentsFragment) obj, i, view);
                return;
            default:
                PositionClickHost.onPositionClick((PositionClickHost) obj, i, view);
                return;
        }
    }
}
