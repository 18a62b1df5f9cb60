package com.zalsalin.customer.network

/** The customer module subscribes through the app's XtmHttp/XtmObserver. */
typealias XtmHttp = com.dorlano.huantubiao.network.XtmHttp

typealias XtmObserver<T> = com.dorlano.huantubiao.network.XtmObserver<T>
