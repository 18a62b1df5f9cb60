/*
 * Typed access to the views of the search layout, whose root is a NestedScrollView. inflate
 * inflates the layout without attaching it through the inflater, optionally adds it to a parent,
 * then calls bind. bind resolves ten child views by id in a fixed order, throwing
 * NullPointerException with the resource name of the first missing one. It casts the root itself
 * into the scrollView field. The private constructor only stores the references, so bind is the
 * single place where the layout's shape is validated.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * 搜索页面的视图绑定类
 */
public final class ActivitySearchBinding implements ViewBinding {
    
    // 根视图
    @NonNull
    private final NestedScrollView rootView;
    
    /**
     * First lookup in bind; if the input field is missing, nothing else is checked.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    
    /**
     * Flow is a ConstraintLayout helper view, so the layout must declare it as a view with this id
     * for the lookup to succeed.
     */
    @NonNull
    public final Flow tagFlow;
    
    @NonNull
    public final LinearLayout resultsLayout;
    
    // 与根视图为同一个 NestedScrollView
    @NonNull
    public final NestedScrollView scrollView;
    
    @NonNull
    public final LinearLayout historyLayout;
    
    /**
     * Looked up as a FrameLayout; a different view class under this id fails with
     * ClassCastException from the generic lookup.
     */
    @NonNull
    public final FrameLayout loadingContainer;
    
    @NonNull
    public final LinearLayout tagsLayout;
    
    @NonNull
    public final TextView hintText;
    
    @NonNull
    public final TextView clearText;
    
    @NonNull
    public final TextView moreText;

    // 静态工厂方法，创建ActivitySearchBinding实例
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root; the caller must add getRoot to a hierarchy itself, for example
        // via setContentView.
        return inflate(inflater, null, false);
    }

    // 静态工厂方法，创建ActivitySearchBinding实例，支持附加到父布局
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the scroll view itself rather than
        // the parent, which bind depends on.
        View root = inflater.inflate(AppResources.Layout.activitySearch, parent, false);
        // A true flag with a null parent fails at addView, so callers attaching must supply the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing-view exception leaves the root already attached to
        // the parent.
        return bind(root);
    }

    // 构造方法，将所有视图引用保存到对应的成员变量中
    private ActivitySearchBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatEditText searchInput,
            @NonNull Flow tagFlow,
            @NonNull LinearLayout resultsLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout historyLayout,
            @NonNull FrameLayout loadingContainer,
            @NonNull LinearLayout tagsLayout,
            @NonNull TextView hintText,
            @NonNull TextView clearText,
            @NonNull TextView moreText) {
        // Plain assignments in parameter order; the arguments in bind must stay in the same order
        // as these parameters, or views of the same type are silently swapped.
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.tagFlow = tagFlow;
        this.resultsLayout = resultsLayout;
        this.scrollView = scrollView;
        this.historyLayout = historyLayout;
        this.loadingContainer = loadingContainer;
        this.tagsLayout = tagsLayout;
        this.hintText = hintText;
        this.clearText = clearText;
        this.moreText = moreText;
    }

    // 返回根视图（NestedScrollView）
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root typed as NestedScrollView, the same instance held in scrollView.
        return rootView;
    }

    // 绑定方法，通过ViewBindings.findChildViewById获取所有视图的引用，并封装为ActivitySearchBinding实例；
    // 缺少任一视图时抛出NullPointerException
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // 获取搜索输入框
        int id = AppResources.Id.searchInput;
        // A null from the lookup means the id is absent under the root and becomes a
        // NullPointerException naming it via getResourceName.
        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取标签流式布局
        id = AppResources.Id.tagFlow;
        Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
        if (tagFlow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取搜索结果布局
        id = AppResources.Id.resultsLayout;
        LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
        if (resultsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取根视图指向的嵌套滚动视图
        NestedScrollView scrollView = (NestedScrollView) rootView;

        // 获取历史记录布局
        id = AppResources.Id.historyLayout;
        // Checked after the root cast above, so a root that is not a NestedScrollView throws
        // ClassCastException only once the first three views have resolved.
        LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
        if (historyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取加载容器
        id = AppResources.Id.loadingContainer;
        FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
        if (loadingContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取标签布局
        id = AppResources.Id.tagsLayout;
        LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
        if (tagsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取提示文本
        id = AppResources.Id.hintText;
        // The three text views share one type, so only their ids keep hint, clear and more apart.
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取清除文本
        id = AppResources.Id.clearText;
        TextView clearText = ViewBindings.findChildViewById(rootView, id);
        if (clearText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取更多文本
        id = AppResources.Id.moreText;
        TextView moreText = ViewBindings.findChildViewById(rootView, id);
        if (moreText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast again for the rootView parameter; both casts give the same object, so
        // scrollView and getRoot stay identical.
        return new ActivitySearchBinding(
                (NestedScrollView) rootView,
                searchInput,
                tagFlow,
                resultsLayout,
                scrollView,
                historyLayout,
                loadingContainer,
                tagsLayout,
                hintText,
                clearText,
                moreText
        );
    }
}
