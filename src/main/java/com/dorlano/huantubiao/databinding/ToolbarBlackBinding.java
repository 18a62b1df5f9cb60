/*
 * Binds the black toolbar layout, whose root is itself a Toolbar, to a holder of that toolbar plus
 * a navigation icon and a title text view. inflate loads the layout unattached, optionally adds it
 * to a parent, and calls bind. bind searches the toolbar's descendants for the icon and then the
 * title, and throws with the first missing id's resource name.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ToolbarBlackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static ToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the toolbar itself rather than the parent; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(AppResources.Layout.toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBlackBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException before the id checks; toolbar and rootView end up as the same object.
    Toolbar toolbar = (Toolbar) rootView;

    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = AppResources.Id.toolbar_nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBlackBinding((Toolbar) rootView, toolbar, navIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ToolbarBlackBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView navIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navIcon = navIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
