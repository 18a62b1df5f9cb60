/*
 * Binds a help-question item whose ConstraintLayout root holds a title text. Unlike the other
 * bindings here, bind uses no labeled block. It treats the root itself as the content layout and
 * performs one lookup, for the title.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ItemHelpQuestionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout content;

  @NonNull public final TextView title;

  private ItemHelpQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.itemHelpQuestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpQuestionBinding bind(@NonNull View rootView) {
    // content is the root view cast, so content and getRoot refer to the same ConstraintLayout
    // object.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id = AppResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // When the title is absent, the exception message names the title resource, read from the
      // root's resources.
      if (title == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new ItemHelpQuestionBinding((ConstraintLayout) rootView, content, title);
  }
}
