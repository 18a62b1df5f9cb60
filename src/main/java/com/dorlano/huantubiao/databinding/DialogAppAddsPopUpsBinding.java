/*
 * Binds a pop-up dialog layout with a search field, a recycler view, a close image, a card, a
 * bottom row and a title text, all under a ConstraintLayout root. inflate supplies the root, and
 * bind checks each child in turn, throwing with the missing child's resource name. The resulting
 * object only hands out the views found in that one tree.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogAppAddsPopUpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor parameter is named editText but is stored in the searchField field, matching
   * the editText resource ID used in bind.
   */
  private DialogAppAddsPopUpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText editText,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView cardView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchField = editText;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAddsPopUpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAddsPopUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here, so the returned view is this layout's
    // ConstraintLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.Layout.dialogAppAddsPopUps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAddsPopUpsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = AppResources.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.Id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // contentLayout and getRoot return the same ConstraintLayout. This step reads no ID, so id
      // still holds closeImage's value until the next lookup overwrites it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.Id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: with both cardView and titleText absent, the
      // exception names cardView.
      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have succeeded.
      return new DialogAppAddsPopUpsBinding((ConstraintLayout) rootView, recyclerView, editText,
          closeImage, contentLayout, cardView, bottomLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
