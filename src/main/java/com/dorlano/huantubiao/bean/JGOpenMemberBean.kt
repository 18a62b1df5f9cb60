package com.dorlano.huantubiao.bean

/** Answer of the after-sales form and device-info reports: the stored record's id. */
data class JGOpenMemberBean(val id: Long = 0L)
