/*
 * Wraps the photo gallery dialog layout, giving callers its root LinearLayoutCompat and four child
 * views as typed fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up each child by id in a fixed order
 * and calls the constructor only when all four are found; otherwise it throws, so a constructed
 * binding never holds a missing view.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.tabs.TabLayout;

public final class DialogBeautificationPhotoGalleryBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, typed as the layout's root class so callers
     * need no cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private DialogBeautificationPhotoGalleryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBeautificationPhotoGalleryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBeautificationPhotoGalleryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the next step, and passing true with a null parent fails at
        // addView.
        View root = inflater.inflate(AppResources.Layout.dialogBeautificationPhotoGallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBeautificationPhotoGalleryBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = AppResources.Id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.Id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.Id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = AppResources.Id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayoutCompat; a view of another type
            // given to bind ends in a ClassCastException here.
            return new DialogBeautificationPhotoGalleryBinding((LinearLayoutCompat) rootView,
                    recyclerView, tabLayout, firstTextView, secondTextView);
        }
        // Only the first missing view is reported: if tabLayout and firstTextView are both absent,
        // the lookup stops at tabLayout and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
