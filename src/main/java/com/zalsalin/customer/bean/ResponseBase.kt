package com.zalsalin.customer.bean

import com.dorlano.huantubiao.bean.JGCommonConfigBean
import com.dorlano.huantubiao.bean.JGResponseBase

/** The customer module reads the app's envelope and config beans under its own names. */
typealias ResponseBase<T> = JGResponseBase<T>

typealias CommonConfigBean = JGCommonConfigBean
