package com.dorlano.huantubiao.utils

import android.app.Activity
import com.alsabex.mate.network.RetrofitFactory
import com.dorlano.huantubiao.event.ActiveEvent
import devserver.StubServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.file.Path

/** The app's calls against the local stand-in server (devserver.StubServer). */
@RunWith(RobolectricTestRunner::class)
class GetHttpDataUtilTest {

    private lateinit var server: StubServer
    private val events = mutableListOf<ActiveEvent>()

    @Subscribe
    fun onActive(e: ActiveEvent) { events.add(e) }

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl() + "/dj-tools-api/")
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

    @Test
    fun installReportAppliesStartConfigAndPostsActiveEvent() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        GetHttpDataUtil.reportInstall(activity, 2)
        awaitMain { events.isNotEmpty() }

        assertEquals(ActiveEvent(true, 2), events.single())
        println("RECORDS " + server.records())
        val install = server.records().single { it["path"] == "/dj-tools-api/app/v2/install" }
        println(install)
    }

    @Test
    fun whiteListRefusedWithWrongPassword() {
        GetHttpDataUtil.submitWhiteList("wrong")
        awaitMain { ShadowToast.shownToastCount() > 0 }
        val t = ShadowToast.getLatestToast()
        println("TOAST " + t + " view=" + t.view + " text=" + ShadowToast.getTextOfLatestToast())
        (t.view as? android.view.ViewGroup)?.let { g -> for (i in 0 until g.childCount) println("CHILD " + g.getChildAt(i)) }
        println("FOUND " + (t.view?.findViewById<android.widget.TextView>(android.R.id.message))?.text)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
    }
}
