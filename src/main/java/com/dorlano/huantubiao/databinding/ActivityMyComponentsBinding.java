/*
 * Holds typed references to every view of the my-components layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and stops with a
 * NullPointerException at the first one it cannot find. It then hands all references to the
 * private constructor. The root is reachable twice, through getRoot and the public
 * componentsLayout field, because bind casts the root instead of searching for it. All fields are
 * final and set once, so a binding keeps exactly the views it found at bind time.
 */
package com.dorlano.huantubiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlano.huantubiao.AppResources;

/**
 * 我的组件页面的视图绑定类
 */
public final class ActivityMyComponentsBinding implements ViewBinding {
    
    // 根视图
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * The first view checked in bind; a missing header aborts binding before any other id is
     * examined.
     */
    @NonNull
    public final LinearLayout headerLayout;
    
    /**
     * Checked second, right after headerLayout and before the root is cast to ConstraintLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    
    // 与根视图为同一个 ConstraintLayout
    @NonNull
    public final ConstraintLayout componentsLayout;
    
    /**
     * Resolved through an unchecked generic lookup, so an id that names a view of another class
     * fails with ClassCastException at this assignment, not with the missing-view
     * NullPointerException.
     */
    @NonNull
    public final RecyclerView componentList;
    
    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View divider;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView detailText;
    
    @NonNull
    public final TextView countText;
    
    @NonNull
    public final TextView emptyText;
    
    @NonNull
    public final TextView statusText;
    
    @NonNull
    public final TextView footerText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView priceText;
    
    @NonNull
    public final TextView badgeText;

    // 静态工厂方法，用于创建ActivityMyComponentsBinding实例
    @NonNull
    public static ActivityMyComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root comes back detached and
        // with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    // 静态工厂方法，用于创建ActivityMyComponentsBinding实例，支持附加到父布局
    @NonNull
    public static ActivityMyComponentsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The parent, if given, only
        // supplies the root's layout params, and inflate returns the inflated root rather than the
        // parent, so bind receives the right view.
        View root = inflater.inflate(AppResources.Layout.activityMyComponents, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            // Attaching happens before bind runs, so if a lookup in bind fails the exception is
            // thrown after the root is already inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // 构造方法，将所有视图引用保存到对应的成员变量中
    private ActivityMyComponentsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ConstraintLayout componentsLayout,
            @NonNull RecyclerView componentList,
            @NonNull View divider,
            @NonNull Button actionButton,
            @NonNull ImageView iconView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView countText,
            @NonNull TextView emptyText,
            @NonNull TextView statusText,
            @NonNull TextView footerText,
            @NonNull TextView timeText,
            @NonNull TextView priceText,
            @NonNull TextView badgeText) {
        // Only stores references; all lookup and validation happen in bind, which is why the
        // constructor is private and reached through bind alone.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.componentsLayout = componentsLayout;
        this.componentList = componentList;
        this.divider = divider;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    // 返回根视图（ConstraintLayout）
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as componentsLayout, since bind passes the cast root for both parameters.
        return rootView;
    }

    // 绑定方法，通过ViewBindings.findChildViewById获取所有视图的引用，并封装为ActivityMyComponentsBinding实例；
    // 缺少任一视图时抛出NullPointerException
    @NonNull
    public static ActivityMyComponentsBinding bind(@NonNull View rootView) {
        // 获取头部布局容器
        int id = AppResources.Id.headerLayout;
        // A null result means no view with this id exists under rootView. It is turned into a
        // NullPointerException whose message carries the resource name, so only the first missing
        // id in this sequence is ever reported.
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is not a known
            // resource, and that replaces this message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取内容布局容器
        id = AppResources.Id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取组件布局容器
        ConstraintLayout componentsLayout = (ConstraintLayout) rootView;  // 组件布局就是根视图本身

        // 获取RecyclerView组件列表
        id = AppResources.Id.componentList;
        // The root was cast just above, after the header and content checks. A root that is not a
        // ConstraintLayout is therefore reported as ClassCastException only when both of those
        // views exist.
        RecyclerView componentList = ViewBindings.findChildViewById(rootView, id);
        if (componentList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取分隔线视图
        id = AppResources.Id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取操作按钮
        id = AppResources.Id.actionButton;
        // A Button subclass under this id also passes, since the check is a cast to Button and not
        // an exact class match.
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取图标视图
        id = AppResources.Id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取标题文本
        id = AppResources.Id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取副标题文本
        id = AppResources.Id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取详情文本
        id = AppResources.Id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取计数文本
        id = AppResources.Id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取空状态文本
        id = AppResources.Id.emptyText;
        // The empty-state text must exist in the layout even when the list has items, because
        // every lookup here is required.
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取状态文本
        id = AppResources.Id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取页脚文本
        id = AppResources.Id.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取时间文本
        id = AppResources.Id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取价格文本
        id = AppResources.Id.priceText;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 获取徽章文本
        id = AppResources.Id.badgeText;
        // Last lookup. Reaching the constructor below means all sixteen child ids resolved and the
        // root is a ConstraintLayout.
        TextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // 返回完整的绑定对象
        return new ActivityMyComponentsBinding(
                (ConstraintLayout) rootView,
                headerLayout,
                contentLayout,
                componentsLayout,
                componentList,
                divider,
                actionButton,
                iconView,
                titleText,
                subtitleText,
                detailText,
                countText,
                emptyText,
                statusText,
                footerText,
                timeText,
                priceText,
                badgeText
        );
    }
}
