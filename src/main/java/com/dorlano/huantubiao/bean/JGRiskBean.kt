package com.dorlano.huantubiao.bean

/** /app/v2/ipRisk: risk "1" = the caller's ip has reported unusual actions. */
data class JGRiskBean(
    val ip: String = "",
    val risk: String = "0",
    val unusualCount: Int = 0,
)
