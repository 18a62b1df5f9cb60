package app.util;

import android.view.View;

import com.dorlano.huantubiao.ui.fragment.HomeFragment;

import java.util.List;

/**
 * Click listener for HomeFragment's four batch entry buttons (`kind` 0 to 2, other). Each one
 * checks the shortcut permission and shows the batch sheet for its list, as
 * checkPermissionAndShowBatch(list) does.
 */
public final class HomeBatchClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment fragment;
    /**
     * The list is kept by reference and passed unchanged to each handler. Changes made to it after
     * construction are seen at click time.
     */
    public final List list;

    public HomeBatchClickListener(HomeFragment homeFragment, List list, int n) {
        this.kind = n;
        this.fragment = homeFragment;
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        // Negative values and values above 2 all reach the fourth handler, because no range check
        // is made.
        switch (this.kind) {
            case 0: {
                this.fragment.checkPermissionAndShowBatch(this.list);
                return;
            }
            case 1: {
                this.fragment.checkPermissionAndShowBatch(this.list);
                return;
            }
            case 2: {
                this.fragment.checkPermissionAndShowBatch(this.list);
                return;
            }
            default: {
                this.fragment.checkPermissionAndShowBatch(this.list);
                return;
            }
        }
    }
}
