/*
 * Relays a long click on a list item, together with its ViewHolder and BaseQuickAdapter, to a
 * static adapter method picked by kind.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final BaseQuickAdapter adapter;

    public LongClickListener(RecyclerView.ViewHolder viewHolder, BaseQuickAdapter baseQuickAdapter, int n) {
        this.kind = n;
        this.holder = viewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 uses B155o18sIlzs and any other kind uses l2SlISOZZO5. The returned boolean tells
        // the view whether the long click was consumed.
        switch (this.kind) {
            default: {
                return BaseQuickAdapter.l2SlISOZZO5(this.holder, this.adapter, view);
            }
            case 0: 
        }
        return BaseQuickAdapter.B155o18sIlzs(this.holder, this.adapter, view);
    }
}
