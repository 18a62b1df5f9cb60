package com.dorlano.huantubiao.bean

/** One ad unit of JGStartRet.adUnitList; status 1 = in use. */
data class JGStartRetItemList(
    val app_id: String = "",
    val ad_unit_id: String = "",
    val ad_unit_type: String = "",
    val ad_unit_name: String = "",
    val status: Int = 0,
)
