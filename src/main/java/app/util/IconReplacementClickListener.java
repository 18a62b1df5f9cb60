/*
 * Routes a click on a row of the icon replacement list to a static IconReplacementListAdapter
 * handler, passing the captured holder, the adapter and the clicked view.
 */
package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.adapter.IconReplacementListAdapter;

/**
 * Implements View.OnClickListener for IconReplacementListAdapter.IconReplacementViewHolder
 * click handlers. Each handler takes the captured ViewHolder, the adapter and the clicked View.
 */
public final class IconReplacementClickListener implements View.OnClickListener {
    public final IconReplacementListAdapter.IconReplacementViewHolder holder;
    public final IconReplacementListAdapter adapter;
    public final int type;

    /**
     * Fixes type 2, which reaches the remove handler; the other constructor takes the adapter
     * first, then the type, then the holder.
     */
    public IconReplacementClickListener(IconReplacementListAdapter.IconReplacementViewHolder holder, IconReplacementListAdapter adapter) {
        this.type = 2;
        this.holder = holder;
        this.adapter = adapter;
    }

    public IconReplacementClickListener(IconReplacementListAdapter adapter, int type, IconReplacementListAdapter.IconReplacementViewHolder holder) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Type 0 goes to the app handler, 1 to the target icon handler, and every other value to
        // the remove handler.
        switch (type) {
            case 0: IconReplacementListAdapter.onAppClicked(holder, adapter, v); break;
            case 1: IconReplacementListAdapter.onTargetIconClicked(holder, adapter, v); break;
            default: IconReplacementListAdapter.onRemoveClicked(holder, adapter, v); break;
        }
    }
}
