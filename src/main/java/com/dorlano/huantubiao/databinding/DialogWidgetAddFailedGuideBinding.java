/*
 * Binds the dialog_widget_add_failed_guide layout, rooted in a LinearLayout, to three required
 * TextViews: title, subtitle and tip. Both inflate methods feed the inflated root into bind. bind
 * finds the three views under it in that order and constructs the binding only if all are present.
 * Otherwise it throws an exception naming the first missing ID.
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

public final class DialogWidgetAddFailedGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public static DialogWidgetAddFailedGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches, so adding getRoot to a container is left to the
        // caller.
        return DialogWidgetAddFailedGuideBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWidgetAddFailedGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflate call so the inflated root is returned; the
        // manual addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.dialog_widget_add_failed_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogWidgetAddFailedGuideBinding.bind(root);
    }

    @NonNull
    public static DialogWidgetAddFailedGuideBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so its value after a break identifies the missing view.
        int id;
        missingId: {
            // Checked in the order title, subtitle, tip; if the subtitle and tip are both absent,
            // only the subtitle's ID is reported.
            id = AppResources.Id.widget_guide_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.widget_guide_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.Id.widget_guide_tip_text;
            TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Only reached once every lookup succeeded; a root that is not a LinearLayout makes
            // this cast throw ClassCastException.
            return new DialogWidgetAddFailedGuideBinding((LinearLayout) rootView, titleText,
                    subtitleText, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported here at bind time, so no field of a built binding is ever
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogWidgetAddFailedGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
