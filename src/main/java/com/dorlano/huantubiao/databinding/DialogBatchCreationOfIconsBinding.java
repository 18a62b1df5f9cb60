/*
 * Binds the batch-creation dialog layout: a confirm button, a hint row, a radio button, a recycler
 * view, and count and hint text views under a ConstraintLayout root. inflate produces the root,
 * and bind finds six children in a fixed order. It returns the binding only if all exist, and
 * otherwise throws with the first missing ID's name.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogBatchCreationOfIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  private DialogBatchCreationOfIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout hintLayout,
      @NonNull RadioButton radioButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView countText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.hintLayout = hintLayout;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchCreationOfIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchCreationOfIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached so bind wraps the dialog's own ConstraintLayout rather than
    // parent. addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout.dialogBatchCreationOfIcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchCreationOfIconsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = AppResources.Id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.Id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = AppResources.Id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The recycler view is resolved with the batchRecyclerView ID, not the recyclerView ID used
      // by the pop-up binding.
      id = AppResources.Id.batchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      // The hintText field is filled from the view with the titleText ID, so changing which view
      // has that ID changes which text this field controls.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new DialogBatchCreationOfIconsBinding((ConstraintLayout) rootView, confirmButton,
          hintLayout, radioButton, recyclerView, countText, hintText);
    }
    // When a lookup fails, for example a missing radio button, id still holds
    // AppResources.Id.radioButton and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
