package com.dorlano.huantubiao.bean

/** Where a phone number or an ip is located (phone/location, ip/location, whoisQuery). */
data class JGPhoneLocationBean(
    val phone: String? = null,
    val ip: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    val isp: String? = null,
)
