/*
 * Wraps one mutable downTime flag; data-class equality compares only that flag.
 */
package com.dorlano.huantubiao.event

data class DownTimeEvent(
    var downTime: Boolean
)
