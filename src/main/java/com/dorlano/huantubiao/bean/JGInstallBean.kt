package com.dorlano.huantubiao.bean

/** Answer of the geo, burying-point and behaviour reports: the stored record's id. */
data class JGInstallBean(val id: Long = 0L)
