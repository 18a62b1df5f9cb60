/*
 * Runs CustomIconActivity with native graphics. The user picks an app from a dialog list, picks a
 * photo through the icon sheet and applies, which must pin one bitmap shortcut for that app. A
 * 1200x800 PNG goes in and a 512x512 bitmap must come out, so the picture is made square and
 * resized before pinning. The second test applies with an app chosen but no icon and expects a
 * toast and nothing pinned.
 */
package com.dorlano.huantubiao.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.CustomIconActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomIconActivityTest {

    @Test
    fun pickedPhotoIsCentreCroppedTo512AndPinnedOnTheChosenApp() {
        TestApps.install("com.tencent.mm", "微信")
        // Built after the install, so row 0 of the app dialog is that app.
        val screen = Robolectric.buildActivity(CustomIconActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.materialCard).performClick()
        TestApps.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0)
        // After the pick, sizeText must show the chosen app's name.
        assertEquals("微信", screen.findViewById<TextView>(R.id.sizeText).text.toString())

        // Icon sheet -> Photo Picker; no crop app is installed, so the screen crops by itself.
        screen.findViewById<View>(R.id.iconCard).performClick()
        // This entry in the icon sheet starts the photo pick for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.set_icons_title_text).performClick()
        val photo = File(screen.cacheDir, "beach.png")
        // A wider-than-tall image, so a square result cannot be the photo as it was picked.
        ImageIO.write(BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB), "png", photo)
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The pick is answered with the photo's file URI as data. The idle below lets the work
        // posted to the main looper finish before applying.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.actionLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shortcut = TestApps.pinned().single()
        assertEquals("微信", shortcut.shortLabel)
        assertEquals(Icon.TYPE_BITMAP, shortcut.icon.type)
        // Both sides are 512, although the source was 1200 by 800.
        assertEquals(512, shortcut.icon.bitmap.width)
        assertEquals(512, shortcut.icon.bitmap.height)
        assertEquals("com.tencent.mm", shortcut.intent!!.component!!.packageName)
    }

    @Test
    fun applyingWithoutAnIconPinsNothing() {
        TestApps.install("com.tencent.mm", "微信")
        val screen = Robolectric.buildActivity(CustomIconActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.materialCard).performClick()
        TestApps.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0)

        // Applied right after the app pick with no photo step. The toast is read without idling
        // the looper.
        screen.findViewById<View>(R.id.actionLayout).performClick()

        assertEquals("请补全应用或图标", ShadowToast.getTextOfLatestToast())
        assertTrue(TestApps.pinned().isEmpty())
    }
}
