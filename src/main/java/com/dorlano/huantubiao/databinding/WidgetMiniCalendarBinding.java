/*
 * Binds the views of the mini calendar widget layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload inflates
 * AppResources.Layout.widgetMiniCalendar and hands the root view to bind. bind looks up twelve
 * child views by id in a fixed order and fails on the first one that is absent. Only bind calls
 * the private constructor, so every instance holds non-null views. footerLayout is not looked up:
 * it is the root itself, cast the same way as rootLayout.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class WidgetMiniCalendarBinding implements ViewBinding {
    /**
     * The root view handed to bind and returned by getRoot; it is the same object as footerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final FrameLayout dayGrid;

    @NonNull
    public final TextView monthTitle;

    @NonNull
    public final TextView yearTitle;

    @NonNull
    public final TextView weekdaySun;

    @NonNull
    public final TextView weekdayMon;

    @NonNull
    public final TextView weekdayTue;

    @NonNull
    public final TextView weekdayWed;

    @NonNull
    public final TextView weekdayThu;

    @NonNull
    public final TextView weekdayFri;

    @NonNull
    public final TextView weekdaySat;

    /**
     * Not found by id: bind fills this with rootView cast to LinearLayout, so it and getRoot()
     * return the same view.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootLayout; }

    /**
     * Inflates with no parent, so there is no container to build the root's layout params from,
     * and the view is left detached.
     */
    @NonNull
    public static WidgetMiniCalendarBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull
    public static WidgetMiniCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params are made for that container, but false so that
        // attaching is left to the attachToParent check below.
        View root = inflater.inflate(AppResources.Layout.widgetMiniCalendar, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException when a required child is missing and ClassCastException when
     * rootView is not a LinearLayout.
     */
    @NonNull
    public static WidgetMiniCalendarBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // Lookups run in declaration order and stop at the first null. For example, if prevButton
        // is found but nextButton is not, id still holds nextButton's id when control reaches the
        // throw, and the weekday views are never searched.
        id = AppResources.Id.prevButton;
        ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
        if (prevButton != null) {
            id = AppResources.Id.nextButton;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                id = AppResources.Id.dayGrid;
                FrameLayout dayGrid = ViewBindings.findChildViewById(rootView, id);
                if (dayGrid != null) {
                    id = AppResources.Id.monthTitle;
                    TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
                    if (monthTitle != null) {
                        id = AppResources.Id.yearTitle;
                        TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
                        if (yearTitle != null) {
                            id = AppResources.Id.weekdaySun;
                            TextView weekdaySun = ViewBindings.findChildViewById(rootView, id);
                            if (weekdaySun != null) {
                                id = AppResources.Id.weekdayMon;
                                TextView weekdayMon = ViewBindings.findChildViewById(rootView, id);
                                if (weekdayMon != null) {
                                    id = AppResources.Id.weekdayTue;
                                    TextView weekdayTue = ViewBindings.findChildViewById(rootView, id);
                                    if (weekdayTue != null) {
                                        id = AppResources.Id.weekdayWed;
                                        TextView weekdayWed = ViewBindings.findChildViewById(rootView, id);
                                        if (weekdayWed != null) {
                                            id = AppResources.Id.weekdayThu;
                                            TextView weekdayThu = ViewBindings.findChildViewById(rootView, id);
                                            if (weekdayThu != null) {
                                                id = AppResources.Id.weekdayFri;
                                                TextView weekdayFri = ViewBindings.findChildViewById(rootView, id);
                                                if (weekdayFri != null) {
                                                    id = AppResources.Id.weekdaySat;
                                                    TextView weekdaySat = ViewBindings.findChildViewById(rootView, id);
                                                    if (weekdaySat != null) {
                                                        // The root is cast rather than found, so its own id
                                                        // plays no part, and this value and the first
                                                        // constructor argument are the same LinearLayout.
                                                        LinearLayout footerLayout = (LinearLayout) rootView;
                                                        return new WidgetMiniCalendarBinding((LinearLayout) rootView, prevButton, nextButton, dayGrid, monthTitle, yearTitle, weekdaySun, weekdayMon, weekdayTue, weekdayWed, weekdayThu, weekdayFri, weekdaySat, footerLayout);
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
            }
        }
        // Reached only after a lookup returns null; getResourceName turns the numeric id held in
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only way to get an instance; it stores each view exactly as given.
     */
    private WidgetMiniCalendarBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView prevButton, @NonNull ImageView nextButton, @NonNull FrameLayout dayGrid, @NonNull TextView monthTitle, @NonNull TextView yearTitle, @NonNull TextView weekdaySun, @NonNull TextView weekdayMon, @NonNull TextView weekdayTue, @NonNull TextView weekdayWed, @NonNull TextView weekdayThu, @NonNull TextView weekdayFri, @NonNull TextView weekdaySat, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.dayGrid = dayGrid;
        this.monthTitle = monthTitle;
        this.yearTitle = yearTitle;
        this.weekdaySun = weekdaySun;
        this.weekdayMon = weekdayMon;
        this.weekdayTue = weekdayTue;
        this.weekdayWed = weekdayWed;
        this.weekdayThu = weekdayThu;
        this.weekdayFri = weekdayFri;
        this.weekdaySat = weekdaySat;
        this.footerLayout = footerLayout;
    }
}
