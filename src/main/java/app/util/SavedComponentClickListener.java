package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.adapter.ComponentLibraryAdapter;
import com.dorlano.huantubiao.widget.WidgetSelectedOne.SavedComponent;

/**
 * Click listener that forwards a click with the adapter and its LibraryItem
 * to one of the ComponentViewHolder handlers, chosen by type.
 */
public final class SavedComponentClickListener implements View.OnClickListener {
    public final ComponentLibraryAdapter adapter;
    public final SavedComponent item;
    public final int type;

    public SavedComponentClickListener(ComponentLibraryAdapter adapter,
            SavedComponent item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            if (adapter.getOnClick() != null) adapter.getOnClick().invoke(item);
        } else {
            if (adapter.getOnItemLongClick() != null) adapter.getOnItemLongClick().invoke(item);
        }
    }
}
