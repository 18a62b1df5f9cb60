package app.util

import android.app.Application

/**
 * Guards what APP may start before the user has answered the privacy dialog: nothing is allowed
 * until the first-run flag is cleared.
 */
object LaunchGuard {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun isAllowed(): Boolean = application != null && !DjAccount.isFirstTime()
}
