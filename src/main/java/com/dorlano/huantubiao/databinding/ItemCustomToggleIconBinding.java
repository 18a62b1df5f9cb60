/*
 * Collects the views of a toggle-style card item. Its ConstraintLayout root contains a
 * MaterialCardView, an inner CardView, content and footer layouts, a divider, three images and two
 * texts. inflate builds the tree from its layout resource and hands it to bind, which must find
 * all ten children before it constructs the holder. A single missing child aborts the whole bind
 * with a NullPointerException.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class ItemCustomToggleIconBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialCardView card;

  @NonNull public final ImageView checkIcon;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * Typed only as View, so a widget of any class may carry the divider id.
   */
  @NonNull public final View divider;

  @NonNull public final ConstraintLayout footer;

  /**
   * Filled from the itemIcon id, not from an id called icon.
   */
  @NonNull public final ImageView icon;

  @NonNull public final CardView innerCard;

  @NonNull public final TextView subtitle;

  @NonNull public final ImageView toggleIcon;

  /**
   * Filled from the itemTitle id.
   */
  @NonNull public final TextView title;

  private ItemCustomToggleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView checkIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ConstraintLayout footer, @NonNull ImageView icon, @NonNull CardView innerCard,
      @NonNull TextView subtitle, @NonNull ImageView toggleIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.checkIcon = checkIcon;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footer = footer;
    this.icon = icon;
    this.innerCard = innerCard;
    this.subtitle = subtitle;
    this.toggleIcon = toggleIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomToggleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomToggleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only contributes layout parameters. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.Layout.itemCustomToggleIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomToggleIconBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in this order, starting with checkIcon and card, unlike the constructor's
    // order. After a break, id still holds the id just searched, so the message names the first
    // missing view in lookup order: subtitle when both subtitle and footer are absent.
    missingId: {
      id = AppResources.Id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = AppResources.Id.card;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but a different class fails here with ClassCastException rather than at construction.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = AppResources.Id.innerCard;
      CardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = AppResources.Id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.Id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.Id.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.Id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = AppResources.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.Id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Only the root is cast here, and it must be a ConstraintLayout.
      return new ItemCustomToggleIconBinding((ConstraintLayout) rootView, card, checkIcon,
          contentLayout, divider, footer, icon, innerCard, subtitle, toggleIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
