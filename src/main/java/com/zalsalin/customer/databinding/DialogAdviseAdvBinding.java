/*
 * Binds the views of layout dialog_advise_adv: a LinearLayout root with the TextViews dialogTips,
 * button1 and button2. bind looks these up in that order and builds the binding, or throws naming
 * the first id not found. Both inflate overloads end in bind.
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
 * Typed handle to the views of the ad-complaint advice dialog (layout dialog_advise_adv).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class DialogAdviseAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private DialogAdviseAdvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTips,
      @NonNull TextView button1,
      @NonNull TextView button2) {
    this.rootView = rootView;
    this.dialogTips = dialogTips;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdviseAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdviseAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_advise_adv, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdviseAdvBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.dialogTips;
      TextView dialogTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTips == null) {
        break missingId;
      }

      id = R.id.button1;
      // Typed as TextView, so any TextView subclass such as Button also fits, while another class
      // throws ClassCastException.
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws here after
      // all lookups passed.
      return new DialogAdviseAdvBinding((LinearLayout) rootView, dialogTips, button1, button2);
    }
    // Example: if button2 is missing, the first two lookups passed, and the message ends in
    // package:id/button2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
