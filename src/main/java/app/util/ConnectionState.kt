package app.util

import android.content.Context

/**
 * Which weather icon set WeatherIcons draws: 1 = the custom set from CustomIconProvider, anything
 * else = the bundled drawables (the default).
 */
object ConnectionState {
    fun getState(context: Context): Int =
        context.getSharedPreferences("weather_icons", Context.MODE_PRIVATE).getInt("state", 0)
}
