/*
 * Binds the dialog_wallpaper_target layout, rooted in a LinearLayout, to its two required
 * LinearLayouts for the home and lock targets. Both inflate methods end in bind, which looks up
 * the home layout and then the lock layout and throws an exception naming the first that is
 * absent.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogWallpaperTargetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout homeTargetLayout;

    @NonNull
    public final LinearLayout lockTargetLayout;

    @NonNull
    public static DialogWallpaperTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the root goes and its layout
        // params.
        return DialogWallpaperTargetBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWallpaperTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; the parent only
        // shapes layout params, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(AppResources.Layout.dialog_wallpaper_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogWallpaperTargetBinding.bind(root);
    }

    @NonNull
    public static DialogWallpaperTargetBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still names the failed lookup.
        int id;
        missingId: {
            // Home is checked first, so when both target layouts are absent the message names only
            // the home layout's ID.
            id = AppResources.Id.wallpaper_home_target_layout;
            LinearLayout homeTargetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeTargetLayout == null) {
                break missingId;
            }

            id = AppResources.Id.wallpaper_lock_target_layout;
            LinearLayout lockTargetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lockTargetLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException, even though
            // both targets were found.
            return new DialogWallpaperTargetBinding((LinearLayout) rootView, homeTargetLayout,
                    lockTargetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing ID becomes part of the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogWallpaperTargetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout homeTargetLayout, @NonNull LinearLayout lockTargetLayout) {
        this.rootView = rootView;
        this.homeTargetLayout = homeTargetLayout;
        this.lockTargetLayout = lockTargetLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
