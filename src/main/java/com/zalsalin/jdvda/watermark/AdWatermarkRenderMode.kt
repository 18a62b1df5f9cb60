package com.zalsalin.jdvda.watermark

/**
 * 广告水印渲染方式。
 */
public enum class AdWatermarkRenderMode {
    /**
     * ContentView 模式。
     */
    CONTENT_VIEW,

    /**
     * Window 模式。
     */
    WINDOW,
}
