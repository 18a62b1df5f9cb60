/*
 * Holds one selectable history entry: nickname, two resource ints, selection flag.
 */
package com.dorlano.huantubiao.bean

data class WBHistoryAddItemBean(
    //昵称
    var nickName: String,
    var resId: Int,
    var resIdInt: Int,
    //是否选中
    var isSelect: Boolean
)
