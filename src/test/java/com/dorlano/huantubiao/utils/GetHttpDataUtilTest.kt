/*
 * Drives GetHttpDataUtil and DeviceUtils against the StubBackEnd rule, then checks what ends up in
 * the account store, the AAR and JDVDA settings, toasts and EventBus. Each test subscribes itself
 * to the default bus in setUp and collects ActiveEvent posts into a list. It then waits on that
 * list or on a toast before asserting, so setUp must run before any call that reaches the network.
 */
package com.dorlano.huantubiao.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import app.util.DjAccount
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.event.ActiveEvent
import com.blankj.utilcode.util.Utils
import com.dorlano.huantubiao.ui.waitUntil
import com.google.gson.JsonParser
import com.zalsalin.jdvda.JDVDAConfig
import com.zalsalin.jdvda.utils.AarInfoModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path

/** The app's calls against the local stand-in server (devserver.StubServer). */
@RunWith(RobolectricTestRunner::class)
class GetHttpDataUtilTest {

    private val data = Path.of("stubs/server/data")
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened directly by name so the tests can read back the whitelist flags the code under test
     * writes into the same store.
     */
    private val account = app.getSharedPreferences("dj_account", Context.MODE_PRIVATE)
    @get:Rule
    val server = StubBackEnd()
    /**
     * Filled by onActive; single() on it later fails if the code posts no event or more than one.
     */
    private val events = mutableListOf<ActiveEvent>()

    @Subscribe
    fun onActive(e: ActiveEvent) { events.add(e) }

    @Before
    fun setUp() {
        JDVDAConfig.init(app) // as APP.onCreate does
        Utils.init(app)
        // The install test expects exactly this value as deviceId in the request body, so the two
        // must change together.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The default bus is process-wide; without the unregister in tearDown this instance would
        // keep receiving events posted during later tests.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every step is a safe call, so it yields null when no toast was shown or its view has no
     * message TextView, and assertEquals then fails on null instead of throwing.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun installReportStoresStartConfigAndPostsActiveEvent() {
        // Built with get() alone, so no lifecycle callbacks run before initDeviceSession receives
        // it.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        DeviceUtils.initDeviceSession(activity)
        waitUntil { events.isNotEmpty() }

        assertEquals(ActiveEvent(true, 1), events.single())
        // single with a predicate throws unless exactly one recorded request hit the install path;
        // its body comes back as a map of the JSON fields.
        val sent = server.records().single { it["path"] == "/dj-tools-api/app/v2/install" }["body"] as Map<*, *>
        assertEquals("a1b2c3d4e5f60718", sent["deviceId"])
        // The djid must be "dj" followed by one or more digits, for example dj42.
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
        // Takes the password from whitelist.json under the server data directory instead of
        // repeating it here.
        val password = JsonParser.parseString(Files.readString(data.resolve("whitelist.json")))
            .asJsonObject["password"].asString
        GetHttpDataUtil.submitWhiteList(password)
        waitUntil { events.isNotEmpty() }

        assertEquals("加入白名单成功！", latestToast())
        assertTrue(account.getBoolean("white_listed", false))
        assertEquals(ActiveEvent(true, 1), events.single()) // the config fetched again
        assertEquals("1", account.getString("is_white_list", ""))
    }

    @Test
    fun whiteListWrongPasswordIsRefused() {
        GetHttpDataUtil.submitWhiteList("wrong")
        // A refusal posts no event, so the wait is on the toast count instead.
        waitUntil { ShadowToast.shownToastCount() > 0 }

        assertEquals("密码错误", latestToast())
        assertFalse(account.contains("white_listed"))
        // Runs any tasks still queued on the main thread, so an ActiveEvent posted late would
        // still reach events before the empty check.
        ShadowLooper.idleMainLooper()
        assertTrue(events.isEmpty())
    }
}
