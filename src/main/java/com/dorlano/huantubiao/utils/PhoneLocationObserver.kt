/*
 * Turns the phone-location response into a callback: body code 200 passes the data to onSuccess,
 * and any other code or a stream error calls onFault.
 */
package com.dorlano.huantubiao.utils

import com.dorlano.huantubiao.bean.JGPhoneLocationBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.network.XtmObserver

import io.reactivex.disposables.Disposable

class PhoneLocationObserver(private val callback: GetHttpDataUtil.DataCallback) :
    XtmObserver<JGPhoneLocationBean>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<JGPhoneLocationBean>) {
        super.onNext(t)
        // The check uses the body's code, so a delivered reply with another code still counts as a
        // fault.
        if (t.code == 200) {
            callback.onSuccess(t.data)
        } else {
            callback.onFault()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        callback.onFault()
    }

    override fun onComplete() {}
}
