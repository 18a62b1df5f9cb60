/*
 * Picks drawable resources for weather display by building resource names and looking them up by
 * name at runtime, with AppResources defaults when lookup fails. Backgrounds choose a day or night
 * variant from the device clock's current hour. Icons take a day or night suffix or a shifted
 * code. When ConnectionState reports state 1, icons come from CustomIconProvider instead. Every
 * name lookup goes through resolveResourceId.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import app.util.StringUtils.concatIntString
import com.dorlano.huantubiao.AppResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Maps weather conditions to icons and backgrounds.
 */
object WeatherIcons {

    fun getIconResId(context: Context, code: Int): Int =
        if (isDaytime()) getDayResId(context, code) else getNightResId(context, code)

    @JvmStatic
    fun isDaytime(): Boolean {
        val hour = getCurrentHour()
        // Hours 7 through 18 inclusive count as day, so 18:59 is day and 19:00 is night.
        return hour in 7..18
    }

    @JvmStatic
    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    fun getDayResId(context: Context, code: Int): Int {
        val grp = WeatherHelper.weatherCodeCategory(code)
        // Category values above 10 use integer division by 10, so 23 becomes 2 and 105 becomes 10,
        // while values up to 10 pass through unchanged, giving names like bg_2_d.
        val normalized = if (grp > 10) grp / 10 else grp
        return getResourceId(context, buildName("bg_", normalized, "_d"), AppResources.Drawable.defaultDayBackground)
    }

    fun getNightResId(context: Context, code: Int): Int {
        val grp = WeatherHelper.weatherCodeCategory(code)
        val normalized = if (grp > 10) grp / 10 else grp
        return getResourceId(context, buildName("bg_", normalized, "_n"), AppResources.Drawable.defaultNightBackground)
    }

    @JvmStatic
    fun getDayIconDrawable(context: Context, weatherCode: String): Drawable? =
        getIconDrawable(context, weatherCode, "d")

    @JvmStatic
    fun getNightWeatherDrawable(context: Context, weatherCode: String): Drawable? =
        getIconDrawable(context, weatherCode, "n")

    @JvmStatic
    fun getWeatherIconId(context: Context, weather: String): Int =
        getResourceId(context, weather, AppResources.Drawable.defaultWeatherIcon)

    fun getIconDrawable(context: Context, weatherCode: String, postFix: String): Drawable? {
        // When getState returns 1, the custom icon is used and the packaged default icon is the
        // fallback if it returns null; postFix is ignored on this path.
        if (ConnectionState.getState(context) == 1) {
            return CustomIconProvider.getCustomIcon(context, weatherCode)
                ?: context.resources.getDrawable(AppResources.Drawable.defaultWeatherIcon)
        }

        return getResourceId(context, resolveIconName(weatherCode, postFix), AppResources.Drawable.defaultWeatherIcon).let {
            context.resources.getDrawable(it)
        }
    }

    /**
     * Builds an icon name from a numeric weather code.
     * Codes in 150..198, 350..398 and 450..498 are shifted down by 50 and get the "n" suffix;
     * all other codes get [postFix]. An empty code counts as 0.
     */
    private fun resolveIconName(weather: String, postFix: String): String {
        // Non-numeric text makes toInt throw NumberFormatException. For example, "160" with
        // postFix "d" falls in 150..198 and yields concatIntString(110, "n").
        val iconCode = weather.ifEmpty { "0" }.toInt()
        if ((iconCode in 150..198) || (iconCode in 350..398) || (iconCode in 450..498)) {
            return concatIntString(iconCode - 50, "n")
        }
        return concatIntString(iconCode, postFix)
    }

    private fun buildName(prefix: String, value: Int, suffix: String): String = "$prefix$value$suffix"

    fun getResourceId(context: Context, weather: String, def: Int): Int =
        resolveResourceId(context, "drawable", weather, def)

    fun resolveResourceId(context: Context, type: String?, weather: String, def: Int): Int {
        return try {
            // getIdentifier returns 0 when no resource of that name and type exists in the app's
            // package, which falls back to def.
            val resId = context.resources.getIdentifier(weather, type, context.packageName)
            if (resId != 0) resId else def
        } catch (e: Exception) {
            def
        }
    }

    /**
     * Formats the current time in 24-hour form with the default locale and time zone, for example
     * 21:05.
     */
    fun getCurrentTime(): String = SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis()))
}
