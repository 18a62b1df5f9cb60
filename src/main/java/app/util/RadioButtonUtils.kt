/*
 * Holds two member extension functions, callable only where `RadioButtonUtils` is in scope as a
 * receiver, e.g. inside `with(RadioButtonUtils)`.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.RadioButton
import com.dorlano.huantubiao.utils.ScreenUtils

object RadioButtonUtils {
    /**
     * 扩展函数：为 RadioButton 设置顶部的自定义图片
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun RadioButton.setRadioDrawable(
        myActivity: Activity,
        id: Int,
        width: Int,
        length: Int
    ) {
        // The drawable is sized from dp to px. It then becomes the top compound drawable, and the
        // left, right and bottom slots are cleared to null.
        val drawable = myActivity.getDrawable(id)
        drawable?.setBounds(
            0,
            0,
            ScreenUtils.dpToPx(width, myActivity),
            ScreenUtils.dpToPx(
                length,
                myActivity
            )
        )
        this.setCompoundDrawables(
            null,
            drawable,
            null,
            null
        )
    }

    /**
     * Different sizes throw IllegalArgumentException. Equal lists give the positions that differ;
     * e.g. [a, b, c] against [a, x, c] gives [1].
     */
    fun <T> List<T>.diffIndices(newList: List<T>): List<Int> {
        require(this.size == newList.size) { "Lists should be of the same size" }

        return this.zip(newList).mapIndexedNotNull { index, pair ->
            if (pair.first != pair.second) index else null
        }
    }
}
