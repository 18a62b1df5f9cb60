/*
 * Typed holder for the layout AppResources.Layout.widget1x2, whose FrameLayout root contains a
 * required ImageView. inflate builds the tree and calls bind. bind finds the image view, throws
 * with the id's resource name if it is absent, and then builds the holder.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class Widget1x2Binding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView imageView;
    /**
     * Refers to the same object as rootView, so changing its children or layout params changes the
     * root itself.
     */
    @NonNull public final FrameLayout frameLayout;

    @NonNull
    public static Widget1x2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach mean the root is inflated without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Widget1x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the branch below does. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(AppResources.Layout.widget1x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private Widget1x2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Widget1x2Binding bind(@NonNull View rootView) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, AppResources.Id.imageView);
        // The image view is the only child that is looked up and checked. A missing one stops bind
        // before the root cast below.
        if(imageView == null){
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.imageView)));
        }
        // The root view is also exposed as the frame layout field
        FrameLayout framelayout = (FrameLayout)rootView;
        // The one cast result fills two constructor arguments, so no frame child is searched for.
        // A root that is not a FrameLayout fails that cast before any holder exists.
        return new Widget1x2Binding(framelayout,imageView ,framelayout);
    }
}
