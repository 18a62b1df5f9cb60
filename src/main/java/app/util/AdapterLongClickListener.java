/*
 * Long-click listener shared by two RecyclerView adapter types. The opcode chosen at construction
 * selects which adapter's static handler gets the stored adapter, view holder and clicked view.
 * That handler's boolean is returned as whether the long click was consumed.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import per.wsj.commonlib.adapter.CommonRecyclerAdapter;
import per.wsj.commonlib.adapter.RecyclerViewHolder;

public final /* synthetic */ class AdapterLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RecyclerView.Adapter adapter;
    public final /* synthetic */ RecyclerView.ViewHolder holder;

    public /* synthetic */ AdapterLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int opcode) {
        this.opcode = opcode;
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Opcode 0 casts to MultiItemTypeAdapter and ViewHolder, and any other opcode casts to
        // CommonRecyclerAdapter and RecyclerViewHolder. The adapter and holder given to the
        // constructor must match the opcode, or the cast throws.
        switch (this.opcode) {
            case 0:
                return MultiItemTypeAdapter.szZ0s1Bs((MultiItemTypeAdapter) this.adapter, (ViewHolder) this.holder, view);
            default:
                return CommonRecyclerAdapter.szZ0s1Bs((CommonRecyclerAdapter) this.adapter, (RecyclerViewHolder) this.holder, view);
        }
    }
}
