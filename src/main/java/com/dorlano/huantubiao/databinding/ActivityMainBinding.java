/*
 * Binds the main screen's layout to typed fields: a bottom navigation area with a logo, a
 * RadioGroup of four tab buttons, and a NoScrollViewPager. inflate builds the tree from the layout
 * resource. bind finds every child by id, throws if any is missing, and casts each to its type.
 * The private constructor then stores them in public final fields next to the LinearLayout root.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.widget.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout bottomNavLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * The four RadioButton fields are looked up separately by their own ids. Nothing here checks
     * that they sit inside this group, so that nesting comes from the layout alone.
     */
    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final RadioButton firstTab;

    @NonNull
    public final RadioButton secondTab;

    @NonNull
    public final RadioButton thirdTab;

    @NonNull
    public final RadioButton fourthTab;

    /**
     * The layout must declare this project's NoScrollViewPager class, or a subclass, under this
     * id; any other pager fails the cast.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the returned root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false leaves attaching to the explicit addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.activityMain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order and the first absent view ends the method. For example, a
        // layout missing both thirdTab and viewPager reports only thirdTab.
        id = AppResources.Id.bottomNavLayout;
        LinearLayout bottomNavLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.logoImage;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.tabGroup;
        RadioGroup tabGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (tabGroup == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.firstTab;
        RadioButton firstTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (firstTab == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.secondTab;
        RadioButton secondTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (secondTab == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.thirdTab;
        RadioButton thirdTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (thirdTab == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.fourthTab;
        RadioButton fourthTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (fourthTab == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.viewPager;
        NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw missingId(rootView, id);
        }

        // The root cast happens only after all eight child lookups have succeeded.
        return new ActivityMainBinding(
                (LinearLayout) rootView,
                bottomNavLayout,
                logoImage,
                tabGroup,
                firstTab,
                secondTab,
                thirdTab,
                fourthTab,
                viewPager);
    }

    /**
     * Builds the exception for bind to throw. It translates the numeric id into its resource name,
     * and that call itself throws Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Only bind calls this, so every field is non-null once an instance exists.
     */
    private ActivityMainBinding(@NonNull LinearLayout root,
                                @NonNull LinearLayout bottomNavLayout,
                                @NonNull ImageView logoImage,
                                @NonNull RadioGroup tabGroup,
                                @NonNull RadioButton firstTab,
                                @NonNull RadioButton secondTab,
                                @NonNull RadioButton thirdTab,
                                @NonNull RadioButton fourthTab,
                                @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.bottomNavLayout = bottomNavLayout;
        this.logoImage = logoImage;
        this.tabGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
