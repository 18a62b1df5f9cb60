/*
 * Wraps one click on a batch icon item. An action code fixed at construction chooses the adapter
 * method, which then gets the stored position and the clicked view.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.HomeFragment;

public final class BatchIconClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment.BatchIconAdapter adapter;
    public final int position;

    public BatchIconClickListener(HomeFragment.BatchIconAdapter batchIconAdapter, int position, int action) {
        this.action = action;
        this.adapter = batchIconAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to the check handler. Every other value goes to the item handler, not just
        // 1.
        switch (action) {
            case 0:
                adapter.onCheckClicked(position, view);
                return;
            default:
                adapter.onItemClicked(position, view);
                return;
        }
    }
}
