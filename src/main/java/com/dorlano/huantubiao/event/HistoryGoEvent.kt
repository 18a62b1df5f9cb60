/*
 * Carries one mutable integer bgInt; equality and hashing use that value alone.
 */
package com.dorlano.huantubiao.event

data class HistoryGoEvent(
    var bgInt: Int
)
