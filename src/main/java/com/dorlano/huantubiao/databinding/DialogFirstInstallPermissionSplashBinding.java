/*
 * Binds the first-install permission splash dialog, whose root ConstraintLayout contains a scroll
 * view, several nested layouts, ten text views and two image views, all exposed as final fields.
 * inflate builds the view tree and hands it to bind. bind resolves eighteen child ids one by one
 * and only then calls the constructor with all of them, so no field of an instance is null. The
 * first id that cannot be found stops the lookups and is named in a NullPointerException message.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogFirstInstallPermissionSplashBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; unlike the other fields it is not found by id but is
     * the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Resolved from the splashFirstTextView id; secondTextView likewise comes from
     * splashSecondTextView, while the third to tenth text views use ids named like their fields.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * A ConstraintLayout nested inside the root; both it and footerLayout are searched for beneath
     * the root, so neither can be the root view itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final TextView tenthTextView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The constructor takes nineteen views by position in the order the fields are declared; many
     * share the TextView type, so two swapped arguments in bind would still compile and silently
     * attach the wrong view to a field.
     */
    private DialogFirstInstallPermissionSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout frameLayout, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView ninthTextView,
            @NonNull TextView tenthTextView, @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.contentLayout = contentLayout;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.bottomLayout = bottomLayout;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstInstallPermissionSplashBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must add getRoot() to a dialog window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstInstallPermissionSplashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's root rather than the parent,
        // which bind relies on; attaching happens only through addView below, and that call needs
        // a non-null parent.
        View root = inflater.inflate(AppResources.Layout.dialogFirstInstallPermissionSplash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstInstallPermissionSplashBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Each lookup sets id before searching, so the break leaves the failed one behind: if
            // only ninthTextView is absent, fifteen lookups succeed, the sixteenth fails, and the
            // message names ninthTextView.
            id = AppResources.Id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.Id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = AppResources.Id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.Id.splashFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = AppResources.Id.splashSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = AppResources.Id.firstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = AppResources.Id.secondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            // findChildViewById returns whatever type the variable asks for, so an id that matches
            // a view of another class throws ClassCastException at this assignment rather than
            // breaking out to the missing-id path.
            id = AppResources.Id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.Id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = AppResources.Id.fourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = AppResources.Id.fifthTextView;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = AppResources.Id.sixthTextView;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = AppResources.Id.seventhTextView;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = AppResources.Id.eighthTextView;
            TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) {
                break missingId;
            }

            id = AppResources.Id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = AppResources.Id.ninthTextView;
            TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
            if (ninthTextView == null) {
                break missingId;
            }

            id = AppResources.Id.tenthTextView;
            TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
            if (tenthTextView == null) {
                break missingId;
            }

            // footerLayout is the last lookup, so reaching the return below means all eighteen
            // children were found.
            id = AppResources.Id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // class throws ClassCastException here even when every child was found.
            return new DialogFirstInstallPermissionSplashBinding((ConstraintLayout) rootView,
                    scrollView, linearLayout, frameLayout, firstTextView, secondTextView,
                    firstImageView, secondImageView, contentLayout, thirdTextView, fourthTextView,
                    fifthTextView, sixthTextView, seventhTextView, eighthTextView, bottomLayout,
                    ninthTextView, tenthTextView, footerLayout);
        }
        // getResourceName gives the full name in package:type/entry form, which identifies the
        // missing view in the message more clearly than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces as a NullPointerException from bind, so
        // callers that catch exceptions around inflating this dialog must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
