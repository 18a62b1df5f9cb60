package com.dorlano.huantubiao.bean

import android.graphics.drawable.Drawable

/**
 * 本地应用信息数据类
 * @property appName 应用名称
 * @property packageName 应用包名
 * @property iconDrawable 应用图标
 */
data class LocalAppInfo(
    val appName: String, 
    val packageName: String, 
    val iconDrawable: Drawable
)
