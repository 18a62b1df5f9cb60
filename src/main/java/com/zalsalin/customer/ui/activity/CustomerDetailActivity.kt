/*
 * This screen collects one complaint or feedback entry (a description, a phone number and/or an
 * email, and one picked image) and sends it through GetHttpDataUtil.problemFeedback. onCreate
 * reads the "type" extra, which sets the title and whether isAdv is shown; any non-zero type also
 * opens a notice dialog whose button stays locked for a 5-second countdown. The pickMedia callback
 * stores the chosen image in selectedImageUri. The submit click runs validateInputs, which refuses
 * to continue while that Uri is null, then copies the image into a cache file with uriToFile and
 * posts everything. The result callbacks switch to the UI thread to show a toast, and on success
 * they close the screen.
 */
package com.zalsalin.customer.ui.activity

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zalsalin.customer.R
import com.zalsalin.customer.databinding.ActivityCustomerDetailBinding
import com.zalsalin.customer.databinding.DialogAdviseAppBinding
import com.zalsalin.customer.utils.GetHttpDataUtil
import com.zalsalin.jdvda.utils.IntentUtil

import java.io.File
import java.io.FileOutputStream

class CustomerDetailActivity : AppCompatActivity() {
    companion object {
        /**
         * If the launched intent carries no "type" extra, onCreate falls back to 0, the
         * advert-complaint mode.
         */
        fun show(context: Context?) {
            IntentUtil.redirect(context, CustomerDetailActivity::class.java, false, null)
        }
    }

    private lateinit var binding: ActivityCustomerDetailBinding
    /**
     * Only the pickMedia callback writes this. The non-null assertion in the submit handler
     * depends on validateInputs having rejected a null value first.
     */
    private var selectedImageUri: Uri? = null

    //  类型  0 广告投诉   1 产品反馈
    var type: Int = 0

    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity starts, which the result API requires. On cancel the else branch only shows a
     * toast, so an image picked earlier stays selected.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // 图片被选择了
                selectedImageUri = uri
                binding.uploadPic.setImageURI(selectedImageUri)
                // Applied after the image is set, so the preview fills the view and any overflow
                // is cropped.
                binding.uploadPic.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                // 用户取消了选择
                Toast.makeText(this, "请选择图片！", Toast.LENGTH_SHORT).show()
            }
        }

    private fun initListener() {
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.editDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the full current length, for example 37 characters gives "37/100". This
            // listener only reports the count and does not stop input past 100.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var len = 0
                len = if (s != null) {
                    s.length
                } else {
                    0
                }
                binding.editDescNum.setText("$len/100")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.toCourse.setOnClickListener {
            CourseBackActivity.show(this)
        }
        binding.uploadPic.setOnClickListener {
            pickMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
        binding.submit.setOnClickListener {
            if (validateInputs()) {
                var phone = binding.editPhonenum.text.toString().trim()
                var desc = binding.editDesc.text.toString().trim()
                //  20=广告投诉  21=产品反馈
                var t = if (type == 0) "20" else "21"
                var email = binding.editEmail.text.toString().trim()
                // The copy runs synchronously in the click handler, before the request starts.
                var file = uriToFile(this, selectedImageUri!!)
                GetHttpDataUtil.problemFeedback(phone,
                    desc,
                    t,
                    email,
                    file,
                    object : GetHttpDataUtil.OnSuccessAndFaultListener {
                        // Both callbacks wrap their UI work in runOnUiThread, so the toast and
                        // finish() run on the main thread whichever thread the callback arrives
                        // on. On failure the screen stays open with its inputs, so the user can
                        // submit again.
                        override fun onSuccess(t: Any) {
                            runOnUiThread {
                                Toast.makeText(this@CustomerDetailActivity, "提交成功~", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }

                        override fun onFault() {
                            runOnUiThread {
                                Toast.makeText(this@CustomerDetailActivity, "提交失败~", Toast.LENGTH_SHORT).show()
                            }

                        }

                    })
            }
        }
    }

    //  初始化Ui组件
    private fun initView() {
        val color1 = Color.parseColor("#999999")
        val color2 = Color.parseColor("#000000")
        // Seeds the counter before initListener attaches the watcher, which only updates it on
        // later edits.
        binding.editDescNum.setText("0/100")
        // Each segment records start as the current length before its append, then spans start to
        // the new length. Grey (#999999) marks instructions and black marks the menu names to tap.
        // For example, "打开微信点击“" is 7 characters, so it spans 0–7, and "我" then spans 7–8.
        val span = with(binding.tipsWx) {
            SpannableStringBuilder().apply {
                val span = ForegroundColorSpan(color1)
                val start = length
                append("打开微信点击“")
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span2 = ForegroundColorSpan(color2)
                val start2 = length
                append("我")
                setSpan(span2, start2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span3 = ForegroundColorSpan(color1)
                val start3 = length
                append("”-点击“")
                setSpan(span3, start3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span4 = ForegroundColorSpan(color2)
                val start4 = length
                append("服务")
                setSpan(span4, start4, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span5 = ForegroundColorSpan(color1)
                val start5 = length
                append("”-点击右上角“")
                setSpan(span5, start5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span6 = ForegroundColorSpan(color2)
                val start6 = length
                append("账单")
                setSpan(span6, start6, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span7 = ForegroundColorSpan(color1)
                val start7 = length
                append("”-找到相应的订单点击进去截图包含“商户单号”的页面上传即可")
                setSpan(span7, start7, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // SpannedString takes a fixed copy of the text and its spans from the builder.
        binding.tipsWx.text = SpannedString(span)

        // Uses the same start-then-append pattern, with five alternating grey and black segments
        // for the Alipay steps.
        val span2 = with(binding.tipAli) {
            SpannableStringBuilder().apply {
                val span = ForegroundColorSpan(color1)
                val start = length
                append("打开支付宝点击“")
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span2 = ForegroundColorSpan(color2)
                val start2 = length
                append("我的")
                setSpan(span2, start2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span3 = ForegroundColorSpan(color1)
                val start3 = length
                append("”-点击“")
                setSpan(span3, start3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span4 = ForegroundColorSpan(color2)
                val start4 = length
                append("账单")
                setSpan(span4, start4, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val span5 = ForegroundColorSpan(color1)
                val start5 = length
                append("”找到相应的订单点击进去截图包含“商户单号”的页面上传即可")
                setSpan(span5, start5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tipAli.text = SpannedString(span2)
    }


    //  判断邮箱格式
    private fun isValidEmail(email: String): Boolean {
        val regex = Regex("^(?!.*\\.\\.)[A-Za-z0-9+_.-]+(?<!\\.)@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")
        return regex.matches(email)
    }

    //  判断手机号格式
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 正则表达式匹配中国手机号
        val regex = Regex("^1[3-9]\\d{9}$")
        // Accepts exactly 11 digits that start with 1 followed by 3–9. For example, "13812345678"
        // passes and "12812345678" fails.
        return regex.matches(phoneNumber)
    }

    private fun showAdviseAppDialog(context: Context) {
        val inflater = LayoutInflater.from(context)
        val dialogBinding = DialogAdviseAppBinding.inflate(inflater)

        // Not cancelable, so back or an outside tap cannot close it. The only way out is button1,
        // which stays disabled until the countdown ends.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        // 保存按钮原始文字
        val originalText = dialogBinding.button1.text.toString()

        // 创建倒计时对象
        val countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one keeps the label from ending on 0s. For example, 4,990
                // ms left gives 4 + 1 = 5 and 990 ms gives 0 + 1 = 1, so it counts 5s down to 1s.
                val seconds = (millisUntilFinished / 1000) + 1
                dialogBinding.button1.text = "$originalText (${seconds}s)"
                dialogBinding.button1.isEnabled = false
            }

            override fun onFinish() {
                // 恢复按钮内容
                dialogBinding.button1.text = originalText
                dialogBinding.button1.isEnabled = true
                // Replaces the just-restored original text, so after the countdown the button
                // always reads "我知道了".
                dialogBinding.button1.setText("我知道了")
                dialogBinding.button1.setBackgroundResource(R.drawable.bg_customer_blue)
            }
        }

        dialogBinding.button1.setOnClickListener {
            // Dismissing also fires the dismiss listener below, which stops the timer.
            dialog.dismiss() // 点击关闭 Dialog
        }

        val tittle1 = Color.parseColor("#333333")
        val text1 = Color.parseColor("#666666")
        val text2 = Color.parseColor("#FC5A5A")

        val span = with(dialogBinding.dialogTips) {
            SpannableStringBuilder().apply {
                val span1 = ForegroundColorSpan(tittle1)
                val start1 = length
                append("尊敬的用户您好：\n\n")
                setSpan(span1, start1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val span2 = ForegroundColorSpan(text1)
                val start2 = length
                append("该“产品反馈”入口，仅限反馈本app相关问题!广告相关投诉请在“广告投诉”入口反馈，在该入口提交广告投诉会被系统遗漏\n\n")
                setSpan(span2, start2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val span3 = ForegroundColorSpan(text2)
                val start3 = length
                append("备注:请勿重复提交以免影响解决效率")
                setSpan(span3, start3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        dialogBinding.dialogTips.text = SpannedString(span)
        // Cancelling here stops any later ticks from writing to the button after the dialog is
        // gone.
        dialog.setOnDismissListener {
            // Dialog 消失时取消倒计时
            countDownTimer.cancel()
        }
        // The window is adjusted only after show(), so the dialog's own sizing, applied when it is
        // shown, does not replace the transparent background and fixed width.
        dialog.show()

        // 启动倒计时
        countDownTimer.start()
        // 修改 Dialog 背景透明和自定义宽度
        val window = dialog.window
        if (window != null) {
            // 设置背景透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置固定宽度 320dp，高度自适应
            val displayMetrics = context.resources.displayMetrics
            // Converts dp to pixels with the screen density. For example, density 3.0 gives 960
            // px; toInt() truncates any fraction.
            val width = (320 * displayMetrics.density).toInt() // 320dp 转 px
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            window.setLayout(width, height)
        }
    }


    //  校验数据
    private fun validateInputs(): Boolean {
        var desString = binding.editDesc.text.toString().trim()
        var editPhonenum = binding.editPhonenum.text.toString().trim()
        var editEmail = binding.editEmail.text.toString().trim()

        return when {
            desString.isEmpty() -> {
                Toast.makeText(this, "请输入描述！", Toast.LENGTH_SHORT).show()
                false
            }

            editPhonenum.isEmpty() && editEmail.isEmpty() -> {
                Toast.makeText(this, "手机号或电子邮箱至少填写一个！", Toast.LENGTH_SHORT).show()
                false
            }

            editPhonenum.isNotEmpty() && !isValidPhoneNumber(editPhonenum) -> {
                Toast.makeText(this, "手机号格式非法~", Toast.LENGTH_SHORT).show()
                false
            }

            editEmail.isNotEmpty() && !isValidEmail(editEmail) -> {
                Toast.makeText(this, "电子邮箱格式非法~", Toast.LENGTH_SHORT).show()
                false
            }

            // Checked last, so a missing image is reported only after every text field is valid.
            selectedImageUri == null -> {
                Toast.makeText(this, "请上传凭证~", Toast.LENGTH_SHORT).show()
                false
            }

            else -> true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar()
            .init()
        // The status bar is made transparent, so content draws beneath it. Padding rest by
        // statusBarHeight keeps its top clear of the bar.
        binding.rest.setPadding(0, statusBarHeight, 0, 0)
        //  获取type值
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            binding.isAdv.visibility = View.VISIBLE
            binding.title.setText("广告投诉")
        } else {
            binding.isAdv.visibility = View.GONE
            // Runs for every non-zero type each time onCreate runs, before the tips and listeners
            // are set up.
            showAdviseAppDialog(this)
            binding.title.setText("产品反馈")
        }
        // initView must precede initListener so the "0/100" seed is in place before the watcher is
        // attached.
        initView()
        initListener()
    }

    /**
     * Each call writes a new file in cacheDir named by the current milliseconds, always with a
     * ".jpg" suffix whatever the real image type. Two calls in the same millisecond would write to
     * the same file. If the resolver returns a null stream, the file is still created empty and
     * returned. Errors from opening the Uri propagate to the caller.
     */
    fun uriToFile(context: Context, uri: Uri): File {
        val contentResolver: ContentResolver = context.contentResolver
        val file =
            File(context.cacheDir, System.currentTimeMillis().toString() + ".jpg") // 可根据需要改后缀

        contentResolver.openInputStream(uri).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                if (inputStream != null) {
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return file
    }


}
