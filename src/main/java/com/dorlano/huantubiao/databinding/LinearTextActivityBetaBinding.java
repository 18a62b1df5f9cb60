/*
 * Typed holder for the layout AppResources.Layout.linearTextActivityBeta, a LinearLayout root with
 * one required TextView child. inflate builds the tree and calls bind. bind finds the child under
 * AppResources.Id.betaTextView, checks it and passes it with the root to the private constructor,
 * so callers read the text view without their own lookup.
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

public final class LinearTextActivityBetaBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    @NonNull
    public static LinearTextActivityBetaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is inflated without layout params taken from
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextActivityBetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced off here and done by hand below. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(AppResources.Layout.linearTextActivityBeta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LinearTextActivityBetaBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {

        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextActivityBetaBinding bind(@NonNull View rootView) {
        // The child found under betaTextView ends up in the public field named textView.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, AppResources.Id.betaTextView);
        // A null lookup result stops bind with an exception naming the missing id.
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.betaTextView)));
        }
        // A root of any class other than LinearLayout fails this cast with ClassCastException.
        return new LinearTextActivityBetaBinding((LinearLayout)rootView,textView);
    }
}
