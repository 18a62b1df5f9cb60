package com.dorlano.huantubiao

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each tab of the main screen shows its own page. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Test
    fun eachTabShowsItsPage() {
        val activity = Robolectric.buildActivity(CHPMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val expected = listOf(
            Triple(R.id.thirdTab, 2, "WallpaperFragment"), Triple(R.id.fourthTab, 3, "MYFragment"),
            Triple(R.id.secondTab, 1, "ComponentsFragment"), Triple(R.id.firstTab, 0, "HomeFragment")
        )
        for ((tab, page, fragment) in expected) {
            activity.findViewById<android.view.View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertEquals(fragment, activity.supportFragmentManager.fragments.single { it.isResumed }.javaClass.simpleName)
        }
    }
}
