/*
 * Exercises keyword search against the StubBackEnd rule. The search screen trims the typed keyword
 * and starts the results screen, which shows two pages as fragments: a static wallpaper list and a
 * live list. Page contents are read through their adapters and polled with waitUntil, because
 * server answers arrive off the main thread. SearchHistoryStore is checked to keep keywords newest
 * first, and the search page is checked to show them as chips that search again.
 */
package com.dorlano.huantubiao.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.SearchHistoryStore
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.StubBackEnd
import com.dorlano.huantubiao.ui.activity.SearchActivity
import com.dorlano.huantubiao.ui.activity.SearchResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    /**
     * The rule serves the stub data for each test; the app's requests go to it.
     */
    @get:Rule
    val server = StubBackEnd()

    @Test
    fun keywordFindsWallpapersAndLiveOnesAndIsKeptInHistory() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup()
        search.get().findViewById<EditText>(R.id.searchInput).apply {
            setText(" 明星 ")
            // The IME search action stands in for the keyboard's search key; the surrounding
            // spaces must not reach the keyword.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val intent = shadowOf(search.get()).nextStartedActivity
        assertEquals(SearchResultsActivity::class.java.name, intent.component!!.className)

        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, intent).setup().get()
        val pages = pages(results)
        // Static "明星 1..4" on the first page, live "爱豆明星 1, 2" on the second.
        waitUntil { pages.size == 2 && count(pages[0]) == 4 && count(pages[1]) == 2 }
        // The status text stays hidden while the page has results.
        assertEquals(View.GONE, pages[0].findViewById<View>(R.id.statusText).visibility)
        // The first static cell must show purple.png, so the check covers image loading as well as
        // the count.
        waitForPicture(pages[0].findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById(R.id.wallpaperImage), "purple.png")
        assertEquals(listOf("明星"), SearchHistoryStore.loadKeywords(results))

        // Back on the search page the keyword shows as a history entry that searches again.
        search.pause().resume()
        // The chips are TextView siblings of tagFlow in its parent, and single() fails unless
        // there is exactly one.
        val chip = (search.get().findViewById<View>(R.id.tagFlow).parent as android.view.ViewGroup)
            .let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) } }
            .filterIsInstance<TextView>().single()
        assertEquals("明星", chip.text)
        chip.performClick()
        // The chip starts the results screen again with its keyword as the extra.
        assertEquals("明星", shadowOf(search.get()).nextStartedActivity.getStringExtra(SearchResultsActivity.EXTRA_KEYWORD))
    }

    @Test
    fun keywordWithoutMatchesEmptiesBothPages() {
        // Opens the results screen directly with a keyword extra, skipping the search page.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity::class.java)
            .putExtra(SearchResultsActivity.EXTRA_KEYWORD, "明星")
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, intent).setup().get()
        val pages = pages(results)
        waitUntil { pages.size == 2 && count(pages[0]) == 4 }

        val input = results.findViewById<EditText>(R.id.searchInput)
        // Whitespace-only input only shows the prompt toast.
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast())

        input.setText("没有这个")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword with no matches must empty both pages, not just one.
        waitUntil { count(pages[0]) == 0 && count(pages[1]) == 0 }
        pages.forEach { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.statusText).visibility) }
        // The newest keyword comes first and the earlier one is kept.
        assertEquals(listOf("没有这个", "明星"), SearchHistoryStore.loadKeywords(results))
    }

    /**
     * Collects the view of each fragment that has one; the order of the fragment manager's list
     * gives page 0 and page 1.
     */
    private fun pages(activity: SearchResultsActivity): List<View> =
        activity.supportFragmentManager.fragments.mapNotNull { it.view }

    private fun count(page: View): Int =
        (page.findViewById<RecyclerView>(R.id.recyclerView) ?: page.findViewById(R.id.iconsRecyclerView))
            .adapter?.itemCount ?: 0
}
