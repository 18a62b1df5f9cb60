package com.dorlano.huantubiao.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: server answers and worker threads post back to it. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Runs the main looper until [view] shows the server's picture media/[name] (its colour; Glide crops it to the view). */
fun waitForPicture(view: ImageView, name: String) {
    val colour = BitmapFactory.decodeFile("stubs/server/data/media/$name").getPixel(0, 0)
    waitUntil { (view.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == colour }
}
