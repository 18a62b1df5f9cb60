/*
 * Walks the customer-service screens against the StubBackEnd rule: the exclusive-service page with
 * its hotline, e-mail and countdown advice dialogs, the feedback form's checks and upload, the
 * records page and the refund guide. Activities are built through Robolectric with an optional
 * "type" extra. Each launch they make is read off the shadow's started-activity queue in order.
 * Network-bound steps wait with waitUntil, and dialog countdowns are moved on by idling the main
 * looper for a set time.
 */
package com.zalsalin.customer.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.waitUntil
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.R
import com.zalsalin.customer.utils.GetHttpDataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/** The customer-service module's screens against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = StubBackEnd()

    @Before
    fun setUp() {
        // Gives the module its app id and djid before any screen or request in these tests.
        CustomerConfig.setDjValue("10001", "dj42")
    }

    private fun clickSpan(view: TextView) {
        val text = view.text as Spanned
        // Fails unless the text is Spanned and holds exactly one ClickableSpan, then fires it as a
        // tap on that view.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(view)
    }

    /**
     * Takes the oldest unread launch off the shadow's queue, so each call consumes one intent and
     * calls must follow the launch order.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun <T : Activity> open(cls: Class<T>, type: Int? = null): T {
        val intent = Intent(app, cls)
        if (type != null) intent.putExtra("type", type)
        // setup runs create, start and resume, so the screen has its views and has begun any
        // request before this returns.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun exclusiveServiceShowsHotlineAndEmailAndItsAdviceDialogs() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SpecialCustomerServiceActivity.show(host)
        // show only fires the launch intent from the host; the page itself is built separately
        // below.
        assertEquals(SpecialCustomerServiceActivity::class.java.name, started(host).component!!.className)

        val page = open(SpecialCustomerServiceActivity::class.java)
        val phone = page.findViewById<TextView>(R.id.customPhone)
        val email = page.findViewById<TextView>(R.id.customEmail)
        // The texts are filled in once the server reply arrives, so the test waits on the phone
        // line before reading either.
        waitUntil { phone.text.toString() == "客服电话：400-000-0000" }
        assertEquals("客服邮箱：support@example.com    复制", email.text.toString())

        clickSpan(phone)
        // Tapping the phone span launches a dial intent for the number, not a call.
        val dial = started(page)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:400-000-0000"), dial.data)
        clickSpan(email)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@example.com", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制邮箱", ShadowToast.getTextOfLatestToast())

        // Ad complaint: both buttons wait out a 5 s countdown, then lead to the refund guide.
        page.findViewById<View>(R.id.adviseAdv).performClick()
        val adv = ShadowDialog.getLatestDialog()
        val refund = adv.findViewById<TextView>(R.id.button1)
        // Running the first queued tick shows the full 5 s and leaves both buttons disabled.
        ShadowLooper.idleMainLooper()
        assertEquals("快速退款 (5s)", refund.text.toString())
        assertFalse(refund.isEnabled)
        assertFalse(adv.findViewById<View>(R.id.button2).isEnabled)
        // Moves the clock on five seconds so the countdown reaches zero and both buttons are
        // enabled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(refund.isEnabled)
        assertEquals("快速退款", refund.text.toString())
        refund.performClick()
        assertEquals(CourseBackActivity::class.java.name, started(page).component!!.className)
        // The refund button both starts the guide and dismisses the dialog.
        assertFalse(adv.isShowing)

        // A fresh dialog is counted down again; its second button opens the complaint form, type
        // 0.
        page.findViewById<View>(R.id.adviseAdv).performClick()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button2).performClick()
        assertEquals(0, started(page).getIntExtra("type", -1))

        // Product feedback opens the form of type 1, which shows its own advice dialog.
        page.findViewById<View>(R.id.adviseApp).performClick()
        assertEquals(1, started(page).getIntExtra("type", -1))
        // Type 1 gives the product-feedback title, hides the ad-only field and shows its own
        // advice dialog at once, which is why the latest dialog is taken straight after.
        val form = open(CustomerDetailActivity::class.java, 1)
        assertEquals("产品反馈", form.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, form.findViewById<View>(R.id.isAdv).visibility)
        val appDialog = ShadowDialog.getLatestDialog()
        val ok = appDialog.findViewById<TextView>(R.id.button1)
        ShadowLooper.idleMainLooper()
        assertFalse(ok.isEnabled)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("我知道了", ok.text.toString())
        ok.performClick()
        assertFalse(appDialog.isShowing)

        page.findViewById<View>(R.id.toRecordCenter).performClick()
        assertEquals(CustomerServiceCenterActivity::class.java.name, started(page).component!!.className)
    }

    /**
     * email defaults to empty, so most calls fill only the description and the phone.
     */
    private fun fill(form: Activity, desc: String, phone: String, email: String = "") {
        form.findViewById<EditText>(R.id.editDesc).setText(desc)
        form.findViewById<EditText>(R.id.editPhonenum).setText(phone)
        form.findViewById<EditText>(R.id.editEmail).setText(email)
        form.findViewById<View>(R.id.submit).performClick()
    }

    @Test
    fun complaintFormChecksItsFieldsAndSubmits() {
        val form = open(CustomerDetailActivity::class.java, 0)
        assertEquals("广告投诉", form.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.isAdv).visibility)

        // Checks run in a fixed order and stop at the first failure. A whitespace-only description
        // counts as empty. At least one of phone or e-mail is then needed, and each one given must
        // be well formed. Only after that is an image required.
        fill(form, "  ", "13800138000")
        assertEquals("请输入描述！", ShadowToast.getTextOfLatestToast())
        fill(form, "广告扣费", "", "")
        assertEquals("手机号或电子邮箱至少填写一个！", ShadowToast.getTextOfLatestToast())
        fill(form, "广告扣费", "12812345678")
        assertEquals("手机号格式非法~", ShadowToast.getTextOfLatestToast())
        fill(form, "广告扣费", "", "a..b@example")
        assertEquals("电子邮箱格式非法~", ShadowToast.getTextOfLatestToast())
        fill(form, "广告扣费", "13800138000")
        assertEquals("请上传凭证~", ShadowToast.getTextOfLatestToast())
        // The counter shows the 4 characters of the last description against a limit of 100.
        assertEquals("4/100", form.findViewById<TextView>(R.id.editDescNum).text.toString())

        // One picked image.
        val image = Uri.parse("content://test.gallery/images/1")
        val png = Files.readAllBytes(Path.of("stubs/server/data/media/blue.png"))
        // Any stream opened on this content Uri yields the bytes of the PNG under the server data
        // media directory.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { png.inputStream() }
        form.findViewById<View>(R.id.uploadPic).performClick()
        val pick = started(form)
        // Hands the Uri back as the picker's result, the same as a picked image.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))

        fill(form, "广告扣费", "13800138000")
        // The form finishes itself once the upload is accepted.
        waitUntil { form.isFinishing }
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast())

        var listed: List<*>? = null
        // onFault is left empty, so a failed fetch leaves listed null and the wait does not end.
        GetHttpDataUtil.problemFeedbackList(object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) { listed = t as List<*> }
            override fun onFault() {}
        })
        waitUntil { listed != null }
        val sent = listed!!.single() as com.zalsalin.customer.bean.CustomerResult
        // The complaint form files its entry under issue id 20, and the description and phone are
        // stored as sent.
        assertEquals(20L, sent.issuesId)
        assertEquals("广告扣费", sent.content)
        assertEquals("13800138000", sent.contact)
    }

    private fun submit(issuesId: String, content: String) {
        // A three-byte file serves as the attachment; it is removed when the JVM exits.
        val image = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        var done = false
        // Posts straight through GetHttpDataUtil, bypassing the form, so entries can be filed
        // under any issue id.
        GetHttpDataUtil.problemFeedback("13800138000", content, issuesId, "", image,
            object : GetHttpDataUtil.OnSuccessAndFaultListener {
                override fun onSuccess(t: Any) { done = true }
                // Both outcomes set done, so submit only waits for the reply and does not check
                // it.
                override fun onFault() { done = true }
            })
        waitUntil { done }
    }

    @Test
    fun recordsPageListsTheTwoFeedbackKindsOrSaysNoData() {
        val empty = open(CustomerServiceCenterActivity::class.java)
        // With nothing filed yet in this test, the page shows the no-data view and hides the list.
        waitUntil { empty.findViewById<View>(R.id.noData).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.recyclerView).visibility)

        submit("20", "广告扣费")
        submit("22", "别的问题") // not one of the two kinds this page shows
        submit("21", "希望多些图标")
        // A new page is opened so its load sees the three entries just filed.
        val page = open(CustomerServiceCenterActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        // Three entries were filed, but only two appear as rows.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.noData).visibility)
        list.measure(0, 0)
        // Measuring and laying out the list makes the RecyclerView bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("产品反馈", first.findViewById<TextView>(R.id.itemType).text.toString())
        // The first row is the entry filed last, id 21, shown as product feedback.
        assertEquals("希望多些图标", first.findViewById<TextView>(R.id.itemContent).text.toString())
    }

    @Test
    fun refundGuideOpensAndCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CourseBackActivity.show(host)
        assertEquals(CourseBackActivity::class.java.name, started(host).component!!.className)
        val guide = open(CourseBackActivity::class.java)
        guide.findViewById<View>(R.id.toolbarBack).performClick()
        // The toolbar's back view finishes the activity.
        assertTrue(guide.isFinishing)
    }
}
