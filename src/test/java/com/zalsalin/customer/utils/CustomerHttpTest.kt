package com.zalsalin.customer.utils

import com.alsabex.mate.network.RetrofitFactory
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.bean.ResponseBase
import devserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Path

/** The customer module's feedback calls against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerHttpTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl() + "/dj-tools-api/")
        CustomerConfig.setDjValue("10001", "dj42")
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun await(listen: (GetHttpDataUtil.OnSuccessAndFaultListener) -> Unit): Any? {
        var result: Any? = null
        var done = false
        listen(object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) { result = t; done = true }
            override fun onFault() { done = true }
        })
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun feedbackIsSentAndListedBack() {
        val image = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val sent = await { GetHttpDataUtil.problemFeedback("13800138000", "广告太多", "20", "", image, it) }
        assertEquals(200, (sent as ResponseBase<*>).code)

        @Suppress("UNCHECKED_CAST")
        val list = await { GetHttpDataUtil.problemFeedbackList(it) } as List<CustomerResult>
        assertEquals(1, list.size)
        assertEquals(20L, list[0].issuesId)
        assertEquals("广告太多", list[0].content)
        assertTrue(list[0].imgUrl!!.startsWith(server.baseUrl()))
    }
}
