/*
 * Binds the tutorial layout's views to typed fields so callers can use them without repeated id
 * lookups. Callers either inflate the layout, which hands its root to bind, or call bind on a root
 * they already hold. bind checks each required id in turn and throws on the first one it cannot
 * find. The root must be a ScrollView.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the private root: bind casts rootView itself instead of looking up a child id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout footerLayout;

  private ActivityTutorialBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without adding
    // the root to it. The add happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.Layout.activityTutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still holds the view that was not
    // found. New lookups must keep this order, or the error message names the wrong view.
    missingId: {
      id = AppResources.Id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.Id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // There is no lookup here. A root of another type throws ClassCastException instead of the
      // missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = AppResources.Id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((ScrollView) rootView, contentLayout, headerLayout,
          imageView, scrollView, footerLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
