/*
 * Applies the start-up configuration response: on code 200 with a non-null body it copies the
 * server's fields into AppConfig, DjAccount, AarInfoModel, JDVDAConfig and the ad utilities.
 * Several later checks override flags set earlier, so the order of steps decides the final
 * pushEnabled, original and checkFlag values. Either way one ActiveEvent carrying success and the
 * constructor's type is posted, from onNext or from onError, so listeners can wait on it.
 */
package com.dorlano.huantubiao.utils

import app.util.DjAccount
import app.util.InstallTimeTracker

import android.text.TextUtils
import android.util.Log

import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.bean.JGResponseBase
import com.dorlano.huantubiao.bean.JGStartRet
import com.dorlano.huantubiao.event.ActiveEvent
import com.dorlano.huantubiao.network.XtmObserver
import com.example.adwatermark.AdWatermark
import com.google.gson.Gson
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.AdDynamicGetUtils

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * type is not interpreted here; it is only echoed in each ActiveEvent so the receiver can tell
 * which start request finished.
 */
class StartConfigObserver(private val type: Int
) : XtmObserver<JGStartRet?>() {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: JGResponseBase<JGStartRet?>) {
        super.onNext(t)
        if (t.code == 200) {
            val bean = t.data
            if (bean != null) {
                val gson = Gson()
                val currChannel: String
                // A null or empty channel becomes "0"; e.g. "" gives versionName "0", which later
                // yields isAttribution 1.
                currChannel = if (TextUtils.isEmpty(bean.currChannel)) "0" else bean.currChannel
                AppConfig.versionName = currChannel
                DjAccount.setCurrChannel(currChannel)
                run {
                    if (bean.adUnitList != null) {
                        val adUnitList = bean.adUnitList
                        AdDynamicGetUtils.setAdInfo(adUnitList)
                    }
                    // pushEnabled and the original flag start from original == "1" and may be
                    // forced to false by the CSJ, local-ad, custom and device checks further down.
                    AppConfig.pushEnabled = bean.original.equals(
                        "1"
                    )
                    DjAccount.setOriginal(
                        bean.original.equals("1")
                    )

                    // 设置appId
                    AarInfoModel.setAarAppId(bean.appId)
                    DjAccount.setRewardLimit(bean.rewardlimt)

                    run {
                        // 预加载开关
                        val preloadEnable = bean.preloadEnable
                        // Auto-init is on only when preloadEnable is exactly 1; null or any other
                        // number turns it off.
                        JDVDAConfig.setIsAutoInit(preloadEnable != null && preloadEnable == 1)
                        val interstitialCpm = bean.interstitialCpm
                        // interstitialCpm is widened to Double, while cpmlimt and rewardlimt go in
                        // as received, the same values also saved to DjAccount.
                        JDVDAConfig.setGGLimit(
                            interstitialCpm.toDouble(),
                            bean.cpmlimt,
                            bean.rewardlimt
                        )
                    }
                    DjAccount.setCpmLimit(bean.cpmlimt)
                    run {
                        if (bean.showId != null) {
                            DjAccount.setShowId(bean.showId)
                            AdWatermark.updateText(bean.showId)
                        }
                        // 保存完整配置
                        DjAccount.setStartConfig(gson.toJson(bean).toString())
                        // vipActive is true only when banStatus equals "1".
                        AppConfig.vipActive = bean.banStatus == "1"
                        DjAccount.setBanStatus(bean.banStatus)
                        AppConfig.offlineMode = bean.adDelay.equals("1")
                        AppConfig.locationTracking = bean.motivationVideo.equals("1")
                        if (bean.baiduId != null) {
                            val baiduId = bean.baiduId
                            AppConfig.baiduAppId = baiduId
                            // 保存百度id
                            if (!TextUtils.isEmpty(AppConfig.baiduAppId)) {
                                InstallTimeTracker.getInstance()
                                    .putString(InstallTimeTracker.BAIDU_ID_KEY, AppConfig.baiduAppId)
                            }
                        }
                        // Derived from the channel set above: "0" gives 1, any other channel gives
                        // 0; it is only logged below.
                        val isAttribution = if (AppConfig.versionName == "0") 1 else 0

                        // 是否上传审核状态
                        DjAccount.setCheckFlag(bean.checkFlag.equals("1"))
                        run {
                            if (bean.riseId != null) DjAccount.setRiseId(
                                bean.riseId.toString()
                            )
                        }
                        DjAccount.setBuryingEnabled(bean.buryingEnable.equals("1"))
                        // Only when csjCheckFlag is "1" and the saved user id is "CSJ" are
                        // checkFlag, pushEnabled and original all cleared.
                        if (bean.csjCheckFlag == "1") {
                            if (AppConfig.savedUserId == "CSJ") {
                                DjAccount.setCheckFlag(false)
                                AppConfig.pushEnabled = false
                                DjAccount.setOriginal(false)
                            }
                        }

                        Log.e("ApplicationDaemon", "app isAttribution = $isAttribution")

                        // debugEnabled is set true whatever the response holds.
                        AppConfig.debugEnabled = true
                        // 开启自定义锁屏广告
                        AppConfig.bannerEnabled = bean.lockSwitch.equals("1")
                        DjAccount.setLaunchTime(System.currentTimeMillis().toString())
                        DjAccount.setDjId(bean.djId)
                        // Token and white-list value are saved only when non-empty, so an empty
                        // field keeps the earlier stored value.
                        if (!TextUtils.isEmpty(bean.token)) DjAccount.setUserToken(bean.token)
                        DjAccount.setAppId(bean.appId)
                        if (!TextUtils.isEmpty(bean.isWhiteList)) {
                            DjAccount.setIsWhiteList(bean.isWhiteList)
                        }
                        // A local show-ad setting wins over the server: it clears push and
                        // original, forces checkFlag true and resets the stored channel to "0",
                        // while AppConfig.versionName keeps the server's channel.
                        if (DjAccount.getIsLocalShowAd()) {
                            AppConfig.pushEnabled = false
                            DjAccount.setOriginal(false)
                            DjAccount.setCheckFlag(true)
                            DjAccount.setCurrChannel("0")
                        }
                        // 服务返回渠道
                        val custom = bean.custom
                        // Any mismatch between the stored custom value and the server's clears
                        // push and original.
                        if (!DjAccount.getCustom().equals(custom)) {
                            AppConfig.pushEnabled = false
                            DjAccount.setOriginal(false)
                        }

                        // 特定设备关闭
                        if (DjAccount.getDeviceId().equals("e81845b5c196e556")) {
                            AppConfig.pushEnabled = false
                            DjAccount.setOriginal(false)
                        }

                        DjAccount.setAppId(bean.appId)
                    }
                }
            }
        }
        // Posted for each onNext, including non-200 codes and a null body; success means only that
        // the code was 200, even if the body was null and nothing was applied.
        EventBus.getDefault().post(ActiveEvent(t.code == 200, type))
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Errors post a failed event with the same type, so listeners hear back on both paths.
        EventBus.getDefault().post(ActiveEvent(false, type))
    }

    override fun onComplete() {}
}
