// Stand-in for the ad mediation SDK wrappers (GroMore: GMManagerHolder, GMSOneUtils, GMSTwoUtils,
// GMROneUtils, GMRTwoUtils, GMCPAdUtils, GMFIAdUtils), which sit on ad SDKs that cannot be had
// here. It answers as an ad network with no fill: every load reports failure on the main looper
// right away, nothing is ever ready or shown, so each caller's flow runs to its end (the splash
// chain finishes, a reward gate runs its action, an interstitial runs its block, a feed container
// stays empty). Members are the ones DJAdsUtils, HelpInitUtils and HelpNormalUtils call.
package com.zalsalin.jdvda.helper.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun noFill(callback: () -> Unit) {
    mainHandler.post(callback)
}

object GMManagerHolder {
    @JvmStatic
    fun init(context: Context) {
    }
}

/** Splash slot 1. */
object GMSOneUtils {
    interface GmSplashAdListener {
        fun onLoadFinish()
        fun onLoadFail()
        fun onShow(ecpm: Double)
        fun onClose()
    }

    @JvmStatic
    fun init(listener: GmSplashAdListener, activity: Activity, load: Boolean) {
        if (load) noFill { listener.onLoadFail() }
    }

    @JvmStatic
    fun showSplash(container: FrameLayout) {
    }
}

/** Splash slot 2. */
object GMSTwoUtils {
    interface GmSplashAdListener {
        fun onLoadFinish()
        fun onLoadFail()
        fun onClose()
    }

    @JvmStatic
    fun init(listener: GmSplashAdListener, activity: Activity, load: Boolean) {
        if (load) noFill { listener.onLoadFail() }
    }

    @JvmStatic
    fun showSplash(container: FrameLayout) {
    }
}

/** Reward video slot 1. */
object GMROneUtils : RewardSlot() {
    interface GirdMenuStateListener : RewardSlot.Listener
}

/** Reward video slot 2, same shape as slot 1. */
object GMRTwoUtils : RewardSlot() {
    interface GirdMenuStateListener : RewardSlot.Listener
}

/** A reward video slot: init sets the listener, initPreloading loads, showRewardAd shows. */
open class RewardSlot {
    interface Listener {
        fun onEarnRewards()
        fun onLoadSuccess()
        fun onLoadError()
        fun showVideoClosed()
        fun onShowError()
    }

    private var listener: Listener? = null

    fun init(listener: Listener, activity: Activity) {
        this.listener = listener
    }

    fun isReady(): Boolean = false

    fun initPreloading(tag: String) {
        noFill { listener?.onLoadError() }
    }

    fun showRewardAd(activity: Activity, tag: String) {
        noFill { listener?.onShowError() }
    }
}

/**
 * One interstitial (full-screen) ad of unit adId. The load's failure goes to the listener set
 * last; showAdWithCheck has nothing to show, the failure having been reported by the load.
 */
class GMCPAdUtils(private val adId: String) {
    interface GirdMenuStateListener {
        fun onSuccess()
        fun onError()
        fun onShowSuccess(ecpm: Double)
        fun onShowError()
        fun showVideoClosed()
    }

    private var mListener: GirdMenuStateListener? = null

    fun setMListener(listener: GirdMenuStateListener?) {
        mListener = listener
    }

    fun loadInterstitialFullAd(activity: Activity, tag: String, listener: GirdMenuStateListener) {
        mListener = listener
        noFill { mListener?.onError() }
    }

    fun showAdWithCheck(activity: Activity, timeoutMs: Long, tag: String) {
    }

    fun destroy() {
        mListener = null
    }
}

/** One feed (native) ad of unit adId; with no fill the container is left empty. */
class GMFIAdUtils(private val adId: String) {
    interface GirdMenuStateListener {
        fun onLoadSuccess()
        fun onLoadError()
        fun onShowSuccess()
    }

    private var mListener: GirdMenuStateListener? = null

    fun setMListener(listener: GirdMenuStateListener?) {
        mListener = listener
    }

    fun loadFeedAd(activity: Activity, tag: String, listener: GirdMenuStateListener) {
        mListener = listener
        noFill { mListener?.onLoadError() }
    }

    fun showAdWithCheck(activity: Activity, container: FrameLayout, timeoutMs: Long, tag: String) {
    }

    fun destroy() {
        mListener = null
    }
}
