/*
 * Handles the white-list toggle reply: on code 200 it shows a toast, stores the new white-listed
 * flag and fetches the app config again; any other code shows the server's message instead.
 */
package com.dorlano.huantubiao.utils

import app.util.DjAccount

import com.blankj.utilcode.util.ToastUtils
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.bean.JGWhiteListBean
import com.dorlano.huantubiao.network.XtmObserver

import io.reactivex.disposables.Disposable

class WhiteListObserver : XtmObserver<JGWhiteListBean>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<JGWhiteListBean>) {
        super.onNext(t)
        if (t.code == 200) {
            // Status "0" means added; any other status value is treated as removed.
            if (t.data.status == "0") {
                ToastUtils.showLong("加入白名单成功！")
                DjAccount.setWhiteListed(true)
            } else {
                ToastUtils.showLong("取消白名单成功！")
                DjAccount.setWhiteListed(false)
            }
            // The config is fetched again only after a 200 reply, after the new flag has been
            // stored.
            GetHttpDataUtil.fetchAppConfig()
        } else {
            ToastUtils.showLong(t.msg)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {}
}
