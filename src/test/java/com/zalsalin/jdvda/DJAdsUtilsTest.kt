/*
 * Runs DJAdsUtils' reward gate and splash chain inside an activity built by Robolectric. With ads
 * off, or with the shtag set, the reward action is expected to run at once. With ads on and no ad
 * available, it runs only after the main looper is drained, and the last click time kept in
 * AarInfoModel throttles repeated taps. tearDown switches ads off so the next test does not start
 * with them on.
 */
package com.zalsalin.jdvda

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zalsalin.jdvda.helper.DJAdsUtils
import com.zalsalin.jdvda.utils.AarInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DJAdsUtilsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        JDVDAConfig.init(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start and resume, so dialogs and views can
        // attach to it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        JDVDAConfig.setOpen(false)
    }

    @Test
    fun rewardGateRunsTheActionAtOnceWithAdsOff() {
        JDVDAConfig.setOpen(false)
        var played = 0
        DJAdsUtils.showReward1(activity, "test") { played++ }
        assertEquals(1, played)

        // Ads on but the shtag set: no ad either.
        JDVDAConfig.setOpen(true)
        AarInfoModel.setShtag(true)
        DJAdsUtils.showReward1(activity, "test") { played++ }
        assertEquals(2, played)
    }

    @Test
    fun rewardGateRunsTheActionOnceTheAdNetworkHasNoFill() {
        JDVDAConfig.setOpen(true)
        var played = 0
        DJAdsUtils.showReward1(activity, "test") { played++ }
        // With ads on, nothing runs during the call; the action waits for the no-fill result
        // posted to the main looper.
        assertEquals(0, played)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, played)
        // The test expects a dialog to have been shown during the attempt and closed by the time
        // the action ran.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A tap within a second of the last accepted one is dropped by the click guard.
        AarInfoModel.setClickJlTime(System.currentTimeMillis())
        DJAdsUtils.showReward1(activity, "test") { played++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, played)
        // Two seconds back is outside the one-second window, so this tap goes through and the
        // count reaches 2.
        AarInfoModel.setClickJlTime(System.currentTimeMillis() - 2000L)
        DJAdsUtils.showReward1(activity, "test") { played++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, played)
    }

    @Test
    fun splashChainFinishesOnce() {
        JDVDAConfig.setOpen(true)
        var done = 0
        // The 9000 ms argument arms the timeout; with no fill, the chain is expected to end on the
        // first idle, well before it.
        DJAdsUtils.showSplashChain(activity, FrameLayout(activity), { done++ }, 9000L, "启动页开屏")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, done)
        // The timeout that was armed does not end the chain a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, done)
    }
}
