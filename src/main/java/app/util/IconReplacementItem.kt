/*
 * Pairs a LocalAppInfo with the CroppedIconInfo meant to replace its icon; both default to null.
 */
package app.util

import com.dorlano.huantubiao.bean.LocalAppInfo

data class IconReplacementItem(
    val appInfo: LocalAppInfo? = null,
    val targetIcon: CroppedIconInfo? = null,
)
