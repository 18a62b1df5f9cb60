/*
 * Shows a static screen whose toolbar back button closes it; callers open it through show, and
 * onCreate draws the layout under a transparent status bar.
 */
package com.zalsalin.customer.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zalsalin.customer.databinding.ActivityCourseBackBinding
import com.zalsalin.jdvda.utils.IntentUtil

class CourseBackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCourseBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().init()
        // The status bar is transparent, so the top view is padded by its height to keep content
        // below it.
        binding.reste.setPadding(0, statusBarHeight, 0, 0)
        binding.toolbarBack.setOnClickListener { finish() }
    }

    companion object {
        fun show(context: Context?) {
            IntentUtil.redirect(context, CourseBackActivity::class.java, false, null)
        }
    }
}
