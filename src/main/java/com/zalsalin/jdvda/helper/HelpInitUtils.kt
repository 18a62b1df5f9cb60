/*
 * Shows interstitial and feed ads, keeping one preloaded ad of each kind so later calls can show
 * it without a fresh request. The public show methods first check JDVDAConfig.is_original and
 * StringHelper.readShtag. They then branch on the matching holder's state: READY shows the held
 * ad, while LOADING and IDLE fall back to a direct request through HelpNormalUtils, and IDLE also
 * starts a preload from that request's callback. Each holder moves from IDLE to LOADING to READY,
 * and returns to IDLE when its ad is handed out, so the next preload can begin. Both holders and
 * the retry Handler live in this object and are shared by every caller.
 */
package com.zalsalin.jdvda.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.util.StringHelper
import com.zalsalin.jdvda.AppConst
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.helper.common.GMCPAdUtils
import com.zalsalin.jdvda.helper.common.GMFIAdUtils
import java.lang.ref.WeakReference

object HelpInitUtils {
    /**
     * Tag passed to every preload load call, in place of the caller's tag, which is only used at
     * show time.
     */
    private const val PRELOAD_TAG = "预加载"

    // 主线程 Handler 用于重试
    private val mainHandler = Handler(Looper.getMainLooper())

    // 预加载持有者
    private val preloadHolder = PreloadInterstitialHolder()
    
    // 信息流预加载持有者
    private val preloadFeedHolder = PreloadFeedHolder()

    /**
     * 插屏预加载状态
     */
    enum class PreloadState {
        IDLE,       // 空闲，未预加载
        LOADING,    // 预加载中
        READY       // 预加载完成，广告可显示
    }

    /**
     * Same three states as PreloadState, tracked separately so the feed holder's progress never
     * affects the interstitial branch.
     */
    enum class FeedPreloadState {
        IDLE,       // 空闲，未预加载
        LOADING,    // 预加载中
        READY       // 预加载完成，广告可显示
    }

    /**
     * Holds at most one feed ad task at a time, together with its state and the activity that
     * retries fall back to.
     */
    class PreloadFeedHolder {
        private var state = FeedPreloadState.IDLE
        private var adTask: GMFIAdUtils? = null
        /**
         * Kept weak so a failed load's retry can reach the latest activity without holding it
         * alive.
         */
        private var activityRef: WeakReference<Activity>? = null

        fun startPreload(activity: Activity) {
            // Same gate as the public show methods; when it fails no load starts and the state is
            // left as it was.
            if (!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()")) return
            if (activity.isFinishing || activity.isDestroyed) return
            // A load is already running or an ad is ready, so only the activity used by
            // retryPreload is refreshed and no second request starts.
            if (state == FeedPreloadState.LOADING || state == FeedPreloadState.READY) {
                activityRef = WeakReference(activity)
                return
            }

            val preloadTagId = JDVDAConfig.FD_ID[0]
            // With an empty id no request is made and the holder stays IDLE, so show calls keep
            // taking the direct-request path.
            if (preloadTagId.isEmpty()) {
                state = FeedPreloadState.IDLE
                return
            }

            activityRef = WeakReference(activity)
            // Set before the load call so repeated startPreload calls during the request return at
            // the check above.
            state = FeedPreloadState.LOADING

            val currentTask = GMFIAdUtils(preloadTagId)
            adTask = currentTask
            currentTask.loadFeedAd(activity, PRELOAD_TAG, object : GMFIAdUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {
                    state = FeedPreloadState.READY
                }

                override fun onLoadError() {
                    currentTask.destroy()
                    // The field is cleared only while it still points at this task, so a task
                    // stored by a later startPreload is kept.
                    if (adTask == currentTask) {
                        adTask = null
                    }
                    state = FeedPreloadState.IDLE
                    // The retry is posted after IDLE is set, because the delayed block only
                    // restarts the load while the state is still IDLE.
                    retryPreload()
                }

                override fun onShowSuccess() {}
            })
        }

        fun showReadyAd(activity: Activity, tag: String, container: FrameLayout) {
            val task = adTask
            // Nothing ready: the state is reset and the ad is shown by a direct request into the
            // same container. This path starts no preload itself.
            if (task == null || state != FeedPreloadState.READY) {
                state = FeedPreloadState.IDLE
                HelpNormalUtils.startSimpleTask(activity, JDVDAConfig.FD_ID[0], tag, container)
                return
            }
            // The task is released before it is shown, so startPreload in the listener below can
            // begin a new load while this ad is on screen.
            state = FeedPreloadState.IDLE
            adTask = null

            // Replaces the preload listener, so this task no longer drives holder state. Either a
            // show success or a load error starts the next preload.
            task.setMListener(object : GMFIAdUtils.GirdMenuStateListener {
                override fun onLoadSuccess() {}
                override fun onLoadError() {
                    task.destroy()
                    startPreload(activity)
                }

                override fun onShowSuccess() {
                    startPreload(activity)
                }
            })
            task.showAdWithCheck(activity, container, 12000L, tag)
        }

        /**
         * Posts a retry 1000 ms later on the main thread, using the last stored activity. It gives
         * up if that activity is gone, finishing or destroyed, and each further failure schedules
         * another retry.
         */
        private fun retryPreload() {
            val activity = activityRef?.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            mainHandler.postDelayed({
                if (state == FeedPreloadState.IDLE) {
                    startPreload(activity)
                }
            }, 1000L)
        }
        
        fun getState(): FeedPreloadState = state
    }

    /**
     * Interstitial counterpart of PreloadFeedHolder with the same state flow; its showReadyAd also
     * takes a block to run when the ad ends or fails, plus an ecpm callback.
     */
    class PreloadInterstitialHolder {
        private var state = PreloadState.IDLE
        private var adTask: GMCPAdUtils? = null
        private var activityRef: WeakReference<Activity>? = null

        /**
         * 触发预加载，已在加载或就绪时不重复发起
         * @param activity 当前Activity
         */
        fun startPreload(activity: Activity) {
            if (!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()")) return
            if (activity.isFinishing || activity.isDestroyed) return

            // 已处于LOADING或READY状态，直接返回，不重复发起
            if (state == PreloadState.LOADING || state == PreloadState.READY) {
                activityRef = WeakReference(activity) // 更新Activity引用
                return
            }

            val preloadTagId = JDVDAConfig.CP_ID[0]
            if (preloadTagId.isEmpty()) {
                state = PreloadState.IDLE
                return
            }

            // 开始预加载
            activityRef = WeakReference(activity)
            state = PreloadState.LOADING

            val currentTask = GMCPAdUtils(preloadTagId)
            adTask = currentTask
            currentTask.loadInterstitialFullAd(activity, PRELOAD_TAG, object : GMCPAdUtils.GirdMenuStateListener {
                override fun onSuccess() {
                    state = PreloadState.READY
                }

                override fun onError() {
                    currentTask.destroy()
                    if (adTask == currentTask) {
                        adTask = null
                    }
                    state = PreloadState.IDLE
                    retryPreload()
                }

                override fun onShowSuccess(ecpm: Double) {}
                override fun onShowError() {}
                override fun showVideoClosed() {}
            })
        }

        /**
         * 显示预加载好的广告，如果未就绪则降级立即请求
         */
        fun showReadyAd(activity: Activity, tag: String, block: (() -> Unit)?, onShowSuccess: ((Double) -> Unit)?) {
            val task = adTask
            if (task == null || state != PreloadState.READY) {
                // 降级：广告未加载好，走立即请求逻辑
                state = PreloadState.IDLE
                HelpNormalUtils.startSingleTask(activity, JDVDAConfig.CP_ID[0], tag, block, onShowSuccess)
                return
            }

            // 预加载好了，直接显示
            state = PreloadState.IDLE // 显示前重置为空闲，允许后续预加载
            adTask = null
            // onError and onShowError destroy the task, start a new preload and run block.
            // showVideoClosed destroys the task and runs block without preloading, leaving the
            // next preload to onShowSuccess.
            task.setMListener(object : GMCPAdUtils.GirdMenuStateListener {
                override fun onSuccess() {}
                override fun onError() {
                    task.destroy()
                    startPreload(activity)
                    block?.invoke()
                }

                override fun onShowSuccess(ecpm: Double) {
                    onShowSuccess?.invoke(ecpm)
                    // 显示成功后立即开始下一次预加载
                    startPreload(activity)
                }

                override fun onShowError() {
                    task.destroy()
                    startPreload(activity)
                    block?.invoke()
                }

                override fun showVideoClosed() {
                    task.destroy()
                    block?.invoke()
                }
            })
            // 显示预加载好的广告
            task.showAdWithCheck(activity, 12000L, tag)
        }

        /**
         * 加载失败后1秒重试预加载
         */
        private fun retryPreload() {
            val activity = activityRef?.get()
            // A gone activity ends the retry chain. The posted block checks IDLE again because a
            // show call may have started a load in the meantime.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            mainHandler.postDelayed({
                if (state == PreloadState.IDLE) {
                    startPreload(activity)
                }
            }, 1000L)
        }

        fun getState(): PreloadState = state
    }

    /**
     * 展示插屏广告；不满足条件时直接执行 block
     */
    @JvmStatic
    fun showInterstitial2(activity: Activity, tag: String, block: (() -> Unit)? = null) {
        // Public overload without an ecpm callback; showInterstitial4 uses it for its second ad,
        // so that ad cannot lead to a third.
        showInterstitial2(activity, tag, block, null)
    }

    /**
     * 展示插屏广告；不满足条件时直接执行 block
     */
    private fun showInterstitial2(activity: Activity, tag: String, block: (() -> Unit)?, onShowSuccess: ((Double) -> Unit)?) {
        if (!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()")) {
            // 非原始场景：直接执行回调，不走广告逻辑
            block?.invoke()
            return
        }
        when (preloadHolder.getState()) {
            PreloadState.READY -> {
                // 预加载好了，直接显示
                preloadHolder.showReadyAd(activity, tag, block, onShowSuccess)
            }
            // No preload is started here since one is already in flight; the current ad comes from
            // a separate request.
            PreloadState.LOADING -> {
                // 正在预加载中，直接请求
                HelpNormalUtils.startSingleTask(activity, JDVDAConfig.CP_ID[0], tag, block, onShowSuccess)
            }
            PreloadState.IDLE -> {
                // 尚未预加载：直接请求，展示成功后触发预加载
                HelpNormalUtils.startSingleTask(activity, JDVDAConfig.CP_ID[0], tag, block){ecpm->
                    onShowSuccess?.invoke(ecpm)
                    preloadHolder.startPreload(activity) // 立即开始下一次预加载
                }

            }
        }
    }

    /**
     * 首次插屏ecpm达标时，延迟再展示一次插屏
     * 不满足条件时直接执行 block
     */
    @JvmStatic
    fun showInterstitial4(activity: Activity, tag: String, block: (() -> Unit)? = null) {
        if (!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()")) {
            // 非原始场景：直接执行回调，不走广告逻辑
            block?.invoke()
            return
        }
        // 记录第一次广告展示ecpm是否达标
        var shouldShowSecond = false
        // The flag is read when block runs, so it reflects the first ad's ecpm only if
        // onShowSuccess fired before the ad ended. After a failed show it stays false and block
        // runs directly.
        showInterstitial2(activity, tag, {
            if (shouldShowSecond) {
                // Example: with interstitialStandardEcpm at 10, an ecpm of 12 posts a second ad
                // 500 ms later that carries the original block, so block runs once, after the
                // second ad. An ecpm of 8 runs block at once.
                mainHandler.postDelayed({
                    // If the activity closed during the delay, the second ad is skipped but block
                    // still runs, so the caller's flow continues.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        showInterstitial2(activity, tag, block)
                    } else {
                        block?.invoke()
                    }
                }, 500L)
            } else {
                block?.invoke()
            }

        }) {
            // 判断ecpm定价
            shouldShowSecond = it >= AppConst.interstitialStandardEcpm
        }
    }

    /**
     * 展示信息流广告；不满足条件时不显示
     * [container]:必须对外使用准备好的布局
     */
    @JvmStatic
    fun showSimple2(activity: Activity, tag: String = activity.javaClass.simpleName, container: FrameLayout?) {
        // When the gate fails nothing is shown; unlike the interstitial methods there is no block
        // to run.
        if (!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()")) {
            // 非原始场景：不走广告逻辑
            return
        }
        // 检查container是否为空，以及Activity是否有效
        if (container == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        
        // Same state branching as showInterstitial2, applied to the feed holder and the caller's
        // container.
        when (preloadFeedHolder.getState()) {
            FeedPreloadState.READY -> {
                // 预加载好了，直接显示
                preloadFeedHolder.showReadyAd(activity, tag, container)
            }
            FeedPreloadState.LOADING -> {
                // 正在预加载中，直接请求
                HelpNormalUtils.startSimpleTask(activity, JDVDAConfig.FD_ID[0], tag, container)
            }
            FeedPreloadState.IDLE -> {
                // 尚未预加载：直接请求，回调中触发预加载
                HelpNormalUtils.startSimpleTask(activity, JDVDAConfig.FD_ID[0], tag, container) {
                    preloadFeedHolder.startPreload(activity)
                }
            }
        }
    }

}
