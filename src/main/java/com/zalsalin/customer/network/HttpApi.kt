package com.zalsalin.customer.network

import com.zalsalin.customer.bean.CommonConfigBean
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.bean.ResponseBase
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The customer-service calls; paths are absolute like the app's HttpApi. */
interface HttpApi {

    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<CommonConfigBean>>>

    /** Form parts: appId, djId, issuesId, content, file, and contact and/or email. */
    @POST("/dj-tools-api/vip/problemFeedback")
    fun problemFeedback(@Body body: MultipartBody): Observable<ResponseBase<Any>>

    @GET("/dj-tools-api/vip/problemFeedbackList")
    fun problemFeedbackList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<CustomerResult>>>
}
