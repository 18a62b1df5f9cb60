/*
 * Declares the backend calls as a Retrofit interface, whose implementation Retrofit generates at
 * run time. Every call returns an RxJava Observable that emits a JGResponseBase wrapping the
 * endpoint's result, which is the Observable shape XtmHttp.toSubscribe accepts. GET calls send
 * their inputs as query parameters, either as named arguments or as a map the caller builds. POST
 * calls take a RequestBody the caller has already encoded. Each path starts with a slash, so
 * Retrofit resolves it against the host root of the base URL and drops any path in that base URL.
 */
package com.dorlano.huantubiao.network

import com.dorlano.huantubiao.bean.JGActivateBean
import com.dorlano.huantubiao.bean.JGCommonConfigBean
import com.dorlano.huantubiao.bean.JGHelpQuestionBean
import com.dorlano.huantubiao.bean.JGInstallBean
import com.dorlano.huantubiao.bean.JGOpenMemberBean
import com.dorlano.huantubiao.bean.JGPhoneLocationBean
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.bean.JGRiskBean
import com.dorlano.huantubiao.bean.JGStartRet
import com.dorlano.huantubiao.bean.JGWhiteListBean
import com.dorlano.huantubiao.event.WallpaperBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpApi {

    /**
     * Sends exactly three named query parameters, while the v2 config call below forwards whatever
     * keys its map holds.
     */
    @GET("/dj-tools-api/app/config")
    fun getConfigInit(@Query("pkgName") pkgName: String, @Query("version") version: String, @Query("channel") channel: String): Observable<JGResponseBase<JGStartRet?>>

    @GET("/dj-tools-api/app/v2/config")
    fun getAppConfig(@QueryMap params: Map<String, String>): Observable<JGResponseBase<JGStartRet?>>

    /**
     * The result type argument is nullable, so an observer paired with this call in
     * XtmHttp.toSubscribe has to be XtmObserver<JGStartRet?>.
     */
    @POST("/dj-tools-api/app/v2/install")
    fun setInstallHttp(@Body requestBody: RequestBody): Observable<JGResponseBase<JGStartRet?>>

    @POST("/dj-tools-api/app/activate")
    fun setActivate(@Body requestBody: RequestBody): Observable<JGResponseBase<JGActivateBean?>>

    @POST("/dj-tools-api/app/set/up")
    fun setAppSetUp(@Body requestBody: RequestBody): Observable<JGResponseBase<JGActivateBean?>>

    @POST("/dj-tools-api/app/v2/actionLog")
    fun setActionLog(@Body requestBody: RequestBody): Observable<JGResponseBase<JGActivateBean?>>

    @GET("/dj-tools-api/app/unusual/action/ip") //异常操作
    fun setUnsualIp(@QueryMap params: Map<String, String>): Observable<JGResponseBase<JGActivateBean?>>

    //获取通用配置
    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<JGResponseBase<ArrayList<JGCommonConfigBean>>>

    @POST("/dj-tools-api/app/v2/addWhiteList")
    fun setWhiteList(@Body requestBody: RequestBody): Observable<JGResponseBase<JGWhiteListBean>>

    /**
     * Takes no parameters, so the request has no query string and no body.
     */
    @GET("/dj-tools-api/app/v2/ipRisk")
    fun ipRisk(): Observable<JGResponseBase<JGRiskBean>>

    @GET("/dj-tools-api/vip/issuesList")
    fun issuesList(@QueryMap params: Map<String, String>): Observable<JGResponseBase<ArrayList<JGHelpQuestionBean>>>

    @POST("/dj-tools-api/vip/afterSalesForm")
    fun afterSalesForm(@Body requestBody: RequestBody): Observable<JGResponseBase<JGOpenMemberBean?>>

    @POST("/dj-tools-api/app/v2/deviceInfoExtend")
    fun deviceInfoExtend(@Body requestBody: RequestBody): Observable<JGResponseBase<JGOpenMemberBean?>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null title sends no title
     * filter. A Kotlin caller that omits imgType sends imgType=1, and page and pageSize must
     * always be given.
     */
    @GET("/dj-tools-api/api/common/wallpaper/list")
    fun listOfThemedWallpapers(
        @Query("title") title: String?,
        @Query("imgType") imgType: Int? = 1,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<JGResponseBase<ArrayList<WallpaperBean>>>

    //上报定位
    @POST("/dj-tools-api/app/v2/reportGeo")
    fun reportGeo(@Body requestBody: RequestBody): Observable<JGResponseBase<JGInstallBean?>>

    //ficteur 埋点
    @POST("/dj-tools-api/ficteur/equiet")
    fun buryingPointLog(@Body requestBody: RequestBody): Observable<JGResponseBase<JGInstallBean?>>

    //上报行为
    @POST("/dj-tools-api/app/v2/report")
    fun reportingBehavior(@Body requestBody: RequestBody): Observable<JGResponseBase<JGInstallBean?>>

    /**
     * This lookup and the next two all decode into JGPhoneLocationBean and differ only in their
     * path and query map.
     */
    @GET("/dj-tools-api/app/phone/location")
    fun getPhoneLocation(@QueryMap params: Map<String, String>): Observable<JGResponseBase<JGPhoneLocationBean>>

    @GET("/dj-tools-api/app/ip/location")
    fun getIpLocation(@QueryMap params: Map<String, String>): Observable<JGResponseBase<JGPhoneLocationBean>>


    @GET("/dj-tools-api/app/whoisQuery")
    fun getWhoisQuery(@QueryMap params: Map<String, String>): Observable<JGResponseBase<JGPhoneLocationBean>>

}
