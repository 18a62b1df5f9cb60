/*
 * Binds the wallpaper preview layout's views to typed fields: three cards, two images, two info
 * rows, three labels and a texture surface. inflate builds the layout and calls bind, and callers
 * with an existing root can call bind directly. bind looks up each id under the root in a fixed
 * order and throws when one is missing. previewFrame is the root itself, which must be a
 * FrameLayout.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ActivityWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  /**
   * Found through the id named imageView. secondImage has its own id, so the two image fields
   * never resolve to the same view.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstInfoLayout;

  @NonNull
  public final LinearLayout secondInfoLayout;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The type must match what the layout declares under this id. Otherwise the generic lookup in
   * bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final TextureView previewTexture;

  private ActivityWallpaperPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstInfoLayout,
      @NonNull LinearLayout secondInfoLayout, @NonNull FrameLayout previewFrame,
      @NonNull CardView thirdCard, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextureView previewTexture) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstInfoLayout = firstInfoLayout;
    this.secondInfoLayout = secondInfoLayout;
    this.previewFrame = previewFrame;
    this.thirdCard = thirdCard;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.previewTexture = previewTexture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and does not attach. The root is
    // attached below when asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout.activityWallpaperPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so a break always exits with id set to the view that
    // was not found. Adding a lookup without that assignment would make the message name the
    // previous view.
    missingId: {
      id = AppResources.Id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = AppResources.Id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = AppResources.Id.imageView;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = AppResources.Id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppResources.Id.firstInfoLayout;
      LinearLayout firstInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoLayout == null) {
        break missingId;
      }

      id = AppResources.Id.secondInfoLayout;
      LinearLayout secondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoLayout == null) {
        break missingId;
      }

      // No id is checked here. A root that is not a FrameLayout throws ClassCastException partway
      // through the lookups.
      FrameLayout previewFrame = (FrameLayout) rootView;

      id = AppResources.Id.thirdCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = AppResources.Id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = AppResources.Id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = AppResources.Id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = AppResources.Id.previewTexture;
      TextureView previewTexture = ViewBindings.findChildViewById(rootView, id);
      if (previewTexture == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView and previewFrame are passed as the
      // same object.
      return new ActivityWallpaperPreviewBinding((FrameLayout) rootView, firstCard, secondCard,
          firstImage, secondImage, firstInfoLayout, secondInfoLayout, previewFrame, thirdCard,
          firstLabel, secondLabel, thirdLabel, previewTexture);
    }
    // Converts the id from the failed step to its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
