/*
 * Serves as an Observable.retryWhen handler: each upstream error gets a delayed timer tick, which
 * resubscribes the source, until the retry budget is spent and the error passes on.
 */
package com.alsabex.mate.network

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(private val maxRetries: Int, private val retryDelayMillis: Long) :
    Function<Observable<out Throwable>, ObservableSource<*>> {

    /**
     * Kept on the object and never reset, so streams sharing one instance share the count.
     */
    private var retryCount: Int = 0
    override fun apply(attempts: Observable<out Throwable>): ObservableSource<*> {
        return attempts.flatMap { throwable ->
            ++retryCount
            // With maxRetries 3, errors one to three each wait retryDelayMillis and retry, and the
            // fourth error ends the stream.
            if (retryCount <= maxRetries) {
                return@flatMap Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
            } else {
                return@flatMap Observable.error<Long>(throwable)
            }
        }
    }

}
