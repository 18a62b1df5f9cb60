/*
 * Draws one row of a help question list: bindItem finds the row container and title, styles both
 * with the selected or normal drawable and color according to the item's isSelected flag, then
 * shows the item's name. Selection state lives in the bean, so the row follows whatever isSelected
 * holds when it is bound.
 */
package com.dorlano.huantubiao.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.bean.JGHelpQuestionBean
import com.dorlano.huantubiao.ui.adapter.base.BaseAdapter
import com.dorlano.huantubiao.ui.adapter.base.BaseViewHolder

class ApHelpQuestionAdapter(
    context: Context,
    layoutId: Int,
    data: List<JGHelpQuestionBean>
) : BaseAdapter<JGHelpQuestionBean>(context, layoutId, data) {

    @SuppressLint("SuspiciousIndentation")
    override fun bindItem(holder: BaseViewHolder, data: JGHelpQuestionBean) {
        val condition = holder.getView<ConstraintLayout>(R.id.clQuestion)
        val text = holder.getView<TextView>(R.id.title)
        // Both branches set both the background and the text color, so a holder that last showed a
        // selected item is fully restyled when bound to an unselected one.
        if (data.isSelected) {
            condition.setBackgroundResource(R.drawable.bg_help_question_selected)
            text.setTextColor(ContextCompat.getColor(context, R.color.help_question_selected))
        } else {
            condition.setBackgroundResource(R.drawable.bg_help_question_normal)
            text.setTextColor(ContextCompat.getColor(context, R.color.help_question_normal))
        }
        text.text = data.name
    }
}
