/*
 * Extends WebView so each scroll is reported to one ScrollListener as reaching the bottom,
 * reaching the top, or scrolling in between; the listener must be set before the view first
 * scrolls.
 */
package com.dorlano.huantubiao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class NewWebView extends WebView {
    private ScrollListener scrollListener;
    public NewWebView(@NonNull Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //webContent高度
        float webContent = getContentHeight() * getScale();
        //自己手机屏幕内容显示高度
        float webNow = getHeight() + getScrollY();
        // A gap under one pixel counts as bottom; bottom is tested first, so content 800 high
        // exactly filling an 800-high view reports bottom at scroll 0.
        if (Math.abs(webContent - webNow) < 1) {
            //webView滑动到底部
            scrollListener.onReachBottom(l,t,oldl,oldt);
        } else if (getScrollY() == 0) {
            //webView滑动到顶部
            scrollListener.onReachTop(l,t,oldl,oldt);
        }else{
            scrollListener.onScrollChanged(l,t,oldl,oldt);
        }
    }
    //设置监听
    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onReachBottom(int l, int t, int oldl, int oldt); //滑动到底部

        void onReachTop(int l, int t, int oldl, int oldt); //滑动到顶部

        void onScrollChanged(int l, int t, int oldl, int oldt); //中间滑动

    }
}
