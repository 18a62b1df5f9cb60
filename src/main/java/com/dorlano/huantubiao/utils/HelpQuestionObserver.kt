/*
 * Turns the help-question list response into a callback: a body code of 200 hands the list to
 * onSuccess, while any other code or a stream error calls onFault, so each emission or error
 * reaches one of the two.
 */
package com.dorlano.huantubiao.utils

import com.dorlano.huantubiao.bean.JGHelpQuestionBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.network.XtmObserver
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class HelpQuestionObserver(private val callback: GetHttpDataUtil.DataCallback) :
    XtmObserver<ArrayList<JGHelpQuestionBean>>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<ArrayList<JGHelpQuestionBean>>) {
        super.onNext(t)
        val gson = Gson()
        // Success is judged by the code inside the response body, so a delivered response with any
        // other code still ends in onFault.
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
