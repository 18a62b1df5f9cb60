/*
 * Wraps three customer-service HTTP calls: fetching common config, uploading a feedback form with
 * an image, and listing past feedback. Each one builds its request from CustomerConfig values and
 * passes the Retrofit observable to XtmHttp.toSubscribe. The result arrives in an anonymous
 * XtmObserver, which runs the base onNext or onError before it tells the caller's listener. The
 * listener's success callback takes an untyped Any, so callers must cast it to whatever type each
 * method sends.
 */
package com.zalsalin.customer.utils

import android.util.Log
import com.google.gson.Gson
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.bean.CommonConfigBean
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.bean.ResponseBase
import com.zalsalin.customer.network.RetrofitFactory
import com.zalsalin.customer.network.XtmHttp
import com.zalsalin.customer.network.XtmObserver
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object GetHttpDataUtil {


    /**
     * Every request here reports through this callback. onSuccess gets an
     * ArrayList<CommonConfigBean> from getCommonConfig, an ArrayList<CustomerResult> from
     * problemFeedbackList, and the whole ResponseBase<Any> from problemFeedback. onFault carries
     * no error detail.
     */
    interface OnSuccessAndFaultListener {
        fun onSuccess(t: Any)
        fun onFault()
    }

    interface OnSuccessAndFailedListener {
        fun onSuccess(t: Any)
        fun onFailed(t: Any)
    }

    /**
     * onSuccess gets the data list only when the response code is 200; any other code, or a
     * stream error, triggers onFault. The !! throws before subscribing if httpApi is null.
     */
    fun getCommonConfig(mListener: OnSuccessAndFaultListener) {
        // The config request is sent with an empty parameter map.
        val map = HashMap<String, String>()
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.getCommonConfig(map)!!, object : XtmObserver<ArrayList<CommonConfigBean>>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBase<ArrayList<CommonConfigBean>>) {
                super.onNext(t)
                val gson = Gson()
                if (t.code == 200) {
                    /**
                     * 返回成功
                     */
                    mListener.onSuccess(t.data)
                } else {
                    mListener.onFault()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mListener.onFault()
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends one multipart feedback form. The type argument goes under the field name issuesId, and
     * the file is always labeled image/jpeg whatever its real format.
     */
    fun problemFeedback(contact: String, content: String, type: String,email: String, file: File, mListener: OnSuccessAndFaultListener) {
        val appId: String = CustomerConfig.appId
        val djId = CustomerConfig.djId
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        //addFormDataPart():添加key-value 参数
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("appId", appId)
            .addFormDataPart("djId", djId)
            .addFormDataPart("issuesId", type)
            .addFormDataPart("content", content)
            .addFormDataPart("file", file.name, requestBody)
        // An empty contact or email adds no part at all, so the form never carries a blank contact
        // or email field.
        if (contact.isNotEmpty()){
            builder.addFormDataPart("contact",contact)
        }
        if (email.isNotEmpty()){
            builder.addFormDataPart("email",email)
        }
        val multipartBody = builder.build()
        // httpApi is dereferenced with !! here, so a null API throws before any request is made.
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi!!.problemFeedback(multipartBody), object : XtmObserver<Any>() {
            override fun onSubscribe(d: Disposable) {
            }

            // Unlike the other two calls, this one does not check the response code. onSuccess
            // gets the full ResponseBase even for a non-200 code, so the caller must read code and
            // data itself.
            override fun onNext(t: ResponseBase<Any>) {
                super.onNext(t)
                LZYLog.e("ttttlzy", "上传返回：" + Gson().toJson(t))

                mListener.onSuccess(t)
            }

            // Transport or parsing errors only log the message and then report onFault.
            override fun onError(e: Throwable) {
                super.onError(e)
                LZYLog.e("ttttlzy", "error上传返回：" + e.message)

                mListener.onFault()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Fetches the feedback list for this app, identified by appId and djId from CustomerConfig.
     */
    fun problemFeedbackList(mListener: OnSuccessAndFaultListener) {
        val map = mutableMapOf<String, String>()
        map["appId"] = CustomerConfig.appId
        map["djId"] = CustomerConfig.djId
        XtmHttp.toSubscribe(RetrofitFactory.getInstance().httpApi?.problemFeedbackList(map)!!, object : XtmObserver<ArrayList<CustomerResult>>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBase<ArrayList<CustomerResult>>) {
                super.onNext(t)
                val gson = Gson()
                Log.e("zymzym", "列表返回："+ Gson().toJson(t))
                // Any code other than 200 is logged and reported through onFault.
                if (t.code == 200) {
                    /**
                     * 返回成功
                     */
                    mListener.onSuccess(t.data)
                } else {
                    mListener.onFault()
                }
            }

            // onFault runs before the error message is logged.
            override fun onError(e: Throwable) {
                super.onError(e)
                mListener.onFault()
                Log.e("zymzym", "error列表返回："+ e.message)

            }

            override fun onComplete() {

            }
        })
    }

}
