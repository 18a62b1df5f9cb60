/*
 * Sets up the app process: it stores itself in the AppHolder companion, configures shared SDKs and
 * view models, and observes a theme flag. In the main process only, it also records install data,
 * initialises analytics and ads, and tracks activity lifecycles. The lifecycle callbacks count
 * started activities that pass an ad-eligibility check. When that count falls to zero, a delayed
 * task arms a pending hot start, and the next counted start launches YCXSplashActivity with
 * position 1. The flags isBackground, pendingHotStart, hotStartHandled and isStarted are shared by
 * the callbacks and that task, all on the main thread.
 */
package com.dorlano.huantubiao

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.util.DjAccount
import app.util.InstallTimeTracker
import app.util.LaunchGuard
import app.util.UmengInitHelper
import com.dorlano.huantubiao.ui.activity.YCXSplashActivity
import com.dorlano.huantubiao.ui.adapter.MainViewModel
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.dorlano.huantubiao.viewmodel.CommonViewModel
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.yl.adsdk.YlLib
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.ui.activity.CustomerDetailActivity
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity
import com.zalsalin.customer.utils.LZYLog
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.utils.AarInfoModel
import com.zalsalin.jdvda.utils.AdDynamicGetUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Timer
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class APP : Application() {
    /**
     * Set to true on the counted 0-to-1 start and back to false when the count returns to 0; both
     * transitions test it, so each one runs once.
     */
    private var isBackground = false
    var isStarted = false
    var mainViewModel: MainViewModel? = null
    /**
     * Counts started activities that passed the eligibility check; onActivityStopped applies the
     * same check before decrementing and never lets it drop below zero.
     */
    var activityCount = 0
    var backgroundTimer: Timer? = null // 未使用预留
    private var pendingHotStart = false // 后台停留一段时间后标记，待前台进入时跳转
    private var hotStartHandled = false // 防重复处理
    var logTag = "Application" // 直接使用 tag
    /**
     * If a counted start happens within this delay after going to the background, the ready task
     * is cancelled and no splash is launched.
     */
    private val hotStartDelayMs = 4000L
    /**
     * The main-looper Handler is created lazily, and the same instance both posts and removes
     * hotStartReadyTask.
     */
    private val mainHandlerLazy = lazy { Handler(mainLooper) }
    private val mainHandler: Handler
        get() = mainHandlerLazy.value
    /**
     * Arms pendingHotStart only if no counted start has happened since the post. For example, a
     * stop at 0s and a start at 3s removes the task, while a stop at 0s and no start until 5s arms
     * it.
     */
    val hotStartReadyTask = Runnable {
        if (!isBackground && activityCount == 0) {
            isStarted = true
            pendingHotStart = true
            LZYLog.e(logTag, "hot start ready after 2s in background, isStarted:" + isStarted)
        }
    }


    /**
     * Makes two independent reflection attempts: the first makes a PackageParser$Package
     * constructor accessible, and the second sets mHiddenApiWarningShown on the current
     * ActivityThread. A failure in one is only printed and does not skip the other.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun disableHiddenApiWarning() {
        try {
            val declaredConstructor = Class
                .forName("android.content.pm.PackageParser\$Package")
                .getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val aClass = Class.forName("android.app.ActivityThread")
            val currentActivityThread = aClass.getDeclaredMethod("currentActivityThread")
            currentActivityThread.isAccessible = true
            val activityThread = currentActivityThread.invoke(null)
            val mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns on AutoSize for multiple processes and for custom fragments, and logs every adaptation
     * through AutoSizeAdaptLogger.
     */
    private fun initAutoSize() {
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(
            AutoSizeAdaptLogger()
        )
    }

    /**
     * On first run only preInit happens. Later runs do full init on a new thread in the main
     * process and synchronously in other processes.
     */
    private fun initUmengAndProcess() {
        UMConfigure.setLogEnabled(true)
        if (DjAccount.getIsFirstTime()) {
            UmengInitHelper.preInit(this)
        } else {
            if (UMUtils.isMainProgress(this)) {
                Thread { UmengInitHelper.init(this.applicationContext) }.start()
            } else {
                UmengInitHelper.init(this.applicationContext)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // These companion fields are lateinit, so they are set first, before any later step reads
        // them.
        AppHolder.instance = this
        AppHolder.application = this

        // 1) 早期初始化
        CustomerConfig.init(this)

        // 2) 显式创建 AndroidViewModelFactory
        mainViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(this)
                .create(MainViewModel::class.java)

        // 3) 安装广告水印（全局显示 + 系统插条适配）
        com.example.adwatermark.AdWatermark.install(
            AppHolder.application,
            com.zalsalin.jdvda.watermark.AdWatermarkConfig.Builder()
                .setShowOnAllActivities(true)
                .setText("") // 水印内容（可自定义）
                .setPosition(com.zalsalin.jdvda.watermark.AdWatermarkPosition.TOP_RIGHT)
                .setMarginDp(0f, 0f, 0f, 0f)
                .setRespectSystemInsets(true)  // ← 避开顶部系统区域
                .build()
        )
        // setInstallExtra is called before init so the setting is in place when init runs.
        val jdvdaConfig = JDVDAConfig
        jdvdaConfig.setInstallExtra(true)
        jdvdaConfig.init(this)
        AdDynamicGetUtils.getAdInto()
        // Builds a new factory here rather than the shared getInstance, so this CommonViewModel is
        // held only through AppHolder.
        AppHolder.commonViewModel = ViewModelProvider.AndroidViewModelFactory(this)
            .create(CommonViewModel::class.java)
        //主题
        AppHolder.commonViewModel.booleanLiveData.value = true
        //主题黑白
        val booleanLiveData: LiveData<Boolean> =
            AppHolder.commonViewModel.booleanLiveData
        // The observer stays for the app's lifetime and fires at once with the true set above.
        // When isVibrateEnabled is set, one emission only clears that flag. Otherwise true gives
        // light mode, false or null gives dark mode, and isNotificationsEnabled is cleared.
        booleanLiveData.observeForever { value: Boolean? ->
            if (AppConfig.isVibrateEnabled) {
                AppConfig.isVibrateEnabled = false
            } else {
                if (value == true) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                AppConfig.isNotificationsEnabled = false
            }
        }
        // Only the process whose name equals the package name runs the rest of onCreate. Others
        // stop after the shared setup above.
        val curProcessName = getCurrentProcessName()
        if (curProcessName == packageName) {
            val firstTime =
                InstallTimeTracker.getInstance()
                    .getLong(InstallTimeTracker.SP_FIRST_INSTALL_TIME)
            YlLib.init(this)
            // A stored 0 means no install time yet, so the timestamp is written once and never
            // overwritten.
            if (firstTime == 0L) {
                InstallTimeTracker.getInstance().putLong(
                    InstallTimeTracker.SP_FIRST_INSTALL_TIME,
                    System.currentTimeMillis()
                )
            }
            val d =
                InstallTimeTracker.getInstance().getString(InstallTimeTracker.SP_BAIDU_ID)
            AppConfig.baiduAppId = d
            // Set default theme mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            initAutoSize()


            // 在Android 9.0(API 28)及以上，通过如下代码为WebView设置目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Gives this process its own WebView data directory suffix. It must run before any
                // WebView is created here; the !! holds because the name matched packageName.
                WebView.setDataDirectorySuffix(curProcessName!!)
            }

            //去除反射限制警告
            disableHiddenApiWarning();
            Log.d("LHM_APP", "add addAccount")
            //友盟初始化
            initUmengAndProcess()
            LaunchGuard.init(AppHolder.instance)
            // && binds tighter than ||, so this means: not first run, or (API below 33 and
            // LaunchGuard allows). For example, a first run on API 34 skips the fetches and SDK
            // init.
            if (!DjAccount.getIsFirstTime() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && LaunchGuard.isAllowed()) {
                GetHttpDataUtil.fetchClientIp()
                // App config is fetched only when a user token is stored.
                if (!TextUtils.isEmpty(DjAccount.getUserToken())) {
                    GetHttpDataUtil.fetchAppConfig()
                }
                // The labelled block lets the original check leave early without ending onCreate.
                // The ad SDK starts unless the ad type is "2".
                run initSdk@{
                    //根据条件初始化
                    if (DjAccount.isOriginalCheckEnabled()) {
                        if (!DjAccount.getIsOriginal()) {
                            return@initSdk
                        }
                    }
                    if (!DjAccount.getAdType().equals("2")) {
                        jdvdaConfig.initSdk()
                    }
                }
            }

            // An empty install id is replaced once by the current time in milliseconds.
            if (DjAccount.getInstallId() == "") {
                DjAccount.setInstallId(System.currentTimeMillis().toString())
            }

            //获取权限状态
            AppConfig.isPermissionsGranted =
                InstallTimeTracker.getInstance().getBoolean(
                    InstallTimeTracker.SP_PERMISSIONS_GRANTED,
                    false
                )

            // Lifecycle tracking is registered only in the main process.
            registerLifecycleCallbacks()
            val b = DjAccount.getFirstOpenTime()
            // A stored 0 means no first open recorded, so the current time is saved only once.
            if (b == 0L) {
                //保存首次打开时间戳
                DjAccount.setFirstOpenTime(System.currentTimeMillis())
            }
        }
    }


    /**
     * 注册Activity生命周期回调
     */
    fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LZYLog.e(logTag, "onActivityCreated: ")
            }

            override fun onActivityStarted(activity: Activity) {
                // Starting either customer activity clears isAdsLoaded, so that start itself can
                // pass the check below.
                if (activity is CustomerDetailActivity || activity is SpecialCustomerServiceActivity) {
                    AppConfig.isAdsLoaded = false
                }
                // Only starts that pass this check, or the splash activity itself, are counted;
                // onActivityStopped uses the same test so the count stays balanced.
                if ((AppConfig.isPushEnabled && !AarInfoModel.getShtag() && !AppConfig.isAdsLoaded) || activity is YCXSplashActivity) {
                    com.zalsalin.jdvda.utils.LZYLog.e(logTag, "onActivityStarted: ")
                    activityCount++
                    if (activityCount == 1 && !isBackground) {
                        com.zalsalin.jdvda.utils.LZYLog.e(logTag, "进入前台------------- startRet")
                        // Returning to the foreground cancels the ready task, so a short absence
                        // never arms a hot start.
                        mainHandler.removeCallbacks(hotStartReadyTask)
                        isBackground = true
                        com.zalsalin.jdvda.utils.LZYLog.e(
                            logTag,
                            "AppConst.isFront:" + AppConfig.firstLaunch + ",isStarted:" + isStarted + ",pendingHotStart:" + pendingHotStart
                        )
                        // Launches the splash only on a return (firstLaunch false), once the delay
                        // has armed pendingHotStart, if not yet handled, and not when the splash
                        // itself is starting. NEW_TASK is needed because the start comes from the
                        // Application context.
                        if (!AppConfig.firstLaunch && pendingHotStart && !hotStartHandled && activity !is YCXSplashActivity) {

                            AppConfig.adsEnabled = true
                            hotStartHandled = true
                            pendingHotStart = false
                            isStarted = false
                            val intent = Intent(this@APP, YCXSplashActivity::class.java)
                            intent.putExtra("position", 1)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            com.zalsalin.jdvda.utils.LZYLog.e(logTag, "跳转开屏页")
                            Log.e("tttt", "进行跳转开屏页")

                        }
                        // Set on every foreground transition; the background branch clears it,
                        // which lets the next return qualify.
                        AppConfig.firstLaunch = true
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                LZYLog.e(logTag, "onActivityResumed: ")
            }

            override fun onActivityPaused(activity: Activity) {
                LZYLog.e(logTag, "onActivityPaused: ")
            }

            override fun onActivityStopped(activity: Activity) {
                LZYLog.e(logTag, "onActivitySaveInstanceState:")
                var isShootAd = false
                // The flag is captured now but applied only after the count update, so this stop
                // is still checked against the old isAdsLoaded value.
                if (activity is CustomerDetailActivity || activity is SpecialCustomerServiceActivity) {
                    isShootAd = true
                }

                if ((AppConfig.isPushEnabled && !AarInfoModel.getShtag() && !AppConfig.isAdsLoaded) || activity is YCXSplashActivity) {
                    com.zalsalin.jdvda.utils.LZYLog.e(logTag, "onActivityStopped: ")
                    if (activityCount > 0) activityCount--
                    if (activityCount == 0 && AppConfig.isSplashShown && AppConfig.isAutoRefresh) {
                        com.zalsalin.jdvda.utils.LZYLog.e(logTag, "切入后台------------- startRet")
                    }
                    // The background transition resets all hot-start flags and reposts the ready
                    // task. removeCallbacks first keeps at most one pending.
                    if (activityCount == 0 && isBackground) {
                        com.zalsalin.jdvda.utils.LZYLog.e(logTag, "切入后台------------- startRet")
                        AppConfig.firstLaunch = false
                        isBackground = false
                        hotStartHandled = false
                        pendingHotStart = false
                        isStarted = false
                        com.zalsalin.jdvda.utils.LZYLog.e(
                            logTag,
                            "isBackground:" + isBackground + ",isStarted:" + isStarted + ",pendingHotStart:" + pendingHotStart
                        )
                        mainHandler.removeCallbacks(hotStartReadyTask)
                        mainHandler.postDelayed(hotStartReadyTask, hotStartDelayMs)

                    }
                }
                if (isShootAd) {
                    // While isAdsLoaded stays true, non-splash starts and stops fail the check and
                    // are not counted.
                    AppConfig.isAdsLoaded = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LZYLog.e(logTag, "onActivitySaveInstanceState:")
            }

            override fun onActivityDestroyed(activity: Activity) {
                LZYLog.e(logTag, "onActivityDestroyed: ")
            }
        })
    }

    /**
     * Creates the model from the shared factory only when the field is still null, then returns
     * the cached one.
     */
    fun getOrCreateMainViewModel(): MainViewModel? {
        if (mainViewModel == null) {
            mainViewModel = ViewModelProvider
                .AndroidViewModelFactory
                .getInstance(instance)
                .create(MainViewModel::class.java)
        }
        return mainViewModel
    }


    /*获取当前进程*/
    fun getCurrentProcessName(): String? {
        try {
            val bufferedReader =
                BufferedReader(FileReader(File("/proc/self/cmdline")))
            val processName = bufferedReader.use { it.readLine() }
            var length = processName.length - 1
            var s = 0
            var cheakNull = false
            // A single loop: s moves forward past leading low characters, then after the first
            // visible one, length moves back past trailing ones and stops at the last visible
            // character.
            while (s <= length) {
                val i = if (cheakNull) length else s
                val cheak = processName[i].code <= ' '.code
                if (cheakNull) {
                    if (!cheak) break
                    length--
                } else if (cheak) {
                    s++
                } else {
                    cheakNull = true
                }
            }
            return processName.subSequence(s, length + 1).toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * These lateinit fields are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object AppHolder {
        lateinit var instance: APP
        lateinit var application: Application
        lateinit var commonViewModel: CommonViewModel

        /**
         * Applies the same original check and ad-type rule as onCreate's labelled block and also
         * runs full Umeng init. When the check is enabled and fails, it returns before either.
         */
        fun initSdkIfAllowed(){
            //根据条件初始化
            if (DjAccount.isOriginalCheckEnabled()){
                if (!DjAccount.getIsOriginal()){
                    return
                }
            }
            if (UMUtils.isMainProgress(application)) {
                Thread { UmengInitHelper.init(application) }.start()
            } else {
                UmengInitHelper.init(application)
            }
            if(!DjAccount.getAdType().equals("2")){
                JDVDAConfig.initSdk()
            }
        }

    }
}
