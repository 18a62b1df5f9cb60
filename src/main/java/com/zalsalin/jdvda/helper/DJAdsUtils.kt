/*
 * Wraps two splash-ad providers and two reward-ad providers (the GMS and GMR helpers) behind
 * static entry points, and routes interstitial and simple-ad calls to HelpInitUtils or
 * HelpNormalUtils depending on JDVDAConfig.is_auto_init. Loaders write their progress into the
 * shared state fields (0 loading, 1 loaded, 2 failed), and the show methods and
 * SplashChainController read those fields later, so a splash must report loaded before it can be
 * shown. Reward entry points register a listener, then either show a ready ad at once or start a
 * preload that is rate-limited by the record_time fields and intervalTime_jl.
 * SplashChainController runs the first splash, may preload and show the second, and ends with
 * onAllDone under a timeout that counts only resumed time. The load and reward entry points first
 * check is_original and a tag check, and when either fails they skip ads and report failure or run
 * the fallback.
 */
package com.zalsalin.jdvda.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.util.StringHelper
import com.zalsalin.jdvda.AppConst
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.helper.common.GMROneUtils
import com.zalsalin.jdvda.helper.common.GMRTwoUtils
import com.zalsalin.jdvda.helper.common.GMSOneUtils
import com.zalsalin.jdvda.helper.common.GMSTwoUtils
import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.LZYLog
import com.zalsalin.jdvda.utils.LoadingManager

/**
 * A singleton, so every state and timestamp field is shared by all callers in the process; a new
 * load of a slot overwrites the state an earlier caller may still read.
 */
object DJAdsUtils
{
    // 0 是加载中 1 是加载成功 2 是加载失败
    var state_kp_1 = 0
    // 0 是加载中 1 是加载成功 2 是加载失败
    var state_kp_2 = 0
    // 0 是加载中 1 是加载成功 2 是加载失败
    var state_jl_1 = 0
    // 0 是加载中 1 是加载成功 2 是加载失败
    var state_jl_2 = 0

    // 记录加载激励广告的时间
    var record_time_jl1 = 0L
    // Timestamp of the last GMRTwoUtils preload, read only by showReward2; both timestamps start
    // at 0, so the first check always passes the 5000 ms interval.
    var record_time_jl2 = 0L
    // 激励广告时间间隔
    var intervalTime_jl = 5000

    // For splash loads, onAdLoadFinish is posted to the UI thread and receives the container
    // passed to the load call as adView, while onAdLoadFail and onAdClose run on whatever thread
    // the provider uses.
    interface KpAdListener
    {
        fun onAdLoadFinish(activity: Activity, adView: View)
        fun onAdLoadFail()
        fun onAdShow(ecpm: Double)
        fun onAdClose()
    }

    // Only preloads and never shows an ad; the listener registered here keeps state_jl_1 current
    // so a later showReward1 can find the ad ready.
    @JvmStatic
    fun initReward1(activity: Activity?, tag: String = activity?.javaClass?.simpleName ?: "")
    {
        if (!JDVDAConfig.is_original
            || StringHelper.readShtag("getShtag()")
            || (activity == null || activity.isFinishing || activity.isDestroyed)
        )
        {
            return
        }

        GMROneUtils.init(object :
            GMROneUtils.GirdMenuStateListener{
            override fun onEarnRewards()
            {

            }

            override fun onLoadSuccess()
            {
                LZYLog.e(tag, "initReward1 onLoadSuccess")
                state_jl_1 = 1
            }

            override fun onLoadError()
            {
                state_jl_1 = 2
            }

            override fun showVideoClosed()
            {

            }

            override fun onShowError()
            {

            }
        }, activity)
        // A ready ad is marked loaded without starting another request.
        if(GMROneUtils.isReady())
        {
            state_jl_1 = 1
        } else
        {
            // Example: last preload at t=7000 and a call at t=10000 gives 3000, which is not over
            // 5000, so no new request unless the previous one failed (state 2).
            if(System.currentTimeMillis() - record_time_jl1 > intervalTime_jl || state_jl_1 == 2)
            {
                // 拉取广告
                GMROneUtils.initPreloading(tag)
                // State resets to loading and the clock restarts only when a request is actually
                // issued.
                state_jl_1 = 0
                record_time_jl1 = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic
    fun loadSplashAd1(
        activity: Activity, adContainer: FrameLayout, listener: KpAdListener,
        tag: String? = JDVDAConfig.KAIPING_TAG
    )
    {
        // On this path onAdLoadFail is called synchronously, before the method returns, and
        // state_kp_1 is left unchanged.
        if(!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()"))
        {
            listener.onAdLoadFail()
            return
        }
        // A null tag keeps the current KAIPING_TAG; the default argument is that same value, so
        // omitting it rewrites the tag unchanged.
        if (tag != null)
        {
            JDVDAConfig.KAIPING_TAG = tag
        }
        // Reset before init so showSplashAd1 does nothing until this load reports success.
        state_kp_1 = 0
        GMSOneUtils.init(object :
            GMSOneUtils.GmSplashAdListener {
            override fun onLoadFinish() {
                // State is set before the UI post, so a showSplashAd1 call made from
                // onAdLoadFinish sees 1.
                state_kp_1 = 1
                activity.runOnUiThread {
                    listener.onAdLoadFinish(activity, adContainer)
                }
            }
            override fun onLoadFail()
            {
                state_kp_1 = 2
                listener.onAdLoadFail()
            }
            override fun onShow(ecpm: Double)
            {
                listener.onAdShow(ecpm)
            }
            override fun onClose()
            {
                // Closing marks the slot as 2, so a later showSplashAd1 is a no-op until the next
                // load.
                state_kp_1 = 2
                listener.onAdClose()
            }
        }, activity, true)
    }
    /**
     * 加载开屏广告 2
     *
     * @param activity    Activity
     * @param listener       启动监听器
     */
    @JvmStatic
    fun loadSplashAd2(
        activity: Activity, adContainer: FrameLayout, listener: KpAdListener,
        tag: String? = JDVDAConfig.KAIPING_TAG2
    )
    {
        // Mirrors loadSplashAd1 for the second provider, using state_kp_2 and KAIPING_TAG2; its
        // listener forwards load finish, failure and close only.
        if(!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()"))
        {
            listener.onAdLoadFail()
            return
        }
        if (tag != null)
        {
            JDVDAConfig.KAIPING_TAG2 = tag
        }
        state_kp_2 = 0
        GMSTwoUtils.init(object :
            GMSTwoUtils.GmSplashAdListener {
            override fun onLoadFinish() {
                state_kp_2 = 1
                activity.runOnUiThread {
                    listener.onAdLoadFinish(activity, adContainer)
                }
            }
            override fun onLoadFail()
            {
                state_kp_2 = 2
                listener.onAdLoadFail()
            }
            override fun onClose()
            {
                state_kp_2 = 2
                listener.onAdClose()
            }
        }, activity, true)
    }

    // Pure routing: auto-init mode goes to HelpInitUtils.showInterstitial2, otherwise to
    // HelpNormalUtils.showInterstitial1, with tag and block passed through unchanged.
    @JvmStatic
    fun showInterstitial1(activity: Activity, tag: String, block: (() -> Unit)? = null)
    {
        if (JDVDAConfig.is_auto_init)
        {
            HelpInitUtils.showInterstitial2(activity, tag, block)
        } else
        {
            HelpNormalUtils.showInterstitial1(activity, tag, block) 
        }
    }

    // Same routing for the paired interstitial call: showInterstitial4 in auto-init mode,
    // showInterstitial3 otherwise.
    @JvmStatic
    fun showInterstitialDouble(activity: Activity, tag: String, block: (() -> Unit)? = null)
    {
        if (JDVDAConfig.is_auto_init)
        {
            HelpInitUtils.showInterstitial4(activity, tag, block)
        } else
        {
            HelpNormalUtils.showInterstitial3(activity, tag, block)
        }
    }

    // play is both the fallback and the continuation: it runs on the flag-check path, a load
    // error, a video close or a show error, but not from onEarnRewards.
    @JvmStatic
    fun showReward1(
        activity: Activity?,
        tag: String = activity?.javaClass?.simpleName ?: "",
        play: () -> Unit
    )
    {
        if (!JDVDAConfig.is_original
            || AarInfoModel.getShtag()
            || (activity == null || activity.isFinishing || activity.isDestroyed)
        )
        {
            play.invoke()
            return
        }

        // When isFastClickJL returns false, the method returns without calling play, so the caller
        // receives no callback for this attempt.
        if (!AntiRepeatClickUtils.isFastClickJL())
        {
            return
        }

        // The loading indicator is dismissed in every listener callback and on the ready path;
        // when no preload is issued because of the interval, it stays up until a callback arrives.
        LoadingManager.show(activity, "加载中...")
        GMROneUtils.init(object :
            GMROneUtils.GirdMenuStateListener {
            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                LoadingManager.dismiss()
                state_jl_1 = 1
                // A load that finishes while this listener is registered is shown at once, so a
                // preload started below ends in display.
                GMROneUtils.showRewardAd(activity, tag)
            }

            override fun onLoadError() {
                LoadingManager.dismiss()
                state_jl_1 = 2
                play.invoke()
            }

            override fun onEarnRewards() {

            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                LoadingManager.dismiss()
                play.invoke()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                LoadingManager.dismiss()
                play.invoke()
            }
        }, activity)

        LZYLog.e(tag, "激励 进来了ZYMRUtils.isReady():${GMROneUtils.isReady()}")
        if (GMROneUtils.isReady())
        {
            LoadingManager.dismiss()
            GMROneUtils.showRewardAd(activity, tag)
        } else
        {
            // Same rate limit as initReward1: a new request only when more than intervalTime_jl ms
            // have passed or the last load failed.
            if(System.currentTimeMillis() - record_time_jl1 > intervalTime_jl || state_jl_1 == 2)
            {
                // 拉取广告
                GMROneUtils.initPreloading(tag)
                state_jl_1 = 0
                record_time_jl1 = System.currentTimeMillis()
            }
        }
    }

    // Same flow as showReward1 but with no loading indicator; play still runs on close, error or
    // the flag-check path.
    @JvmStatic
    fun showRewardWithOutDialog(
        activity: Activity?,
        tag: String = activity?.javaClass?.simpleName ?: "",
        play: () -> Unit
    )
    {
        if (!JDVDAConfig.is_original
            || AarInfoModel.getShtag()
            || (activity == null || activity.isFinishing || activity.isDestroyed)
        )
        {
            play.invoke()
            return
        }

        if (!AntiRepeatClickUtils.isFastClickJL())
        {
            return
        }

        GMROneUtils.init(object :
            GMROneUtils.GirdMenuStateListener {
            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                state_jl_1 = 1
                GMROneUtils.showRewardAd(activity, tag)
            }

            override fun onLoadError() {
                state_jl_1 = 2
                play.invoke()
            }

            override fun onEarnRewards() {

            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                play.invoke()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                play.invoke()
            }
        }, activity)

        LZYLog.e(tag, "激励 进来了ZYMRUtils.isReady():${GMROneUtils.isReady()}")
        if (GMROneUtils.isReady())
        {
            GMROneUtils.showRewardAd(activity, tag)
        } else
        {
            if(System.currentTimeMillis() - record_time_jl1 > intervalTime_jl || state_jl_1 == 2)
            {
                // 拉取广告
                GMROneUtils.initPreloading(tag)
                state_jl_1 = 0
                record_time_jl1 = System.currentTimeMillis()
            }
        }
    }

    // Routes to HelpInitUtils.showSimple2 in auto-init mode, otherwise to
    // HelpNormalUtils.showSimple1; the container may be null and is passed through as is.
    @JvmStatic
    fun showSimple1(activity: Activity, tag: String = activity.javaClass.simpleName, fragment: FrameLayout?)
    {
        if (JDVDAConfig.is_auto_init)
        {
            HelpInitUtils.showSimple2(activity, tag, fragment)
        } else
        {
            HelpNormalUtils.showSimple1(activity, tag, fragment)
        }
    }

    /**
     * 展示开屏广告
     *
     * @param adContainer 广告容器（需在 onAdLoadFinish 返回）
     */
    @JvmStatic
    fun showSplashAd1(adContainer: FrameLayout)
    {
        // When the slot is not in state 1 (still loading, failed or closed), the call silently
        // does nothing.
        if (state_kp_1 == 1)
        {
            GMSOneUtils.showSplash(adContainer)
        }
    }

    /**
     * 展示开屏广告
     *
     * @param adContainer 广告容器（需在 onAdLoadFinish 返回）
     */
    @JvmStatic
    fun showSplashAd2(adContainer: FrameLayout)
    {
        // Same guard for the second slot, reading state_kp_2.
        if (state_kp_2 == 1)
        {
            GMSTwoUtils.showSplash(adContainer)
        }
    }

    // Each call builds a new controller, so separate chains never share their timers or flags;
    // only the DJAdsUtils state fields are common.
    @JvmStatic
    fun showSplashChain(
        activity: AppCompatActivity,
        container: FrameLayout,
        onAllDone: () -> Unit,
        totalTimeoutMs: Long = 9000L,
        tag: String
    )
    {
        SplashChainController(activity, container, onAllDone, totalTimeoutMs, tag).start()
    }

    // Drives one splash sequence on the main thread: the first ad loads, a good eCPM on show or a
    // first-ad failure triggers a preload of the second, the second shows after the first closes,
    // and finishAll calls onAllDone once. Flags are read and written from provider callbacks, so
    // every handler starts with an isDone guard.
    class SplashChainController(
        private val activity: AppCompatActivity,
        private val container: FrameLayout,
        private val onAllDone: () -> Unit,
        private val totalTimeoutMs: Long,
        private val tag: String,
    )
    {

        /**
         * Main-looper handler, so timeoutRunnable always runs on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        // 状态
        private var isDone = false          // 是否已经结束整个流程（无论成功/失败/超时）
        private var hasTimedOut = false        // 超时是否已触发
        private var isKp1Finished = false       // 第一开屏广告是否已结束（关闭/失败）
        private var isAnyAdShowing = false      // 是否有广告正在展示（禁止并行展示）
        private var isKp2Requested = false      // 是否已请求第二开屏
        private var isResumed = false          // 页面是否处于 Resumed 状态

        // 时间计量（支持 pause/resume）
        private var consumedResumeMs = 0L      // 已累计的 resumed 时长
        private var resumedStartMs = 0L      // 当前 resumed 的起始时间戳

        /**
         * When an ad is on screen, the timeout only sets hasTimedOut; that ad's close or fail
         * callback sees the flag and ends the chain, so a visible ad is never cut off.
         */
        private val timeoutRunnable = Runnable {
            hasTimedOut = true
            if (!isAnyAdShowing) {
                finishAll()
            }
        }

        /**
         * ON_PAUSE stops the timeout clock and ON_RESUME restarts it with the remaining budget.
         */
        private val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> handleResume()
                Lifecycle.Event.ON_PAUSE -> handlePause()
                // Destroy marks the chain ended and detaches the timer and observer. onAllDone is
                // not called on this path.
                Lifecycle.Event.ON_DESTROY -> {
                    isDone = true
                    cleanup()
                }
                else -> {}
            }
        }

        fun start()
        {
            // When the flag check fails, onAllDone runs at once, with no observer attached and no
            // timer started.
            if(!JDVDAConfig.is_original || StringHelper.readShtag("getShtag()"))
            {
                onAllDone.invoke()
                return
            }
            // addObserver replays events up to the current state, so on a resumed activity
            // handleResume has usually run already and the explicit call below returns at its
            // isResumed guard; either way the clock starts once.
            activity.lifecycle.addObserver(lifecycleObserver)
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                handleResume()
            }
            initKp1SplashAd()
        }

        private fun handleResume()
        {
            // The isDone guard keeps a resume after the chain ended from re-arming the timeout.
            if (isDone || isResumed) return
            isResumed = true
            resumedStartMs = System.currentTimeMillis()
            scheduleTimeout()
        }

        private fun handlePause()
        {
            if (!isResumed) return
            // Example: resumed for 4000 ms and then paused gives consumedResumeMs 4000; on the
            // next resume 9000 - 4000 = 5000 ms remain.
            consumedResumeMs += System.currentTimeMillis() - resumedStartMs
            isResumed = false
            mainHandler.removeCallbacks(timeoutRunnable)
        }

        /**
         * Counts only resumed time: the banked total, plus the running interval while resumed.
         */
        private fun currentResumedDuration(): Long
        {
            return if (isResumed) {
                consumedResumeMs + (System.currentTimeMillis() - resumedStartMs)
            } else {
                consumedResumeMs
            }
        }

        private fun scheduleTimeout()
        {
            mainHandler.removeCallbacks(timeoutRunnable)
            val remaining = totalTimeoutMs - currentResumedDuration()
            if (remaining <= 0L) {
                // When the budget is already spent, the timeout runs synchronously inside this
                // call, which can end the chain before handleResume returns.
                timeoutRunnable.run()
            } else {
                mainHandler.postDelayed(timeoutRunnable, remaining)
            }
        }

        private fun finishAll()
        {
            // This guard makes finishAll idempotent, so onAllDone runs at most once even when a
            // timeout and an ad callback both reach here.
            if (isDone) return
            isDone = true
            cleanup()
            onAllDone.invoke()
        }

        //--------------------------------------------------------
        // 第一开屏
        //--------------------------------------------------------

        private fun initKp1SplashAd()
        {
            loadSplashAd1(
                activity, container,
                object : KpAdListener {
                    override fun onAdLoadFinish(activity: Activity, view: View) {
                        // A load that finishes after the timeout or the end of the chain is never
                        // shown, and the chain ends.
                        if(isDone || hasTimedOut)
                        {
                            finishAll()
                            return
                        }
                        // Marked as showing before the show call, so a timeout that fires during
                        // display only sets hasTimedOut.
                        isAnyAdShowing = true
                        container.visibility = View.VISIBLE
                        showSplashAd1(container)
                    }

                    override fun onAdLoadFail()
                    {
                        if (isDone) return
                        isAnyAdShowing = false
                        isKp1Finished = true
                        if (hasTimedOut) {
                            finishAll()
                        } else {
                            // After tryPreloadKp2 here isKp2Requested is true, so checkAndShowKp2
                            // runs only when state_kp_2 already reads 2; otherwise the second ad's
                            // listener decides, because isKp1Finished is now set.
                            tryPreloadKp2()
                            if (DJAdsUtils.state_kp_2 == 2 || isKp2Requested.not()) {
                                checkAndShowKp2()
                            }
                        }
                    }

                    override fun onAdShow(ecpmTest: Double) {
                        if (!isDone && !hasTimedOut) {
                            // The second ad is requested only when the first one's eCPM reaches
                            // AppConst.splashChainStandardEcpm; below that, the first ad's close
                            // reaches checkAndShowKp2 with nothing requested and the chain ends.
                            if(ecpmTest >= AppConst.splashChainStandardEcpm)
                            {
                                tryPreloadKp2()
                            }
                        }
                    }
                    override fun onAdClose()
                    {
                        if (isDone) return
                        isAnyAdShowing = false
                        isKp1Finished = true
                        if(hasTimedOut)
                        {
                            finishAll()
                        } else
                        {
                            // Either shows a second ad that is already loaded, ends the chain, or
                            // leaves it waiting for the second ad's own load callback.
                            checkAndShowKp2()
                        }
                    }
                },
                StringHelper.append(StringBuilder(), tag, '1')
            )
        }

        //--------------------------------------------------------
        // 第二开屏
        //--------------------------------------------------------

        private fun tryPreloadKp2()
        {
            // At most one second-ad request per controller, and none after the timeout or the end
            // of the chain.
            if (isDone || hasTimedOut || isKp2Requested) return
            isKp2Requested = true
            loadSplashAd2(
                activity,
                container,
                object : KpAdListener {
                    override fun onAdLoadFinish(activity: Activity, view: View) {
                        if (isDone) return
                        // The second ad shows straight from its load callback only when the first
                        // ad is finished and nothing is on screen; otherwise the first ad's close
                        // calls checkAndShowKp2, which then reads state 1.
                        if (isKp1Finished && !isAnyAdShowing) {
                            checkAndShowKp2()
                        }
                    }

                    override fun onAdLoadFail() {
                        if (isDone) return
                        // A failed second ad ends the chain only when the first is already
                        // finished; if the first ad is still up, its close finds state 2 and ends
                        // the chain there.
                        if (isKp1Finished && !isAnyAdShowing) {
                            finishAll()
                        }
                    }

                    override fun onAdShow(ecpmTest: Double) {
                        isAnyAdShowing = true
                    }

                    override fun onAdClose() {
                        if (isDone) return
                        isAnyAdShowing = false
                        // Closing the second ad always ends the chain, even when time remains.
                        finishAll()
                    }
                },
                StringHelper.append(StringBuilder(), tag, '2')
            )
        }

        private fun checkAndShowKp2()
        {
            if (isDone) return
            if (hasTimedOut) {
                finishAll()
                return
            }

            // 未请求第二开屏，直接结束
            if (!isKp2Requested) {
                finishAll()
                return
            }

            // Reads the shared state_kp_2 written by loadSplashAd2; state 0 means still loading,
            // and the second ad's load callback will act on it later.
            when (DJAdsUtils.state_kp_2) {
                1 -> {
                    isAnyAdShowing = true
                    container.visibility = View.VISIBLE
                    showSplashAd2(container)
                }
                2 -> finishAll()
                else -> { /* 还在加载 */ }
            }
        }

        private fun cleanup()
        {
            mainHandler.removeCallbacks(timeoutRunnable)
            // isAtLeast(INITIALIZED) is false only once the lifecycle is DESTROYED, so the
            // observer removal is skipped on that path.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                activity.lifecycle.removeObserver(lifecycleObserver)
            }
        }
    }

    // Same flow as showReward1 but for the second provider, tracked by state_jl_2 and
    // record_time_jl2, and using its own LoadingDiaLog.
    fun showReward2(
        activity: Activity?,
        tag: String = activity?.javaClass?.simpleName ?: "",
        play: () -> Unit
    )
    {
        if (!JDVDAConfig.is_original
            || AarInfoModel.getShtag()
            || (activity == null || activity.isFinishing || activity.isDestroyed)
        )
        {
            play.invoke()
            return
        }

        if (!AntiRepeatClickUtils.isFastClickJL())
        {
            return
        }

        val loadingDialog = LoadingDiaLog(activity, "加载中...")
        loadingDialog.show()

        GMRTwoUtils.init(object :
            GMRTwoUtils.GirdMenuStateListener {
            override fun onLoadSuccess() {
                LZYLog.e(tag, "jl onLoadSuccess")
                // Each callback dismisses the dialog only if it is still showing, since a close or
                // error can follow a load success that already dismissed it.
                if (loadingDialog.isShowing)
                {
                    loadingDialog.dismiss()
                }
                state_jl_2 = 1
                GMRTwoUtils.showRewardAd(activity, tag)
            }

            override fun onLoadError() {
                if (loadingDialog.isShowing)
                {
                    loadingDialog.dismiss()
                }
                state_jl_2 = 2
                play.invoke()
            }

            override fun onEarnRewards() {

            }

            override fun showVideoClosed() {
                LZYLog.e(tag, "main jl showVideoClosed")
                if (loadingDialog.isShowing)
                {
                    loadingDialog.dismiss()
                }
                play.invoke()
            }

            override fun onShowError() {
                LZYLog.e(tag, "main jl onLoadError")
                if (loadingDialog.isShowing)
                {
                    loadingDialog.dismiss()
                }
                play.invoke()
            }
        }, activity)

        LZYLog.e(tag, "激励 进来了ZYMRTwoUtils.isReady():${GMRTwoUtils.isReady()}")
        if (GMRTwoUtils.isReady())
        {
            if (loadingDialog.isShowing)
            {
                loadingDialog.dismiss()
            }
            GMRTwoUtils.showRewardAd(activity, tag)
        } else
        {
            // Example: with intervalTime_jl 5000, calls at t=20000 and t=23000 after a preload at
            // t=19000 issue no request unless state_jl_2 is 2.
            if(System.currentTimeMillis() - record_time_jl2 > intervalTime_jl || state_jl_2 == 2)
            {
                // 拉取广告
                GMRTwoUtils.initPreloading(tag)
                state_jl_2 = 0
                record_time_jl2 = System.currentTimeMillis()
            }
        }
    }
}
