/*
 * Wraps the fragment_components layout in a holder with one final field per view: a
 * NestedScrollView root, a LinearLayout tab bar, four tab TextViews and a ViewPager2. Either
 * inflate overload creates the tree and delegates to bind. bind looks up every child before it
 * constructs the holder, so a returned binding always has all six views set. The holder shares
 * these views with the tree and keeps no other state.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlano.huantubiao.AppResources;

public final class FragmentComponentsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final TextView tabFirst;

    @NonNull
    public final TextView tabSecond;

    @NonNull
    public final TextView tabThird;

    @NonNull
    public final TextView tabFourth;

    @NonNull
    public final ViewPager2 tabPager;

    /**
     * The constructor is private, so instances only come from bind, which has already checked that
     * each view is non-null.
     */
    private FragmentComponentsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout tabBar, @NonNull TextView tabFirst,
            @NonNull TextView tabSecond, @NonNull TextView tabThird,
            @NonNull TextView tabFourth, @NonNull ViewPager2 tabPager) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.tabPager = tabPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.fragment_components, parent, false);
        // The tree is inflated unattached and added here, so bind runs on the same root in both
        // cases. Passing true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComponentsBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up. When a lookup returns null, control drops out of
        // the nested ifs with i naming that view, so the exception reports the first missing ID in
        // the order tab_bar, tab_first to tab_fourth, then tab_pager. For example, if only
        // tab_third is missing, i equals AppResources.Id.tab_third at the throw.
        int i = AppResources.Id.tab_bar;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = AppResources.Id.tab_first;
            TextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = AppResources.Id.tab_second;
                TextView textView2 = ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = AppResources.Id.tab_third;
                    TextView textView3 = ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        i = AppResources.Id.tab_fourth;
                        TextView textView4 = ViewBindings.findChildViewById(rootView, i);
                        if (textView4 != null) {
                            i = AppResources.Id.tab_pager;
                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, i);
                            if (viewPager2 != null) {
                                // The root is cast without a check, so a layout whose root is not
                                // a NestedScrollView fails here with ClassCastException.
                                return new FragmentComponentsBinding(
                                    (NestedScrollView) rootView, 
                                    linearLayout, 
                                    textView, 
                                    textView2, 
                                    textView3, 
                                    textView4, 
                                    viewPager2);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
