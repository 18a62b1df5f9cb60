package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

/**
 * The persisted account and start config: first-run flag, the server's "original" (ads on) and
 * check flags, ids and limits. Every value lives in SharedPreferences "dj_account".
 */
object DjAccount {
    private const val PREFS_NAME = "dj_account"

    private fun prefs(): SharedPreferences =
        currentApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun str(key: String): String = prefs().getString(key, "") ?: ""
    private fun putStr(key: String, value: String?) = prefs().edit().putString(key, value ?: "").apply()
    private fun putBool(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    /** True until the user has answered the first-run privacy dialog. */
    @JvmStatic fun isFirstTime(): Boolean = prefs().getBoolean("first_time", true)
    @JvmStatic fun getIsFirstTime(): Boolean = isFirstTime()
    @JvmStatic fun setFirstTime(value: Boolean) = putBool("first_time", value)

    /** The server's "original" flag: ads and extras are on. */
    @JvmStatic fun isOriginal(): Boolean = prefs().getBoolean("original", false)
    @JvmStatic fun getIsOriginal(): Boolean = isOriginal()
    @JvmStatic fun setOriginal(value: Boolean) = putBool("original", value)

    /** The server's check flag: while set, the ad SDK starts only when "original" is set. */
    @JvmStatic fun isOriginalCheckEnabled(): Boolean = prefs().getBoolean("check_flag", false)
    @JvmStatic fun setCheckFlag(value: Boolean) = putBool("check_flag", value)

    @JvmStatic fun setRiskFlag(value: Boolean) = putBool("risk_flag", value)
    @JvmStatic fun setBuryingEnabled(value: Boolean) = putBool("burying_enabled", value)
    @JvmStatic fun setWhiteListed(value: Boolean) = putBool("white_listed", value)
    @JvmStatic fun getIsLocalShowAd(): Boolean = prefs().getBoolean("local_show_ad", false)

    @JvmStatic fun getUserToken(): String = str("user_token")
    @JvmStatic fun setUserToken(value: String?) = putStr("user_token", value)
    /** "2" = no ad SDK. */
    @JvmStatic fun getAdType(): String = str("ad_type")
    @JvmStatic fun getAccountId(): String = str("account_id")
    @JvmStatic fun getAccountToken(): String = str("account_token")
    @JvmStatic fun getNickname(): String = str("nickname")
    @JvmStatic fun getCustom(): String = str("custom")

    @JvmStatic fun getInstallId(): String = str("install_id")
    @JvmStatic fun setInstallId(value: String?) = putStr("install_id", value)

    @JvmStatic fun getDjid(): String = str("dj_id")
    @JvmStatic fun setDjId(value: String?) = putStr("dj_id", value)
    @JvmStatic fun getAppid(): String = str("app_id")
    @JvmStatic fun setAppId(value: String?) = putStr("app_id", value)

    @JvmStatic fun setReportedFlag(value: String?) = putStr("reported_flag", value)
    @JvmStatic fun setCurrChannel(value: String?) = putStr("curr_channel", value)
    @JvmStatic fun setShowId(value: String?) = putStr("show_id", value)
    @JvmStatic fun setStartConfig(value: String?) = putStr("start_config", value)
    @JvmStatic fun setBanStatus(value: String?) = putStr("ban_status", value)
    @JvmStatic fun setRiseId(value: String?) = putStr("rise_id", value)
    @JvmStatic fun setLaunchTime(value: String?) = putStr("launch_time", value)
    @JvmStatic fun setIsWhiteList(value: String?) = putStr("is_white_list", value)

    @JvmStatic fun setRewardLimit(value: Number?) = prefs().edit().putInt("reward_limit", value?.toInt() ?: 0).apply()
    @JvmStatic fun setCpmLimit(value: Number?) = prefs().edit().putFloat("cpm_limit", value?.toFloat() ?: 0f).apply()

    /** ms of the first open, 0 while not stored. */
    @JvmStatic fun getFirstOpenTime(): Long = prefs().getLong("first_open_time", 0L)
    @JvmStatic fun setFirstOpenTime(value: Long) = prefs().edit().putLong("first_open_time", value).apply()

    /** The device's Android id ("" when the system has none). */
    @SuppressLint("HardwareIds")
    @JvmStatic fun getDeviceId(): String =
        Settings.Secure.getString(currentApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
