/*
 * Drives the main activity under Robolectric in two tests. The first clicks each bottom tab in a
 * fixed order. After each click it checks the pager index and the one resumed fragment, and it
 * counts the XXLEvent types posted on the default EventBus. The test object listens on the bus
 * only during the tab clicks. The second test presses back three times and closes the exit popup
 * with a different control each time, and only the last control may finish the activity.
 */
package com.dorlano.huantubiao

import android.os.Looper
import android.view.View
import com.dorlano.huantubiao.event.XXLEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each tab of the main screen shows its own page (and tells it so); back asks before leaving. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Filled by onPageShown only while this instance is registered. JUnit makes a new instance per
     * test method, so the list starts empty in each test.
     */
    private val shownPages = mutableListOf<Int>()

    @Subscribe
    fun onPageShown(event: XXLEvent) {
        shownPages += event.type
    }

    @Test
    fun eachTabShowsItsPage() {
        val activity = Robolectric.buildActivity(CHPMainActivity::class.java).setup().get()
        // Pending start-up work is drained before registering, so events posted while the activity
        // starts are not counted in shownPages.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().register(this)
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Each entry is the tab view, the expected pager index and the expected resumed fragment's
        // simple name. No two consecutive entries share a page, so every click moves the pager.
        val expected = listOf(
            Triple(R.id.thirdTab, 2, "WallpaperFragment"), Triple(R.id.fourthTab, 3, "MYFragment"),
            Triple(R.id.secondTab, 1, "ComponentsFragment"), Triple(R.id.firstTab, 0, "HomeFragment")
        )
        for ((tab, page, fragment) in expected) {
            activity.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            // single fails if no fragment or more than one fragment is resumed, so the other
            // pages' fragments must not be resumed.
            assertEquals(fragment, activity.supportFragmentManager.fragments.single { it.isResumed }.javaClass.simpleName)
        }
        EventBus.getDefault().unregister(this)
        // Exactly one event per click, in click order, with the event type equal to the page
        // index.
        assertEquals(listOf(2, 3, 1, 0), shownPages)
    }

    @Test
    fun backShowsTheExitPopupAndOnlyExitLeaves() {
        val activity = Robolectric.buildActivity(CHPMainActivity::class.java).setup().get()
        // Cancel and close come before confirm, so the first two rounds can check that the
        // activity is still not finishing.
        for (button in listOf(R.id.exitCancelText, R.id.closeImage, R.id.exitConfirmText)) {
            activity.onBackPressed()
            // getLatestDialog is the most recently created dialog, so each round checks the popup
            // opened by this back press.
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            assertFalse(activity.isFinishing)
            popup.findViewById<View>(button).performClick()
            assertFalse(popup.isShowing)
        }
        assertTrue(activity.isFinishing)
    }
}
