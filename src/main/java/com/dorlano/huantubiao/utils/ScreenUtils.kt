/*
 * Converts between px, dp and sp and reports screen sizes, reading from a context's display
 * metrics or from the WindowManager's default display. The Display, density, scaled density and
 * densityDpi are read on the first call and kept in this singleton's fields, so every later call
 * returns those values whatever context it is given. getScreenWidth and getScreenHeight instead
 * read the metrics on each call. Each conversion adds 0.5 before truncating, which rounds
 * non-negative results to the nearest integer.
 */
package com.dorlano.huantubiao.utils

import android.content.Context
import android.view.Display
import android.view.WindowManager

/**
 * 获取屏幕宽高，px与dp转换等方法
 *
 */
object ScreenUtils {
    /**
     * 0 means not read yet; the first value read is kept from then on.
     */
    private var scaledDensity = 0f
    private var density = 0f
    /**
     * Holds the default display of the first context passed in, and later callers share it.
     */
    private var display: Display? = null
    fun getDisplay(act: Context): Display? {
        if (display == null) {
            display = (act.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
        }
        return display
    }

    /**
     * 获取屏幕宽度
     */
    fun getDisplayWidth(act: Context): Int {
        return getDisplay(act)!!.width
    }

    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(act: Context): Int {
        return getDisplay(act)!!.height
    }

    /**
     * 按屏幕宽度百分比计算宽度
     */
    fun percentOfWidth(value: Float, act: Context): Int {
        // value is a fraction of the width, e.g. 0.5 on a 1080 px wide display gives 540, and
        // toInt drops any remainder.
        return (value * getDisplayWidth(act)).toInt()
    }

    /**
     * 按屏幕高度百分比计算高度
     */
    fun percentOfHeight(value: Float, act: Context): Int {
        return (value * getDisplayHeight(act)).toInt()
    }

    private var densityDpi = 0

    /**
     * 获取屏幕尺寸密度(dpi)
     */
    fun getDensityDpi(context: Context): Int {
        if (densityDpi == 0) {
            densityDpi = context.resources.displayMetrics.densityDpi
        }
        return densityDpi
    }

    fun getScaledDensity(context: Context): Float {
        if (scaledDensity == 0f) {
            scaledDensity = context.resources.displayMetrics.scaledDensity
        }
        return scaledDensity
    }

    /**
     * 屏幕密度缩放因子
     */
    fun getDensity(context: Context): Float {
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        return density
    }

    /**
     * Unlike getDisplayWidth, nothing is cached here, so a changed configuration shows up in the
     * next call.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dip: Int, context: Context): Int {
        // e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dip * getDensity(context) + 0.5f).toInt()
    }

    /**
     * 按 scaledDensity 将 px 换算
     */
    fun pxToDp(pxValue: Float, context: Context): Int {
        // Divides by the scaled density, so the result follows the font scale as well as the
        // density.
        return (pxValue / getScaledDensity(context) + 0.5f).toInt()
    }

    fun spToPx(spValue: Float, context: Context): Int {
        return (spValue * getScaledDensity(context) + 0.5f).toInt()
    }

    // px转 int 类型dp
    fun pxToDpInt(px: Int, context: Context): Int {
        // e.g. 100 px at density 3.0 gives 33.33 + 0.5, which truncates to 33 dp.
        return (px / getDensity(context) + 0.5f).toInt()
    }
}
