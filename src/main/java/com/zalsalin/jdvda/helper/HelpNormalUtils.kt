/*
 * Shows full-screen interstitial ads and feed ads through the GMCPAdUtils and GMFIAdUtils
 * wrappers, but only when JDVDAConfig.is_original is true and StringHelper.readShtag returns
 * false. Interstitial calls take an optional block that runs once the ad is closed or fails, or
 * right away when ads are off. This lets callers chain navigation behind an ad. showInterstitial3
 * chains two interstitials, gating the second on the first one's reported eCPM. Feed ads are shown
 * in a caller-supplied FrameLayout and never call back on failure.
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

object HelpNormalUtils {

    @JvmStatic
    fun showInterstitial1(activity: Activity, tag: String, block: (() -> Unit)? = null) {
        // Shows one interstitial from the first CP_ID entry; block runs after it closes or fails.
        startSingleTask(activity, JDVDAConfig.CP_ID[0], tag, block)
    }

    @JvmStatic
    fun showInterstitial3(activity: Activity, tag: String, block: (() -> Unit)? = null) {
        if (JDVDAConfig.is_original && !StringHelper.readShtag("getShtag()")) {
            // Set when the first ad's eCPM reaches the standard; a second ad then follows
            var shouldShowSecond = false
            // The trailing lambda is onShowSuccess and receives the eCPM. The close callback reads
            // the flag, so this works only if the show report arrives first.
            startSingleTask(activity, JDVDAConfig.CP_ID[0], tag, {
                if (shouldShowSecond) {
                    val handler = Handler(Looper.getMainLooper())
                    // The activity is checked again when the task runs, because it may have
                    // finished during the delay.
                    val task = Runnable {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            showInterstitial1(activity, tag, block)
                        } else {
                            // The second ad is skipped, but block still runs so the caller's flow
                            // continues.
                            block?.invoke()
                        }
                    }
                    handler.postDelayed(task, 500)
                } else {
                    block?.invoke()
                }
            }) {
                // For example, if the standard were 10.0, an eCPM of 12.5 sets the flag and 8.0
                // leaves it false.
                shouldShowSecond = (it >= AppConst.interstitialStandardEcpm)
            }
        } else {
            // With ads turned off, the caller's continuation runs at once.
            block?.invoke()
        }
    }

    /**
     * The feed ad is only attempted if every condition holds; otherwise nothing happens and no
     * callback is made.
     */
    internal fun startSimpleTask(activity: Activity, adId: String, tag: String, container: FrameLayout?, onShowSuccess: (() -> Unit)? = null) {
        if (JDVDAConfig.is_original && !StringHelper.readShtag("getShtag()") && container != null && !activity.isFinishing && !activity.isDestroyed && adId.isNotEmpty()) {
            val adTask = GMFIAdUtils(adId)
            adTask.loadFeedAd(activity, tag, object : GMFIAdUtils.GirdMenuStateListener {
                override fun onShowSuccess() {
                    onShowSuccess?.invoke()
                }

                override fun onLoadSuccess() {
                }

                override fun onLoadError() {
                    // On a load error the task is released and the container is left untouched.
                    adTask.destroy()
                }

            })
            adTask.showAdWithCheck(activity, container, 12000, tag)
        }
    }

    /**
     * Every path that ends without a shown ad, and the normal close path, invoke block.
     */
    internal fun startSingleTask(activity: Activity, adId: String, tag: String, block: (() -> Unit)? = null, onShowSuccess: ((Double) -> Unit)? = null) {
        if (JDVDAConfig.is_original && !StringHelper.readShtag("getShtag()")) {
            if (!activity.isFinishing && !activity.isDestroyed && adId.isNotEmpty()) {
                val adTask = GMCPAdUtils(adId)
                adTask.loadInterstitialFullAd(activity, tag, object : GMCPAdUtils.GirdMenuStateListener {
                    override fun onSuccess() {
                    }

                    override fun onError() {
                        adTask.destroy()
                        block?.invoke()
                    }

                    override fun showVideoClosed() {
                        adTask.destroy()
                        block?.invoke()
                    }

                    override fun onShowError() {
                        adTask.destroy()
                        block?.invoke()
                    }

                    // A successful show only forwards the eCPM; block waits until the ad is
                    // closed.
                    override fun onShowSuccess(ecpm: Double) {
                        onShowSuccess?.invoke(ecpm)
                    }

                })
                adTask.showAdWithCheck(activity, 12000, tag)
            } else {
                block?.invoke()
            }
        } else {
            block?.invoke()
        }
    }

    @JvmStatic
    fun showSimple1(activity: Activity, tag: String = activity::class.java.simpleName, container: FrameLayout?) {
        startSimpleTask(activity, JDVDAConfig.FD_ID[0], tag, container)
    }

}
