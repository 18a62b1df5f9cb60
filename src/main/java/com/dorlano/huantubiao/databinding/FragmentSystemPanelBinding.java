/*
 * Binds a panel layout that has a FrameLayout root and two ShapeableImageView children. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds both images by ID and
 * throws a NullPointerException naming whichever ID is missing first. The root is available only
 * through getRoot.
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

public final class FragmentSystemPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView badgeImage;

  private FragmentSystemPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView badgeImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the root to it depends on attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.layoutSystemPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field avatarImage is filled from the panelImage ID, so the layout must declare
      // panelImage for this binding to succeed.
      id = AppResources.Id.panelImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Checked only after panelImage was found; if badgeImage is absent, id names it in the
      // exception.
      id = AppResources.Id.badgeImage;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentSystemPanelBinding((FrameLayout) rootView, avatarImage, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
