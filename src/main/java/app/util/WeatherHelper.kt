/*
 * Stateless weather display helpers: scale bitmap drawables, convert Celsius text to Fahrenheit,
 * bucket weather codes into categories, pick alert-level icons and colors, name weekdays, and map
 * AQI numbers to color resources. Each function stands alone and none share state.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.dorlano.huantubiao.AppResources

object WeatherHelper {

    @JvmStatic
    fun scaleDrawable(drawable: Drawable, w: Float, h: Float): Bitmap {
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
        val bitmapDrawable = drawable as BitmapDrawable
        val matrix = Matrix()
        val bitmap = bitmapDrawable.bitmap
        // Factors stretch the source onto w×h; e.g. a 100×50 bitmap with w=200, h=200 gets 2.0 and
        // 4.0, and the true argument turns on filtering.
        matrix.postScale(w / bitmap.width, h / bitmap.height)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun toFahrenheit(value: String): Long {
        var result: Long = 0
        try {
            // e.g. "25" gives 25*1.8+32 = 77.0, rounded to 77; text that toInt rejects, such as
            // "25.5", is swallowed and 0 is returned.
            result = Math.round(value.toInt() * 1.8 + 32)
        } catch (e: Exception) { }
        return result
    }

    @JvmStatic
    fun weatherCodeCategory(code: Int): Int = when (code) {
        100, 150 -> 1
        101, 102, 103, 153 -> 2
        104, 154 -> 3
        300, 301, 306, 313, 315, 350, 399 -> 4
        305, 309, 314 -> 40
        307, 308, 310, 311, 312, 316, 317, 318, 351 -> 42
        302, 303, 304 -> 5
        401, 402, 403, 409, 410 -> 61
        in 400..457 -> 6
        500, 501, 509, 510, 514, 515 -> 7
        502, 511, 512, 513 -> 8
        in 503..508 -> 9
        else -> 0
    }

    fun getLevelIcon(context: Context, level: String): Pair<Drawable, Int> {
        val resources = context.resources
        // Red, orange, yellow and unmatched levels all share this color; only white gets its own.
        val colorRed = resources.getColor(AppResources.ColorRes.level_color_default)
        return when (level) {
            "Red", "红色" -> resources.getDrawable(AppResources.Drawable.level_icon_red) to colorRed
            "Orange", "橙色" -> resources.getDrawable(AppResources.Drawable.level_icon_orange) to colorRed
            "Yellow", "黄色" -> resources.getDrawable(AppResources.Drawable.level_icon_yellow) to colorRed
            "White", "白色" -> resources.getDrawable(AppResources.Drawable.level_icon_white) to resources.getColor(AppResources.ColorRes.level_color_white)
            else -> resources.getDrawable(AppResources.Drawable.level_icon_default) to colorRed
        }
    }

    /**
     * 1 to 7 map Monday to Sunday; any other number yields a single space.
     */
    fun weekdayName(num: Int): String = when (num) {
        1 -> "周一"
        2 -> "周二"
        3 -> "周三"
        4 -> "周四"
        5 -> "周五"
        6 -> "周六"
        7 -> "周日"
        else -> " "
    }

    fun getAqiColor(context: Context, aqi: String): Int {
        // toInt throws NumberFormatException on non-numeric input and nothing here catches it.
        val aqiValue = aqi.toInt()
        // Upper bounds are inclusive: 50 gives 1, 51 gives 2, 301 gives 6.
        val colorIndex = when {
            aqiValue <= 50 -> 1
            aqiValue <= 100 -> 2
            aqiValue <= 150 -> 3
            aqiValue <= 200 -> 4
            aqiValue <= 300 -> 5
            else -> 6
        }
        // The color is looked up by name at runtime, e.g. index 3 becomes color_air_leaf_3 in this
        // app's package.
        val resId = context.resources.getIdentifier(
            "color_air_leaf_$colorIndex", "color", context.packageName
        )
        return context.resources.getColor(resId)
    }
}
