package com.zalsalin.jdvda.watermark

import android.view.Gravity

/**
 * 广告水印位置。
 *
 * @property gravity 转换后的 FrameLayout.LayoutParams gravity，保持库内展示逻辑和原 Android API 兼容。
 */
public enum class AdWatermarkPosition(internal val gravity: Int) {
    /**
     * Each gravity combines one vertical and one horizontal flag for FrameLayout.LayoutParams.
     */
    TOP_LEFT(Gravity.TOP or Gravity.LEFT),
    TOP_RIGHT(Gravity.TOP or Gravity.RIGHT),
    BOTTOM_LEFT(Gravity.BOTTOM or Gravity.LEFT),
    BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.RIGHT),
}
