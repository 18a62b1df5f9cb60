/*
 * Wraps the inflated wallpaper item layout, exposing its root ConstraintLayout and its one
 * ImageView as final fields so callers skip repeated lookups. Both inflate overloads inflate
 * AppResources.Layout.itemWallpaper and hand the tree to bind, which can also wrap a tree that was
 * inflated elsewhere.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wallpaperImage;

  private ItemWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it.
    // Attaching stays false here and is done by addView below, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(AppResources.Layout.itemWallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.wallpaperImage;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ItemWallpaperBinding((ConstraintLayout) rootView, wallpaperImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
