/*
 * Mutable holder for one configuration entry: key, value, name, remark.
 */
package com.dorlano.huantubiao.bean

class JGCommonConfigBean(
    var configKey: String,
    var configValue: String,
    var name: String,
    var remark: String,
)
