/*
 * Binds the views of the dialog_first_install_permission_splash_two layout to typed final fields
 * so callers reach them without further lookups. Both inflate methods end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks up eight required
 * descendants in a fixed order. It then either builds the binding through the private constructor
 * or throws an exception naming the first ID it could not find.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogFirstInstallPermissionSplashTwoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root
     * element must be of that type or binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public static DialogFirstInstallPermissionSplashTwoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches, so the inflated root gets layout params only once
        // the caller adds it to a container.
        return DialogFirstInstallPermissionSplashTwoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstInstallPermissionSplashTwoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to LayoutInflater only so it can build matching layout params;
        // attaching is always false here and done by hand below, so root is the inflated view
        // itself rather than the parent.
        View root = inflater.inflate(AppResources.Layout.dialog_first_install_permission_splash_two, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent makes this
            // call throw NullPointerException.
            parent.addView(root);
        }
        return DialogFirstInstallPermissionSplashTwoBinding.bind(root);
    }

    @NonNull
    public static DialogFirstInstallPermissionSplashTwoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the error message needs.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first missing view, so if both the scroll
            // view and the title are absent, the message names only the scroll view's ID.
            id = AppResources.Id.splash_scroll_view;
            // A view that has this ID but is of another type throws ClassCastException here
            // instead of the missing-view exception below.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.Id.splash_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.splash_description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = AppResources.Id.splash_action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = AppResources.Id.splash_confirm_text;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = AppResources.Id.splash_cancel_text;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = AppResources.Id.splash_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.Id.splash_footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view, so every field handed to the
            // constructor is non-null.
            return new DialogFirstInstallPermissionSplashTwoBinding((ConstraintLayout) rootView,
                    scrollView, titleText, descriptionText, actionText, confirmText, cancelText, contentLayout, footerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces at bind time as an exception rather than as a null field, which
        // keeps the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so bind is the only way to obtain an instance and each argument has already been
     * checked for null.
     */
    private DialogFirstInstallPermissionSplashTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
            @NonNull TextView descriptionText, @NonNull TextView actionText,
            @NonNull TextView confirmText, @NonNull TextView cancelText,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
