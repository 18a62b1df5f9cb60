/*
 * Wraps the exit dialog layout, holding its root ConstraintLayout plus an ad container, two images
 * and four text views as final fields. Inflation goes through AppResources.Layout.popupExitDialog
 * and then bind, which looks up all seven children by id and throws on the first one missing. The
 * cancel, confirm and title fields are filled from ids with an exit prefix, so the layout must use
 * those ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class PopupExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private PopupExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView cancelText, @NonNull ImageView closeImage,
      @NonNull TextView confirmText, @NonNull ImageView iconImage, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below. That means a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.popupExitDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a different order from the constructor's parameters. Only the lookup order
    // matters for errors, since the first null breaks out: a layout missing both iconImage and
    // adContainer reports iconImage.
    missingId: {
      id = AppResources.Id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = AppResources.Id.exitCancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = AppResources.Id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.Id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.Id.exitConfirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = AppResources.Id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = AppResources.Id.exitTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. The cast requires a
      // ConstraintLayout root.
      return new PopupExitDialogBinding((ConstraintLayout) rootView, adContainer, cancelText,
          closeImage, confirmText, iconImage, messageText, titleText);
    }
    // id still holds the id of the lookup that failed, because each step assigned it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
