/*
 * Wraps the password input dialog layout, exposing its root ConstraintLayout, two TextViews and an
 * EditText. Both inflate overloads inflate AppResources.Layout.popupInputpasswordDialog and call
 * bind, which resolves the three children by id and throws on the first one missing.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class PopupInputpasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView titleText;

  private PopupInputpasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintText, @NonNull EditText passwordInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInputpasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputpasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.popupInputpasswordDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputpasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The hintText field is filled from the view with id messageText. The layout must carry that
      // id, and if it is absent the error is reported under the name messageText.
      id = AppResources.Id.messageText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // passwordInput is checked last, though it is the second constructor parameter. So when
      // passwordInput and titleText are both absent, the error names titleText.
      id = AppResources.Id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new PopupInputpasswordDialogBinding((ConstraintLayout) rootView, hintText,
          passwordInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
