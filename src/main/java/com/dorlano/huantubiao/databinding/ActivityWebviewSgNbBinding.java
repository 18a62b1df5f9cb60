/*
 * Inflates or wraps the web-view screen layout and holds typed references to its image, title
 * text, base view and custom web view, so callers need no repeated findViewById calls. Both
 * inflate overloads end in bind, which checks every required child and builds the object once.
 * After that the references are final and tied to the views of that one inflation.
 */
package com.dorlano.huantubiao.databinding;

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

import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.ui.widget.NewWebView;

public final class ActivityWebviewSgNbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View baseView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NewWebView webView;

  private ActivityWebviewSgNbBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout contentLayout, @NonNull View baseView, @NonNull TextView titleText,
      @NonNull NewWebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.baseView = baseView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewSgNbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSgNbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still passed so the root gets layout params suited
    // to it. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(AppResources.Layout.activityWebviewSgNb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSgNbBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = AppResources.Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The content layout field is the root view itself, cast rather than looked up, so id is
      // left unchanged here. A root that is not a LinearLayout fails with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.Id.baseView;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = AppResources.Id.webTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.webView;
      NewWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewSgNbBinding((LinearLayout) rootView, image, contentLayout,
          baseView, titleText, webView);
    }
    // getResourceName turns the recorded numeric ID into its full resource name. The message
    // therefore names the first child that was absent, for example the web view if only that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
