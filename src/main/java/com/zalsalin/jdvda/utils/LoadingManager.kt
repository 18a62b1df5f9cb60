/*
 * Keeps one shared loading dialog and a count of outstanding show calls. dismiss hides the dialog
 * only when the count reaches zero, while forceDismiss and reset close it at once. Every entry
 * point synchronizes on the object.
 */
package com.zalsalin.jdvda.utils

import android.app.Activity
import com.zalsalin.jdvda.helper.LoadingDiaLog
import java.lang.ref.WeakReference

object LoadingManager {

    private var dialog: LoadingDiaLog? = null
    private var activityRef: WeakReference<Activity>? = null

    private var loadingCount = 0

    @Synchronized
    fun show(activity: Activity, text: String = "加载中...") {

        if (activity.isFinishing || activity.isDestroyed) return

        // A different activity, or one already collected, first tears down the old dialog and
        // zeroes the count.
        if (activityRef?.get() != activity) {
            realDismiss()
        }

        activityRef = WeakReference(activity)

        loadingCount++

        if (dialog == null) {
            dialog = LoadingDiaLog(activity, text)
        } else {
            dialog?.updateText(text)
        }

        // 防止重复 show
        if (dialog?.isShowing != true) {
            dialog?.show()
        }
    }

    @Synchronized
    fun dismiss() {
        // E.g. two shows then one dismiss leave the count at 1 and the dialog still up; a second
        // dismiss closes it.
        if (loadingCount > 0) loadingCount--

        if (loadingCount <= 0) {
            realDismiss()
        }
    }

    @Synchronized
    fun forceDismiss() {
        realDismiss()
    }

    @Synchronized
    fun reset() {
        realDismiss()
    }

    @Synchronized
    private fun realDismiss() {
        dialog?.dismiss()
        dialog = null
        activityRef = null
        loadingCount = 0
    }
}
