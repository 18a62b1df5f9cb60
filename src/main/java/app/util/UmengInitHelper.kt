package app.util

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics set-up: preInit before the user has agreed to the privacy policy (no data is
 * collected), init after.
 */
object UmengInitHelper {
    private const val APP_KEY = ConfigConstants.appIdOne
    private const val CHANNEL = ConfigConstants.channel

    @JvmStatic
    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    @JvmStatic
    fun init(context: Context) {
        UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
