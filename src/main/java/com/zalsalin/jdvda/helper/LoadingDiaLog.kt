/*
 * Non-cancellable, untitled loading dialog whose message can be replaced after it is created.
 */
package com.zalsalin.jdvda.helper

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.zalsalin.jdvda.R

class LoadingDiaLog(context: Context, text : String = "加载中...") : Dialog(context) {

    /**
     * First read happens in init after setContentView, so the view exists by then.
     */
    private val tv by lazy {
        findViewById<TextView>(R.id.dialog_loading_text)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        tv.text = text
    }

    fun updateText(text: String) {
        tv.text = text
    }
}
