/*
 * Provides typed references into a create-icon list item: a ConstraintLayout root with a check
 * box, an icon image and a label text. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three children and throws NullPointerException naming the first one missing.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ItemCreateAnIconBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final ImageView icon;

  @NonNull public final TextView label;

  private ItemCreateAnIconBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateAnIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateAnIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.itemCreateAnIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateAnIconBinding bind(@NonNull View rootView) {
    int id;
    // Checks run checkBox, icon, label. The id variable is reassigned before each search, so after
    // a break it still identifies the child that was not found, such as checkBox when the layout
    // has no check box at all.
    missingId: {
      id = AppResources.Id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.Id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be a ConstraintLayout.
      return new ItemCreateAnIconBinding((ConstraintLayout) rootView, checkBox, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
