/*
 * Inflates or wraps the advice dialog layout and hands out its root LinearLayout and two
 * TextViews. Both inflate overloads end in bind, which looks up the children by id in a fixed
 * order. Attaching happens after inflation, so the root keeps the layout params the parent gave
 * it.
 */
package com.zalsalin.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

/**
 * Typed handle to the views of the product-feedback advice dialog (layout dialog_advise_app).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class DialogAdviseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final TextView button1;

  private DialogAdviseAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTips,
      @NonNull TextView button1) {
    this.rootView = rootView;
    this.dialogTips = dialogTips;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdviseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdviseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_advise_app, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdviseAppBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.dialogTips;
      TextView dialogTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTips == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogAdviseAppBinding((LinearLayout) rootView, dialogTips, button1);
    }
    // getResourceName gives the full package:id/entry form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
