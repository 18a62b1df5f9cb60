/*
 * Binds the views of layout activity_course_back. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the reste and toolbarBack children by id, in that order,
 * and builds the binding from them and the root, or throws naming the first id not found.
 */
package com.zalsalin.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

/**
 * Typed handle to the views of the refund guide page (layout activity_course_back).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class ActivityCourseBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reste;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCourseBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reste,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.reste = reste;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so it takes its layout params from
    // the parent. Attaching happens by hand below, where a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.activity_course_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBackBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.reste;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // LinearLayout.
      LinearLayout reste = ViewBindings.findChildViewById(rootView, id);
      if (reste == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this unchecked cast throws even after both
      // lookups passed.
      return new ActivityCourseBackBinding((LinearLayout) rootView, reste, toolbarBack);
    }
    // getResourceName gives the full package:id/entry name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
