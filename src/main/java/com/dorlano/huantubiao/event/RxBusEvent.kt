/*
 * Carries one read-only string; instances with equal text compare equal.
 */
package com.dorlano.huantubiao.event

data class RxBusEvent(
    val str: String
)
