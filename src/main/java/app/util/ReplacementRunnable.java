/*
 * Defers one of two calls to run later, chosen by an action code, each using the stored owner,
 * position and holder. The owner and holder are stored as Object and cast only inside run. They
 * must match the type the action expects, or run throws ClassCastException.
 */
package app.util;

import androidx.profileinstaller.DeviceProfileWriter;

import com.dorlano.huantubiao.ui.adapter.IconReplacementListAdapter;

public final class ReplacementRunnable implements Runnable {
    public final int action;
    public final Object holder;
    public final int position;
    public final Object owner;

    public ReplacementRunnable(Object owner, int position, Object holder, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object holder = this.holder;
        int position = this.position;
        Object owner = this.owner;
        // Action 0 casts the owner to DeviceProfileWriter and passes the holder through untyped.
        // Every other code treats the owner as an IconReplacementListAdapter and the holder as its
        // view holder, then dispatches the remove click.
        switch (action) {
            case 0:
                DeviceProfileWriter.szZ0s1Bs((DeviceProfileWriter) owner, position, holder);
                return;
            default:
                IconReplacementListAdapter.dispatchRemoveClick((IconReplacementListAdapter) owner, position, (IconReplacementListAdapter.IconReplacementViewHolder) holder);
                return;
        }
    }
}
