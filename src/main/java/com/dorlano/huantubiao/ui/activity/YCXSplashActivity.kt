/*
 * Runs the launch screen and decides how and when to hand off to CHPMainActivity. Creation reads
 * the launch position, turns ads off unless it is 1, then takes one of three paths: first launch
 * (a delayed privacy dialog), no user token (install reporting or device session setup), or
 * straight to showSplashAd. An ActiveEvent received on the main thread animates the progress bar
 * and calls showSplashAd two seconds later. showSplashAd runs a 12-step ad countdown, a skippable
 * five-second image, or jumps at once. Every route ends in jumpToMain, which isJumped limits to
 * one start, and onDestroy cancels timers, posted callbacks and the EventBus registration made in
 * initData.
 */
package com.dorlano.huantubiao.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.annotation.RequiresApi

import app.util.AppLogger
import app.util.BrandChecker
import app.util.CountdownTimer
import app.util.DjAccount
import app.util.Playback
import app.util.PrivacyCallback
import app.util.PrivacyDialog
import app.util.SdkInitializer
import app.util.StackTraceFormatter

import com.bytedance.ads.convert.BDConvert
import com.dorlano.huantubiao.APP
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.CHPMainActivity
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.base.BaseActivity
import com.dorlano.huantubiao.databinding.ActivitySplashNbBinding
import com.dorlano.huantubiao.event.ActiveEvent
import com.dorlano.huantubiao.utils.DeviceUtils
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.drake.interval.Interval
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.umeng.commonsdk.utils.UMUtils
import com.yl.adsdk.YlLib
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.helper.DJAdsUtils
import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.AdDynamicGetUtils

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YCXSplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashNbBinding
    override fun getLayoutId(): Int = R.layout.activity_splash_nb

    private var isSplashShowing = true
    /**
     * Start value and end point of the progress animation; each ad countdown tick adds 3 to it, so
     * from 76 it reaches 100 after 8 ticks.
     */
    var maxProgress = 76
    var adTimer: Playback? = null
    var tag="SplashActivity"

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        binding = ActivitySplashNbBinding.bind(contentView)
        ImmersionBar.with(this)
            .transparentStatusBar() // 透明状态栏
            .statusBarDarkFont(true) // 状态栏字体深色
            .transparentNavigationBar() // 透明导航栏
            .init()
        // Reset on every creation so a recreated activity does not keep progress added by an
        // earlier countdown.
        maxProgress = 76
        if (intent != null) {
            // Defaults to -1 when the extra is absent, which counts as a cold start below.
            position = intent.getIntExtra("position", -1);
            Log.e(tag, "position=" + position);
        }
        // Only position 1 leaves the ads flag unchanged; any other value, including the -1
        // default, disables it.
        if (position != 1){
            AppConfig.adsEnabled=(false)
        }
        AppConfig.setAnalyticsEnabled(false)
        try {
            // 预先创建一次 WebView
            val webView = WebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 初始化设备信息
        try {
            AppConfig.setMacAddress(DeviceUtils.getMacAddress(this))
        } catch (e: Exception) {
            // An empty address is stored rather than leaving the earlier value in place.
            AppConfig.setMacAddress("")
        }

        // Both flags are reset here because they may still hold values from an earlier run of this
        // instance.
        isJumped = false
        isSplashShowing = true
        setLoadingProgress(5)

        // First launch takes precedence; the token check only runs once the first-time flag has
        // been cleared by initRiskInfo.
        if (DjAccount.isFirstTime()) {
            scheduleFirstLaunch()
        } else if (TextUtils.isEmpty(DjAccount.getUserToken())) {
            requestInstallInfo()
        } else {
            AppConfig.setPushEnabled(DjAccount.isOriginal())
            AdDynamicGetUtils.getAdInto()
            AppConfig.setPushEnabled(DjAccount.isOriginal())
            JDVDAConfig.setOpen(AppConfig.isPushEnabled())
            showSplashAd()
        }
    }

    var countdownInterval: Interval? = null

    var isJumped = false

    private fun showSplashAd() {
        AppConfig.setPushEnabled(DjAccount.isOriginal())
        // Runs on each call, so any path that reaches showSplashAd again initialises conversion
        // again.
        initConvert()
        // 隐藏广告容器
        binding.adContainer.visibility = View.GONE

        if (AppConfig.isPushEnabled() && !AarInfoModel.getShtag()) {
            if (AarInfoModel.getShtag()) {
                jumpToMain()
                return
            }

            // The 12 is handed to CountdownTimer; onTick gets the remaining count, and the ad is
            // requested on the tick that reports 11.
            adTimer = object : CountdownTimer(12) {
                override fun onFinish() {
                    // Skips the jump if the ad callback or the skip button has already left, and
                    // still stops the timer.
                    if (!isJumped){
                        jumpToMain()
                        setLoadingProgress(100)
                    }
                    adTimer?.stop()
                }

                override fun onTick(second: Long) {
                    maxProgress += 3
                    Log.e(tag, "当前倒计时：second：" + second)
                    if (second == 11L) {
                        if (AppConfig.isPushEnabled() && !AarInfoModel.getShtag()) {
                            StackTraceFormatter.logStack()
                            val source = if (position == 1) "启动页-热启动" else "启动页-冷启动"
                            // jumpToMain is the callback; because of isJumped, a later onFinish
                            // cannot start the main screen a second time.
                            DJAdsUtils.showSplashChain(
                                this@YCXSplashActivity, binding.logoContainer!!,
                                { jumpToMain() }, 9000L, source
                            )
                        } else {
                            // 不展示广告，直接跳转
                            jumpToMain()
                        }
                    }
                    setLoadingProgress(maxProgress)
                }

            }
            adTimer?.start()
        } else {
            if (BrandChecker.isHonor()){
                // nextInt(3) returns 0, 1 or 2, so it always indexes one of the three drawables
                // below.
                val currentIndex = Random.nextInt(3)
                val currentList = intArrayOf(
                    R.drawable.fm_share_dimen6,
                    R.drawable.fm_share_horizontal_padding,
                    R.drawable.fm_stencil
                )

                // 设置背景图片
                binding.adContainer.visibility = View.VISIBLE
                binding.splashImage.setImageResource(currentList[currentIndex])
                binding.versionText.visibility=View.VISIBLE
                showSkipCountdown(5)
            }else{
                // Brands other than the one checked above get no image and leave at once.
                jumpToMain()
            }
        }
    }
    private fun requestInstallInfo() {
        Log.d(tag, "splash setInstall")
        // 没有 token 才执行安装上报
        if (TextUtils.isEmpty(DjAccount.getUserToken())) {
            // With a stored login key the install is reported (the call passes 2); otherwise a
            // device session is set up instead.
            if (!TextUtils.isEmpty(AppConfig.getLoginKey())) {
                GetHttpDataUtil.reportInstall(this, 2)
            } else {
                DeviceUtils.initDeviceSession(this)
            }
        }
    }

    private fun initRiskInfo() {
        // The first-time flag is cleared right away, so later launches skip this whole block.
        if (!DjAccount.isFirstTime()) {
            return
        }
        DjAccount.setFirstTime(false)
        GetHttpDataUtil.fetchClientIp()
        AppConfig.channelName = YlLib.getRiskInfo(this)
        AppConfig.appName = DeviceUtils.getAppName(this)

        // Sets the risk flag for any non-empty channel name; shtag also needs a known brand plus
        // one of three substrings, for example a name containing "privacy".
        if (!TextUtils.isEmpty(AppConfig.channelName)) {
            DjAccount.setRiskFlag(true)
            // shtag 风控检测
            if (BrandChecker.isKnownBrand()
                && (AppConfig.channelName.contains("sh") || AppConfig.channelName.contains("privacy") || AppConfig.channelName.contains("appblack"))) {
                AarInfoModel.setShtag(true)
            }
        }
        // 特殊品牌标记 riskFlag
        if (BrandChecker.isSpecialBrand()) {
            DjAccount.setRiskFlag(true)
        }
        val riskInfodelay = Handler()
        // The device session starts one second after the privacy dialog is accepted, on this
        // activity as context.
        riskInfodelay.postDelayed({ DeviceUtils.initDeviceSession(this) }, 1000)
    }

    var countDownTimer: CountDownTimer? = null
    private var pendingRunnable: Runnable? = null

    inner class SplashCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up to whole seconds: 4010 ms gives (4010+999)/1000 = 5, while 3999 ms gives
            // 4, so the label shows 5 through 1 before onFinish.
            val seconds = ((millisUntilFinished + 999) / 1000).toInt()
            binding.versionText.text = "跳过 $seconds"
        }

        override fun onFinish() {
            countDownTimer = null
            binding.versionText.text = "跳过 0"
            // Any earlier posted jump is removed before a new one is stored, so at most one is
            // pending and onDestroy or the click handler can remove it.
            pendingRunnable?.let { binding.versionText.removeCallbacks(it) }
            val runnable = Runnable { jumpToMain() }
            pendingRunnable = runnable
            binding.versionText.postDelayed(runnable, 300)
        }
    }

    private fun showSkipCountdown(totalSeconds: Int) {
        // Restarting cancels the previous timer and pending jump, so two countdowns cannot run at
        // once.
        countDownTimer?.cancel()
        pendingRunnable?.let { binding.versionText.removeCallbacks(it) }
        pendingRunnable = null

        binding.versionText.text = "跳过 $totalSeconds"
        binding.versionText.setOnClickListener { _ ->
            countDownTimer?.cancel()
            countDownTimer = null
            pendingRunnable?.let { binding.versionText.removeCallbacks(it) }
            pendingRunnable = null
            jumpToMain()
        }
        // Seconds become milliseconds, e.g. 5 gives 5000 with a 1000 ms tick interval.
        countDownTimer = SplashCountDownTimer(totalSeconds * 1000L)
        countDownTimer?.start()
    }

    var handler = Handler(Looper.getMainLooper())
    var position = -1

    /** 首次启动：延迟弹出隐私对话框 */
    private fun scheduleFirstLaunch() {
        // isTestMode stops the dialog from being scheduled twice; onReject clears it, so a later
        // launch can show the dialog again.
        if (!AppConfig.isTestMode) {
            AppConfig.isTestMode = true
            val delay = Handler(Looper.getMainLooper())
            delay.postDelayed({
                PrivacyDialog.show(this, object : PrivacyCallback {
                    override fun onAccept() {
                        initRiskInfo()
                    }

                    override fun onReject() {
                        AppConfig.isTestMode = false
                        // Rejecting closes the screen without reaching jumpToMain.
                        finish()
                    }
                })
            }, 300)
        }
    }

    private fun initBackgroundSdk() {
        // In the main process SdkInitializer runs on a new thread; in other processes it runs on
        // the calling thread.
        if (UMUtils.isMainProgress(this)) {
            val runnable = Runnable { SdkInitializer.init(applicationContext) }
            val thread = Thread(runnable)
            thread.start()
        } else {
            SdkInitializer.init(applicationContext)
        }
    }

    fun setLoadingProgress(progress: Int) {
        binding.progressBar.progress = progress
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun jumpToMain() {
        // 防止重复触发
        if (isJumped) return
        // Set before the delayed post, so every later caller returns at the check above even
        // within the 500 ms wait.
        isJumped = true
        countdownInterval?.cancel()
        AppLogger.logDebug(tag, "AppConst.splashIsJumpMain:" + AppConfig.isAnalyticsEnabled());
        AppConfig.setLoggedIn(true)
        // Posted on the shared handler, so removeCallbacksAndMessages in onDestroy drops the start
        // if the activity is destroyed within 500 ms.
        handler.postDelayed({
            startActivity(Intent(this, CHPMainActivity::class.java))
            finish()
        }, 500)
    }


    override fun onDestroy() {
        super.onDestroy()
        countdownInterval?.let {
            countdownInterval?.cancel()
        }
        // Marks the screen as jumped so callbacks arriving after destruction do nothing.
        isJumped = true
        adTimer?.stop()
        countDownTimer?.cancel()
        countDownTimer = null
        pendingRunnable?.let { binding.versionText.removeCallbacks(it) }
        pendingRunnable = null
        // Removes every pending message on the handler, including the delayed showSplashAd and the
        // main-screen start.
        handler.removeCallbacksAndMessages(null)
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageVideoEvent(t: ActiveEvent) {
        Log.e(tag, "当前接口返回结果：" + Gson().toJson(t))

        // Both branches animate the bar from 5 to maxProgress over 2 seconds and call showSplashAd
        // when it ends; only an active result also shows infoLayout and initialises the SDK.
        if (t.isActive) {
            binding.infoLayout.visibility = View.VISIBLE
            APP.initSdkIfAllowed()
            val progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 5, maxProgress)
            progressAnimator.duration = 2000 // 动画时长2秒
            progressAnimator.start()
            handler.postDelayed({ showSplashAd() }, 2000)

        } else {
            // 对ProgressBar执行进度动画（从5到maxProgress）
            val progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 5, maxProgress)
            progressAnimator.duration = 2000 // 动画时长2秒
            progressAnimator.start()
            handler.postDelayed({ showSplashAd() }, 2000)
        }
    }


    fun initConvert() {
        // The activity is passed as both arguments.
        BDConvert.init(this,this)
    }

}
