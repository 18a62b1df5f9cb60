/*
 * Defers one of five calls that each take an int until run, holding the target object and the int
 * value; the type picks which call is made and how the target is cast.
 */
package app.util;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.dorlano.huantubiao.ui.activity.CustomIconActivity;
import com.dorlano.huantubiao.utils.AppUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RunnableTask implements Runnable {
    public final int value;
    public final Object target;
    public final int type;

    /**
     * Fixes type 3, so running it shows a toast with value in this context.
     */
    public RunnableTask(int value, Context context) {
        this.type = 3;
        this.value = value;
        this.target = context;
    }

    public RunnableTask(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // The target must match the cast for its type, or run throws ClassCastException; types
        // outside 0 to 3 use the SideSheetBehavior call.
        switch (type) {
            case 0: ResourcesCompat.FontCallback.szZ0s1Bs((ResourcesCompat.FontCallback) target, value); break;
            case 1: CustomIconActivity.onPinTimeout((CustomIconActivity) target, value); break;
            case 2: LanScanner.dispatchStateTo((LanScanner) target, value); break;
            case 3: AppUtils.showToast(value, (Context) target); break;
            default: SideSheetBehavior.szZ0s1Bs((SideSheetBehavior) target, value); break;
        }
    }
}
