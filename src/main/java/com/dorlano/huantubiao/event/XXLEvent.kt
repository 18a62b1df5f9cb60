/*
 * Carries one mutable integer type; equality and hashing use it alone.
 */
package com.dorlano.huantubiao.event

data class XXLEvent(var type: Int)
