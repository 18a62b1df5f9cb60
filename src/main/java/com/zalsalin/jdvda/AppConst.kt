package com.zalsalin.jdvda

import kotlin.jvm.JvmField

/**
 * 广告参数常量
 */

object AppConst {
    //插屏广告价格阈值
    @JvmField var interstitialStandardEcpm:Double = 0.0

    //聚合开屏广告价格阈值
    @JvmField var splashChainStandardEcpm:Double = 0.0

    //激励视频广告数量上限
    @JvmField var rewardMaxNum:Int = 10
}
