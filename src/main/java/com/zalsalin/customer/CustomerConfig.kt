package com.zalsalin.customer

import android.app.Application

/**
 * Set-up of the customer-service module: the application it runs in and the app/device ids its
 * requests carry (set by the host before opening its screens).
 */
object CustomerConfig {
    lateinit var application: Application
        private set
    var appId: String = ""
        private set
    var djId: String = ""
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setDjValue(appId: String, djId: String) {
        this.appId = appId
        this.djId = djId
    }
}
