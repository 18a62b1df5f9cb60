/*
 * Base RxJava observer for API responses that only logs. Subclasses override onNext to use the
 * data, while errors are printed and logged under the tag confiInit.
 */
package com.dorlano.huantubiao.network

import android.util.Log
import com.dorlano.huantubiao.bean.JGResponseBase
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class XtmObserver<T> : Observer<JGResponseBase<T>> {

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Logs only the response code. An overriding subclass loses this log line unless it calls
     * super.
     */
    override fun onNext(t: JGResponseBase<T>) {
        Log.i("confiInit", "Response=" + t.code+"")
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Log.i("confiInit", "Throwable=" + e.message)
    }

    override fun onComplete() {

    }
}
