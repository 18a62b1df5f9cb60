/*
 * Binds the selected-item layout to typed view fields through the same inflate-then-bind path.
 * bind fetches seven children by id in a fixed order and throws on the first one that is absent.
 * The root RelativeLayout fills both rootLayout and bottomLayout.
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

public final class WidgetSelectedOneBinding implements ViewBinding {
  /**
   * Holds the bound root as a RelativeLayout; bind's cast throws ClassCastException when the root
   * is a different type.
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

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  /**
   * Same object as rootLayout, since bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public static WidgetSelectedOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectedOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the inflated root; attaching is done
    // by the addView call below.
    View root = inflater.inflate(AppResources.Layout.widgetSelectedOne, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private WidgetSelectedOneBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull ImageView secondIconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView statusText,
      @NonNull RelativeLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each failed lookup breaks out with id set to the id just tried, so the error names the first
   * absent child.
   */
  @NonNull
  public static WidgetSelectedOneBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // iconImage is read from selectedIconImageId while secondIconImage is read from iconImageId,
      // so field names and id names differ here.
      id = AppResources.Id.selectedIconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.Id.iconImageId;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = AppResources.Id.selectedTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.selectedSubtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.Id.selectedValueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.Id.selectedLabelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.Id.selectedStatusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Uses the root view itself, with no lookup by id.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      return new WidgetSelectedOneBinding((RelativeLayout) rootView, iconImage, secondIconImage,
          titleText, subtitleText, valueText, labelText, statusText, bottomLayout);
    }
    // Only a break leads here; id then holds the id of the child that was not found, and
    // getResourceName converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
