/*
 * Binds the views of layout activity_customer_service_center. bind looks up five children by id in
 * field order: rest, toolbarBack, tips, recyclerView, then noData. It builds the binding from them
 * and the root, or throws naming the first id not found. Both inflate overloads end in bind, so
 * they fail the same way.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

/**
 * Typed handle to the views of the feedback records page (layout activity_customer_service_center).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class ActivityCustomerServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rest;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tips;

  /**
   * Bound as the androidx RecyclerView; a view of another class with this id fails the typed
   * assignment in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noData;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has found its view.
   */
  private ActivityCustomerServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rest,
      @NonNull ImageView toolbarBack,
      @NonNull TextView tips,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView noData) {
    this.rootView = rootView;
    this.rest = rest;
    this.toolbarBack = toolbarBack;
    this.tips = tips;
    this.recyclerView = recyclerView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The view gets the parent's layout params but is
    // added by hand below, where a null parent throws.
    View root = inflater.inflate(R.layout.activity_customer_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.rest;
      LinearLayout rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup walks the descendants of rootView, and the assignment throws ClassCastException
      // when the view found is not a RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so another root class throws here after
      // all five lookups have passed.
      return new ActivityCustomerServiceCenterBinding((LinearLayout) rootView, rest,
          toolbarBack, tips, recyclerView, noData);
    }
    // Example: with no view for R.id.noData, id still holds that id, and the message ends in its
    // full name, package:id/noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
