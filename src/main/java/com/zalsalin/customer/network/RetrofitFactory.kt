package com.zalsalin.customer.network

/**
 * The customer module's HttpApi, made by the app's Retrofit (com.alsabex.mate.network
 * .RetrofitFactory), so both share one client and one base-URL setting.
 */
class RetrofitFactory private constructor(val baseUrl: String) {

    val httpApi: HttpApi = com.alsabex.mate.network.RetrofitFactory.getInstance().retrofit.create(HttpApi::class.java)

    companion object {
        @Volatile
        private var instance: RetrofitFactory? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RetrofitFactory {
            val url = com.alsabex.mate.network.RetrofitFactory.baseUrl()
            return instance?.takeIf { it.baseUrl == url } ?: RetrofitFactory(url).also { instance = it }
        }
    }
}
