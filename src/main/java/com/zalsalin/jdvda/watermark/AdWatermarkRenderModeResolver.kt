package com.zalsalin.jdvda.watermark

import android.app.Activity

/**
 * Activity 级自定义渲染方式解析器。
 *
 * 开发者可在解析器内部依据 Activity 名称、标题、启动 token、页面标识、业务配置或其他任意字段判断如何渲染水印。
 * 返回 null 表示沿用 [AdWatermarkConfig.renderMode] 的默认渲染方式。
 */
public fun interface AdWatermarkRenderModeResolver {

    /**
     * 解析指定 Activity 需要使用的水印渲染方式。
     *
     * @param activity 当前创建的广告 Activity。
     * @return 当前 Activity 的自定义渲染方式；返回 null 时沿用默认渲染方式。
     */
    public fun resolveRenderMode(activity: Activity): AdWatermarkRenderMode?
}
