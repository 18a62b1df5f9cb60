/*
 * Builds an untitled loading dialog from the dialog_loading layout and shows the caller's message,
 * or a default query prompt.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.dorlano.huantubiao.AppResources

class LoadingDialog(
    val mContext: Context,
    val text: String = "查询中..."
) : Dialog(mContext) {

    init {
        // The window feature has to be requested before setContentView, or the dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(AppResources.Layout.dialog_loading)
        // Back presses cannot close it, so the caller must dismiss it.
        setCancelable(false)
        findViewById<TextView>(AppResources.Id.loading_message_text).text = text
    }
}
