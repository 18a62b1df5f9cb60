package app.util

import android.content.Context

/** The third-party SDKs the splash may set up off the main thread. */
object SdkInitializer {
    @JvmStatic
    fun init(context: Context) {
        UmengInitHelper.init(context)
    }
}
