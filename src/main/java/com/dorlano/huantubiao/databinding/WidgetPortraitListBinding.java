/*
 * Binds the portrait list widget layout's views to typed fields. inflate inflates
 * AppResources.Layout.widgetPortraitList and passes the root to bind. bind looks up six children
 * by id (four thumbnails and two text views) and throws, naming the first one that is absent.
 * contentFrame is the root FrameLayout itself, the same object getRoot returns.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class WidgetPortraitListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView thumbnail1;

    @NonNull
    public final ImageView thumbnail2;

    @NonNull
    public final ImageView thumbnail3;

    @NonNull
    public final ImageView thumbnail4;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from rootView by a cast, not by a lookup, so it is the same object as rootLayout.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    @Override
    public FrameLayout getRoot() { return rootLayout; }

    @NonNull
    public static WidgetPortraitListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull
    public static WidgetPortraitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. Attaching happens below and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.widgetPortraitList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException on a missing child and with ClassCastException if rootView
     * is not a FrameLayout.
     */
    @NonNull
    public static WidgetPortraitListBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // Each step overwrites id before its lookup. If, say, thumbnail3 is missing, the thrown
        // message names thumbnail3, and the ids after it are never checked.
        id = AppResources.Id.thumbnail1;
        ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail1 != null) {
            id = AppResources.Id.thumbnail2;
            ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail2 != null) {
                id = AppResources.Id.thumbnail3;
                ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail3 != null) {
                    id = AppResources.Id.thumbnail4;
                    ImageView thumbnail4 = ViewBindings.findChildViewById(rootView, id);
                    if (thumbnail4 != null) {
                        id = AppResources.Id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = AppResources.Id.subtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // Both constructor arguments that come from rootView are this one
                                // cast.
                                FrameLayout contentFrame = (FrameLayout) rootView;
                                return new WidgetPortraitListBinding((FrameLayout) rootView, thumbnail1, thumbnail2, thumbnail3, thumbnail4, titleText, subtitleText, contentFrame);
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private WidgetPortraitListBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView thumbnail1, @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3, @NonNull ImageView thumbnail4, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
    }
}
