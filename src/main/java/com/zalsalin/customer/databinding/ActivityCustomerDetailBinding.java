/*
 * Binds the views of layout activity_customer_detail. inflate inflates the layout and hands the
 * root to bind. bind looks up thirteen children by id in the order of the fields, stopping at the
 * first one not found. On success it passes the root and all thirteen views to the private
 * constructor. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.zalsalin.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalin.customer.R;

/**
 * Typed handle to the views of the complaint / product feedback form
 * (layout activity_customer_detail).
 * Every field is non-null after bind, because a missing view throws.
 */
public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; every other field holds a view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rest;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout isAdv;

  @NonNull
  public final TextView toCourse;

  @NonNull
  public final TextView tipsWx;

  @NonNull
  public final TextView tipAli;

  /**
   * editDesc, editPhonenum and editEmail are bound as EditText, so the layout must declare those
   * ids on EditText or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText editDesc;

  @NonNull
  public final TextView editDescNum;

  @NonNull
  public final EditText editPhonenum;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ImageView uploadPic;

  @NonNull
  public final TextView submit;

  /**
   * Private, so the only way to get an instance is bind, after all thirteen lookups have
   * succeeded.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rest,
      @NonNull ImageView toolbarBack,
      @NonNull TextView title,
      @NonNull LinearLayout isAdv,
      @NonNull TextView toCourse,
      @NonNull TextView tipsWx,
      @NonNull TextView tipAli,
      @NonNull EditText editDesc,
      @NonNull TextView editDescNum,
      @NonNull EditText editPhonenum,
      @NonNull EditText editEmail,
      @NonNull ImageView uploadPic,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.rest = rest;
    this.toolbarBack = toolbarBack;
    this.title = title;
    this.isAdv = isAdv;
    this.toCourse = toCourse;
    this.tipsWx = tipsWx;
    this.tipAli = tipAli;
    this.editDesc = editDesc;
    this.editDescNum = editDescNum;
    this.editPhonenum = editPhonenum;
    this.editEmail = editEmail;
    this.uploadPic = uploadPic;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the view gets the parent's layout params but is
    // added to the parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so the error below names the first missing view.
    missingId: {
      id = R.id.rest;
      // The lookup searches the children of rootView and their descendants, not rootView itself.
      // The typed assignment throws ClassCastException if the view found is of another class.
      LinearLayout rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.isAdv;
      LinearLayout isAdv = ViewBindings.findChildViewById(rootView, id);
      if (isAdv == null) {
        break missingId;
      }

      id = R.id.toCourse;
      TextView toCourse = ViewBindings.findChildViewById(rootView, id);
      if (toCourse == null) {
        break missingId;
      }

      id = R.id.tipsWx;
      TextView tipsWx = ViewBindings.findChildViewById(rootView, id);
      if (tipsWx == null) {
        break missingId;
      }

      id = R.id.tipAli;
      TextView tipAli = ViewBindings.findChildViewById(rootView, id);
      if (tipAli == null) {
        break missingId;
      }

      id = R.id.editDesc;
      // Example: if editDesc is absent, the lookups from rest through tipAli have passed, id holds
      // R.id.editDesc, and the break skips the remaining lookups.
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editDescNum;
      TextView editDescNum = ViewBindings.findChildViewById(rootView, id);
      if (editDescNum == null) {
        break missingId;
      }

      id = R.id.editPhonenum;
      EditText editPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (editPhonenum == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.uploadPic;
      ImageView uploadPic = ViewBindings.findChildViewById(rootView, id);
      if (uploadPic == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, rest, toolbarBack,
          title, isAdv, toCourse, tipsWx, tipAli, editDesc, editDescNum, editPhonenum,
          editEmail, uploadPic, submit);
    }
    // Resolves the failing id to its full resource name, so the message ends in a
    // package:id/editDesc style name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
