package com.dorlano.huantubiao.bean

/**
 * The server's envelope: code 200 means success; msg says why otherwise. data is null when the
 * call failed.
 */
class JGResponseBase<T>(
    val code: Int,
    val msg: String?,
    val data: T,
)
