/*
 * Binds the agreement dialog layout, exposing its title, message, link, confirm, cancel and
 * privacy text views, an agreement row with a check box, and a content frame. bind resolves nine
 * children in a fixed order and fails at the first absent one; the inflate overloads only produce
 * the root it needs. Several fields are filled from IDs whose names differ from the field names.
 * The ID used in bind, not the field name, decides which view a field refers to.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.ui.widget.SmoothCheckBox;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView privacyText;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat agreementLayout, @NonNull SmoothCheckBox checkBox,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame,
      @NonNull TextView confirmText, @NonNull TextView cancelText, @NonNull TextView messageText,
      @NonNull TextView linkText, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.linkText = linkText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the dialog's own LinearLayout. Attaching, if
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.dialogAgreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = AppResources.Id.agreeText;
      // The agreement row is resolved with the agreeText ID and must be a LinearLayoutCompat.
      // findChildViewById's generic result is cast to the local's type, so a view of another class
      // under that ID throws ClassCastException.
      LinearLayoutCompat agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = AppResources.Id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.Id.privacyText;
      // titleText takes the view carrying the privacyText ID, while the privacyText field is
      // filled from dialogPrivacyText further down. The two IDs must therefore name different
      // views in this layout.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.Id.userAgreementText;
      // confirmText is whichever view carries the userAgreementText ID.
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = AppResources.Id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = AppResources.Id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.Id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = AppResources.Id.dialogPrivacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, agreementLayout, checkBox,
          titleText, contentFrame, confirmText, cancelText, messageText, linkText, privacyText);
    }
    // Because id is overwritten just before each lookup, it holds the ID that failed. For example,
    // if only linkText is missing, the message names the linkText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
