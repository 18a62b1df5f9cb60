/*
 * Binds the dialog_shortcut_permission_guide layout, rooted in a LinearLayout, to four required
 * TextViews: title, message, confirm and cancel. Both inflate methods funnel into bind, which
 * finds each view under the root in that order. If a view is absent, bind throws an exception
 * naming the first missing ID, so a binding never holds a null field.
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

public final class DialogShortcutPermissionGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public static DialogShortcutPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must place getRoot
        // into a container itself.
        return DialogShortcutPermissionGuideBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShortcutPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so the inflater returns the inflated root;
        // attaching is handled by hand just below.
        View root = inflater.inflate(AppResources.Layout.dialog_shortcut_permission_guide, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return DialogShortcutPermissionGuideBinding.bind(root);
    }

    @NonNull
    public static DialogShortcutPermissionGuideBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and identifies the
        // missing view.
        int id;
        missingId: {
            // The order of these lookups decides which ID is reported: if the title and cancel
            // views are both absent, only the title's ID appears in the message.
            id = AppResources.Id.shortcut_guide_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.shortcut_guide_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = AppResources.Id.shortcut_guide_confirm_text;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = AppResources.Id.shortcut_guide_cancel_text;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new DialogShortcutPermissionGuideBinding((LinearLayout) rootView, titleText,
                    messageText, confirmText, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its resource name so the message points to the
        // view that was expected.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogShortcutPermissionGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull TextView confirmText, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
