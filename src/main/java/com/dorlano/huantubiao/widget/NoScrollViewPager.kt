package com.dorlano.huantubiao.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * The main screen's pager: pages change only through the tabs, never by swiping, and every touch
 * goes to the page. (ui/widget/PersonalViewpager sizes itself to its tallest page and takes every
 * gesture by default, which does not fit a full-screen pager.)
 */
class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
