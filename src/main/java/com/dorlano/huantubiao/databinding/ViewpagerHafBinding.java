/*
 * Gives typed access to the ScrollView-rooted layout AppResources.Layout.viewpager and 26 of its
 * descendants: eight edit texts, eight linear layouts, four spinners, five text views and one
 * relative layout. inflate builds the tree and hands it to bind. bind looks each view up by id in
 * declaration order and throws on the first one it cannot find. It then passes the root and all 26
 * views positionally to the private constructor, and callers read the public final fields directly
 * with no further lookups.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

public final class ViewpagerHafBinding implements ViewBinding {
    /**
     * Root of the inflated tree returned by getRoot, and the view every child lookup in bind
     * searches under.
     */
    @NonNull private final ScrollView rootView;
    /**
     * Each public field holds the view found under the AppResources.Id constant of the same name.
     * Each is set once in the constructor, so after bind succeeds none is null or reassigned.
     */
    @NonNull public final EditText editText1;
    @NonNull public final EditText editText2;
    /**
     * The LinearLayout and RelativeLayout fields are containers that bind also requires, even for
     * callers that only use the input controls.
     */
    @NonNull public final LinearLayout linearLayout1;
    /**
     * The Spinner fields hold the widgets themselves; any adapter or selection handling has to be
     * set up by the caller.
     */
    @NonNull public final Spinner spinner1;
    @NonNull public final EditText editText3;
    @NonNull public final LinearLayout linearLayout2;
    @NonNull public final RelativeLayout relativeLayout1;
    @NonNull public final LinearLayout linearLayout3;
    @NonNull public final EditText editText4;
    @NonNull public final Spinner spinner2;
    @NonNull public final LinearLayout linearLayout4;
    @NonNull public final TextView textView1;
    @NonNull public final TextView textView2;
    @NonNull public final EditText editText5;
    @NonNull public final TextView textView3;
    @NonNull public final EditText editText6;
    @NonNull public final LinearLayout linearLayout5;
    @NonNull public final Spinner spinner3;
    @NonNull public final EditText editText7;
    @NonNull public final EditText editText8;
    @NonNull public final LinearLayout linearLayout6;
    @NonNull public final LinearLayout linearLayout7;
    @NonNull public final TextView textView4;
    @NonNull public final LinearLayout linearLayout8;
    @NonNull public final Spinner spinner4;
    @NonNull public final TextView textView5;

    @NonNull
    public static ViewpagerHafBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerHafBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always off in the inflate call and is done by hand below. A true
        // attachToParent with a null parent fails at parent.addView.
        View root = inflater.inflate(AppResources.Layout.viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameters are positional and many share a type, so swapping two of them, such as editText1
     * and editText2, would still compile and silently bind the wrong views. The call at the end of
     * bind must keep exactly this order.
     */
    private ViewpagerHafBinding(@NonNull ScrollView rootView, @NonNull EditText editText1,
            @NonNull EditText editText2, @NonNull LinearLayout linearLayout1, @NonNull Spinner spinner1,
            @NonNull EditText editText3, @NonNull LinearLayout linearLayout2,
            @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout linearLayout3,
            @NonNull EditText editText4, @NonNull Spinner spinner2, @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull EditText editText5,
            @NonNull TextView textView3, @NonNull EditText editText6, @NonNull LinearLayout linearLayout5,
            @NonNull Spinner spinner3, @NonNull EditText editText7, @NonNull EditText editText8,
            @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull TextView textView4,
            @NonNull LinearLayout linearLayout8, @NonNull Spinner spinner4, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.linearLayout1 = linearLayout1;
        this.spinner1 = spinner1;
        this.editText3 = editText3;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout3 = linearLayout3;
        this.editText4 = editText4;
        this.spinner2 = spinner2;
        this.linearLayout4 = linearLayout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.editText5 = editText5;
        this.textView3 = textView3;
        this.editText6 = editText6;
        this.linearLayout5 = linearLayout5;
        this.spinner3 = spinner3;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.textView4 = textView4;
        this.linearLayout8 = linearLayout8;
        this.spinner4 = spinner4;
        this.textView5 = textView5;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // The covariant return type lets callers use ScrollView methods on the root without
        // casting.
        return rootView;
    }

    @NonNull
    public static ViewpagerHafBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first null stops bind. An exception therefore names
        // only the earliest missing id, even when several views are absent.
        EditText editText1 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText1);
        if(editText1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText1)));
        }
        // Each result is cast to the declared type. Null passes the cast and is caught by the
        // check, but a view of another class under the same id throws ClassCastException instead.
        EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText2);
        if(editText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText2)));
        }
        // A container lookup is checked as strictly as an input control, so removing a wrapper
        // layout from the XML breaks bind even if nothing reads this field.
        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout1);
        if(linearLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout1)));
        }
        // First of four spinners. Each must be a Spinner or subclass for the cast to succeed.
        Spinner spinner1 = (Spinner) ViewBindings.findChildViewById(rootView,AppResources.Id.spinner1);
        if(spinner1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.spinner1)));
        }
        EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText3);
        if(editText3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText3)));
        }
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout2);
        if(linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout2)));
        }
        // The only RelativeLayout in the set. Changing that container's class in the layout breaks
        // this cast, not the null check.
        RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.relativeLayout1);
        if(relativeLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.relativeLayout1)));
        }
        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout3);
        if(linearLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout3)));
        }
        EditText editText4 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText4);
        if(editText4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText4)));
        }
        Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView,AppResources.Id.spinner2);
        if(spinner2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.spinner2)));
        }
        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout4);
        if(linearLayout4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout4)));
        }
        // The five TextView lookups use the same cast and check. An EditText under one of these
        // ids would still pass the cast, because EditText extends TextView.
        TextView textView1= (TextView) ViewBindings.findChildViewById(rootView,AppResources.Id.textView1);
        if(textView1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView1)));
        }
        TextView textView2= (TextView) ViewBindings.findChildViewById(rootView,AppResources.Id.textView2);
        if(textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView2)));
        }
        EditText editText5 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText5);
        if(editText5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText5)));
        }
        // textView3 is checked between editText5 and editText6, following the field order rather
        // than grouping by type.
        TextView textView3= (TextView) ViewBindings.findChildViewById(rootView,AppResources.Id.textView3);
        if(textView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView3)));
        }
        EditText editText6 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText6);
        if(editText6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText6)));
        }
        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout5);
        if(linearLayout5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout5)));
        }
        // spinner3 must exist even when only the edit texts around it are used.
        Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(rootView,AppResources.Id.spinner3);
        if(spinner3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.spinner3)));
        }
        EditText editText7 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText7);
        if(editText7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText7)));
        }
        // editText7 and editText8 are looked up back to back. A failure message names whichever is
        // missing first.
        EditText editText8 = (EditText) ViewBindings.findChildViewById(rootView,AppResources.Id.editText8);
        if(editText8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.editText8)));
        }
        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout6);
        if(linearLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout6)));
        }
        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout7);
        if(linearLayout7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout7)));
        }
        // textView4 is looked up after both linear containers before it, matching declaration
        // order.
        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView,AppResources.Id.textView4);
        if(textView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView4)));
        }
        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView,AppResources.Id.linearLayout8);
        if(linearLayout8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.linearLayout8)));
        }
        Spinner spinner4 = (Spinner) ViewBindings.findChildViewById(rootView,AppResources.Id.spinner4);
        if(spinner4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.spinner4)));
        }
        // Last lookup. Reaching the return means all 26 children were found and have the declared
        // types.
        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView,AppResources.Id.textView5);
        if(textView5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.Id.textView5)));
        }
        // The root is cast to ScrollView only after every child is found, so a layout with another
        // root class fails here rather than before the first lookup. The argument list mirrors the
        // constructor signature one for one.
        return new ViewpagerHafBinding((ScrollView) rootView,editText1,editText2,linearLayout1,spinner1,editText3,linearLayout2,relativeLayout1,linearLayout3,editText4,spinner2,linearLayout4,textView1,textView2,editText5,textView3,editText6,linearLayout5,spinner3,editText7,editText8,linearLayout6,linearLayout7,textView4,linearLayout8,spinner4,textView5);
    }
}
