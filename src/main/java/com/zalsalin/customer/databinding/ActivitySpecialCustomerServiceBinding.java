/*
 * Binds the views of layout activity_special_customer_service. bind looks up six children by id,
 * toolbarBack first and toRecordCenter last, and passes them with the root to the private
 * constructor. If a lookup fails, it throws naming the first id not found. Both inflate overloads
 * inflate the layout and end in bind.
 */
package com.zalsalin.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

/**
 * Typed handle to the views of the exclusive customer-service page
 * (layout activity_special_customer_service).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class ActivitySpecialCustomerServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView customPhone;

  @NonNull
  public final TextView customEmail;

  /**
   * adviseAdv, adviseApp and toRecordCenter are bound as LinearLayout, so the layout must declare
   * those ids on LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout adviseAdv;

  @NonNull
  public final LinearLayout adviseApp;

  @NonNull
  public final LinearLayout toRecordCenter;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ActivitySpecialCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toolbarBack,
      @NonNull TextView customPhone,
      @NonNull TextView customEmail,
      @NonNull LinearLayout adviseAdv,
      @NonNull LinearLayout adviseApp,
      @NonNull LinearLayout toRecordCenter) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.customPhone = customPhone;
    this.customEmail = customEmail;
    this.adviseAdv = adviseAdv;
    this.adviseApp = adviseApp;
    this.toRecordCenter = toRecordCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached by inflate itself;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_special_customer_service, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.toolbarBack;
      // findChildViewById searches only below rootView, so an id set on the root view itself is
      // not found and counts as missing.
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.customPhone;
      TextView customPhone = ViewBindings.findChildViewById(rootView, id);
      if (customPhone == null) {
        break missingId;
      }

      id = R.id.customEmail;
      TextView customEmail = ViewBindings.findChildViewById(rootView, id);
      if (customEmail == null) {
        break missingId;
      }

      id = R.id.adviseAdv;
      LinearLayout adviseAdv = ViewBindings.findChildViewById(rootView, id);
      if (adviseAdv == null) {
        break missingId;
      }

      id = R.id.adviseApp;
      LinearLayout adviseApp = ViewBindings.findChildViewById(rootView, id);
      if (adviseApp == null) {
        break missingId;
      }

      id = R.id.toRecordCenter;
      LinearLayout toRecordCenter = ViewBindings.findChildViewById(rootView, id);
      if (toRecordCenter == null) {
        break missingId;
      }

      // This unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // all six lookups passed.
      return new ActivitySpecialCustomerServiceBinding((LinearLayout) rootView, toolbarBack,
          customPhone, customEmail, adviseAdv, adviseApp, toRecordCenter);
    }
    // Example: if toRecordCenter is missing, the five earlier lookups passed, and the message ends
    // in package:id/toRecordCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
