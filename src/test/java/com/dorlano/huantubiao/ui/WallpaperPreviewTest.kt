/*
 * Tests the wallpaper preview screen against a StubServer that setUp starts over the stub data
 * folder and tearDown stops. open builds the activity from the same extras the wallpaper tab
 * sends, with a fixed title and category; an empty video path stays an empty string instead of
 * becoming a server URL. The tests cover saving the image to MediaStore and setting it on the lock
 * screen only, a missing image failing without setting any wallpaper, and a video item being
 * handed to the live wallpaper service.
 */
package com.dorlano.huantubiao.ui

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import app.util.LiveWallpaperPrefs
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity
import com.dorlano.huantubiao.wallpaper.VideoLiveWallpaperService
import devserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperPreviewTest {

    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; baseUrl() reports the address that was
        // actually bound.
        server = StubServer.start(0, Path.of("stubs/server/data"))
    }

    @After
    fun tearDown() = server.stop()

    /** The extras the wallpaper tab passes for one item of the server's list. */
    private fun open(image: String, video: String, type: Int) = Robolectric.buildActivity(
        WallpaperPreviewActivity::class.java,
        Intent(app, WallpaperPreviewActivity::class.java)
            .putExtra("extra_image_url", server.baseUrl() + image)
            .putExtra("extra_video_url", if (video.isEmpty()) "" else server.baseUrl() + video)
            .putExtra("extra_title", "测试壁纸")
            .putExtra("extra_category", "上新大放送")
            .putExtra("extra_wallpaper_type", type)
    ).setup().get()

    @Test
    fun staticImageIsSavedToMediaStoreAndSetOnTheLockScreen() {
        val activity = open("/media/red.png", "", 1)
        // Waits until the preview shows red.png before any card is tapped.
        waitForPicture(activity.findViewById(R.id.secondImage), "red.png")
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(activity.contentResolver)
        // The shadow resolver answers the first insert with <collection>/1.
        resolver.registerOutputStream(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), saved)

        activity.findViewById<android.view.View>(R.id.firstCard).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已保存到本地相册" }
        // The saved bytes must equal the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/media/red.png")), saved.toByteArray())
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/全免快捷换图标", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // Exactly one update follows the write, and it clears IS_PENDING to 0.
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))

        // "Set" passes the reward gate, then the home/lock sheet.
        activity.findViewById<android.view.View>(R.id.thirdCard).performClick()
        // Choosing the lock row; the home bitmap is checked to stay unset below.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.wallpaper_lock_target_layout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "锁屏壁纸设置成功" }
        val wallpapers = shadowOf(WallpaperManager.getInstance(activity))
        val bitmap = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)!!
        val red = BitmapFactory.decodeFile("stubs/server/data/media/red.png")
        // The same width as the source shows the lock bitmap was not rescaled.
        assertEquals(red.width, bitmap.width)
        assertEquals(red.getPixel(0, 0), bitmap.getPixel(0, 0))
        // Only the lock screen was set; the home screen has no bitmap.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun missingImageFailsWithoutSettingAnything() {
        // The server has no such file, so the download fails.
        val activity = open("/media/missing.png", "", 1)
        activity.findViewById<android.view.View>(R.id.thirdCard).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.wallpaper_home_target_layout).performClick()
        // The failure toast replaces the success one, and no home bitmap may exist.
        waitUntil { ShadowToast.getTextOfLatestToast() == "壁纸设置失败，请重试" }
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun videoIsHandedToTheLiveWallpaper() {
        val activity = open("/media/red.png", "/media/live.mp4", 2)
        // For a video item, the set card skips the target sheet.
        activity.findViewById<android.view.View>(R.id.thirdCard).performClick()

        // The video URL is saved before the live wallpaper is requested, so the service can read
        // it.
        assertEquals(server.baseUrl() + "/media/live.mp4", LiveWallpaperPrefs.getVideoUrl(activity))
        val intent = shadowOf(activity).nextStartedActivity
        // These are WallpaperManager's change-live-wallpaper action and live-wallpaper-component
        // extra, naming this app's service.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.action)
        assertEquals(
            ComponentName(activity, VideoLiveWallpaperService::class.java),
            intent.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        )
    }
}
