/*
 * Binds the wallpaper library layout's views to typed fields: an image, a tab strip, a title and a
 * ViewPager2. inflate builds the layout and passes its root to bind, and bind can also wrap a root
 * the caller already has. bind checks ids one after another and throws on the first missing one.
 * containerLayout is the root itself, so the root must be a LinearLayoutCompat.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWallpaperLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the shared id named imageView, which several other layout bindings also look up.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child id.
   */
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWallpaperLibraryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat containerLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply. The root is added
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(AppResources.Layout.activityWallpaperLibrary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. The
    // exception text depends on that order.
    missingId: {
      id = AppResources.Id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If the root is another type, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

      id = AppResources.Id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWallpaperLibraryBinding((LinearLayoutCompat) rootView, imageView,
          containerLayout, tabLayout, titleText, viewPager);
    }
    // Resolves the id from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
