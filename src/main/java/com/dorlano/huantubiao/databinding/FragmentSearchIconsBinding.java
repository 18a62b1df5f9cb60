/*
 * Binds the icon-search layout and exposes its list and status text as final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. bind searches the root for each required
 * child in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 * Only when all lookups succeed does it return a binding.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class FragmentSearchIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  private FragmentSearchIconsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent decides alone whether the root is added to
    // parent, which then must be non-null.
    View root = inflater.inflate(AppResources.Layout.layoutSearchIcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field named recyclerView is filled from the iconsRecyclerView ID, so the layout must
      // declare that ID and not recyclerView.
      id = AppResources.Id.iconsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after the list was found; if this lookup fails, id still equals statusText
      // for the error message.
      id = AppResources.Id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentSearchIconsBinding((FrameLayout) rootView, recyclerView, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
