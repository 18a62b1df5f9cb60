package com.dorlano.huantubiao.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.dorlano.huantubiao.databinding.ActivityTutorialBinding

class TutorialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window,false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imageView.setOnClickListener { finish() }
        binding.footerLayout.setOnClickListener { startVideoPlayback("图标教程", "http://media.example/82953018-a81f-4328-a38f-beea8b5abf54.mp4") }
        binding.headerLayout.setOnClickListener { startVideoPlayback("主题教程", "http://media.example/82953018-a81f-4328-a38f-beea8b5abf54.mp4") }
        binding.contentLayout.setOnClickListener { startVideoPlayback("组件教程", "http://media.example/e4fe30b9-86b9-4fe2-aaa1-b8fdb0eaa955.mp4") }
    }

    private fun startVideoPlayback(title: String, url: String) {
        startActivity(
            Intent(this, VideoPlaybackActivity::class.java)
                .putExtra("extra_title", title)
                .putExtra("extra_video_url", url)
        )
    }
}
