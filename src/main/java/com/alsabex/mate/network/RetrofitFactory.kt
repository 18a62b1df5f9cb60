package com.alsabex.mate.network

import com.dorlano.huantubiao.network.HttpApi
import com.zalsalin.jdvda.JDVDAConfig
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Defaults give four attempts in total, with 6 s of added delay.
 */
fun <T> Observable<T>.retryWithDelay(maxRetries: Int = 3, retryDelayMillis: Long = 2000): Observable<T> {
    return this.retryWhen(RetryWithDelay(maxRetries, retryDelayMillis))
}

/**
 * Builds the app's HttpApi (Retrofit + Gson + RxJava2 over OkHttp). The base URL is the system
 * property [BASE_URL_PROPERTY] when set (dev runs and tests point it at the local stand-in
 * server), else JDVDAConfig.BASE_URL + PATH_SEGMENTS_URL. HttpApi's paths are absolute, so only
 * the scheme, host and port of the base URL count.
 */
class RetrofitFactory private constructor(val baseUrl: String) {

    val client: OkHttpClient = OkHttpClient.Builder().build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    val httpApi: HttpApi = retrofit.create(HttpApi::class.java)

    companion object {
        const val BASE_URL_PROPERTY = "dj.baseUrl"

        @Volatile
        private var instance: RetrofitFactory? = null

        fun baseUrl(): String =
            System.getProperty(BASE_URL_PROPERTY) ?: (JDVDAConfig.BASE_URL + JDVDAConfig.PATH_SEGMENTS_URL)

        /** The factory for the current base URL; built again when the setting has changed. */
        @JvmStatic
        @Synchronized
        fun getInstance(): RetrofitFactory {
            val url = baseUrl()
            return instance?.takeIf { it.baseUrl == url } ?: RetrofitFactory(url).also { instance = it }
        }
    }
}
