/*
 * Typed access to the views of a splash layout whose root is a FrameLayout. inflate inflates it
 * without attaching through the inflater, optionally adds it to a parent, and calls bind. bind
 * resolves seven child views by id in a fixed order. Every view is required, and the first one
 * missing stops binding with a NullPointerException carrying its resource name. Unlike the other
 * bindings, no field aliases the root; getRoot is the only way to reach it.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * 启动页面的视图绑定类
 */
public final class ActivitySplashNbBinding implements ViewBinding {
    
    // 根视图
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * First lookup in bind, so a layout without it fails before any other view is checked.
     */
    @NonNull
    public final TextView versionText;
    
    @NonNull
    public final LinearLayout infoLayout;
    
    /**
     * Bound as a ProgressBar; the same id on a view of another class throws ClassCastException at
     * the generic lookup in bind.
     */
    @NonNull
    public final ProgressBar progressBar;
    
    /**
     * Though it is a FrameLayout like the root, it is found by id inside the root and is a
     * separate view from getRoot.
     */
    @NonNull
    public final FrameLayout logoContainer;
    
    @NonNull
    public final ImageView splashImage;
    
    /**
     * Requires a RelativeLayout under this id, not just any container.
     */
    @NonNull
    public final RelativeLayout adContainer;
    
    @NonNull
    public final TextView skipText;

    // 静态工厂方法，创建ActivitySplashNbBinding实例
    @NonNull
    public static ActivitySplashNbBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must place in a hierarchy.
        return inflate(inflater, null, false);
    }

    // 静态工厂方法，创建ActivitySplashNbBinding实例，支持附加到父布局
    @NonNull
    public static ActivitySplashNbBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind always receives the
        // inflated FrameLayout.
        View root = inflater.inflate(AppResources.Layout.activitySplashNb, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Runs after any addView, so a binding failure leaves the root attached.
        return bind(root);
    }

    // 构造方法，将所有视图引用保存到对应的成员变量中
    private ActivitySplashNbBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView versionText,
            @NonNull LinearLayout infoLayout,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout logoContainer,
            @NonNull ImageView splashImage,
            @NonNull RelativeLayout adContainer,
            @NonNull TextView skipText) {
        // Stores references only; validation has already happened in bind.
        this.rootView = rootView;
        this.versionText = versionText;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.logoContainer = logoContainer;
        this.splashImage = splashImage;
        this.adContainer = adContainer;
        this.skipText = skipText;
    }

    // 返回根视图（FrameLayout）
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The root is only held here, because bind casts it for the constructor and stores no copy
        // in a public field.
        return rootView;
    }

    // 绑定方法，通过ViewBindings.findChildViewById获取所有视图的引用，并封装为ActivitySplashNbBinding实例；
    // 缺少任一视图时抛出NullPointerException
    @NonNull
    public static ActivitySplashNbBinding bind(@NonNull View rootView) {
        // 获取版本文本
        int id = AppResources.Id.versionText;
        // A null result means no view with this id exists under the root, turned into a
        // NullPointerException that names the id.
        TextView versionText = ViewBindings.findChildViewById(rootView, id);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取信息布局
        id = AppResources.Id.infoLayout;
        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取进度条
        id = AppResources.Id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取Logo容器
        id = AppResources.Id.logoContainer;
        // Lookup starts under rootView, which is not itself returned for this id even though its
        // type matches.
        FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
        if (logoContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取启动图片
        id = AppResources.Id.splashImage;
        ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
        if (splashImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取广告容器
        id = AppResources.Id.adContainer;
        RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取跳过文本
        id = AppResources.Id.skipText;
        // Final check; reaching the constructor means all seven ids resolved and the root cast to
        // FrameLayout will be attempted next.
        TextView skipText = ViewBindings.findChildViewById(rootView, id);
        if (skipText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 返回完整的绑定对象
        return new ActivitySplashNbBinding(
                (FrameLayout) rootView,
                versionText,
                infoLayout,
                progressBar,
                logoContainer,
                splashImage,
                adContainer,
                skipText
        );
    }
}
