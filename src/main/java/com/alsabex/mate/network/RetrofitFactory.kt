package com.alsabex.mate.network

import io.reactivex.Observable

/**
 * Defaults give four attempts in total, with 6 s of added delay.
 */
fun <T> Observable<T>.retryWithDelay(maxRetries: Int = 3, retryDelayMillis: Long = 2000): Observable<T> {
    return this.retryWhen(RetryWithDelay(maxRetries, retryDelayMillis))
}
