package com.dorlano.huantubiao.bean

/**
 * The start config answered by install and config (read by StartConfigObserver, stored whole as
 * JSON by DjAccount.setStartConfig). Flags are "1" = on. adUnitList is the ad-unit list as a JSON
 * string (items as JGStartRetItemList).
 */
data class JGStartRet(
    val appId: String = "",
    val djId: String = "",
    val token: String? = null,
    val currChannel: String = "",
    val custom: String = "",
    val original: String = "0",
    val rewardlimt: Int = 0,
    val preloadEnable: Int? = null,
    val interstitialCpm: Double = 0.0,
    val cpmlimt: Double = 0.0,
    val showId: String? = null,
    val banStatus: String = "0",
    val adDelay: String = "0",
    val motivationVideo: String = "0",
    val baiduId: String? = null,
    val checkFlag: String = "0",
    val riseId: String? = null,
    val buryingEnable: String = "0",
    val csjCheckFlag: String = "0",
    val lockSwitch: String = "0",
    val isWhiteList: String = "0",
    val adUnitList: String? = null,
)
