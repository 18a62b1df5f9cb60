/*
 * Forwards a click on a trailing load-state view to one of two static
 * DefaultTrailingLoadStateAdapter methods, passing the adapter and the clicked view.
 */
package app.util;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class LoadStateClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultTrailingLoadStateAdapter adapter;

    public LoadStateClickListener(DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter, int n) {
        this.kind = n;
        this.adapter = defaultTrailingLoadStateAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 leaves the switch and reaches I0l2oB18o1z1, while any other kind goes to
        // B155o18sIlzs.
        switch (this.kind) {
            default: {
                DefaultTrailingLoadStateAdapter.B155o18sIlzs(this.adapter, view);
                return;
            }
            case 0: 
        }
        DefaultTrailingLoadStateAdapter.I0l2oB18o1z1(this.adapter, view);
    }
}
