package com.dorlano.huantubiao.bean

/** status "0" = the device was added to the whitelist, anything else = removed from it. */
data class JGWhiteListBean(val status: String = "")
