/*
 * Typed holder for the layout AppResources.Layout.linearTextActivityAlpha, whose root is a
 * LinearLayout holding one required TextView. Both inflate overloads build the view tree and hand
 * it to bind. bind finds and checks the child, then the private constructor stores the root and
 * child, so every instance wraps a tree that already passed the lookup.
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

public final class LinearTextActivityAlphaBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    @NonNull
    public static LinearTextActivityAlphaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflater has no parent to create layout
        // params for the root from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextActivityAlphaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the parent only supplies layout params.
        // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.linearTextActivityAlpha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LinearTextActivityAlphaBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextActivityAlphaBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, AppResources.Id.textView);
        // A missing child throws with its resource name in the message rather than yielding a
        // binding with a null field.
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView)));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LinearTextActivityAlphaBinding((LinearLayout)rootView,textView);
    }
}
