package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The running Application, looked up each time so a value is never held across processes or
 * tests. Used by the prefs stores below, which callers reach without a Context.
 */
@SuppressLint("PrivateApi")
internal fun currentApp(): Context =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

/**
 * Small persisted store of start facts (install time, Baidu id, permission state) and of values
 * screens keep without a Context.
 */
class InstallTimeTracker private constructor() {

    private fun prefs(): SharedPreferences =
        currentApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getLong(key: String): Long = prefs().getLong(key, 0L)

    fun putLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()

    fun getString(key: String): String = prefs().getString(key, "") ?: ""

    fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs().getBoolean(key, defValue)

    /** The stored install time in ms, 0 while none is stored. */
    fun getInstallTime(key: String): Long = getLong(key)

    companion object {
        private const val PREFS_NAME = "install_time_tracker"

        /** APP writes the first start time under this key; the web pages read it as KEY_INSTALL_TIME. */
        const val SP_FIRST_INSTALL_TIME = "first_install_time"
        const val KEY_INSTALL_TIME = SP_FIRST_INSTALL_TIME

        /** StartConfigObserver stores the Baidu id under BAIDU_ID_KEY; APP reads it as SP_BAIDU_ID. */
        const val BAIDU_ID_KEY = "baidu_id"
        const val SP_BAIDU_ID = BAIDU_ID_KEY

        const val SP_PERMISSIONS_GRANTED = "permissions_granted"

        private val instance = InstallTimeTracker()

        @JvmStatic
        fun getInstance(): InstallTimeTracker = instance
    }
}
