/*
 * Shows a web page in NewWebView, titled from the launching intent, and is normally opened through
 * start(), which sets the url and title extras read here. The first scroll event calls
 * YlLib.setCheckPrivacy once. Every scroll event also checks the stored account, and when the id
 * is empty but a token exists it reports and sets the reported flag. The loaded address gets the
 * install time added as a query parameter unless the saved user id is XIAOMI.
 */
package com.dorlano.huantubiao.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.DjAccount
import app.util.InstallTimeTracker
import app.util.setOnSafeClickListener
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.base.BaseActivity
import com.dorlano.huantubiao.databinding.ActivityWebviewSgNbBinding
import com.dorlano.huantubiao.ui.widget.NewWebView
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.gyf.immersionbar.ImmersionBar
import com.yl.adsdk.YlLib

class YCXWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewSgNbBinding
    /**
     * Guards the one-time setCheckPrivacy call; it is not saved in the state bundle, so a
     * recreated activity starts false again.
     */
    var privacyAgreed: Boolean = false

    override fun getLayoutId(): Int {
        return AppResources.LayoutRes.activityWebviewSgNb
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from the layout named by getLayoutId(), so that layout must be the one
        // this binding class binds to.
        binding = ActivityWebviewSgNbBinding.bind(view)

        binding.image.setOnSafeClickListener {
            finish()
        }

        // A missing title extra leaves the title text null, which shows as empty.
        binding.titleText.text = intent.getStringExtra("title")
        binding.webView.setOnScrollChangeListener(object : NewWebView.ScrollListener {
            override fun onScrollChanged(l: Int, t: Int, oldX: Int, oldY: Int) {
                if (!privacyAgreed) {
                    privacyAgreed = true
                    YlLib.setCheckPrivacy()
                }
                // Nothing here reads the reported flag back, so each scroll event that meets this
                // condition sends another report.
                if (TextUtils.isEmpty(DjAccount.getAccountId()) &&
                    !TextUtils.isEmpty(DjAccount.getAccountToken())) {
                    GetHttpDataUtil.reportUnusualIp("1")
                    DjAccount.setReportedFlag("1")
                }
            }

            override fun onReachTop(l: Int, t: Int, oldX: Int, oldY: Int) {}
            override fun onReachBottom(l: Int, t: Int, oldX: Int, oldY: Int) {}
        })

        val installTimestamp = InstallTimeTracker.getInstance()
            .getInstallTime(InstallTimeTracker.KEY_INSTALL_TIME)
        // The !! throws NullPointerException when the url extra is absent; start() always supplies
        // it.
        val url = intent.getStringExtra("url")!!
        // For example, url page.html with install time 1700 becomes page.html?installTime=1700.
        val urlWithTime = "$url?installTime=$installTimestamp"

        // Xiaomi loads the plain URL without the install time parameter
        when (AppConfig.savedUserId.uppercase()) {
            "XIAOMI" -> binding.webView.loadUrl(url)
            else -> binding.webView.loadUrl(urlWithTime)
        }
    }


    override fun onResume() {
        super.onResume()
        // Running this in onResume reapplies the status bar color and the top margin on baseView
        // each time the screen comes back to the front.
        ImmersionBar.with(this)
            .statusBarColor(AppResources.ColorRes.statusBar)
            .titleBarMarginTop(binding.baseView)
            .init()
    }

    companion object {
        /**
         * Stores url and title under the same keys onContentViewCreated reads, so launches through
         * here satisfy the !! on url.
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, YCXWebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
            context.startActivity(intent)
        }

    }
}
