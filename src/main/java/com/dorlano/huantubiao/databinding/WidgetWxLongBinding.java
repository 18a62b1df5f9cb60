/*
 * Binds the long FrameLayout widget layout to its two image views. inflate creates the view and
 * hands it to bind, which looks up both images by id and throws when either is absent. The root
 * FrameLayout is stored as both rootLayout and contentLayout.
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

public final class WidgetWxLongBinding implements ViewBinding {
  /**
   * The root after bind's cast to FrameLayout; other root types make the cast throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondIconImage;

  /**
   * Same object as rootLayout; no child lookup fills it.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public static WidgetWxLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWxLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the inflated root; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(AppResources.Layout.widgetWxLong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private WidgetWxLongBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ImageView secondIconImage, @NonNull FrameLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up iconImageId first and then wxSecondIconImageId, breaking out on the first null with
   * id still holding that id.
   */
  @NonNull
  public static WidgetWxLongBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.Id.wxSecondIconImageId;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      FrameLayout contentLayout = (FrameLayout) rootView;

      return new WidgetWxLongBinding((FrameLayout) rootView, iconImage, secondIconImage,
          contentLayout);
    }
    // Only a break leads here; getResourceName turns the failed id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
