/*
 * Typed access to the views of the search-results layout, with a ConstraintLayout root. inflate
 * inflates the layout, optionally adds it to a given parent, and calls bind. bind looks up the
 * query field, tab bar, empty text and pager by id in order and throws NullPointerException for
 * the first one missing. The root is cast into the container field instead of being looked up. Two
 * fields are found under ids whose names differ from the field names, so the layout ids, not the
 * field names, decide which views are bound.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlano.huantubiao.AppResources;
import com.google.android.material.tabs.TabLayout;

/**
 * 搜索结果页面的视图绑定类
 */
public final class ActivitySearchResultsBinding implements ViewBinding {
    
    // 根视图
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatEditText queryInput;
    
    // 与根视图为同一个 ConstraintLayout
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView emptyText;
    
    @NonNull
    public final ViewPager2 viewPager;

    // 静态工厂方法，创建ActivitySearchResultsBinding实例
    @NonNull
    public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    // 静态工厂方法，创建ActivitySearchResultsBinding实例，支持附加到父布局
    @NonNull
    public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root for bind even when a
        // parent is given.
        View root = inflater.inflate(AppResources.Layout.activitySearchResults, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    // 构造方法，将所有视图引用保存到对应的成员变量中
    private ActivitySearchResultsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText queryInput,
            @NonNull ConstraintLayout container,
            @NonNull TabLayout tabLayout,
            @NonNull TextView emptyText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.queryInput = queryInput;
        this.container = container;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    // 返回根视图（ConstraintLayout）
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 绑定方法，通过ViewBindings.findChildViewById获取所有视图的引用，并封装为ActivitySearchResultsBinding实例；
    // 缺少任一视图时抛出NullPointerException
    @NonNull
    public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
        // 获取查询输入框
        int id = AppResources.Id.searchInput;
        // queryInput is found under the searchInput id, so the layout must give this edit text
        // that id for binding to succeed.
        AppCompatEditText queryInput = ViewBindings.findChildViewById(rootView, id);
        if (queryInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取根视图指向的容器
        ConstraintLayout container = (ConstraintLayout) rootView;

        // 获取选项卡布局
        id = AppResources.Id.tabLayout;
        // Must be a material TabLayout; a view of another class under this id fails the implicit
        // cast with ClassCastException.
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取空状态文本
        id = AppResources.Id.hintText;
        // emptyText is found under the hintText id; no id named after the field is consulted.
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取ViewPager2
        id = AppResources.Id.viewPager;
        // Last required view. Once it resolves, the constructor receives all four children plus
        // the root twice.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 返回完整的绑定对象
        return new ActivitySearchResultsBinding(
                (ConstraintLayout) rootView,
                queryInput,
                container,
                tabLayout,
                emptyText,
                viewPager
        );
    }
}
