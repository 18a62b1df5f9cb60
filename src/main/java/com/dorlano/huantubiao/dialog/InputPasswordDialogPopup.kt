/*
 * Shows a centered popup with a password field and cancel and confirm texts, and reports the
 * outcome through an optional listener. Cancel dismisses the popup before calling cancel. Confirm
 * trims the entered text and passes it on without dismissing, so the popup stays open until the
 * listener or other code closes it.
 */
package com.dorlano.huantubiao.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dorlano.huantubiao.AppResources
import com.lxj.xpopup.core.CenterPopupView

class InputPasswordDialogPopup(context: Context) : CenterPopupView(context) {

    // 监听器接口
    interface InputPasswordDialogListener {
        fun onPasswordConfirmed(password: String)
        fun cancel()
    }

    var listener: InputPasswordDialogListener? = null

    override fun getImplLayoutId(): Int {
        return AppResources.Layout.popup_input_password
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化视图组件
        val cancelButton = findViewById<TextView>(AppResources.Id.tv_cancel)
        val confirmButton = findViewById<TextView>(AppResources.Id.tv_confirm)
        val passwordInput = findViewById<EditText>(AppResources.Id.et_password)

        // 设置点击监听
        cancelButton.setOnClickListener {
            // 调用关闭
            dismiss()
            listener?.cancel()
        }

        confirmButton.setOnClickListener {
            // Leading and trailing whitespace is removed; an empty field yields an empty string,
            // which is still passed on.
            val password = passwordInput.getText().toString().trim();
            if (listener != null) {
                listener!!.onPasswordConfirmed(password);
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
