/*
 * Binds the fingerprint wallpaper-source dialog layout: a root LinearLayout holding an image view
 * and three LinearLayouts, each exposed as a final field. inflate creates the view tree,
 * optionally adds it to a parent and then calls bind. bind can also be used alone on a view
 * inflated elsewhere. Every lookup must succeed before an instance is constructed.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogFingerprintWallpaperSourceBinding implements ViewBinding {
    /**
     * Private so the root can only be read through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    private DialogFingerprintWallpaperSourceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFingerprintWallpaperSourceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): a detached root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFingerprintWallpaperSourceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root; when attachToParent is true the
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(AppResources.Layout.dialogFingerprintWallpaperSource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFingerprintWallpaperSourceBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups search the views beneath rootView, so the root itself cannot satisfy any of
            // these ids; the image view is checked first, then the three layouts in order.
            id = AppResources.Id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.Id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = AppResources.Id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = AppResources.Id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // All four children are known to be non-null here, and the cast requires the root to
            // be a LinearLayout.
            return new DialogFingerprintWallpaperSourceBinding((LinearLayout) rootView, imageView,
                    firstLayout, secondLayout, thirdLayout);
        }
        // If the id has no resource entry, getResourceName throws Resources.NotFoundException
        // instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
