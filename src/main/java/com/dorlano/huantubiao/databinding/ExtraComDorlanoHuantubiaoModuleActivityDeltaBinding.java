/*
 * Binds the delta activity layout to a holder of its LinearLayout root and one text view. inflate
 * loads the layout without attaching, adds it to the parent only when attachToParent is true, and
 * then calls bind. bind looks for the text view among the root's descendants and either builds the
 * holder or throws with the missing id's resource name.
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

public final class ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public static ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent; the
    // parent, when given, still shapes its layout params, and must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(AppResources.Layout.extra_com_dorlano_huantubiao_module_activity_delta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the child view if it is not found.
    int id;
    missingId: {
      id = AppResources.Id.delta_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Cast assumes the delta layout's root is a LinearLayout; another root type would throw
      // ClassCastException instead of the missing-view exception.
      return new ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding((LinearLayout) rootView,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ExtraComDorlanoHuantubiaoModuleActivityDeltaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
