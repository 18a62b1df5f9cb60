/*
 * Binds the agreement footer layout: a check box plus agree, privacy and user-agreement text
 * views, all held as final public fields. inflate creates the views and hands the root to bind,
 * while bind alone can wrap a view tree inflated elsewhere. Both return only when all four
 * children exist.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.ui.widget.SmoothCheckBox;

public final class AgreementBottomTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView userAgreementText;

  private AgreementBottomTwoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agreeText, @NonNull SmoothCheckBox checkBox,
      @NonNull TextView privacyText, @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.checkBox = checkBox;
    this.privacyText = privacyText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is the footer root and not
    // parent. The addView below does the attaching, after layout params from parent have been
    // applied.
    View root = inflater.inflate(AppResources.Layout.agreementBottomTwoLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementBottomTwoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = AppResources.Id.agreeText;
      // Lookups run in field order and stop at the first null, so with both checkBox and
      // privacyText absent the exception names only checkBox.
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = AppResources.Id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.Id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = AppResources.Id.userAgreementText;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every child is found. A layout missing a
      // child therefore reports the missing ID even if its root type would also fail the cast.
      return new AgreementBottomTwoLayoutBinding((LinearLayoutCompat) rootView, agreeText, checkBox,
          privacyText, userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
