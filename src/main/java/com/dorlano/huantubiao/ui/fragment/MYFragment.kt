/*
 * Builds the "my" tab. It inflates the settings layout, fills in the app info and nickname, and
 * wires each row to web pages, customer service or the tutorial. The fragment registers on
 * EventBus once its view exists and unregisters in onDestroy, and an event of type 3 loads an ad
 * into the layout's container. Taps on the avatar are counted in a 3-second window that starts
 * with the first tap. The sixth tap in that window opens a password popup, and a non-blank
 * password is sent to GetHttpDataUtil.submitWhiteList.
 */
package com.dorlano.huantubiao.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.util.AppInfoHelper
import app.util.DjAccount
import com.blankj.utilcode.util.ToastUtils
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.FragmentSetBinding
import com.dorlano.huantubiao.dialog.InputPasswordDialogPopup
import com.dorlano.huantubiao.event.XXLEvent
import com.dorlano.huantubiao.ui.activity.TutorialActivity
import com.dorlano.huantubiao.ui.activity.YCXContactCustomerServiceActivity
import com.dorlano.huantubiao.ui.activity.YCXWebViewActivity
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity
import com.zalsalin.jdvda.helper.DJAdsUtils
import com.zalsalin.jdvda.utils.AarInfoModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的
 */
class MYFragment : Fragment() {
    val TAG: String = "MYFragment"
    /**
     * Holds the last popup shown, so a second one is not stacked while it is showing and it can be
     * dismissed after a valid password.
     */
    var popupView: BasePopupView? = null
    /**
     * Counts avatar taps in the current window. It returns to 0 when the timer finishes or when
     * the popup is triggered.
     */
    var clickCount = 0
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentSetBinding

    /**
     * Needs the view to exist, because the ad is placed into binding.container. Nothing is shown
     * while push is disabled.
     */
    private fun showAd() {
        if (AppConfig.isPushEnabled()) {
            DJAdsUtils.showSimple1(requireActivity(), "我的tab", binding.container)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because showAd touches views. Event types other than 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageSimple(messageSimple: XXLEvent) {
        when (messageSimple.type) {
            3 -> showAd()
        }
    }

    override fun onResume() {
        Log.i("testing", "setFragment" + " on resume")
        super.onResume()
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated can run again when the view is recreated, and registering the same
        // subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews(view)
    }

    private fun initViews(view: View) {
        binding.subtitleText.text = AppInfoHelper.getAppInfoText(requireActivity())
        // An empty nickname leaves the layout's default title.
        if (!TextUtils.isEmpty(DjAccount.getNickname())) binding.titleText.text =
            DjAccount.getNickname()

        // 用户协议
        binding.accountSection.setOnClickListener {
            YCXWebViewActivity.start(
                requireActivity(),
                AppConfig.USER_AGREEMENT_URL,
                getString(R.string.user_agreement)
            )
        }
        // 隐私政策
        binding.logoutSection.setOnClickListener {
            YCXWebViewActivity.start(
                requireActivity(),
                AppConfig.PRIVACY_POLICY_URL,
                getString(R.string.privacy_policy)
            )
        }
        // 头像点击事件
        binding.avatarImage.setOnClickListener { handleHiddenTap() }
        // 联系客服
        binding.aboutSection.setOnClickListener {
            YCXContactCustomerServiceActivity.start(requireActivity())
        }
        binding.themeSection.setOnClickListener { startActivity(Intent(requireActivity(), TutorialActivity::class.java)) }
        // The special service row shows only when push is enabled and getShtag is false.
        if (AppConfig.isPushEnabled() && !AarInfoModel.getShtag()) {
            binding.cacheSection.setVisibility(View.VISIBLE)
        } else binding.cacheSection.setVisibility(View.GONE)
        // 专属客服，未配置账号时退回普通客服
        binding.cacheSection.setOnClickListener {
            // Both the Djid and the Appid are needed to configure the special service; otherwise
            // the general service screen opens.
            if (!TextUtils.isEmpty(DjAccount.getDjid()) && !TextUtils.isEmpty(DjAccount.getAppid())) {
                CustomerConfig.setDjValue(DjAccount.getAppid(), DjAccount.getDjid())
                SpecialCustomerServiceActivity.show(requireActivity())
            } else {
                YCXContactCustomerServiceActivity.start(requireActivity())
            }
        }
    }

    /**
     * Lasts 3000 ms, and its 1000 ms ticks are ignored. For example, if the first tap comes at 0 s
     * and only four taps follow, onFinish at 3 s resets the count to 0.
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            clickCount = 0
            Log.i("countDownTimerstat", "$clickCount")
        }
    }

    private fun handleHiddenTap() {
        // 开关关闭时直接返回
        val enabled = AppConfig.hiddenEntryMode
        // A mode of 0 ignores taps without counting them.
        if (enabled == 0) return

        // 增加点击计数
        clickCount++
        Log.i("countDownTimerstat", "$clickCount")
        // 第一次点击时开始倒计时
        if (clickCount == 1) countDownTimer.start()

        // 连续点击超过5次时
        if (clickCount > 5) {
            // Resetting here means another six taps are needed to trigger the popup again.
            clickCount = 0

            // 显示密码输入弹窗
            showPasswordDialog()

        }
    }

    private fun showPasswordDialog() {
        // 如果弹窗已经显示，直接返回
        if (popupView != null && popupView!!.isShow) return

        // 创建并显示密码输入弹窗
        val popup = InputPasswordDialogPopup(requireActivity())
        popup.listener = object :
            InputPasswordDialogPopup.InputPasswordDialogListener {
            override fun onPasswordConfirmed(password: String) {
                // Input is trimmed, so whitespace only shows the toast and leaves the popup open.
                if (!TextUtils.isEmpty(password.trim())) {
                    if (popupView != null) popupView!!.dismiss()
                    GetHttpDataUtil.submitWhiteList(password.trim())
                } else ToastUtils.showLong("密码为空")
            }

            override fun cancel() {
            }
        }
        // Back presses, outside touches and auto-dismiss are all off, so in this code the popup
        // closes only through the dismiss after a non-blank password.
        popupView = XPopup.Builder(requireActivity())
            .autoOpenSoftInput(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
    }
}
