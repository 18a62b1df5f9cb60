/*
 * Wraps the privacy agreement cancellation layout, holding its root LinearLayout, a FrameLayout
 * content container, four TextViews and two AppCompatTextView link fields. Both inflate overloads
 * inflate AppResources.Layout.publicCancelPrivacyAgreement and pass the tree to bind. bind looks
 * up the seven children by id and constructs the binding only when every one is found. The title
 * field is looked up under the agreementTitleText id.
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

public final class PublicCancelPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as AppCompatTextView, so the view with id linkTextOne must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment, so any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView linkTextOne;

  @NonNull
  public final AppCompatTextView linkTextTwo;

  @NonNull
  public final TextView titleText;

  private PublicCancelPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull FrameLayout contentContainer, @NonNull TextView contentText,
      @NonNull AppCompatTextView linkTextOne, @NonNull AppCompatTextView linkTextTwo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.linkTextOne = linkTextOne;
    this.linkTextTwo = linkTextTwo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCancelPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCancelPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching done by addView below. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(AppResources.Layout.publicCancelPrivacyAgreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCancelPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the order cancel, content container, content, both links, confirm,
    // title, and id is set before each search. After a break, id names the first one missing: for
    // example confirmText when only it and agreementTitleText are absent.
    missingId: {
      id = AppResources.Id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = AppResources.Id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = AppResources.Id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.Id.linkTextOne;
      AppCompatTextView linkTextOne = ViewBindings.findChildViewById(rootView, id);
      if (linkTextOne == null) {
        break missingId;
      }

      id = AppResources.Id.linkTextTwo;
      AppCompatTextView linkTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkTextTwo == null) {
        break missingId;
      }

      id = AppResources.Id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = AppResources.Id.agreementTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the constructor's order.
      return new PublicCancelPrivacyAgreementBinding((LinearLayout) rootView, cancelText,
          confirmText, contentContainer, contentText, linkTextOne, linkTextTwo, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
