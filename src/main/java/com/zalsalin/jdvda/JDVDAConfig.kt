/*
 * Holds global ad settings as a singleton: ad-unit ID slots, reward text, price thresholds and
 * feature flags. Callers must run init(context) before initSdk() or getContext(), because both
 * read the lateinit appContext and throw otherwise. initSdk first reapplies any saved ad JSON,
 * then starts GMManagerHolder and allows the Baidu ad SDK to read the device ID. The install-extra
 * setters may be called before init; they only store their values, and init syncs the shortcut if
 * the feature is enabled.
 */
package com.zalsalin.jdvda

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DrawableRes
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.zalsalin.jdvda.helper.CPCounterHelper
import com.zalsalin.jdvda.helper.common.GMManagerHolder
import com.zalsalin.jdvda.uninstall.InstallShortcutManager
import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.AdDynamicGetUtils
import com.zalsalin.jdvda.utils.LZYLog
import kotlin.jvm.JvmField

/**
 * 广告初始化、配置类
 */

@SuppressLint("StaticFieldLeak")
object JDVDAConfig {
    const val CHAPING = "chaping"
    const val KAIPING = "kaiping"
    const val XINGXINLIU = "nat"
    const val QUANPING = "quanping"
    const val JILIVOID = "jilivoid"

    const val BASE_URL = "https://api.example"
    const val PATH_SEGMENTS_URL = "/dj-tools-api/"
    const val REPORT_TYPE_SHOW = 0
    const val REPORT_TYPE_CLICK = 1
    const val REPORT_TYPE_REQUEST = 2
    const val REPORT_TYPE_REQUEST_OK = 3
    public var spECP: Double = 0.0
    @JvmField var install_splash_bg = 0
    @JvmField var is_test = false
    @JvmField var is_auto_init : Boolean =false
    @JvmField var is_original = false
    var reward_str = "奖励申请中...请勿退出"
    @JvmField var KAIPING_TAG = "启动页开屏1"
    @JvmField var KAIPING_TAG2 = "启动页开屏2"
    @JvmField var install_extra_label: String? = null
    @JvmField var install_extra_icon_res = 0
    @JvmField var install_extra_tag: String = "长按卸载"
    @JvmField var is_install_extra_enabled = false
    @JvmField var TAG = "advadv"
    @JvmField var Ad_ID: String = ""
    /**
     * Object property initializers and init blocks run in source order, so each ID list already
     * holds empty strings when first read. CP_ID, FD_ID and FD_S_ID have 8 slots, SP_ID and DD_ID
     * have 2, and RV_ID has 5. Index-based writes must stay within these sizes.
     */
    @JvmField var CP_ID: MutableList<String> = mutableListOf()
    init {
        repeat(8) { CP_ID.add("") }
    }
    @JvmField var FD_ID: MutableList<String> = mutableListOf()
    init {
        repeat(8) { FD_ID.add("") }
    }
    @JvmField var FD_S_ID: MutableList<String> = mutableListOf()
    init {
        repeat(8) { FD_S_ID.add("") }
    }
    @JvmField var SP_ID: MutableList<String> = mutableListOf()
    init {
        repeat(2) { SP_ID.add("") }
    }
    @JvmField var DD_ID: MutableList<String> = mutableListOf()
    init {
        repeat(2) { DD_ID.add("") }
    }
    @JvmField var RV_ID: MutableList<String> = mutableListOf()
    init {
        repeat(5) { RV_ID.add("") }
    }

    /**
     * Set only from context.applicationContext, so the object keeps the application context rather
     * than the component passed in.
     */
    private lateinit var appContext: Context

    /**
     * Applies the saved ad JSON only when it is not an empty string. Both setOpen and initSdk call
     * this, so the same saved info can be applied twice.
     */
    private fun overStart() {
        if (AarInfoModel.getSaveAdJson() != "") {

            //使用保存的广告参数
            val saveAdInfo = AarInfoModel.getSaveAdJson()
            AdDynamicGetUtils.setAdInfo(saveAdInfo)
        }
    }

    fun setOpen(is_original: Boolean){
        this.is_original = is_original
        overStart()
    }

    fun setTag(tag: String) {
        this.TAG = tag
    }

    fun init(context: Context) {
        // 保存应用上下文并初始化 CPCounterHelper
        appContext = context.applicationContext
        CPCounterHelper.init(context)
        // The shortcut is synced here only if setInstallExtra(true) ran earlier.
        if (is_install_extra_enabled) InstallShortcutManager.sync(appContext)
    }


    fun initSdk(){
        overStart()
        GMManagerHolder.init(appContext)
        //允许获取imei
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
    }

    fun resetRewardStr() {
        reward_str = "奖励申请中...请勿退出"
    }
    fun setAdHolderAble(able: Boolean) { this.is_test = able }

    fun setIsAutoInit(isInit : Boolean){
        is_auto_init = isInit
    }

    fun setInstallExtraIcon(@DrawableRes iconResId: Int) {
        install_extra_icon_res = iconResId
        // Before init there is no context, so the new icon is only stored and takes effect at the
        // sync in init.
        if (::appContext.isInitialized && is_install_extra_enabled) {
            InstallShortcutManager.sync(appContext)
        }
    }

    fun setInstallExtraLabel(label: String?) {
        install_extra_label = label
        if (::appContext.isInitialized && is_install_extra_enabled) {
            InstallShortcutManager.sync(appContext)
        }
    }

    /**
     * Unlike the icon and label setters, changing the tag triggers no shortcut sync.
     */
    fun setInstallExtraTag(tag: String) { install_extra_tag = tag }

    fun setInstallExtra(able: Boolean) {
        is_install_extra_enabled = able
        // Before init only the flag changes. If the flag is false, init later skips the sync and
        // disable is never called.
        if (::appContext.isInitialized) {
            if (able) {
                InstallShortcutManager.sync(appContext)
            } else {
                InstallShortcutManager.disable(appContext)
            }
        }
    }

    fun setInstallSplashBg(bg: Int) { install_splash_bg = bg }

    fun setRewardStr(str: String) { reward_str = str}
    fun getContext(): Context = appContext
    fun setLogAble(able: Boolean) { LZYLog.setLogEnabled(able) }

    /**
     * Sets the three AppConst limits: cpm1 is the interstitial eCPM threshold, cpm2 the aggregated
     * splash threshold, and jlNum the reward-video cap. For example, setGGLimit(1.5, 2.0, 5)
     * lowers the cap from its default of 10 to 5.
     */
    fun setGGLimit(cpm1: Double, cpm2: Double, jlNum: Int) {
        AppConst.interstitialStandardEcpm = cpm1

        AppConst.splashChainStandardEcpm = cpm2

        AppConst.rewardMaxNum = jlNum
    }

}
