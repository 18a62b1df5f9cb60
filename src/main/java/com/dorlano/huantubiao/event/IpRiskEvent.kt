/*
 * Holds one mutable isRiskUser flag, compared by value in data-class equality.
 */
package com.dorlano.huantubiao.event

data class IpRiskEvent(var isRiskUser: Boolean)
