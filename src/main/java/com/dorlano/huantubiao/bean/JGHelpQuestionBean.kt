package com.dorlano.huantubiao.bean

/** A help/feedback topic from /vip/issuesList; isSelected is the list's selection state. */
data class JGHelpQuestionBean(
    val id: Long = 0L,
    val name: String = "",
    var isSelected: Boolean = false,
)
