/*
 * Binds the views of the activity_custom_components layout to typed fields, so callers can reach
 * each widget without their own ID lookups. The inflate overloads build the view tree from
 * AppResources.Layout.activity_custom_components and hand its root to bind. bind finds each
 * required descendant by its AppResources.Id value and, when all are found, passes them to the
 * private constructor. If any lookup fails, bind stops there and throws a NullPointerException
 * naming the missing ID, so a binding instance exists only when every field could be filled. The
 * final fields all point into one inflated tree, which getRoot exposes to the host.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * Instances can be built only through inflate or bind, since the constructor is private; they hold
 * no state beyond the view references set at construction.
 */
public final class ActivityCustomComponentsBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and bind passes the same object again as
     * constraintLayoutRoot, so both fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are declared in alphabetical order, unlike the constructor parameters and the bind
     * lookups; their order here has no effect on behavior.
     */
    @NonNull
    public final Button buttonFirst;

    @NonNull
    public final Button buttonSecond;

    /**
     * Each card field is filled from its own ID; cardViewSixteenth is looked up after the root
     * cast, not together with the other fifteen.
     */
    @NonNull
    public final CardView cardViewEighth;

    @NonNull
    public final CardView cardViewEleventh;

    @NonNull
    public final CardView cardViewFifteenth;

    @NonNull
    public final CardView cardViewFifth;

    @NonNull
    public final CardView cardViewFirst;

    @NonNull
    public final CardView cardViewFourteenth;

    @NonNull
    public final CardView cardViewFourth;

    @NonNull
    public final CardView cardViewNinth;

    @NonNull
    public final CardView cardViewSecond;

    @NonNull
    public final CardView cardViewSeventh;

    @NonNull
    public final CardView cardViewSixteenth;

    @NonNull
    public final CardView cardViewSixth;

    @NonNull
    public final CardView cardViewTenth;

    @NonNull
    public final CardView cardViewThird;

    @NonNull
    public final CardView cardViewThirteenth;

    @NonNull
    public final CardView cardViewTwelfth;

    /**
     * Found by ID among the root's descendants, so it is a different view from
     * constraintLayoutRoot, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutOuter;

    /**
     * Not looked up by ID: bind casts the root to this type, so this field always holds the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutRoot;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Both horizontal scroll views are required; a tree lacking either one makes bind throw
     * instead of leaving the field null.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollViewFirst;

    @NonNull
    public final HorizontalScrollView horizontalScrollViewSecond;

    @NonNull
    public final ImageView imageViewFifth;

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewFourth;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final ImageView imageViewSixth;

    @NonNull
    public final ImageView imageViewThird;

    @NonNull
    public final LinearLayout linearLayoutEighth;

    @NonNull
    public final LinearLayout linearLayoutFifth;

    @NonNull
    public final LinearLayout linearLayoutFirst;

    @NonNull
    public final LinearLayout linearLayoutFourth;

    @NonNull
    public final LinearLayout linearLayoutMiddle;

    @NonNull
    public final LinearLayout linearLayoutNinth;

    @NonNull
    public final LinearLayout linearLayoutSecond;

    @NonNull
    public final LinearLayout linearLayoutSeventh;

    @NonNull
    public final LinearLayout linearLayoutSixth;

    @NonNull
    public final LinearLayout linearLayoutTenth;

    @NonNull
    public final LinearLayout linearLayoutThird;

    @NonNull
    public final LinearLayout linearLayoutTop;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textViewEighth;

    @NonNull
    public final TextView textViewFifth;

    @NonNull
    public final TextView textViewFirst;

    @NonNull
    public final TextView textViewFourth;

    @NonNull
    public final TextView textViewNinth;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final TextView textViewSeventh;

    @NonNull
    public final TextView textViewSixth;

    @NonNull
    public final TextView textViewThird;

    /**
     * Only bind calls this, and only after every view has been found non-null. The parameter order
     * follows the bind lookups rather than the field list. Many parameters share a type, so the
     * call in bind must keep exactly this order: swapping two CardView or TextView arguments still
     * compiles and silently binds the wrong views.
     */
    private ActivityCustomComponentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayoutTop, @NonNull Button buttonFirst, @NonNull Button buttonSecond,
            @NonNull CardView cardViewFirst, @NonNull CardView cardViewSecond, @NonNull CardView cardViewThird,
            @NonNull CardView cardViewFourth, @NonNull CardView cardViewFifth, @NonNull CardView cardViewSixth,
            @NonNull CardView cardViewSeventh, @NonNull CardView cardViewEighth, @NonNull CardView cardViewNinth,
            @NonNull CardView cardViewTenth, @NonNull CardView cardViewEleventh,
            @NonNull CardView cardViewTwelfth, @NonNull CardView cardViewThirteenth,
            @NonNull CardView cardViewFourteenth, @NonNull CardView cardViewFifteenth,
            @NonNull LinearLayout linearLayoutMiddle, @NonNull NestedScrollView nestedScrollView,
            @NonNull EditText editText, @NonNull HorizontalScrollView horizontalScrollViewFirst,
            @NonNull HorizontalScrollView horizontalScrollViewSecond, @NonNull ImageView imageViewFirst,
            @NonNull ImageView imageViewSecond, @NonNull ImageView imageViewThird,
            @NonNull ImageView imageViewFourth, @NonNull ImageView imageViewFifth,
            @NonNull ImageView imageViewSixth, @NonNull LinearLayout linearLayoutFirst,
            @NonNull LinearLayout linearLayoutSecond, @NonNull LinearLayout linearLayoutThird,
            @NonNull LinearLayout linearLayoutFourth, @NonNull LinearLayout linearLayoutFifth,
            @NonNull LinearLayout linearLayoutSixth, @NonNull LinearLayout linearLayoutSeventh,
            @NonNull LinearLayout linearLayoutEighth, @NonNull LinearLayout linearLayoutNinth,
            @NonNull LinearLayout linearLayoutTenth, @NonNull ConstraintLayout constraintLayoutRoot,
            @NonNull CardView cardViewSixteenth, @NonNull SeekBar seekBar, @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayoutOuter, @NonNull TextView textViewFirst,
            @NonNull TextView textViewSecond, @NonNull TextView textViewThird, @NonNull TextView textViewFourth,
            @NonNull TextView textViewFifth, @NonNull TextView textViewSixth, @NonNull TextView textViewSeventh,
            @NonNull TextView textViewEighth, @NonNull TextView textViewNinth) {
        // Each assignment stores one argument in the field of the same name with no further
        // checks, because bind has already rejected nulls.
        this.rootView = rootView;
        this.linearLayoutTop = linearLayoutTop;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.cardViewFirst = cardViewFirst;
        this.cardViewSecond = cardViewSecond;
        this.cardViewThird = cardViewThird;
        this.cardViewFourth = cardViewFourth;
        this.cardViewFifth = cardViewFifth;
        this.cardViewSixth = cardViewSixth;
        this.cardViewSeventh = cardViewSeventh;
        this.cardViewEighth = cardViewEighth;
        this.cardViewNinth = cardViewNinth;
        this.cardViewTenth = cardViewTenth;
        this.cardViewEleventh = cardViewEleventh;
        this.cardViewTwelfth = cardViewTwelfth;
        this.cardViewThirteenth = cardViewThirteenth;
        this.cardViewFourteenth = cardViewFourteenth;
        this.cardViewFifteenth = cardViewFifteenth;
        this.linearLayoutMiddle = linearLayoutMiddle;
        this.nestedScrollView = nestedScrollView;
        this.editText = editText;
        this.horizontalScrollViewFirst = horizontalScrollViewFirst;
        this.horizontalScrollViewSecond = horizontalScrollViewSecond;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
        this.imageViewSixth = imageViewSixth;
        this.linearLayoutFirst = linearLayoutFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.linearLayoutFourth = linearLayoutFourth;
        this.linearLayoutFifth = linearLayoutFifth;
        this.linearLayoutSixth = linearLayoutSixth;
        this.linearLayoutSeventh = linearLayoutSeventh;
        this.linearLayoutEighth = linearLayoutEighth;
        this.linearLayoutNinth = linearLayoutNinth;
        this.linearLayoutTenth = linearLayoutTenth;
        // Receives the same object as rootView, because bind passes the cast root for both.
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.cardViewSixteenth = cardViewSixteenth;
        this.seekBar = seekBar;
        this.frameLayout = frameLayout;
        this.constraintLayoutOuter = constraintLayoutOuter;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
        this.textViewSixth = textViewSixth;
        this.textViewSeventh = textViewSeventh;
        this.textViewEighth = textViewEighth;
        this.textViewNinth = textViewNinth;
    }

    /**
     * Required by ViewBinding; it returns the root that bind cast, typed as ConstraintLayout
     * rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityCustomComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call; a parent, when given, supplies layout params
     * for the root, and attachToParent decides whether the root is added to it.
     */
    @NonNull
    public static ActivityCustomComponentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // with attaching it would return the parent instead of the inflated root that bind needs;
        // attaching is done in the next step instead.
        View root = inflater.inflate(AppResources.Layout.activity_custom_components, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly; the root is added before bind runs, so if bind throws, the root is already
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached; a missing view
        // surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree; rootView must be a ConstraintLayout whose
     * descendants include every ID checked below, or this method throws.
     */
    @NonNull
    public static ActivityCustomComponentsBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing ID is reported.
        int id;
        // The labeled block lets each failed check jump past the return to the error path with a
        // single break. Because id is set just before each lookup, after a break it holds exactly
        // the ID that was not found, and Java treats id as definitely assigned at the throw.
        missingId: {
            // Lookups run in this fixed order, and the error reports by it: if every view is
            // present except button_second and card_view_first, the exception names button_second,
            // because it is checked first.
            id = AppResources.Id.linear_layout_top;
            // findChildViewById searches the descendants of rootView at any depth and returns null
            // when none has the ID. The generic result is cast to the variable's type at this
            // assignment, so a view found under the ID but of another class fails with
            // ClassCastException rather than the missing-view error.
            LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
            // A null result breaks out of the block before any later lookup, so the views after it
            // are never searched.
            if (linearLayoutTop == null) {
                break missingId;
            }

            id = AppResources.Id.button_first;
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = AppResources.Id.button_second;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            // The card_view IDs first through fifteenth are checked in sequence from here;
            // card_view_sixteenth comes later, after the root cast.
            id = AppResources.Id.card_view_first;
            CardView cardViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFirst == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_second;
            CardView cardViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSecond == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_third;
            CardView cardViewThird = ViewBindings.findChildViewById(rootView, id);
            if (cardViewThird == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_fourth;
            CardView cardViewFourth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFourth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_fifth;
            CardView cardViewFifth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFifth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_sixth;
            CardView cardViewSixth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSixth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_seventh;
            CardView cardViewSeventh = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSeventh == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_eighth;
            CardView cardViewEighth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewEighth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_ninth;
            CardView cardViewNinth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewNinth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_tenth;
            CardView cardViewTenth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTenth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_eleventh;
            CardView cardViewEleventh = ViewBindings.findChildViewById(rootView, id);
            if (cardViewEleventh == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_twelfth;
            CardView cardViewTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTwelfth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_thirteenth;
            CardView cardViewThirteenth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewThirteenth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_fourteenth;
            CardView cardViewFourteenth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFourteenth == null) {
                break missingId;
            }

            id = AppResources.Id.card_view_fifteenth;
            CardView cardViewFifteenth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFifteenth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_middle;
            LinearLayout linearLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMiddle == null) {
                break missingId;
            }

            // Children of the nested scroll view are still found through rootView, not through
            // this field, since the search reaches every depth.
            id = AppResources.Id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = AppResources.Id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = AppResources.Id.horizontal_scroll_view_first;
            HorizontalScrollView horizontalScrollViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewFirst == null) {
                break missingId;
            }

            id = AppResources.Id.horizontal_scroll_view_second;
            HorizontalScrollView horizontalScrollViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewSecond == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_first;
            ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFirst == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_second;
            ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSecond == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_third;
            ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
            if (imageViewThird == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_fourth;
            ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFourth == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_fifth;
            ImageView imageViewFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFifth == null) {
                break missingId;
            }

            id = AppResources.Id.image_view_sixth;
            ImageView imageViewSixth = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSixth == null) {
                break missingId;
            }

            // linear_layout_first through linear_layout_tenth follow; linear_layout_top and
            // linear_layout_middle were checked earlier, so a missing one of those is reported
            // before any of these.
            id = AppResources.Id.linear_layout_first;
            LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFirst == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_second;
            LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSecond == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_third;
            LinearLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutThird == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_fourth;
            LinearLayout linearLayoutFourth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFourth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_fifth;
            LinearLayout linearLayoutFifth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFifth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_sixth;
            LinearLayout linearLayoutSixth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSixth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_seventh;
            LinearLayout linearLayoutSeventh = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSeventh == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_eighth;
            LinearLayout linearLayoutEighth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEighth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_ninth;
            LinearLayout linearLayoutNinth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNinth == null) {
                break missingId;
            }

            id = AppResources.Id.linear_layout_tenth;
            LinearLayout linearLayoutTenth = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTenth == null) {
                break missingId;
            }

            // The root is taken by cast rather than by ID and does not change id; a root of
            // another type throws ClassCastException here, after all earlier lookups succeeded,
            // instead of the missing-view exception.
            ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rootView;

            // Lookups resume against the same rootView; the cast above does not change where they
            // search.
            id = AppResources.Id.card_view_sixteenth;
            CardView cardViewSixteenth = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSixteenth == null) {
                break missingId;
            }

            id = AppResources.Id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = AppResources.Id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.Id.constraint_layout_outer;
            ConstraintLayout constraintLayoutOuter = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutOuter == null) {
                break missingId;
            }

            // The nine text views are checked last, so a missing text view is reported only when
            // every earlier lookup succeeded.
            id = AppResources.Id.text_view_first;
            TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (textViewFirst == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_second;
            TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecond == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_third;
            TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
            if (textViewThird == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_fourth;
            TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
            if (textViewFourth == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_fifth;
            TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
            if (textViewFifth == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_sixth;
            TextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
            if (textViewSixth == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_seventh;
            TextView textViewSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textViewSeventh == null) {
                break missingId;
            }

            id = AppResources.Id.text_view_eighth;
            TextView textViewEighth = ViewBindings.findChildViewById(rootView, id);
            if (textViewEighth == null) {
                break missingId;
            }

            // Last of the 52 ID lookups; passing this check means every required view was found
            // and the return below runs.
            id = AppResources.Id.text_view_ninth;
            TextView textViewNinth = ViewBindings.findChildViewById(rootView, id);
            if (textViewNinth == null) {
                break missingId;
            }

            // constraintLayoutRoot is passed twice, once as the private root and once for its own
            // public field; all other arguments must stay in the constructor's parameter order.
            return new ActivityCustomComponentsBinding(constraintLayoutRoot, linearLayoutTop, buttonFirst, buttonSecond, cardViewFirst, cardViewSecond, cardViewThird, cardViewFourth, cardViewFifth, cardViewSixth, cardViewSeventh, cardViewEighth, cardViewNinth, cardViewTenth, cardViewEleventh, cardViewTwelfth, cardViewThirteenth, cardViewFourteenth, cardViewFifteenth, linearLayoutMiddle, nestedScrollView, editText, horizontalScrollViewFirst, horizontalScrollViewSecond, imageViewFirst, imageViewSecond, imageViewThird, imageViewFourth, imageViewFifth, imageViewSixth, linearLayoutFirst, linearLayoutSecond, linearLayoutThird, linearLayoutFourth, linearLayoutFifth, linearLayoutSixth, linearLayoutSeventh, linearLayoutEighth, linearLayoutNinth, linearLayoutTenth, constraintLayoutRoot, cardViewSixteenth, seekBar, frameLayout, constraintLayoutOuter, textViewFirst, textViewSecond, textViewThird, textViewFourth, textViewFifth, textViewSixth, textViewSeventh, textViewEighth, textViewNinth);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name in the form package:type/entry, so the message shows the ID's name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is appended to the fixed prefix; for example, a missing button_second gives a
        // message ending in id/button_second. Nothing partial is returned, so no caller ever holds
        // a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
