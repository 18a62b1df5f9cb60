/*
 * Runs an API Observable on the IO scheduler and delivers its results to the observer on the
 * Android main thread.
 */
package com.dorlano.huantubiao.network

import com.dorlano.huantubiao.bean.JGResponseBase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {

    /**
     * delayMILLISECONDS is passed to retry as a count. After an error the source is resubscribed
     * up to that many times before onError reaches b, so the default 0 means a single attempt and
     * 2 means up to three attempts.
     */
    fun <T> toSubscribe(o: Observable<JGResponseBase<T>>, b: XtmObserver<T>, delayMILLISECONDS: Long = 0L) {
        o.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(delayMILLISECONDS)
            .subscribe(b)
    }

}
