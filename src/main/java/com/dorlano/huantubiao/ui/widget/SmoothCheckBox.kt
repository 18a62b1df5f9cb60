package com.dorlano.huantubiao.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The agreement check box of the agreement layouts; it draws as the platform check box.
 */
class SmoothCheckBox : AppCompatCheckBox {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
