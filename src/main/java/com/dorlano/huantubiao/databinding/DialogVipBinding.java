/*
 * Binds the dialog_vip layout, rooted in a ConstraintLayout, to five required views: a FrameLayout
 * container, two ImageViews, a LinearLayout of buttons and a title TextView. Both inflate methods
 * end in bind, which finds each view under the root in the order container, icon, close, button
 * layout, title. bind builds the binding only when all five are present. Otherwise it throws an
 * exception naming the first ID it failed to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogVipBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind casts the passed root to ConstraintLayout, so the layout's
     * root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root carries no parent-derived
        // layout params.
        return DialogVipBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false here so the inflated root is what gets bound; the parent, when
        // given, only guides layout params.
        View root = inflater.inflate(AppResources.Layout.dialog_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogVipBinding.bind(root);
    }

    @NonNull
    public static DialogVipBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the failure path below can read the ID that was being
        // looked up when the break happened.
        int id;
        missingId: {
            // Lookups stop at the first null, so with the container and title both absent the
            // message names only the container's ID.
            id = AppResources.Id.vip_container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.Id.vip_icon_image;
            // Each cast assumes the view type the layout declares for that ID; a mismatch throws
            // ClassCastException instead of the missing-view exception.
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.Id.vip_close_image;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = AppResources.Id.vip_button_layout;
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = AppResources.Id.vip_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All five lookups have returned non-null views by this point, which keeps the
            // @NonNull fields honest.
            return new DialogVipBinding((ConstraintLayout) rootView, container, iconImage,
                    closeImage, buttonLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException carrying the resource name of the
        // first ID not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView iconImage, @NonNull ImageView closeImage,
            @NonNull LinearLayout buttonLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
