/*
 * Binds the dialog_set_icons layout to a root LinearLayout, a RecyclerView list and a title
 * TextView. Both inflate methods end in bind, which checks the list and then the title, in that
 * order, and throws an exception naming the first missing ID. contentLayout and getRoot return the
 * same object, since bind stores the root under both.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class DialogSetIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView iconList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static DialogSetIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogSetIconsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root, not the parent, is what gets bound; the
        // parent only supplies layout params, and attachToParent true with a null parent throws.
        View root = inflater.inflate(AppResources.Layout.dialog_set_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogSetIconsBinding.bind(root);
    }

    @NonNull
    public static DialogSetIconsBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so after a break it names the view that was missing.
        int id;
        missingId: {
            // The root view itself is also exposed as the content layout
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The root has already been cast above, so a root that is not a LinearLayout fails
            // with ClassCastException before either lookup runs.
            id = AppResources.Id.set_icons_list;
            RecyclerView iconList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (iconList == null) {
                break missingId;
            }

            id = AppResources.Id.set_icons_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as contentLayout, so changes made through
            // either field affect the same view.
            return new DialogSetIconsBinding((LinearLayout) rootView, contentLayout, iconList,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, with id set to the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogSetIconsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView iconList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconList = iconList;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
