/*
 * Binds the permission request dialog layout to a holder of its LinearLayout root plus a title and
 * a message text view. inflate loads the layout unattached, optionally adds it to a parent, and
 * calls bind, which checks the title first and then the message and throws with the first missing
 * id's resource name.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class RequestPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public static RequestPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the dialog root; when attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(AppResources.Layout.request_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = AppResources.Id.permission_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.permission_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Both views were checked non-null above; the constructor takes the title before the
      // message, matching its field assignments, and the root must be a LinearLayout for the cast.
      return new RequestPermissionDialogBinding((LinearLayout) rootView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared after bind but, like messageText, final and assigned once in the constructor.
   */
  @NonNull
  public final TextView titleText;

  private RequestPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
