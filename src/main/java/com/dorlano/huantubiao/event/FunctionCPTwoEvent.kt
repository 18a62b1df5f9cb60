/*
 * Carries one read-only integer type; instances with the same value compare equal.
 */
package com.dorlano.huantubiao.event

data class FunctionCPTwoEvent(
    val type: Int
)
