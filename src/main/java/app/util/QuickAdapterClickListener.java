package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Implements View.OnClickListener that forwards the holder, adapter and
 * clicked View to one of the BaseQuickAdapter click handlers.
 */
public final class QuickAdapterClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final BaseQuickAdapter adapter;
    public final int type;

    public QuickAdapterClickListener(RecyclerView.ViewHolder holder, BaseQuickAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: BaseQuickAdapter.bB8111S1IB5(holder, adapter, v); break;
            default: BaseQuickAdapter.szZ0s1Bs(holder, adapter, v); break;
        }
    }
}
