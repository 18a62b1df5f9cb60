package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.File

/**
 * Custom weather icons are PNG files named after the weather code under files/weather_icons;
 * null when there is none for the code.
 */
object CustomIconProvider {
    fun getCustomIcon(context: Context, weatherCode: String): Drawable? =
        Drawable.createFromPath(File(context.filesDir, "weather_icons/$weatherCode.png").path)
}
