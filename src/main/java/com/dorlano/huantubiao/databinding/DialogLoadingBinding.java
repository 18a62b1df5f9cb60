/*
 * Binds the dialog_loading layout, whose root must be a LinearLayout, to a binding that holds that
 * root and one required message TextView. Both inflate methods end in bind, which looks the
 * message view up and throws an exception naming its ID if it is absent.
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

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogLoadingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false and is done by hand below, so the parent only shapes the layout
        // params; a true attachToParent needs a non-null parent or addView throws.
        View root = inflater.inflate(AppResources.Layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogLoadingBinding.bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path can report the ID that was being
        // looked up.
        int id;
        missingId: {
            id = AppResources.Id.loading_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogLoadingBinding((LinearLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
