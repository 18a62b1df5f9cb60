/*
 * Binds the settings-style layout, whose root is a ScrollView, and exposes nine child views as
 * final fields: a container, two texts, five LinearLayout sections and an avatar image. Both
 * inflate overloads inflate the layout and funnel into bind. bind looks up each child in a fixed
 * order, and a single id variable tracks the lookup in progress. If any view is absent, the loop
 * breaks out early and the ID that failed is reported. Callers reach the root only through
 * getRoot.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class FragmentSetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is typed as ScrollView so callers get the scroll
   * container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout cacheSection;

  @NonNull
  public final LinearLayout themeSection;

  @NonNull
  public final LinearLayout aboutSection;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final LinearLayout logoutSection;

  private FragmentSetBinding(@NonNull ScrollView rootView, @NonNull FrameLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout cacheSection, @NonNull LinearLayout themeSection,
      @NonNull LinearLayout aboutSection, @NonNull ImageView avatarImage,
      @NonNull LinearLayout accountSection, @NonNull LinearLayout logoutSection) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cacheSection = cacheSection;
    this.themeSection = themeSection;
    this.aboutSection = aboutSection;
    this.avatarImage = avatarImage;
    this.accountSection = accountSection;
    this.logoutSection = logoutSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.Layout.layoutSet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from container to logoutSection. The first null breaks out with
    // id still set to that lookup, so later views are never searched. For example, if themeSection
    // is missing, aboutSection through logoutSection are skipped and the message names
    // themeSection.
    missingId: {
      id = AppResources.Id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.Id.cacheSection;
      LinearLayout cacheSection = ViewBindings.findChildViewById(rootView, id);
      if (cacheSection == null) {
        break missingId;
      }

      id = AppResources.Id.themeSection;
      LinearLayout themeSection = ViewBindings.findChildViewById(rootView, id);
      if (themeSection == null) {
        break missingId;
      }

      id = AppResources.Id.aboutSection;
      LinearLayout aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }

      // avatarImage is the only ImageView here. A view with this ID of a different class would
      // make the generic assignment throw ClassCastException, not the NullPointerException below.
      id = AppResources.Id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.Id.accountSection;
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = AppResources.Id.logoutSection;
      LinearLayout logoutSection = ViewBindings.findChildViewById(rootView, id);
      if (logoutSection == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentSetBinding((ScrollView) rootView, container, titleText, subtitleText,
          cacheSection, themeSection, aboutSection, avatarImage, accountSection, logoutSection);
    }
    // Runs only after a break, so id here is exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
