/*
 * Binds the fragment_hot layout, a FrameLayout root with six ShapeableImageView children, into a
 * holder with one final field per image. inflate creates the tree and delegates to bind. bind
 * resolves the six images in order, first to sixth, and builds the holder only once all are found.
 * A missing image ends the chain and raises a NullPointerException naming its resource.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView hotImageFirst;

    @NonNull
    public final ShapeableImageView hotImageSecond;

    @NonNull
    public final ShapeableImageView hotImageThird;

    @NonNull
    public final ShapeableImageView hotImageFourth;

    @NonNull
    public final ShapeableImageView hotImageFifth;

    @NonNull
    public final ShapeableImageView hotImageSixth;

    /**
     * The constructor is private, so bind is the only way in, and bind guarantees that every field
     * is non-null.
     */
    private FragmentHotBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeableImageView hotImageFirst,
            @NonNull ShapeableImageView hotImageSecond,
            @NonNull ShapeableImageView hotImageThird,
            @NonNull ShapeableImageView hotImageFourth,
            @NonNull ShapeableImageView hotImageFifth,
            @NonNull ShapeableImageView hotImageSixth) {
        this.rootView = rootView;
        this.hotImageFirst = hotImageFirst;
        this.hotImageSecond = hotImageSecond;
        this.hotImageThird = hotImageThird;
        this.hotImageFourth = hotImageFourth;
        this.hotImageFifth = hotImageFifth;
        this.hotImageSixth = hotImageSixth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the explicit addView below does, and throws
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(AppResources.Layout.fragment_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotBinding bind(@NonNull View rootView) {
        // i tracks the ID under lookup. For example, if hot_image_fourth is absent, the first
        // three lookups succeed and i is set to hot_image_fourth; the null branch then skips the
        // fifth and sixth lookups, and the throw reports hot_image_fourth.
        int i = AppResources.Id.hot_image_first;
        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, i);
        if (shapeableImageView == null) {
        }
        else {
            i = AppResources.Id.hot_image_second;
            ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, i);
            if (shapeableImageView2 == null) {
            }
            else {
                i = AppResources.Id.hot_image_third;
                ShapeableImageView shapeableImageView3 = ViewBindings.findChildViewById(rootView, i);
                if (shapeableImageView3 == null) {
                }
                else {
                    i = AppResources.Id.hot_image_fourth;
                    ShapeableImageView shapeableImageView4 = ViewBindings.findChildViewById(rootView, i);
                    if (shapeableImageView4 == null) {
                    }
                    else {
                        i = AppResources.Id.hot_image_fifth;
                        ShapeableImageView shapeableImageView5 = ViewBindings.findChildViewById(rootView, i);
                        if (shapeableImageView5 == null) {
                        }
                        else {
                            i = AppResources.Id.hot_image_sixth;
                            ShapeableImageView shapeableImageView6 = ViewBindings.findChildViewById(rootView, i);
                            if (shapeableImageView6 == null) {
                            }
                            else {
                                // The unchecked FrameLayout cast fails with ClassCastException
                                // when the root is another type.
                                return new FragmentHotBinding((FrameLayout) rootView, shapeableImageView, 
                                        shapeableImageView2, shapeableImageView3, shapeableImageView4, shapeableImageView5,
                                        shapeableImageView6);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The message carries the full resource name for i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
