package com.dorlano.huantubiao.bean

/** Answer of the report calls (activate, set up, action log, unusual ip): the stored record's id. */
data class JGActivateBean(val id: Long = 0L)
