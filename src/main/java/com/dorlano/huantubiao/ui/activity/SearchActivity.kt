package com.dorlano.huantubiao.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.SearchHistoryStore
import com.dorlano.huantubiao.databinding.ActivitySearchBinding

/**
 * The wallpaper tab's search entry: a keyword box and the keyword history. A keyword opens
 * SearchResultsActivity, which also records it in SearchHistoryStore.
 */
class SearchActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchBinding

    // The history chips added to the Flow's parent, removed again on every refresh.
    private val keywordViews = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            // Like the results page: the IME search action or the release of Enter submits.
            val isEnterUp = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnterUp) {
                search(binding.searchInput.text?.toString().orEmpty())
                true
            } else {
                false
            }
        }
        binding.moreText.setOnClickListener { search(binding.searchInput.text?.toString().orEmpty()) }
        binding.clearText.setOnClickListener {
            SearchHistoryStore.clear(this)
            showHistory()
        }
    }

    // Refreshed on every return, since the results page adds the keyword.
    override fun onResume() {
        super.onResume()
        showHistory()
    }

    private fun search(query: String) {
        val keyword = query.trim()
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(
            Intent(this, SearchResultsActivity::class.java)
                .putExtra(SearchResultsActivity.EXTRA_KEYWORD, keyword)
        )
    }

    private fun showHistory() {
        val keywords = SearchHistoryStore.loadKeywords(this)
        binding.historyLayout.isVisible = keywords.isNotEmpty()
        binding.tagsLayout.isVisible = keywords.isNotEmpty()

        val parent = binding.tagFlow.parent as ConstraintLayout
        keywordViews.forEach { parent.removeView(it) }
        keywordViews.clear()
        keywords.forEach { keyword ->
            val chip = TextView(this).apply {
                id = View.generateViewId()
                text = keyword
                textSize = 13f
                setTextColor(Color.parseColor("#333333"))
                setBackgroundColor(Color.WHITE)
                setPadding(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6))
                setOnClickListener { search(keyword) }
            }
            parent.addView(chip, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ))
            keywordViews.add(chip)
        }
        binding.tagFlow.referencedIds = keywordViews.map { it.id }.toIntArray()
    }

    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
