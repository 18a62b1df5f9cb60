/*
 * Binds the icon-theme screen's layout to typed fields through the same inflate, bind and
 * constructor path. One difference matters: the top LinearLayoutCompat is itself the header, so
 * root and headerLayout refer to one object. The remaining children are looked up by id, must all
 * exist, and are cast to their widget types before the private constructor stores them.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ActivityIconThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final Button backButton;

    @NonNull
    public final LinearLayoutCompat titleBar;

    /**
     * This is the same object that getRoot returns, not a separate child view.
     */
    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final RecyclerView iconRecyclerView;

    @NonNull
    public final ImageView iconImage;

    /**
     * It is filled from the themeTitleText id, not an id named after this field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public static ActivityIconThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIconThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false means parent only provides layout params; attaching is done by addView
        // when requested, and that requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.activityIconTheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIconThemeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing id, and the exception names only that one.
        id = AppResources.Id.backButton;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.titleBar;
        LinearLayoutCompat titleBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missingId(rootView, id);
        }

        // The root view itself carries this id
        LinearLayoutCompat headerLayout = (LinearLayoutCompat) rootView;

        id = AppResources.Id.iconRecyclerView;
        RecyclerView iconRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (iconRecyclerView == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        // The lookup id and the field name differ, so renaming either one does not touch the
        // other.
        id = AppResources.Id.themeTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // rootView is passed twice, as root and as headerLayout, so a root that is not a
        // LinearLayoutCompat fails the cast before anything is constructed.
        return new ActivityIconThemeBinding(
                headerLayout,
                backButton,
                titleBar,
                headerLayout,
                iconRecyclerView,
                iconImage,
                titleText);
    }

    /**
     * Returned rather than thrown, so each check in bind reads as throw missingId(...). An id
     * unknown to the view's Resources throws Resources.NotFoundException from getResourceName.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    private ActivityIconThemeBinding(@NonNull LinearLayoutCompat root,
                                    @NonNull Button backButton,
                                    @NonNull LinearLayoutCompat titleBar,
                                    @NonNull LinearLayoutCompat headerLayout,
                                    @NonNull RecyclerView iconRecyclerView,
                                    @NonNull ImageView iconImage,
                                    @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.headerLayout = headerLayout;
        this.iconRecyclerView = iconRecyclerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
