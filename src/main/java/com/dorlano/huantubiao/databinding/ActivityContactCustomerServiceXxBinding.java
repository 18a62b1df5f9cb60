/*
 * Binds a layout whose root is a ConstraintLayout to typed references for one button, two text
 * inputs, six text labels and a list. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up all ten
 * children by resource id in a fixed order. It builds the holder only once every lookup is
 * non-null, so each public field stays set for the object's life. The first id that is not found
 * aborts with an exception carrying its resource name.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * Callers reach the views through final fields that are set once, in bind; the constructor is
 * private, so bind is the only way to get an instance.
 */
public final class ActivityContactCustomerServiceXxBinding implements ViewBinding {
  /**
   * Top view of the inflated hierarchy, which bind casts to ConstraintLayout; a root of any other
   * type makes that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after checking every argument for null; the arguments are stored
   * unchanged.
   */
  private ActivityContactCustomerServiceXxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull EditText inputText, @NonNull EditText messageInput,
      @NonNull TextView titleText, @NonNull TextView hintText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.messageInput = messageInput;
    this.titleText = titleText;
    this.hintText = hintText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.countText = countText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceXxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceXxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the next step. When attachToParent is true, parent must not be null, because addView
    // is then called on it.
    View root = inflater.inflate(AppResources.Layout.activityContactCustomerServiceXx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceXxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break always leaves id naming the
    // view that was not found; for example, if inputText is missing, id holds
    // AppResources.Id.inputText and that resource's name goes into the exception.
    missingId: {
      id = AppResources.Id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.Id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = AppResources.Id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = AppResources.Id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.Id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.Id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.Id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = AppResources.Id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = AppResources.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast here, after the children
      // have been checked.
      return new ActivityContactCustomerServiceXxBinding((ConstraintLayout) rootView, submitButton,
          inputText, messageInput, titleText, hintText, timeText, statusText, countText, emptyText,
          recyclerView);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
