/*
 * Checks that the engine of VideoLiveWallpaperService plays the video path stored through
 * LiveWallpaperPrefs, muted and looping, and rebuilds the player when a new path is saved. The
 * test records every MediaPlayer Robolectric creates and drives the engine by hand through
 * onCreate and onSurfaceCreated with FakeHolder. It idles the main looper after each step so that
 * posted work runs before the asserts.
 */
package com.dorlano.huantubiao.wallpaper

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import app.util.LiveWallpaperPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoLiveWallpaperServiceTest {

    @Test
    fun playsSavedUrlMutedAndLoopingAndSwitchesWhenItChanges() {
        val created = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Every player reports 1500 ms of media and a preparation delay of 0, so preparing
        // completes on the next looper idle.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        // Collects each player with its shadow in creation order, so later checks can tell the
        // first from the last.
        ShadowMediaPlayer.setCreateListener { player, shadow -> created += player to shadow }

        val service = Robolectric.setupService(VideoLiveWallpaperService::class.java)
        // Saved before onCreateEngine so the engine finds a path when its first surface appears.
        LiveWallpaperPrefs.saveVideoUrl(service, "/data/first.mp4")
        val engine = service.onCreateEngine()
        val holder = FakeHolder()
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        shadowOf(Looper.getMainLooper()).idle()

        val (first, firstShadow) = created.single()
        assertEquals(source(service, "/data/first.mp4"), firstShadow.dataSource)
        assertTrue(first.isLooping)
        // A left volume of 0 is how muting shows up on the shadow.
        assertEquals(0f, firstShadow.leftVolume)
        assertEquals(ShadowMediaPlayer.State.STARTED, firstShadow.state)

        // A new URL saved by the preview screen replaces the running player.
        LiveWallpaperPrefs.saveVideoUrl(service, "/data/second.mp4")
        shadowOf(Looper.getMainLooper()).idle()

        // Each changed key posts a rebuild; only the last player is left running.
        val (_, lastShadow) = created.last()
        // Every player before the last must have reached END, that is been released, not merely
        // paused.
        created.dropLast(1).forEach { assertEquals(ShadowMediaPlayer.State.END, it.second.state) }
        assertEquals(source(service, "/data/second.mp4"), lastShadow.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, lastShadow.state)
    }

    /**
     * Wraps the path the way ShadowMediaPlayer stores a Uri source, so assertEquals compares the
     * same kind of value.
     */
    private fun source(context: Context, path: String) = DataSource.toDataSource(context, Uri.parse(path))

    /**
     * SurfaceHolder that hands out one real Surface and ignores everything else; lockCanvas
     * returns null, so nothing is drawn through it.
     */
    private class FakeHolder : SurfaceHolder {
        private val surface = Surface(SurfaceTexture(0))
        override fun getSurface(): Surface = surface
        override fun addCallback(callback: SurfaceHolder.Callback?) = Unit
        override fun removeCallback(callback: SurfaceHolder.Callback?) = Unit
        override fun isCreating(): Boolean = false
        override fun setType(type: Int) = Unit
        override fun setFixedSize(width: Int, height: Int) = Unit
        override fun setSizeFromLayout() = Unit
        override fun setFormat(format: Int) = Unit
        override fun setKeepScreenOn(screenOn: Boolean) = Unit
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas?) = Unit
        // A fixed 64 by 64 frame gives the engine a non-empty size.
        override fun getSurfaceFrame(): Rect = Rect(0, 0, 64, 64)
    }
}
