package com.dorlano.huantubiao.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

/**
 * Encapsulates common initialization for single-page Activities:
 *   setContentView(getLayoutId()) → initData() → notify onContentViewCreated.
 */
abstract class BaseActivity : RootActivity() {

    abstract fun getLayoutId(): Int

    open fun initData() {}

    abstract fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // initData runs before onContentViewCreated, so data it loads is ready when views are
        // wired.
        initData()
        notifyContentView(savedInstanceState)
    }

    private fun notifyContentView(savedInstanceState: Bundle?) {
        // The content frame's last child is the root set by setContentView. If the frame is empty,
        // onContentViewCreated is never called.
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView.childCount > 0) {
            onContentViewCreated(
                contentView.getChildAt(contentView.childCount - 1),
                savedInstanceState
            )
        }
    }

    /**
     * Initialize the Toolbar: set navigation click to finish the Activity,
     * and set the center title TextView.
     *
     * @param toolbarId       R.id of the Toolbar view
     * @param centerTitleId   R.id of the center title TextView within the Toolbar
     */
    fun initToolbar(toolbarId: Int, centerTitleId: Int, title: String) {
        val toolbar = findViewById<Toolbar>(toolbarId)
        setSupportActionBar(toolbar)
        // Clears the ActionBar title so the title only appears in the center TextView.
        setTitle(null)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(centerTitleId).text = title
    }
}
