package com.zalsalin.jdvda.watermark

import android.app.Activity

/**
 * 自定义广告页匹配器。
 *
 * 开发者可在匹配器内部依据 Activity 标题、启动 token、页面标识或业务字段任意判断是否为广告页。
 */
public fun interface AdWatermarkPageMatcher {

    /**
     * 判断指定 Activity 是否需要展示广告水印。
     *
     * @param activity 当前创建的 Activity。
     * @return 当前 Activity 是否需要展示广告水印。
     */
    public fun shouldShowWatermark(activity: Activity): Boolean
}
