/*
 * Tests the Me tab fragment and the screens it opens, using the StubBackEnd rule and the stub data
 * folder. setUp initialises the SDK configs, turns the push flag off, clears the shtag flag and
 * fixes ANDROID_ID, so each test starts from the same state; tearDown turns push off again because
 * one test turns it on. showMeTab builds a new host and fragment on each call, and view,
 * nextStarted and latestToast read from the most recent host. The tests cover the info rows and
 * web pages, the after-sales form, tutorial videos, the hidden whitelist unlock and when the
 * exclusive service row is shown.
 */
package com.dorlano.huantubiao.ui.fragment

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.DjAccount
import app.util.InstallTimeTracker
import com.blankj.utilcode.util.Utils
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.activity.TutorialActivity
import com.dorlano.huantubiao.ui.activity.VideoPlaybackActivity
import com.dorlano.huantubiao.ui.activity.YCXContactCustomerServiceActivity
import com.dorlano.huantubiao.ui.activity.YCXWebViewActivity
import com.dorlano.huantubiao.ui.waitUntil
import com.google.gson.JsonParser
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.utils.AarInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/** The Me tab (MYFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MYFragmentTest {

    /**
     * Relative to the working directory; read here for the whitelist password.
     */
    private val data = Path.of("stubs/server/data")
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests write the nickname to this preferences file and read the whitelist flag from it.
     */
    private val account = app.getSharedPreferences("dj_account", Context.MODE_PRIVATE)
    @get:Rule
    val server = StubBackEnd()
    /**
     * Set by showMeTab; view and nextStarted fail before the first call to it.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        // Both are initialised before any fragment is built.
        JDVDAConfig.init(app)
        Utils.init(app)
        AppConfig.setPushEnabled(false)
        AarInfoModel.setShtag(false)
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() {
        // The push setting is static, so without this reset it would carry into later tests.
        AppConfig.setPushEnabled(false)
    }

    private fun showMeTab(): MYFragment {
        // Each call replaces the host, so the helpers below always look at the latest tab.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MYFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun view(id: Int): View = host.findViewById(id)

    private fun nextStarted(): Intent = shadowOf(host).nextStartedActivity

    /**
     * Null until a toast appears; a toast built from a custom view has no plain text, so its
     * message TextView is read instead.
     */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast()
            ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun showsAppInfoAndOpensAgreementAndPrivacyPages() {
        account.edit().putString("nickname", "小明").apply()
        // This install time is expected again as a query parameter on the agreement URL.
        InstallTimeTracker.getInstance().putLong(InstallTimeTracker.KEY_INSTALL_TIME, 1700000000000L)
        showMeTab()
        assertEquals("版本号：V1.0.0.1a-H", (view(R.id.subtitleText) as TextView).text.toString())
        assertEquals("小明", (view(R.id.titleText) as TextView).text.toString())

        // In this layout accountSection opens the user agreement and logoutSection the privacy
        // page.
        view(R.id.accountSection).performClick()
        val agreement = nextStarted()
        assertEquals(YCXWebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        val page = Robolectric.buildActivity(YCXWebViewActivity::class.java, agreement).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.webTitleText).text.toString())
        assertEquals(
            AppConfig.USER_AGREEMENT_URL + "?installTime=1700000000000",
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        )

        view(R.id.logoutSection).performClick()
        val privacy = nextStarted()
        // The privacy URL is passed unchanged, with no install time appended.
        assertEquals(AppConfig.PRIVACY_POLICY_URL, privacy.getStringExtra("url"))
        assertEquals("隐私政策", privacy.getStringExtra("title"))
    }

    @Test
    fun contactSupportSubmitsTheAfterSalesForm() {
        showMeTab()
        view(R.id.aboutSection).performClick()
        val intent = nextStarted()
        assertEquals(YCXContactCustomerServiceActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(YCXContactCustomerServiceActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The page shows the five topics from the stub server, and the empty text stays hidden.
        waitUntil { list.adapter!!.itemCount == 5 }
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyText).visibility)

        page.findViewById<EditText>(R.id.inputText).setText("13800138000")
        page.findViewById<EditText>(R.id.messageInput).setText("图标换不了")
        // The counter shows the message's 5 characters against the 200 limit.
        assertEquals("5/200", page.findViewById<TextView>(R.id.countText).text.toString())
        page.findViewById<View>(R.id.submitButton).performClick()
        assertEquals("请选择问题类型", latestToast()) // no topic picked yet

        // measure(0, 0) is an unspecified measure; together with the layout it creates view
        // holders for the topic rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The topic at position 3 is expected to be sent as issuesId 23.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        page.findViewById<View>(R.id.submitButton).performClick()
        // After a successful submit the page finishes.
        waitUntil { page.isFinishing }

        assertEquals("提交成功，我们会尽快回复", latestToast())
        // single fails unless exactly one request hit the form path; its JSON body is compared
        // field by field.
        val sent = server.records().single { it["path"] == "/dj-tools-api/vip/afterSalesForm" }["body"] as Map<*, *>
        assertEquals(23, (sent["issuesId"] as Number).toInt())
        assertEquals("13800138000", sent["contact"])
        assertEquals("图标换不了", sent["content"])
    }

    @Test
    fun tutorialEntriesPlayTheirVideos() {
        showMeTab()
        view(R.id.themeSection).performClick()
        val tutorials = Robolectric.buildActivity(TutorialActivity::class.java, nextStarted()).setup().get()
        // Taps the three entries in this order and keeps each started intent, so the titles line
        // up with the list below.
        val started = listOf(R.id.footerLayout, R.id.headerLayout, R.id.contentLayout).map {
            tutorials.findViewById<View>(it).performClick()
            shadowOf(tutorials).nextStartedActivity
        }
        assertEquals(listOf("图标教程", "主题教程", "组件教程"), started.map { it.getStringExtra("extra_title") })
        assertTrue(started.all { it.component!!.className == VideoPlaybackActivity::class.java.name })

        val video = started[2]
        val url = video.getStringExtra("extra_video_url")!!
        // Registers a duration of 75,000 ms, with no preparation delay, for this URL in the shadow
        // player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(75_000, 0))
        val player = Robolectric.buildActivity(VideoPlaybackActivity::class.java, video).setup().get()
        ShadowLooper.idleMainLooper()
        // 75,000 ms is 75 s, shown as 01:15, and the loading spinner is gone once the player is
        // prepared.
        assertEquals("01:15", player.findViewById<TextView>(R.id.durationText).text.toString())
        assertEquals(View.GONE, player.findViewById<View>(R.id.progressBar).visibility)
        val position = player.findViewById<TextView>(R.id.positionText)
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // After 2.5 s of looper time the position shows 00:02, so partial seconds are dropped.
        assertEquals("00:02", position.text.toString())

        // Paused: the position stays.
        player.findViewById<View>(R.id.playButton).performClick()
        // Three more seconds pass while paused, and the position does not move.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("00:02", position.text.toString())

        // A video that cannot be played says so.
        Robolectric.buildActivity(
            VideoPlaybackActivity::class.java,
            Intent(app, VideoPlaybackActivity::class.java).putExtra("extra_video_url", "http://127.0.0.1:1/none.mp4")
        ).setup()
        assertEquals("视频播放失败", latestToast())
    }

    /**
     * Each tap is a separate click at the current fake time.
     */
    private fun tapAvatar(times: Int) = repeat(times) { view(R.id.avatarImage).performClick() }

    private fun submitPassword(password: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails if the password dialog did not open or has already closed.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_password).setText(password)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun sixAvatarTapsWithinThreeSecondsOpenTheWhitelistPassword() {
        // The password is read from the same whitelist.json the stub server uses, so the test
        // follows the data file.
        val password = JsonParser.parseString(Files.readString(data.resolve("whitelist.json")))
            .asJsonObject["password"].asString
        showMeTab()

        // Taps spread over more than three seconds do not add up.
        tapAvatar(3)
        // Advancing three seconds lets the first three taps expire.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        tapAvatar(3)
        // Only three taps fall inside the window, so no dialog has opened in this test.
        assertNull(ShadowDialog.getLatestDialog())

        // These three join the previous three inside the window, which makes six and opens the
        // dialog.
        tapAvatar(3)
        submitPassword("wrong")
        waitUntil { latestToast() != null }
        assertEquals("密码错误", latestToast())
        // A wrong password leaves the whitelist flag false.
        assertFalse(account.getBoolean("white_listed", false))

        // The window lapses again, and the toast is reset so that waitUntil waits for the next
        // answer.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        ShadowToast.reset()
        // Six fresh taps open the dialog again.
        tapAvatar(6)
        submitPassword(password)
        waitUntil { latestToast() != null }
        assertEquals("加入白名单成功！", latestToast())
        assertTrue(account.getBoolean("white_listed", false))
    }

    @Test
    fun exclusiveServiceShowsOnlyWithAdsOnAndShtagOff() {
        AppConfig.setPushEnabled(true)
        showMeTab()
        // With push on and shtag off the row is visible.
        assertEquals(View.VISIBLE, view(R.id.cacheSection).visibility)

        DjAccount.setAppId("10001")
        DjAccount.setDjId("dj42")
        view(R.id.cacheSection).performClick()
        assertEquals(SpecialCustomerServiceActivity::class.java.name, nextStarted().component!!.className)
        // The tap copies the ids from DjAccount into CustomerConfig before the service screen
        // starts.
        assertEquals("10001", CustomerConfig.appId)
        assertEquals("dj42", CustomerConfig.djId)

        AarInfoModel.setShtag(true)
        // The row's visibility is decided when the tab is built, so the tab is rebuilt after each
        // flag change.
        showMeTab()
        assertEquals(View.GONE, view(R.id.cacheSection).visibility)

        AarInfoModel.setShtag(false)
        AppConfig.setPushEnabled(false)
        showMeTab()
        // With push off the row is hidden even when shtag is off.
        assertEquals(View.GONE, view(R.id.cacheSection).visibility)
    }
}
