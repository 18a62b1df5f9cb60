package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The video the live wallpaper plays. WallpaperPreviewActivity saves it before opening the system
 * live wallpaper screen; VideoLiveWallpaperService reads it and listens for changes.
 */
object LiveWallpaperPrefs {

    private const val prefsName = "video_live_wallpaper"
    private const val videoUrlKey = "video_url"
    private const val updatedAtKey = "updated_at"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // updatedAt changes on every save, so saving the same URL again still reloads the player.
    fun saveVideoUrl(context: Context, url: String) {
        getPrefs(context)
            .edit()
            .putString(videoUrlKey, url)
            .putLong(updatedAtKey, System.currentTimeMillis())
            .commit()
    }

    fun getVideoUrl(context: Context): String {
        return getPrefs(context).getString(videoUrlKey, "") ?: ""
    }

    fun getUpdatedAt(context: Context): Long {
        return getPrefs(context).getLong(updatedAtKey, 0L)
    }

    // SharedPreferences holds listeners weakly, so the caller keeps its own reference.
    fun registerListener(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPrefs(context).registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPrefs(context).unregisterOnSharedPreferenceChangeListener(listener)
    }
}
