/*
 * Sends one feedback report with a three-byte image, then reads the feedback list back from the
 * server rule and expects exactly that report, with its type parsed as a number. The await helper
 * turns each request's listener into a return value by blocking until one of its callbacks runs.
 */
package com.zalsalin.customer.utils

import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.waitUntil
import com.zalsalin.customer.CustomerConfig
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.bean.ResponseBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The customer module's feedback calls against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerHttpTest {

    @get:Rule
    val server = StubBackEnd()

    @Before
    fun setUp() {
        CustomerConfig.setDjValue("10001", "dj42")
    }

    /**
     * Blocks until onSuccess or onFault runs. After a fault it returns null, so the casts in the
     * test fail instead of reading a response that never came.
     */
    private fun await(listen: (GetHttpDataUtil.OnSuccessAndFaultListener) -> Unit): Any? {
        var result: Any? = null
        var done = false
        listen(object : GetHttpDataUtil.OnSuccessAndFaultListener {
            override fun onSuccess(t: Any) { result = t; done = true }
            override fun onFault() { done = true }
        })
        waitUntil { done }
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
        // The type sent as the string "20" is expected back as the Long 20.
        assertEquals(20L, list[0].issuesId)
        assertEquals("广告太多", list[0].content)
        assertTrue(list[0].imgUrl!!.startsWith(server.baseUrl()))
    }
}
