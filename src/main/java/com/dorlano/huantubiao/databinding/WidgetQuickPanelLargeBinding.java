/*
 * Binds the large quick panel widget layout's views to typed fields: three icons, two
 * RelativeLayout buttons, five labels and the root. inflate inflates
 * AppResources.Layout.widgetQuickPanelLarge and hands the root to bind. bind looks up ten children
 * by id in order and throws on the first one that is absent. The root is cast rather than looked
 * up, and both rootLayout and footerLayout hold it.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class WidgetQuickPanelLargeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconMiddle;

    @NonNull
    public final ImageView iconRight;

    /**
     * buttonLeft and buttonRight are found as children by id and typed as RelativeLayout, unlike
     * footerLayout, which is the root.
     */
    @NonNull
    public final RelativeLayout buttonLeft;

    @NonNull
    public final RelativeLayout buttonRight;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    /**
     * Same object as rootLayout; bind fills both from one cast of rootView.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootLayout; }

    /**
     * With no parent, there is no container to build the root's layout params from, and the view
     * stays detached.
     */
    @NonNull
    public static WidgetQuickPanelLargeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull
    public static WidgetQuickPanelLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The explicit addView below does, and only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(AppResources.Layout.widgetQuickPanelLarge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a RelativeLayout that holds all ten ids. Otherwise it throws
     * NullPointerException for a missing child or ClassCastException on the root cast.
     */
    @NonNull
    public static WidgetQuickPanelLargeBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // The checks run from iconLeft first to labelFive last. For example, with every icon and
        // button present but labelOne absent, id holds labelOne's id when the nested ifs fall
        // through to the throw.
        id = AppResources.Id.iconLeft;
        ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
        if (iconLeft != null) {
            id = AppResources.Id.iconMiddle;
            ImageView iconMiddle = ViewBindings.findChildViewById(rootView, id);
            if (iconMiddle != null) {
                id = AppResources.Id.iconRight;
                ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
                if (iconRight != null) {
                    id = AppResources.Id.buttonLeft;
                    RelativeLayout buttonLeft = ViewBindings.findChildViewById(rootView, id);
                    if (buttonLeft != null) {
                        id = AppResources.Id.buttonRight;
                        RelativeLayout buttonRight = ViewBindings.findChildViewById(rootView, id);
                        if (buttonRight != null) {
                            id = AppResources.Id.labelOne;
                            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                            if (labelOne != null) {
                                id = AppResources.Id.labelTwo;
                                TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                if (labelTwo != null) {
                                    id = AppResources.Id.labelThree;
                                    TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                    if (labelThree != null) {
                                        id = AppResources.Id.labelFour;
                                        TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                        if (labelFour != null) {
                                            id = AppResources.Id.labelFive;
                                            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                            if (labelFive != null) {
                                                // The cast sits after every lookup, so a missing
                                                // child is reported before a wrong root type.
                                                RelativeLayout footerLayout = (RelativeLayout) rootView;
                                                return new WidgetQuickPanelLargeBinding((RelativeLayout) rootView, iconLeft, iconMiddle, iconRight, buttonLeft, buttonRight, labelOne, labelTwo, labelThree, labelFour, labelFive, footerLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last assigned id into its resource name for the exception
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private; instances come only from bind, which passes a non-null view for every parameter.
     */
    private WidgetQuickPanelLargeBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconLeft, @NonNull ImageView iconMiddle, @NonNull ImageView iconRight, @NonNull RelativeLayout buttonLeft, @NonNull RelativeLayout buttonRight, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconMiddle = iconMiddle;
        this.iconRight = iconRight;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.footerLayout = footerLayout;
    }
}
