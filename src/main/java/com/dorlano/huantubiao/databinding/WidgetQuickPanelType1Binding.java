/*
 * Wraps an inflated quick-panel layout and exposes its child views as typed final fields. Callers
 * either inflate the layout through one of the inflate overloads or hand an existing root to bind.
 * Both routes end in bind, which looks up each required child by id in a fixed order and builds an
 * instance only when every lookup succeeds. The instance holds nothing but these view references,
 * and getRoot returns the RelativeLayout that was bound.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class WidgetQuickPanelType1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; that cast throws ClassCastException when the
   * root is any other view type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  /**
   * Refers to the same object as rootLayout, because bind casts rootView itself for both rather
   * than looking up a child.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Uses no parent and no attach, so the inflated root comes back detached.
   */
  @NonNull
  public static WidgetQuickPanelType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuickPanelType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the new view
    // rather than the parent; the parent still supplies layout params, and attaching happens
    // separately through addView.
    View root = inflater.inflate(AppResources.Layout.widgetQuickPanelType1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private WidgetQuickPanelType1Binding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull ImageView secondIconImage,
      @NonNull ImageView thumbnailImage, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView statusText, @NonNull TextView footerText,
      @NonNull TextView actionText, @NonNull RelativeLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Checks thirteen children in the written order; findChildViewById returns null when no child
   * has the id, and the first null leaves the labeled block with id still holding that child's id.
   */
  @NonNull
  public static WidgetQuickPanelType1Binding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.Id.secondIconImageId;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = AppResources.Id.thumbnailImageId;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = AppResources.Id.contentLayoutId;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.headerLayoutId;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.Id.descriptionTextId;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.Id.labelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.Id.hintTextId;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.Id.statusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.Id.footerTextId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = AppResources.Id.actionTextId;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is reused here, cast the same way as the first
      // constructor argument.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      return new WidgetQuickPanelType1Binding((RelativeLayout) rootView, iconImage,
          secondIconImage, thumbnailImage, contentLayout, headerLayout, titleText, subtitleText,
          descriptionText, labelText, hintText, statusText, footerText, actionText, bottomLayout);
    }
    // Reached only through a break; for example, if the hint view is absent, id equals
    // AppResources.Id.hintTextId, and getResourceName turns it into the full resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
