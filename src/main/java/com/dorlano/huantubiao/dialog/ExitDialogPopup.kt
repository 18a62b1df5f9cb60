/*
 * Shows a centered exit popup whose layout holds a close image, a cancel text, an exit text and
 * the adContainer frame. onCreate finds these views and sends each click to a companion handler,
 * which dismisses the popup and then calls the matching listener method. Each time the popup
 * appears, onShow passes the activity, a label and that container to DJAdsUtils.showSimple1.
 */
package com.dorlano.huantubiao.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorlano.huantubiao.AppResources
import com.lxj.xpopup.core.CenterPopupView
import com.zalsalin.jdvda.helper.DJAdsUtils

class ExitDialogPopup(activity: Activity) : CenterPopupView(activity) {

    // 监听器接口
    interface ExitDialogListener {
        fun onConfirm()
        fun onExit()
        fun cancel()
    }

    /**
     * Optional callback; while it is null, every button only dismisses the popup.
     */
    var listener: ExitDialogListener? = null
    /**
     * Assigned in onCreate and read in onShow, so onCreate must run first or the lateinit access
     * throws.
     */
    lateinit var container: FrameLayout

    override fun getImplLayoutId(): Int {
        return AppResources.Layout.popup_exit_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化视图组件
        val confirmButton = findViewById<ImageView>(AppResources.Id.closeImage)
        val cancelButton = findViewById<TextView>(AppResources.Id.exitCancelText)
        // The exitConfirmText text triggers onExit, while the closeImage image triggers onConfirm.
        val exitButton = findViewById<TextView>(AppResources.Id.exitConfirmText)
        container = findViewById<FrameLayout>(AppResources.Id.adContainer)
        // 设置点击监听
        confirmButton.setOnClickListener{ handleConfirm(this,it) }
        cancelButton.setOnClickListener{ handleCancel(this,it) }
        exitButton.setOnClickListener{ handleExit(this,it) }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        DJAdsUtils.showSimple1(activity, "退出弹窗", container)
    }

    private companion object {
        private fun handleConfirm(popup: ExitDialogPopup, view: View) {
            popup.dismiss()
            popup.listener?.onConfirm()
        }
        private fun handleCancel(popup: ExitDialogPopup, view: View) {
            popup.dismiss()
            popup.listener?.cancel()
        }
        private fun handleExit(popup: ExitDialogPopup, view: View) {
            popup.dismiss()
            popup.listener?.onExit()
        }
    }
}
