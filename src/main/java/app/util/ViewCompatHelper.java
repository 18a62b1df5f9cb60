/*
 * Static one-call wrappers for platform view APIs. None of them checks the API level itself.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;

public abstract class ViewCompatHelper {
    /**
     * Builds a TouchDelegateInfo from the given map of regions to delegate views, the form the
     * platform constructor takes.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * Passes i as defStyleAttr with defStyleRes 0. The Last variant below does the reverse: it
     * passes 0 as defStyleAttr and i as defStyleRes.
     */
    public static void saveStyleableAttributesFirst(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void saveStyleableAttributesLast(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }
}
