package com.dorlano.huantubiao.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class PersonalViewpager : ViewPager {

    private var canScroll = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 设置是否拦截触摸事件
     */
    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /**
     * When the flag is true the pager takes only the gestures it would scroll with from the
     * children, and false leaves every gesture to them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    // 高度取所有子 View 中最大的测量高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // Measured with an UNSPECIFIED height so each child reports its natural height rather
            // than being squeezed to the pager's.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = child.measuredHeight
            if (height > maxHeight) {
                maxHeight = height
            }
        }
        // The pager is sized exactly to its tallest child; with no children the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
    }

}
