/*
 * Hosts the wallpaper tab fragment in a bare AppCompatActivity against the stub server and walks
 * its static and live tabs and its category strip. Each step is checked by comparing the adapter's
 * item ids with the expected list, polled because loading is asynchronous. Each tab first shows
 * its first category, and tapping a child of the category strip reloads the list. Finally a tap on
 * a live item must start the preview with the image URL, the video URL and type 2.
 */
package com.dorlano.huantubiao.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity
import com.dorlano.huantubiao.ui.fragment.WallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperFragmentTest {

    @get:Rule
    val server = StubBackEnd()

    @Test
    fun listsByTypeAndCategoryAndOpensThePreview() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WallpaperFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The strip's children are the category buttons, addressed by index below.
        val categories = root.findViewById<ViewGroup>(R.id.toolbarLayout)

        // Static, first category "上新大放送".
        waitUntil { ids(list) == listOf(1, 2, 3, 4).map { it.toLong() } }
        // The first cell must show red.png, which checks image loading as well as the ids.
        waitForPicture(list.getChildAt(0).findViewById(R.id.wallpaperImage), "red.png")
        // "干啥?" is asked for as "干哈".
        categories.getChildAt(1).performClick()
        waitUntil { ids(list) == listOf(5, 6, 7, 8).map { it.toLong() } }
        // Live tab: its first category "热门流行", then "锁屏壁纸".
        root.findViewById<View>(R.id.wallpaperTitleText).performClick()
        waitUntil { ids(list) == listOf(21, 22).map { it.toLong() } }
        // Child 2 is the live tab's third category.
        categories.getChildAt(2).performClick()
        waitUntil { ids(list) == listOf(25, 26).map { it.toLong() } }

        // Measuring and laying out the list at a fixed size creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 is the item with id 26.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(server.baseUrl() + "/media/yellow.png", intent.getStringExtra("extra_image_url"))
        assertEquals(server.baseUrl() + "/media/live.mp4", intent.getStringExtra("extra_video_url"))
        // The default of 0 makes a missing type extra fail; 2 is the value passed for live items.
        assertEquals(2, intent.getIntExtra("extra_wallpaper_type", 0))
    }

    private fun ids(list: RecyclerView): List<Long> {
        // With no adapter yet the list counts as empty, so waitUntil keeps polling.
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { adapter.getItemId(it) }
    }
}
