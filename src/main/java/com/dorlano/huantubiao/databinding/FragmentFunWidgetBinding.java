/*
 * Binds the fragment_fun_widget layout, a FrameLayout root with three ShapeableImageView children,
 * into a holder with one final field per image. inflate creates the tree and passes it to bind.
 * bind resolves the images first to third, each lookup nested in the success branch of the
 * previous one, and builds the holder only when all three exist.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentFunWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView funWidgetImageFirst;

    @NonNull
    public final ShapeableImageView funWidgetImageSecond;

    @NonNull
    public final ShapeableImageView funWidgetImageThird;

    private FragmentFunWidgetBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView funWidgetImageFirst, @NonNull ShapeableImageView funWidgetImageSecond, @NonNull ShapeableImageView funWidgetImageThird) {
        this.rootView = rootView;
        this.funWidgetImageFirst = funWidgetImageFirst;
        this.funWidgetImageSecond = funWidgetImageSecond;
        this.funWidgetImageThird = funWidgetImageThird;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFunWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFunWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.fragment_fun_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFunWidgetBinding bind(@NonNull View rootView) {
        // Each lookup reassigns i before searching, so at the throw i identifies the first absent
        // image. For example, if the first and second images are present but the third is missing,
        // the message names fun_widget_image_third.
        int i = AppResources.Id.fun_widget_image_first;
        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView == null) {
        }
        else {
            i = AppResources.Id.fun_widget_image_second;
            ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, i);
            if (shapeableImageView2 == null) {
            }
            else {
                i = AppResources.Id.fun_widget_image_third;
                ShapeableImageView shapeableImageView3 = ViewBindings.findChildViewById(rootView, i);
                if (shapeableImageView3 == null) {
                }
                else {
                    // The cast to FrameLayout assumes the layout's root type; any other root
                    // raises ClassCastException.
                    return new FragmentFunWidgetBinding((FrameLayout) rootView, shapeableImageView, shapeableImageView2, shapeableImageView3);
                }
            }
        }
        // Only reached after a lookup returned null. The message carries the full resource name
        // for i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
