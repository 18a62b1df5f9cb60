package com.zalsalin.jdvda.helper

import com.zalsalin.jdvda.utils.AarInfoModel

object AntiRepeatClickUtils {
    // 激励视频两次点击的最小间隔
    private const val JL_CLICK_INTERVAL_MS = 1000L

    /**
     * Reward-video click guard: true (go ahead) when the last accepted reward click, kept in
     * AarInfoModel's click_jl_time, is at least JL_CLICK_INTERVAL_MS ago; that click time is
     * then updated. A repeat inside the interval returns false.
     */
    @JvmStatic
    fun isFastClickJL(): Boolean {
        val now = System.currentTimeMillis()
        val elapsed = now - AarInfoModel.getClickJlTime()
        if (elapsed in 0 until JL_CLICK_INTERVAL_MS) {
            return false
        }
        AarInfoModel.setClickJlTime(now)
        return true
    }
}
