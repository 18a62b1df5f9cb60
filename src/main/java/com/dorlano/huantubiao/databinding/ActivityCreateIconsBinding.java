/*
 * Binds a layout whose root is a FrameLayout to typed references for its button, card, inputs,
 * image views, panels, list, progress frame and two labels. inflate always routes through bind,
 * which looks up fifteen children by id in a fixed order. The holder is built only after every
 * lookup is non-null, so each public field is set for the object's life. previewFrame is not
 * looked up at all: it is the root view itself, so previewFrame and getRoot return the same
 * FrameLayout. A missing child aborts with an exception carrying the resource name of the first id
 * not found.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.card.MaterialCardView;

/**
 * Exposes sixteen public view fields plus the private root; instances come only from bind, since
 * the constructor is private.
 */
public final class ActivityCreateIconsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final MaterialCardView previewCard;

  @NonNull
  public final LinearLayout styleContainer;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final ImageView shapeIcon;

  @NonNull
  public final ImageView colorIcon;

  @NonNull
  public final ImageView symbolIcon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout shapePanel;

  @NonNull
  public final LinearLayout colorPanel;

  /**
   * Refers to the same object as rootView rather than to a separately found child, so changes made
   * through either field act on the same view.
   */
  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Only bind calls this, after every looked-up argument has passed its null check; previewFrame
   * and rootView arrive as the same object.
   */
  private ActivityCreateIconsBinding(@NonNull FrameLayout rootView, @NonNull Button confirmButton,
      @NonNull MaterialCardView previewCard, @NonNull LinearLayout styleContainer,
      @NonNull EditText nameInput, @NonNull EditText descriptionInput,
      @NonNull ImageView shapeIcon, @NonNull ImageView colorIcon, @NonNull ImageView symbolIcon,
      @NonNull ImageView previewImage, @NonNull LinearLayout shapePanel,
      @NonNull LinearLayout colorPanel, @NonNull FrameLayout previewFrame,
      @NonNull RecyclerView iconList, @NonNull FrameLayout progressFrame, @NonNull TextView titleText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.previewCard = previewCard;
    this.styleContainer = styleContainer;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.shapeIcon = shapeIcon;
    this.colorIcon = colorIcon;
    this.symbolIcon = symbolIcon;
    this.previewImage = previewImage;
    this.shapePanel = shapePanel;
    this.colorPanel = colorPanel;
    this.previewFrame = previewFrame;
    this.iconList = iconList;
    this.progressFrame = progressFrame;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(AppResources.Layout.activityCreateIcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIconsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it holds the id of the first missing view; for
    // example, if shapePanel is absent, the break after its lookup leaves id equal to
    // AppResources.Id.shapePanel, and the checks for colorPanel and later views never run.
    missingId: {
      id = AppResources.Id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.Id.previewCard;
      MaterialCardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = AppResources.Id.styleContainer;
      LinearLayout styleContainer = ViewBindings.findChildViewById(rootView, id);
      if (styleContainer == null) {
        break missingId;
      }

      id = AppResources.Id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = AppResources.Id.descriptionInput;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = AppResources.Id.shapeIcon;
      ImageView shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      id = AppResources.Id.colorIcon;
      ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = AppResources.Id.symbolIcon;
      ImageView symbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = AppResources.Id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = AppResources.Id.shapePanel;
      LinearLayout shapePanel = ViewBindings.findChildViewById(rootView, id);
      if (shapePanel == null) {
        break missingId;
      }

      id = AppResources.Id.colorPanel;
      LinearLayout colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused and cast, which throws ClassCastException
      // if the layout's root is not a FrameLayout. id still holds colorPanel's id at this point,
      // but it is overwritten before the next break can happen.
      FrameLayout previewFrame = (FrameLayout) rootView;

      id = AppResources.Id.iconList;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = AppResources.Id.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // The two label fields take their views from the ids iconsTitleText and iconsHintText, not
      // from ids matching the field names, so renaming those ids in the layout means changing
      // these two lookups.
      id = AppResources.Id.iconsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.iconsHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root is cast again for the
      // rootView field, which is the same object as previewFrame.
      return new ActivityCreateIconsBinding((FrameLayout) rootView, confirmButton, previewCard,
          styleContainer, nameInput, descriptionInput, shapeIcon, colorIcon, symbolIcon,
          previewImage, shapePanel, colorPanel, previewFrame, iconList, progressFrame, titleText,
          hintText);
    }
    // Resolves the numeric id to its resource name so the message identifies the missing view;
    // getResourceName itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
