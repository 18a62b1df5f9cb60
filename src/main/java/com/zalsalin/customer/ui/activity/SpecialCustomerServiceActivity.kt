package com.zalsalin.customer.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R
import com.zalsalin.customer.bean.CommonConfigBean
import com.zalsalin.customer.databinding.ActivitySpecialCustomerServiceBinding
import com.zalsalin.customer.databinding.DialogAdviseAdvBinding
import com.zalsalin.customer.utils.GetHttpDataUtil
import com.zalsalin.jdvda.utils.IntentUtil

class SpecialCustomerServiceActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySpecialCustomerServiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpecialCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        binding.toolbarBack.setOnClickListener { onBackClicked() }
        binding.toRecordCenter.setOnClickListener {
            onRecordCenterClicked()
        }
        binding.adviseAdv.setOnClickListener {
            onAdviseAdvClicked()
        }
        binding.adviseApp.setOnClickListener {
            onAdviseAppClicked()
        }
        getCommonConfig()
    }

    private fun getCommonConfig() {
        GetHttpDataUtil.getCommonConfig(object :
            GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(data: Any) {
                // The listener's data must be an ArrayList of CommonConfigBean, or this cast
                // throws. An empty list leaves both fields as laid out.
                val configList = data as ArrayList<CommonConfigBean>
                if (configList.size > 0) {
                    // Entries are applied in list order, so if a key appears twice, the last one
                    // wins.
                    for (beans in configList) {
                        if (beans.configKey == "vip_service_phone") {
                            // A null value becomes "", which still shows the prefix and dials a
                            // bare "tel:".
                            val phone = if (beans.configValue != null) beans.configValue else ""
                            // The clickable range starts at index 5, the length of the
                            // five-character prefix "客服电话：", so only the number is linked.
                            // Changing the prefix means changing that offset.
                            val ssb = SpannableString("客服电话：$phone")
                            // 从前缀之后的号码部分开始可点击
                            ssb.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        val data = Uri.parse("tel:" + phone)
                                        intent.data = data
                                        widget.context.startActivity(intent)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = Color.BLUE
                                        ds.isUnderlineText = true //显示下划线
                                    }
                                },
                                5,
                                ssb.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.customPhone.text = ssb
                            binding.customPhone.movementMethod =
                                LinkMovementMethod.getInstance()
                        } else if (beans.configKey == "vip_service_email") {
                            val email = if (beans.configValue != null) beans.configValue else ""
                            // indexOf returns the first "复制", so the link covers the trailing
                            // label only while the email text itself does not contain those two
                            // characters.
                            val content = "客服邮箱：" + email + "    复制"
                            val ssb = SpannableString(content)
                            ssb.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        val clipboard = widget.context.getSystemService(
                                            Context.CLIPBOARD_SERVICE
                                        ) as ClipboardManager
                                        val mClipData = ClipData.newPlainText("email", email)
                                        clipboard.setPrimaryClip(mClipData)
                                        Toast.makeText(
                                            widget.context,
                                            "已复制邮箱",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = Color.BLUE
                                        ds.isUnderlineText = true //显示下划线
                                    }
                                }, content.indexOf("复制"), content.indexOf("复制") + 2,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.customEmail.text = ssb
                            binding.customEmail.movementMethod =
                                LinkMovementMethod.getInstance()
                        }
                    }
                }
            }

            // On failure nothing is shown or retried, and the phone and email fields keep their
            // layout text.
            override fun onFault() {
            }
        })
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onRecordCenterClicked() {
        CustomerServiceCenterActivity.show(this)
    }

    private fun onAdviseAdvClicked() {
        showAdviseAdvDialog(this)
    }

    private fun onAdviseAppClicked() {
        val intent = Intent(this, CustomerDetailActivity::class.java)
        // This button passes type 1, while the dialog's second button passes type 0.
        intent.putExtra("type", 1)
        startActivity(intent)
    }

    private fun showAdviseAdvDialog(context: Context) {
        val binding = DialogAdviseAdvBinding.inflate(LayoutInflater.from(context))
        val dialogAdv = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false).create()

        // This is the layout's label, captured before the countdown appends seconds to it.
        val string = binding.button1.text.toString()
        // Runs 5 s with 1 s ticks. The shown count is l / 1000 + 1, so l = 4999 displays "(5s)"
        // and l = 999 displays "(1s)". Both buttons stay disabled until onFinish.
        val timer: CountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(l: Long) {
                binding.button1.text = string + " (" + (l / 1000 + 1) + "s)"
                binding.button1.isEnabled = false
                binding.button2.isEnabled = false
            }

            override fun onFinish() {
                binding.button1.text = string
                binding.button1.isEnabled = true
                binding.button2.isEnabled = true
                // This overwrites the label restored two lines above, so after the countdown it is
                // always "快速退款", whatever the layout held.
                binding.button1.text = "快速退款"
                binding.button1.setBackgroundResource(R.drawable.bg_customer_blue)
            }
        }

        binding.button1.setOnClickListener {
            onCourseBackButtonClicked(dialogAdv)
        }
        binding.button2.setOnClickListener {
            onAdviseAppDialogButtonClicked(dialogAdv)
        }

        val disableTextColor = Color.parseColor("#666666")
        val mainTextColor = Color.parseColor("#FA8322")

        val dialogTips = binding.dialogTips
        val builder = SpannableStringBuilder()
        //尊敬的用户您好
        val span0 = ForegroundColorSpan(disableTextColor)
        // Each segment records the length before appending, so its span covers exactly the text
        // just added. Grey (#666666) is body text and orange (#FA8322) is emphasis.
        var lengthOld = builder.length
        builder.append("尊敬的用户您好：\n应用内广告均来自于各大公司广告推送，")
        builder.setSpan(span0, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //我司无收费业务
        val span1 = ForegroundColorSpan(mainTextColor)
        lengthOld = builder.length
        builder.append("我司无收费业务")
        builder.setSpan(span1, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //。
        val span00 = ForegroundColorSpan(disableTextColor)
        lengthOld = builder.length
        builder.append("。")
        builder.setSpan(span00, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("\n\n")
        //如有订单疑问或退款需求，可在对应广告页或支付宝/微信
        val span2 = ForegroundColorSpan(disableTextColor)
        lengthOld = builder.length
        builder.append("如有订单疑问或退款需求，可在对应广告页或支付宝/微信")
        builder.setSpan(span2, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //账单详情页
        val span3 = ForegroundColorSpan(mainTextColor)
        lengthOld = builder.length
        builder.append("账单详情页")
        builder.setSpan(span3, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //找到商家联系方式，
        val span4 = ForegroundColorSpan(disableTextColor)
        lengthOld = builder.length
        builder.append("找到商家联系方式，")
        builder.setSpan(span4, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //直接向商家要求退款
        val span5 = ForegroundColorSpan(mainTextColor)
        lengthOld = builder.length
        builder.append("直接向商家要求退款")
        builder.setSpan(span5, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("\n\n")
        //如需协助，请
        val span6 = ForegroundColorSpan(disableTextColor)
        lengthOld = builder.length
        builder.append("如需协助，请")
        builder.setSpan(span6, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //上传订单截图
        val span7 = ForegroundColorSpan(mainTextColor)
        lengthOld = builder.length
        builder.append("上传订单截图")
        builder.setSpan(span7, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //，方便我们联系商家为您解决!感谢您的支持与理解!
        val span8 = ForegroundColorSpan(disableTextColor)
        lengthOld = builder.length
        builder.append("，方便我们联系商家为您解决!感谢您的支持与理解!")
        builder.setSpan(span8, lengthOld, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The text is copied into an immutable SpannedString, so the builder no longer affects
        // what is shown.
        dialogTips.text = SpannedString(builder)

        // Stopping the timer on dismiss keeps onTick and onFinish from updating a dialog that is
        // already gone.
        dialogAdv.setOnDismissListener {
            timer.cancel()
        }
        dialogAdv.show()
        timer.start()

        // The window background and size are set after show(). The transparent background lets the
        // layout's own shape show, and the width is 320 dp in pixels, e.g. 880 px at density 2.75.
        val window = dialogAdv.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                (320 * context.resources.displayMetrics.density).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun onCourseBackButtonClicked(dialog: AlertDialog) {
        // The next screen is started before the dialog is dismissed, and the countdown is
        // cancelled through the dismiss listener.
        CourseBackActivity.show(this)
        dialog.dismiss()
    }

    private fun onAdviseAppDialogButtonClicked(dialog: AlertDialog) {
        val intent = Intent(this, CustomerDetailActivity::class.java).apply {
            putExtra("type", 0)
        }
        startActivity(intent)
        dialog.dismiss()
    }

    companion object {
        fun show(context: Context?) {
            IntentUtil.redirect(
                context,
                SpecialCustomerServiceActivity::class.java,
                false,
                null
            )
        }
    }
}
