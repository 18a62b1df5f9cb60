package com.dorlano.huantubiao.utils

import android.app.Activity
import android.os.Build
import android.util.Log
import app.util.DjAccount
import com.alsabex.mate.network.RetrofitFactory
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.bean.JGOpenMemberBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.network.XtmHttp
import com.dorlano.huantubiao.network.XtmObserver
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList

/**
 * The app's calls to its back end: each builds its parameters from DjAccount/AppConfig and hands
 * the answer to one of the observers in this package.
 */
object GetHttpDataUtil {

    interface DataCallback {
        fun onSuccess(obj: Any)
        fun onFault()
    }

    /** Kotlin callers also read the object as `GetHttpDataUtil.instance`. */
    val instance: GetHttpDataUtil get() = this

    private val api get() = RetrofitFactory.getInstance().httpApi

    private fun jsonBody(map: Map<String, Any?>): RequestBody =
        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** The ids the server knows this device by. */
    private fun deviceParams(): MutableMap<String, String> = mutableMapOf(
        "deviceId" to DjAccount.getDeviceId(),
        "installId" to DjAccount.getInstallId(),
        "djId" to DjAccount.getDjid(),
    )

    /** The outside ip of this device -> AppConfig.serverIp (OutNetIpCallback). */
    fun fetchClientIp() {
        val factory = RetrofitFactory.getInstance()
        val url = factory.retrofit.baseUrl().resolve("/dj-tools-api/app/clientIp")!!
        factory.client.newCall(Request.Builder().url(url).build()).enqueue(OutNetIpCallback())
    }

    /** The start config for this device again (after the whitelist changed, on later starts). */
    fun fetchAppConfig() {
        val params = deviceParams()
        params["token"] = DjAccount.getUserToken()
        XtmHttp.toSubscribe(api.getAppConfig(params), StartConfigObserver(1))
    }

    /** First-start install report; the answer is the start config, and ActiveEvent(.., type) follows. */
    fun reportInstall(activity: Activity, type: Int) {
        val body = mutableMapOf<String, Any?>()
        body.putAll(deviceParams())
        body["pkgName"] = activity.packageName
        body["custom"] = DjAccount.getCustom()
        body["loginKey"] = AppConfig.getLoginKey()
        body["brand"] = Build.BRAND
        body["model"] = Build.MODEL
        XtmHttp.toSubscribe(api.setInstallHttp(jsonBody(body)), StartConfigObserver(type))
    }

    fun reportUnusualIp(type: String) {
        val params = deviceParams()
        params["type"] = type
        params["ip"] = AppConfig.serverIp ?: ""
        XtmHttp.toSubscribe(api.setUnsualIp(params), ActivateObserver())
    }

    fun submitWhiteList(password: String) {
        val body = mutableMapOf<String, Any?>("password" to password)
        body.putAll(deviceParams())
        XtmHttp.toSubscribe(api.setWhiteList(jsonBody(body)), WhiteListObserver())
    }

    /** The help topics (/vip/issuesList): callback gets the ArrayList<JGHelpQuestionBean>. */
    fun loadHelpQuestions(callback: DataCallback) {
        XtmHttp.toSubscribe(api.issuesList(mutableMapOf()), HelpQuestionObserver(callback))
    }

    /**
     * The contact page's after-sales form: topic id, contact and description with this device's
     * ids. callback gets the stored record, or onFault on an error or a code other than 200.
     */
    fun submitAfterSalesForm(issuesId: Long, contact: String, content: String, callback: DataCallback) {
        val body = mutableMapOf<String, Any?>("issuesId" to issuesId, "contact" to contact, "content" to content)
        body.putAll(deviceParams())
        XtmHttp.toSubscribe(api.afterSalesForm(jsonBody(body)), DataObserver<JGOpenMemberBean?>(callback))
    }

    /** Where the ip is located; the answer is only logged. */
    fun lookupIpWhois(ip: String, type: Int) {
        val params = mutableMapOf("ip" to ip, "type" to type.toString())
        XtmHttp.toSubscribe(api.getWhoisQuery(params), PhoneLocationObserver(object : DataCallback {
            override fun onSuccess(obj: Any) {
                Log.i("Jordan", "ip location: " + Gson().toJson(obj))
            }

            override fun onFault() {}
        }))
    }

    /**
     * One page of wallpapers (themeType 1 = static, 2 = live), optionally filtered by keyword.
     * callback gets the ArrayList<WallpaperBean>, or onFault on an error or a code other than 200.
     */
    fun loadThemedWallpapers(keyword: String?, themeType: Int, pageIndex: Int, pageSize: Int, callback: DataCallback) {
        XtmHttp.toSubscribe(
            api.listOfThemedWallpapers(keyword, themeType, pageIndex, pageSize),
            DataObserver<ArrayList<WallpaperBean>>(callback)
        )
    }

    /** Hands the data to callback on code 200 with data; else, and on an error, calls onFault. */
    private class DataObserver<T>(private val callback: DataCallback) : XtmObserver<T>() {
        override fun onNext(t: JGResponseBase<T>) {
            super.onNext(t)
            if (t.code == 200 && t.data != null) callback.onSuccess(t.data) else callback.onFault()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            callback.onFault()
        }
    }
}
