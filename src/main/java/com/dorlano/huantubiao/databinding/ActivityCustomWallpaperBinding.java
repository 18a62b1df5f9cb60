/*
 * Binds the views of the custom-wallpaper layout to typed fields so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind, which finds each child by resource ID and builds the binding only if
 * every one is present. Otherwise bind throws, naming the ID that failed. The root must be a
 * NestedScrollView, and it also serves as the scrollView field.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * Holds one reference per required child of the layout. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityCustomWallpaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView wallpaperTitle;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final LinearLayout cropLayout;

  /**
   * Same object as the root view: bind casts the root instead of searching for a child, so
   * getRoot() and scrollView always refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the view whose ID is previewFrame, not from an ID matching this field's name.
   */
  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ImageView previewImage;

  private ActivityCustomWallpaperBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView wallpaperTitle, @NonNull ImageView badgeImage,
      @NonNull LinearLayout applyLayout, @NonNull LinearLayout setLayout,
      @NonNull LinearLayout cropLayout, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout infoLayout,
      @NonNull FrameLayout loadingFrame, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.wallpaperTitle = wallpaperTitle;
    this.badgeImage = badgeImage;
    this.applyLayout = applyLayout;
    this.setLayout = setLayout;
    this.cropLayout = cropLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.infoLayout = infoLayout;
    this.loadingFrame = loadingFrame;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and that root is what bind needs. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_custom_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWallpaperBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup jumps out of this labeled block with id still holding the ID that failed.
    // Reaching the code after the block therefore means at least one view was absent.
    missingId: {
      id = AppResources.id.wallpaperTitle;
      TextView wallpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperTitle == null) {
        break missingId;
      }

      id = AppResources.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = AppResources.id.applyLayout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = AppResources.id.setLayout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = AppResources.id.cropLayout;
      LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself is the scroll view. A root of any other
      // type throws ClassCastException rather than the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = AppResources.id.previewFrame;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = AppResources.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ActivityCustomWallpaperBinding((NestedScrollView) rootView, wallpaperTitle,
          badgeImage, applyLayout, setLayout, cropLayout, scrollView, progressBar, infoLayout,
          loadingFrame, previewImage);
    }
    // The numeric ID is turned into its resource name for the message, for example
    // package:id/progressBar when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
