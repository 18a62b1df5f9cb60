/*
 * Binds the fr_simple_card layout. inflate builds the view tree and hands it to bind, which looks
 * up the single required TextView and wraps it with the RelativeLayout root in an immutable
 * holder, so callers reach the child through a field instead of repeated lookups.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class FrSimpleCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView onNet;

    private FrSimpleCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView onNet) {
        this.rootView = rootView;
        this.onNet = onNet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrSimpleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout parameters apply to the new root. Attaching is done
        // separately below, so passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(AppResources.Layout.fr_simple_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrSimpleCardBinding bind(@NonNull View rootView) {
        int i = AppResources.Id.on_net;
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        // A missing child is reported by its resource name. A root that is not a RelativeLayout
        // instead fails the cast below with ClassCastException.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrSimpleCardBinding((RelativeLayout) rootView, textView);
    }
}
