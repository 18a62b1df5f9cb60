package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.adapter.ComponentLibraryAdapter;
import com.dorlano.huantubiao.widget.WidgetSelectedOne.LibraryItem;

/**
 * Click listener that forwards a click with the adapter and its LibraryItem
 * to one of the ComponentViewHolder handlers, chosen by type.
 */
public final class ComponentClickListener2 implements View.OnClickListener {
    public final ComponentLibraryAdapter adapter;
    public final LibraryItem item;
    public final int type;

    public ComponentClickListener2(ComponentLibraryAdapter adapter,
            LibraryItem item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            ComponentLibraryAdapter.ComponentViewHolder.onItemClick(adapter, item, v);
        } else {
            ComponentLibraryAdapter.ComponentViewHolder.onItemLongClick(adapter, item, v);
        }
    }
}
