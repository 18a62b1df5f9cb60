package com.dorlano.huantubiao

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Keeps Umeng statistics (served, and used by the app) from sending anything off this machine
 * while the start runs under Robolectric: its set-up calls only record that they happened.
 */
@Implements(UMConfigure::class)
class ShadowUMConfigure {
    companion object {
        @Volatile var initialised = false

        @JvmStatic @Implementation
        fun preInit(context: Context, appKey: String?, channel: String?) {}

        @JvmStatic @Implementation
        fun submitPolicyGrantResult(context: Context, granted: Boolean) {}

        @JvmStatic @Implementation
        fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
            initialised = true
        }
    }
}
