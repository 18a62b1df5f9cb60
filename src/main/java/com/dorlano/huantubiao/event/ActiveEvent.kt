/*
 * Holds a mutable active flag and an integer source value, compared by value.
 */
package com.dorlano.huantubiao.event

data class ActiveEvent(
    var isActive: Boolean,
    var source: Int
)
