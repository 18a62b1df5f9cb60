/*
 * Binds the fragment_home_layout screen into a holder that exposes each view as a final field: a
 * NestedScrollView holding four Buttons, three CardViews, a LinearLayout, an ImageView, four
 * RecyclerViews and a FrameLayout. inflate creates the tree and passes it to bind. bind looks up
 * all fourteen children in a fixed order, each nested inside the success branch of the one before,
 * and constructs the holder only when every lookup succeeds. The holder and the view tree share
 * the same view objects, so changes made through a field show on screen.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * Holds references only. It neither fills the lists nor sets listeners; callers do that through
 * the fields.
 */
public final class FragmentHomeLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
     * than as a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button homeButtonFirst;

    @NonNull
    public final Button homeButtonSecond;

    @NonNull
    public final Button homeButtonThird;

    @NonNull
    public final Button homeButtonFourth;

    @NonNull
    public final CardView homeCardFirst;

    @NonNull
    public final CardView homeCardSecond;

    @NonNull
    public final LinearLayout homeLinearContainer;

    @NonNull
    public final ImageView homeImage;

    @NonNull
    public final CardView homeCardThird;

    /**
     * The four lists come back as bare RecyclerViews and show nothing until a caller sets a layout
     * manager and an adapter on each.
     */
    @NonNull
    public final RecyclerView homeListFirst;

    @NonNull
    public final RecyclerView homeListSecond;

    @NonNull
    public final RecyclerView homeListThird;

    @NonNull
    public final RecyclerView homeListFourth;

    @NonNull
    public final FrameLayout homeFrameContainer;

    /**
     * Takes the fourteen children plus the root, in the same order bind finds them. Only bind
     * calls this constructor.
     */
    private FragmentHomeLayoutBinding(@NonNull NestedScrollView rootView,
            @NonNull Button homeButtonFirst, @NonNull Button homeButtonSecond,
            @NonNull Button homeButtonThird, @NonNull Button homeButtonFourth,
            @NonNull CardView homeCardFirst, @NonNull CardView homeCardSecond,
            @NonNull LinearLayout homeLinearContainer, @NonNull ImageView homeImage,
            @NonNull CardView homeCardThird, @NonNull RecyclerView homeListFirst,
            @NonNull RecyclerView homeListSecond, @NonNull RecyclerView homeListThird,
            @NonNull RecyclerView homeListFourth, @NonNull FrameLayout homeFrameContainer) {
        this.rootView = rootView;
        this.homeButtonFirst = homeButtonFirst;
        this.homeButtonSecond = homeButtonSecond;
        this.homeButtonThird = homeButtonThird;
        this.homeButtonFourth = homeButtonFourth;
        this.homeCardFirst = homeCardFirst;
        this.homeCardSecond = homeCardSecond;
        this.homeLinearContainer = homeLinearContainer;
        this.homeImage = homeImage;
        this.homeCardThird = homeCardThird;
        this.homeListFirst = homeListFirst;
        this.homeListSecond = homeListSecond;
        this.homeListThird = homeListThird;
        this.homeListFourth = homeListFourth;
        this.homeFrameContainer = homeFrameContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied until it is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters, and the false flag keeps the inflater from attaching.
        // The addView below then attaches when asked, and throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(AppResources.Layout.fragment_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
        // i is overwritten before every lookup and read only at the throw, so it records the first
        // missing child. Lookups run home_button_first to fourth, card_first, card_second,
        // linear_container, image, card_third, list_first to fourth, then frame_container. If both
        // home_image and home_list_second are missing, the message names home_image because its
        // branch is reached first.
        int i = AppResources.Id.home_button_first;
        Button button = ViewBindings.findChildViewById(rootView, i);
        // A null result takes the empty branch and skips every later lookup, so one missing view
        // stops the search.
        if (button == null) {
        }
        else {
            i = AppResources.Id.home_button_second;
            Button button2 = ViewBindings.findChildViewById(rootView, i);
            if (button2 == null) {
            }
            else {
                i = AppResources.Id.home_button_third;
                Button button3 = ViewBindings.findChildViewById(rootView, i);
                if (button3 == null) {
                }
                else {
                    i = AppResources.Id.home_button_fourth;
                    Button button4 = ViewBindings.findChildViewById(rootView, i);
                    if (button4 == null) {
                    }
                    else {
                        i = AppResources.Id.home_card_first;
                        // Views are found by ID anywhere below the root, not only among its direct
                        // children, so nesting inside the layout can change without touching this
                        // code.
                        CardView cardView = ViewBindings.findChildViewById(rootView, i);
                        if (cardView == null) {
                        }
                        else {
                            i = AppResources.Id.home_card_second;
                            CardView cardView2 = ViewBindings.findChildViewById(rootView, i);
                            if (cardView2 == null) {
                            }
                            else {
                                i = AppResources.Id.home_linear_container;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout == null) {
                                }
                                else {
                                    i = AppResources.Id.home_image;
                                    ImageView imageView = ViewBindings.findChildViewById(rootView, i);
                                    if (imageView == null) {
                                    }
                                    else {
                                        i = AppResources.Id.home_card_third;
                                        CardView cardView3 = ViewBindings.findChildViewById(rootView, i);
                                        if (cardView3 == null) {
                                        }
                                        else {
                                            i = AppResources.Id.home_list_first;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, i);
                                            if (recyclerView == null) {
                                            }
                                            else {
                                                i = AppResources.Id.home_list_second;
                                                RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, i);
                                                if (recyclerView2 == null) {
                                                }
                                                else {
                                                    i = AppResources.Id.home_list_third;
                                                    RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, i);
                                                    if (recyclerView3 == null) {
                                                    }
                                                    else {
                                                        i = AppResources.Id.home_list_fourth;
                                                        RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, i);
                                                        if (recyclerView4 == null) {
                                                        }
                                                        else {
                                                            i = AppResources.Id.home_frame_container;
                                                            // This is the last lookup. Only after
                                                            // home_frame_container resolves have all fourteen
                                                            // views been confirmed non-null.
                                                            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, i);
                                                            if (frameLayout == null) {
                                                            }
                                                            else {
                                                                // The cast assumes the layout's top element is a
                                                                // NestedScrollView. Otherwise ClassCastException is
                                                                // thrown here instead of the missing-view error.
                                                                return new FragmentHomeLayoutBinding(
                                                                    (NestedScrollView) rootView, 
                                                                    button, 
                                                                    button2, 
                                                                    button3, 
                                                                    button4, 
                                                                    cardView, 
                                                                    cardView2, 
                                                                    linearLayout, 
                                                                    imageView, 
                                                                    cardView3, 
                                                                    recyclerView, 
                                                                    recyclerView2, 
                                                                    recyclerView3, 
                                                                    recyclerView4, 
                                                                    frameLayout);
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
            }
        }
        // Every failed lookup ends here. getResourceName converts i into the package-qualified
        // name, in the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // NullPointerException is unchecked, so callers need no try block; the message is the only
        // clue to which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
