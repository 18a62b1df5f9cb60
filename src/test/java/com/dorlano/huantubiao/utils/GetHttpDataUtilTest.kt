package com.dorlano.huantubiao.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import app.util.DjAccount
import com.alsabex.mate.network.RetrofitFactory
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.event.ActiveEvent
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.utils.AarInfoModel
import devserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path

/** The app's calls against the local stand-in server (devserver.StubServer). */
@RunWith(RobolectricTestRunner::class)
class GetHttpDataUtilTest {

    private val data = Path.of("stubs/server/data")
    private val app = RuntimeEnvironment.getApplication()
    private val account = app.getSharedPreferences("dj_account", Context.MODE_PRIVATE)
    private lateinit var server: StubServer
    private val events = mutableListOf<ActiveEvent>()

    @Subscribe
    fun onActive(e: ActiveEvent) { events.add(e) }

    @Before
    fun setUp() {
        JDVDAConfig.init(app) // as APP.onCreate does
        Utils.init(app)
        server = StubServer.start(0, data)
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl() + "/dj-tools-api/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs the main looper (where XtmHttp delivers) until [done] holds or 10 s pass. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun installReportStoresStartConfigAndPostsActiveEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        DeviceUtils.initDeviceSession(activity)
        awaitMain { events.isNotEmpty() }

        assertEquals(ActiveEvent(true, 1), events.single())
        val sent = server.records().single { it["path"] == "/dj-tools-api/app/v2/install" }["body"] as Map<*, *>
        assertEquals("a1b2c3d4e5f60718", sent["deviceId"])
        assertTrue(DjAccount.getDjid().matches(Regex("dj\\d+")))
        assertEquals("10001", DjAccount.getAppid())
        assertEquals("10001", AarInfoModel.getAarAppId())
        assertEquals("900000301", JDVDAConfig.SP_ID[0])
        assertEquals("900001001", JDVDAConfig.CP_ID[0])
        assertFalse(DjAccount.isOriginal())
        assertEquals("0", AppConfig.versionName) // the server's channel
    }

    @Test
    fun whiteListPasswordAddsDeviceAndReloadsConfig() {
        val password = JsonParser.parseString(Files.readString(data.resolve("whitelist.json")))
            .asJsonObject["password"].asString
        GetHttpDataUtil.submitWhiteList(password)
        awaitMain { events.isNotEmpty() }

        assertEquals("加入白名单成功！", latestToast())
        assertTrue(account.getBoolean("white_listed", false))
        assertEquals(ActiveEvent(true, 1), events.single()) // the config fetched again
        assertEquals("1", account.getString("is_white_list", ""))
    }

    @Test
    fun whiteListWrongPasswordIsRefused() {
        GetHttpDataUtil.submitWhiteList("wrong")
        awaitMain { ShadowToast.shownToastCount() > 0 }

        assertEquals("密码错误", latestToast())
        assertFalse(account.contains("white_listed"))
        ShadowLooper.idleMainLooper()
        assertTrue(events.isEmpty())
    }
}
