/*
 * Binds the privacy agreement dialog layout to a holder of its LinearLayout root and eight typed
 * child views. inflate loads the layout unattached, optionally adds it to the given parent, and
 * passes the root to bind. bind looks the children up one at a time in a fixed order and stops at
 * the first that is absent, so a binding is built only when all eight are found. The fields are
 * final and set once in the private constructor, which only bind calls.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class PublicDialogWifiPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final AppCompatTextView agreeButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final TextView privacyLinkText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public static PublicDialogWifiPrivacyAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogWifiPrivacyAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the dialog root rather than the parent; addView then
    // attaches it, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout.public_dialog_wifi_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogWifiPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the first
    // missing view: if the title and frame are found but the body is not, the message names the
    // body id and the later five are never searched.
    missingId: {
      id = AppResources.Id.privacy_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_agree_button;
      // The two buttons are read as AppCompatTextView, so the views carrying these ids must be
      // that type or a subclass or the assignment throws ClassCastException.
      AppCompatTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_link_text;
      TextView privacyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkText == null) {
        break missingId;
      }

      id = AppResources.Id.privacy_user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; six of them are TextView or a
      // subclass, so a swapped pair would still compile but bind the wrong view. The root cast
      // requires a LinearLayout.
      return new PublicDialogWifiPrivacyAgreementBinding((LinearLayout) rootView, titleText,
          frameLayout, bodyText, policyText, agreeButton, cancelButton, privacyLinkText,
          userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PublicDialogWifiPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull FrameLayout frameLayout, @NonNull TextView bodyText,
      @NonNull TextView policyText, @NonNull AppCompatTextView agreeButton,
      @NonNull AppCompatTextView cancelButton, @NonNull TextView privacyLinkText,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.bodyText = bodyText;
    this.policyText = policyText;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.privacyLinkText = privacyLinkText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
