/*
 * Persists a fingerprint-lock wallpaper configuration in a private SharedPreferences file, reached
 * through the application context so any Context works. saveWallpaper writes the whole
 * configuration at once, while setSwitchEnabled changes only the user switch. The getters each
 * read one key with a fixed default. Both writers store the current time under the update key.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.dorlano.huantubiao.AppResources.DrawableRes

object FingerprintPrefs {

    private const val fingerprintLockPrefsName = "fingerprint_lock_config"
    private const val enabledKey = "enabled"
    private const val switchEnabledKey = "switch_enabled"
    private const val wallpaperUrlKey = "wallpaper_url"
    private const val wallpaperCoverUrlKey = "wallpaper_cover_url"
    private const val wallpaperVideoKey = "wallpaper_video"
    private const val fingerprintResKey = "fingerprint_res"
    private const val updatedAtKey = "updated_at"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(fingerprintLockPrefsName, Context.MODE_PRIVATE)
    }

    fun saveWallpaper(
        context: Context,
        wallpaperUrl: String,
        isVideoWallpaper: Boolean,
        fingerprintResId: Int,
        wallpaperCoverUrl: String = ""
    ) {
        // Saving always sets both the enabled and switch flags to true, so saving a wallpaper
        // turns the lock on. commit writes synchronously before returning.
        getPrefs(context)
            .edit()
            .putBoolean(enabledKey, true)
            .putBoolean(switchEnabledKey, true)
            .putString(wallpaperUrlKey, wallpaperUrl)
            .putString(wallpaperCoverUrlKey, wallpaperCoverUrl)
            .putBoolean(wallpaperVideoKey, isVideoWallpaper)
            .putInt(fingerprintResKey, fingerprintResId)
            .putLong(updatedAtKey, System.currentTimeMillis())
            .commit()
    }

    fun isVideoWallpaper(context: Context): Boolean {
        return getPrefs(context).getBoolean(wallpaperVideoKey, false)
    }

    fun getWallpaperCoverUrl(context: Context): String {
        return getPrefs(context).getString(wallpaperCoverUrlKey, "") ?: ""
    }

    fun getWallpaperUrl(context: Context): String {
        return getPrefs(context).getString(wallpaperUrlKey, "") ?: ""
    }

    fun isLockEnabled(context: Context): Boolean {
        // The lock counts as on only when both flags are true. Before any save, both default to
        // false.
        return getPrefs(context).getBoolean(enabledKey, false) && getPrefs(context).getBoolean(switchEnabledKey, false)
    }

    fun isSwitchEnabled(context: Context): Boolean {
        return getPrefs(context).getBoolean(switchEnabledKey, false)
    }

    fun getUpdatedAt(context: Context): Long {
        return getPrefs(context).getLong(updatedAtKey, 0L)
    }

    /**
     * This touches only the switch flag. Turning it on before any saveWallpaper still leaves
     * isLockEnabled false, because the enabled flag stays at its false default.
     */
    fun setSwitchEnabled(context: Context, enabled: Boolean) {
        getPrefs(context)
            .edit()
            .putBoolean(switchEnabledKey, enabled)
            .putLong(updatedAtKey, System.currentTimeMillis())
            .commit()
    }

    fun getFingerprintRes(context: Context): Int {
        // Before any wallpaper is saved, this returns DrawableRes.defaultFingerprint.
        return getPrefs(context).getInt(fingerprintResKey, DrawableRes.defaultFingerprint)
    }
}
