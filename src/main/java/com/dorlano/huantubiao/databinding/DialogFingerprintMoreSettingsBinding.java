/*
 * Binds the fingerprint more-settings dialog layout, exposing its root LinearLayout, two text
 * views, an image view and an inner LinearLayout as final fields. Both inflate overloads inflate
 * the same layout and pass the result to bind. bind resolves each child before calling the private
 * constructor, and the first child not found aborts with a NullPointerException naming its id.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogFingerprintMoreSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under the settingsFirstTextView id rather than an id matching the field name;
     * secondTextView likewise comes from settingsSecondTextView, so renaming those ids in the
     * layout must be matched in bind.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final LinearLayout containerLayout;

    private DialogFingerprintMoreSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstTextView, @NonNull ImageView imageView,
            @NonNull TextView secondTextView, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFingerprintMoreSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the returned root is detached, and the caller
        // must place it in a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFingerprintMoreSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the view returned
        // here is the layout's own root, which bind needs in order to search beneath it.
        View root = inflater.inflate(AppResources.Layout.dialogFingerprintMoreSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFingerprintMoreSettingsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // Views are checked in the order the fields are declared; if only containerLayout is
        // absent, the three earlier lookups still run before the throw.
        missingId: {
            id = AppResources.Id.settingsFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = AppResources.Id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.Id.settingsSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = AppResources.Id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind accepts only a view of that class or a
            // subclass of it.
            return new DialogFingerprintMoreSettingsBinding((LinearLayout) rootView, firstTextView,
                    imageView, secondTextView, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
