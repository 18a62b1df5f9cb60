/*
 * Drives the custom wallpaper screen under Robolectric and checks that a chosen solid colour, or
 * an image picked from the gallery, lands in the shadow WallpaperManager for the chosen target.
 * Each test builds the activity, makes a choice, then calls save, which taps the title and then
 * the home or lock row of the latest dialog. Setting the wallpaper finishes asynchronously, so
 * both tests poll the looper with waitUntil until the success toast appears, and only then read
 * the bitmap. Native graphics mode gives the bitmaps real pixels, so getPixel can be compared with
 * colours.
 */
package com.dorlano.huantubiao.ui

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.util.InstallTimeTracker
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomWallpaperTest {

    @Test
    fun solidColourGoesOnTheHomeScreen() {
        // setup() runs create, start and resume, so the layout and its click listeners exist
        // before the first performClick.
        val activity = Robolectric.buildActivity(CustomWallpaperActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.setLayout).performClick()
        // The colour dialog: title, then the row of swatches; the first is "灰黑" #2F3237.
        val popup = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ViewGroup
        (popup.getChildAt(1) as ViewGroup).getChildAt(0).performClick()

        save(activity, R.id.wallpaper_home_target_layout)
        waitUntil { ShadowToast.getTextOfLatestToast() == "桌面壁纸设置成功" }
        // FLAG_SYSTEM selects the home screen bitmap, and the !! fails the test outright if
        // nothing was set there.
        val bitmap = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // A solid fill is uniform, so one pixel at (0, 0) is enough to prove the colour.
        assertEquals(Color.parseColor("#2F3237"), bitmap.getPixel(0, 0))
        // The choice is also kept.
        assertEquals("color", InstallTimeTracker.getInstance().getString("custom_wallpaper_type"))
        // The value is kept as the decimal form of the ARGB Int, not as the hex text, so the
        // expected string comes from parseColor(...).toString().
        assertEquals(Color.parseColor("#2F3237").toString(), InstallTimeTracker.getInstance().getString("custom_wallpaper_value"))
    }

    @Test
    fun galleryImageGoesOnTheLockScreen() {
        // The path is relative to the test's working directory; absoluteFile makes the Uri from
        // Uri.fromFile carry a full path.
        val image = File("stubs/server/data/media/blue.png").absoluteFile
        val controller = Robolectric.buildActivity(CustomWallpaperActivity::class.java).setup()
        val activity = controller.get()
        // The permission is granted before the tap, and the test then expects the document picker
        // to be the next started activity.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.cropLayout).performClick()
        // nextStartedActivityForResult also records the request code, which receiveResult needs to
        // route the answer back to the activity.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Passing the picker's own intent matches the pending request, and the result carries the
        // file Uri as if the user had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        // FLAG_LOCK is read below, so the lock row is the target here.
        save(activity, R.id.wallpaper_lock_target_layout)
        waitUntil { ShadowToast.getTextOfLatestToast() == "锁屏壁纸设置成功" }
        val bitmap = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK)!!
        assertEquals(90, bitmap.width)
        assertEquals(BitmapFactory.decodeFile(image.path).getPixel(0, 0), bitmap.getPixel(0, 0))
    }

    // "保存" passes the reward gate, then the home/lock sheet.
    private fun save(activity: CustomWallpaperActivity, target: Int) {
        activity.findViewById<View>(R.id.wallpaperTitle).performClick()
        // getLatestDialog returns the home/lock sheet that the title tap just opened; target picks
        // the row.
        ShadowDialog.getLatestDialog().findViewById<View>(target).performClick()
    }
}
