/*
 * Wraps the component-library item layout: a FrameLayout root holding two images, badge and image,
 * and two texts, title and description. inflate creates the tree from the layout resource and
 * calls bind. bind looks up all four children in a fixed order and fails on the first one absent.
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

public final class ItemComponentLibraryBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView badge;

  @NonNull public final TextView descriptionText;

  @NonNull public final ImageView image;

  @NonNull public final TextView titleText;

  private ItemComponentLibraryBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull TextView descriptionText, @NonNull ImageView image, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.descriptionText = descriptionText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached while letting the container's layout
    // parameters apply. The separate addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.Layout.itemComponentLibrary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge, image, descriptionText, titleText, which differs from the constructor's
    // argument order. Only this order decides which id is reported when several children are
    // missing: a layout lacking both image and titleText reports image.
    missingId: {
      id = AppResources.Id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = AppResources.Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a FrameLayout.
      return new ItemComponentLibraryBinding((FrameLayout) rootView, badge, descriptionText, image,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
