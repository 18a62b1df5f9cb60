/*
 * Observes the install response: onNext and onError pass their argument to the XtmObserver base,
 * and subscription and completion are left empty here.
 */
package com.dorlano.huantubiao.utils

import com.dorlano.huantubiao.bean.JGInstallBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.network.XtmObserver

import io.reactivex.disposables.Disposable

class InstallObserver : XtmObserver<JGInstallBean?>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<JGInstallBean?>) {
        super.onNext(t)
        val code = t.code
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {}
}
