/*
 * Typed holder for the layout AppResources.Layout.linearTextActivityGamma, built the same way for
 * a LinearLayout root and one required TextView. inflate creates the tree and delegates to bind.
 * bind looks up the child under AppResources.Id.gammaTextView, rejects a missing one and stores it
 * with the root, so callers get the text view directly.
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

public final class LinearTextActivityGammaBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    @NonNull
    public static LinearTextActivityGammaBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is inflated without any parent to derive its layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextActivityGammaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; the branch below does that. A true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.linearTextActivityGamma, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LinearTextActivityGammaBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextActivityGammaBinding bind(@NonNull View rootView) {
        // The view under gammaTextView is the one stored in the field textView.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, AppResources.Id.gammaTextView);
        // Stops bind with an exception carrying the resource name of the missing id.
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.gammaTextView)));
        }
        // ClassCastException here if the layout's root is not a LinearLayout.
        return new LinearTextActivityGammaBinding((LinearLayout)rootView,textView);
    }
}
