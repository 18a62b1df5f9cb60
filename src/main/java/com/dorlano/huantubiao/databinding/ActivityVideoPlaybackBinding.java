/*
 * Binds the video playback layout's views to typed fields, so callers reach the buttons, seek bar,
 * time labels and texture surface without looking them up by id. inflate builds the layout and
 * passes its root to bind; callers holding a root can call bind directly. bind searches eleven ids
 * in a fixed order below the root, and the overlay field is the root itself. The first absent id
 * stops the search and raises an exception naming that id. The root must be a ConstraintLayout, or
 * the casts fail with ClassCastException.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ActivityVideoPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Found through the id named imageView. The tutorial, wallpaper library and wallpaper preview
   * bindings look up that same id, so renaming it in resources changes each of those lookups.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, taken by casting the root rather than by an id search.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  /**
   * findChildViewById returns a generic type, so if the layout puts a different view class under
   * this id, the ClassCastException is raised in bind at the assignment, not later at use.
   */
  @NonNull
  public final TextureView videoTexture;

  private ActivityVideoPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton previousButton, @NonNull ImageButton playButton,
      @NonNull ImageButton nextButton, @NonNull LinearLayout controlsLayout,
      @NonNull ImageView thumbnailImage, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout overlayLayout, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView positionText,
      @NonNull TextView durationText, @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.controlsLayout = controlsLayout;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.seekBar = seekBar;
    this.bottomLayout = bottomLayout;
    this.positionText = positionText;
    this.durationText = durationText;
    this.videoTexture = videoTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params and does not attach. When attachToParent
    // is true the root is added just below, which requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout.activityVideoPlayback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id set to the view that was not
    // found. This also keeps id definitely assigned where the block ends, which Java requires
    // before the message is built.
    missingId: {
      id = AppResources.Id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = AppResources.Id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = AppResources.Id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = AppResources.Id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.imageView;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = AppResources.Id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No id check here. If the root is not a ConstraintLayout, this cast throws before the
      // remaining lookups run.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.Id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = AppResources.Id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = AppResources.Id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = AppResources.Id.videoTexture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root and overlayLayout are passed as the same
      // object.
      return new ActivityVideoPlaybackBinding((ConstraintLayout) rootView, previousButton,
          playButton, nextButton, controlsLayout, thumbnailImage, progressBar, overlayLayout,
          seekBar, bottomLayout, positionText, durationText, videoTexture);
    }
    // getResourceName converts the id from the failed step into its resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
