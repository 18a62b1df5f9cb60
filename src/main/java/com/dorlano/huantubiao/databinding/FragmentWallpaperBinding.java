/*
 * Binds the wallpaper layout, whose root is a LinearLayout, and exposes seven child views as final
 * fields: a header, a title, a list, a footer, a divider, an empty-state text and a toolbar. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks each child ID in
 * field order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException naming that ID; otherwise it returns the filled binding.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup; the same holds for
   * dividerView.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout toolbarLayout;

  private FragmentWallpaperBinding(@NonNull LinearLayout rootView, @NonNull View headerView,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout footerLayout, @NonNull View dividerView, @NonNull TextView emptyText,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters without adding it. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.layoutWallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if footerLayout is null, dividerView, emptyText and toolbarLayout are never
    // searched.
    missingId: {
      id = AppResources.Id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The field titleText is filled from the wallpaperTitleText ID, so the layout must declare
      // that ID.
      id = AppResources.Id.wallpaperTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = AppResources.Id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = AppResources.Id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWallpaperBinding((LinearLayout) rootView, headerView, titleText,
          recyclerView, footerLayout, dividerView, emptyText, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
