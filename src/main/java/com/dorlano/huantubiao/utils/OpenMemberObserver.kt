/*
 * Observes the open-member response: onNext and onError hand their argument to the XtmObserver
 * base, while subscription and completion are left empty in this class.
 */
package com.dorlano.huantubiao.utils

import com.dorlano.huantubiao.bean.JGOpenMemberBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.network.XtmObserver

import io.reactivex.disposables.Disposable

class OpenMemberObserver : XtmObserver<JGOpenMemberBean?>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<JGOpenMemberBean?>) {
        super.onNext(t)
        val code = t.code
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {}
}
