/*
 * Logs the class name of each object AutoSize adapts, once before and once after adaptation,
 * through AutoSizeLog. APP.initAutoSize registers it.
 */
package com.dorlano.huantubiao

import android.app.Activity
import java.util.Locale
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog

/**
 * 日志监听示例
 */
class AutoSizeAdaptLogger : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        // When target is null, the formatted name prints as "null".
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target?.javaClass?.name))
    }

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target?.javaClass?.name))
    }
}
