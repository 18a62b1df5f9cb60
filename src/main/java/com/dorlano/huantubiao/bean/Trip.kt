/*
 * Serializable record of one train trip; every field has a default, so a Trip can be built from
 * any subset of its arguments.
 */
package com.dorlano.huantubiao.bean

import java.io.Serializable

class Trip(
    val tripId: Long = 0L,
    val trainNumber: String = "",
    val date: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val startLocation: String = "",
    val endLocation: String = "",
    val seat: String = "",
    val remarks: String = "",
    // 添加的时间，默认使用当前系统时间
    val addTime: Long = System.currentTimeMillis(),
) : Serializable
