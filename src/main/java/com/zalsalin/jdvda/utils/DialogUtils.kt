/*
 * Shows a fixed-width, non-cancelable dialog built from a layout with close, confirm and back
 * views, and reports each choice to a listener the caller supplies. The listener gets the ad
 * container through onShow before the dialog appears. Each view calls its listener method before
 * it dismisses the dialog.
 */
package com.zalsalin.jdvda.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalsalin.jdvda.R

object DialogUtils {

    interface OnDialogActionListener {
        fun onConfirm()
        fun onClose()
        fun onShow(adContainer: FrameLayout)
    }

    fun showVipDialog(context: Context, listener: OnDialogActionListener) {

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vip1, null)

        val close = dialogView.findViewById<ImageView>(R.id.cancel1)
        val confirm = dialogView.findViewById<ImageView>(R.id.img2)
        val tvBack = dialogView.findViewById<TextView>(R.id.tv_back)
        val adContainer = dialogView.findViewById<FrameLayout>(R.id.feed)

        // Because it is not cancelable, the back key and outside touches do nothing, and only the
        // three views close it.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        close.setOnClickListener {
            // The close icon and the back text both end in onClose, so the listener cannot tell
            // them apart.
            listener.onClose()
            dialog.dismiss()
        }

        confirm.setOnClickListener {
            listener.onConfirm()
            dialog.dismiss()
        }

        tvBack.setOnClickListener {
            listener.onClose()
            dialog.dismiss()
        }

        listener.onShow(adContainer)
        dialog.show()

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 去掉默认白框
            // 320 dp in pixels, e.g. 640 at density 2.0; the height follows the content.
            val width = (320 * context.resources.displayMetrics.density).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
