/*
 * General click forwarder: one class serves thirteen different targets across the app. The
 * actionId chosen at construction decides both which static handler runs and which type the stored
 * target is cast to. The handler then receives that target and the clicked view. Creating the
 * listener never checks the target, so a wrong pairing of id and object shows up only when the
 * view is clicked.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.dorlano.huantubiao.dialog.InputPasswordDialogPopup;
import com.dorlano.huantubiao.ui.activity.ComponentDisplayActivity;
import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity;
import com.dorlano.huantubiao.ui.activity.SearchActivity;
import com.dorlano.huantubiao.ui.activity.SearchResultsActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperLibraryActivity;
import com.dorlano.huantubiao.ui.activity.YCXSplashActivity;
import com.zalsalin.customer.ui.activity.CourseBackActivity;
import com.zalsalin.customer.ui.activity.CustomerDetailActivity;
import com.zalsalin.customer.ui.activity.CustomerServiceCenterActivity;

import kotlin.jvm.functions.Function1;

import per.wsj.commonlib.adapter.CommonRecyclerAdapter;
import per.wsj.commonlib.widget.spinner.PopupwindowUtils;

public final class MultiClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Its runtime type must match the cast in the case picked by actionId. A mismatch throws
     * ClassCastException at click time, not here.
     */
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                InputPasswordDialogPopup.onCancelClicked((InputPasswordDialogPopup) obj, view);
                break;
            case 1:
                // Here the target is a Kotlin Function1, and SafeClickHelper decides how and
                // whether it is invoked with the view.
                SafeClickHelper.dispatchSafeClick((Function1) obj, view);
                break;
            case 2:
                ComponentDisplayActivity.onCloseClick((ComponentDisplayActivity) obj, view);
                break;
            case 3:
                CustomComponentsActivity.onSaveClick((CustomComponentsActivity) obj, view);
                break;
            case 4:
                SearchActivity.closeFromView((SearchActivity) obj, view);
                break;
            case 5:
                SearchResultsActivity.onBackClick((SearchResultsActivity) obj, view);
                break;
            case 6:
                WallpaperLibraryActivity.closeActivity((WallpaperLibraryActivity) obj, view);
                break;
            case 7:
                YCXSplashActivity.onSkipClickStatic((YCXSplashActivity) obj, view);
                break;
            case 8:
                CourseBackActivity.onBackClick((CourseBackActivity) obj, view);
                break;
            case 9:
                // Case 9 holds an AlertDialog rather than an Activity, and the handler is given
                // that dialog to close.
                CustomerDetailActivity.dismissAdviseDialog((AlertDialog) obj, view);
                break;
            case 10:
                CustomerServiceCenterActivity.onCenterClick((CustomerServiceCenterActivity) obj, view);
                break;
            case 11:
                // Case 11 holds the recycler adapter itself; every id from 12 upward, and any
                // negative id, expects a PopupWindow below.
                CommonRecyclerAdapter.handleItemViewClick((CommonRecyclerAdapter) obj, view);
                break;
            default:
                PopupwindowUtils.handlePopupClick((PopupWindow) obj, view);
                break;
        }
    }
}
