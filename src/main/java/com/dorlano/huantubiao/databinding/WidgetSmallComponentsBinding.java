/*
 * Binds the small-components layout to typed view fields. The inflate overloads create the view
 * and pass it to bind, and callers may also pass an already inflated root straight to bind. bind
 * checks five children by id in order and throws on the first one that is absent. The root
 * RelativeLayout serves as both rootLayout and contentLayout.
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

public final class WidgetSmallComponentsBinding implements ViewBinding {
  /**
   * The root after bind casts it to RelativeLayout; any other root type makes that cast throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Same object as rootLayout, because the constructor receives the cast root for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public static WidgetSmallComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view itself, because attachToRoot is false; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(AppResources.Layout.widgetSmallComponents, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private WidgetSmallComponentsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull ImageView secondIconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull RelativeLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetSmallComponentsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.smallIconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.Id.iconImageId;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      // titleText is looked up through selectedSubtitleTextId, and secondIconImage above through
      // iconImageId; the ids carry names other than the fields they fill.
      id = AppResources.Id.selectedSubtitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.smallSubtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.Id.smallValueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new WidgetSmallComponentsBinding((RelativeLayout) rootView, iconImage, secondIconImage,
          titleText, subtitleText, valueText, (RelativeLayout) rootView);
    }
    // Reached only after a break, with id left at the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
