/*
 * Binds the fingerprint-style screen's layout to typed fields. inflate turns the layout resource
 * into a view tree. bind then finds each required child by id, checks that it exists, casts it to
 * its widget type and passes all of them to the private constructor. Callers get one object whose
 * public final fields point at the live views, and getRoot returns the top NestedScrollView. Each
 * call to inflate or bind builds a new instance; nothing is cached or shared between them.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ActivityFingerprintStyleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding interface returns the exact
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Every public field is final and set once by the constructor. None can be null, because bind
     * throws before construction if any id is absent.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout firstItemLayout;

    @NonNull
    public final LinearLayout secondItemLayout;

    @NonNull
    public final LinearLayout thirdItemLayout;

    @NonNull
    public final LinearLayout fourthItemLayout;

    @NonNull
    public final LinearLayout fifthItemLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout switchItemLayout;

    @NonNull
    public final ImageView previewIcon;

    @NonNull
    public final SwitchCompat fingerprintSwitch;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextureView previewTexture;

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until someone adds it to one.
     */
    @NonNull
    public static ActivityFingerprintStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerprintStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view; parent only supplies layout
        // params here, and attaching happens explicitly below.
        View root = inflater.inflate(AppResources.Layout.activityFingerprintStyle, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree that was inflated elsewhere from this layout. rootView must itself be a
     * NestedScrollView, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ActivityFingerprintStyleBinding bind(@NonNull View rootView) {
        // A single variable is reused for each lookup, so missingId always receives the id that
        // just failed.
        int id;
        // Lookups run in field order and stop at the first missing view. For example, if both
        // actionButton and statusText are absent, only actionButton's resource name appears in the
        // exception.
        id = AppResources.Id.contentLayout;
        // Each cast expects the widget type declared in the layout. A view of a different class
        // under this id throws ClassCastException rather than the missing-id error.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.leftIcon;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.rightIcon;
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.backIcon;
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.firstItemLayout;
        LinearLayout firstItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.secondItemLayout;
        LinearLayout secondItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.thirdItemLayout;
        LinearLayout thirdItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (thirdItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.fourthItemLayout;
        LinearLayout fourthItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fourthItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.fifthItemLayout;
        LinearLayout fifthItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fifthItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.statusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.switchItemLayout;
        LinearLayout switchItemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (switchItemLayout == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.previewIcon;
        ImageView previewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (previewIcon == null) {
            throw missingId(rootView, id);
        }

        // The cast needs an AppCompat SwitchCompat or a subclass under this id; a platform Switch
        // would fail it.
        id = AppResources.Id.fingerprintSwitch;
        SwitchCompat fingerprintSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (fingerprintSwitch == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.closeIcon;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw missingId(rootView, id);
        }

        id = AppResources.Id.previewTexture;
        TextureView previewTexture = (TextureView) ViewBindings.findChildViewById(rootView, id);
        if (previewTexture == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only after every child lookup succeeds, so a wrong root type shows up
        // last.
        return new ActivityFingerprintStyleBinding(
                (NestedScrollView) rootView,
                contentLayout,
                actionButton,
                leftIcon,
                rightIcon,
                backIcon,
                titleText,
                descriptionText,
                firstItemLayout,
                secondItemLayout,
                thirdItemLayout,
                fourthItemLayout,
                fifthItemLayout,
                statusText,
                switchItemLayout,
                previewIcon,
                fingerprintSwitch,
                closeIcon,
                previewTexture);
    }

    /**
     * Builds the exception but does not throw it, so bind can write throw missingId(...) and the
     * compiler treats that branch as ending. getResourceName turns the int into a
     * package:type/entry name. If rootView's Resources do not know the id, it throws
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Private, so bind is the only way to get an instance, and that holds the non-null guarantee
     * on every field.
     */
    private ActivityFingerprintStyleBinding(@NonNull NestedScrollView root,
                                            @NonNull LinearLayout contentLayout,
                                            @NonNull Button actionButton,
                                            @NonNull ImageView leftIcon,
                                            @NonNull ImageView rightIcon,
                                            @NonNull ImageView backIcon,
                                            @NonNull TextView titleText,
                                            @NonNull TextView descriptionText,
                                            @NonNull LinearLayout firstItemLayout,
                                            @NonNull LinearLayout secondItemLayout,
                                            @NonNull LinearLayout thirdItemLayout,
                                            @NonNull LinearLayout fourthItemLayout,
                                            @NonNull LinearLayout fifthItemLayout,
                                            @NonNull TextView statusText,
                                            @NonNull LinearLayout switchItemLayout,
                                            @NonNull ImageView previewIcon,
                                            @NonNull SwitchCompat fingerprintSwitch,
                                            @NonNull ImageView closeIcon,
                                            @NonNull TextureView previewTexture) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.statusText = statusText;
        this.switchItemLayout = switchItemLayout;
        this.previewIcon = previewIcon;
        this.fingerprintSwitch = fingerprintSwitch;
        this.closeIcon = closeIcon;
        this.previewTexture = previewTexture;
    }

    /**
     * Returns the same view object on every call; the binding never replaces it.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
