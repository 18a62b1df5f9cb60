/*
 * Binds the fragment_festival layout, a FrameLayout root with two ShapeableImageView children,
 * into a holder with one field per image. inflate creates the tree and passes it to bind. bind
 * resolves both images in order and builds the holder only when both are found; otherwise it
 * throws an exception naming the missing ID.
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

public final class FragmentFestivalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView festivalImageFirst;

    @NonNull
    public final ShapeableImageView festivalImageSecond;

    private FragmentFestivalBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView festivalImageFirst, @NonNull ShapeableImageView festivalImageSecond) {
        this.rootView = rootView;
        this.festivalImageFirst = festivalImageFirst;
        this.festivalImageSecond = festivalImageSecond;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters and attaches separately, so a null
        // parent works only while attachToParent is false.
        View root = inflater.inflate(AppResources.Layout.fragment_festival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFestivalBinding bind(@NonNull View rootView) {
        int i = AppResources.Id.festival_image_first;
        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, i);
        // On null, the empty branch skips the rest and falls through to the throw with i still set
        // to festival_image_first.
        if (shapeableImageView == null) {
        }
        else {
            i = AppResources.Id.festival_image_second;
            ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, i);
            if (shapeableImageView2 == null) {
            }
            else {
                return new FragmentFestivalBinding((FrameLayout) rootView, shapeableImageView, shapeableImageView2);
            }
        }
        // Reached only when a lookup failed. getResourceName turns i into the resource's full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
