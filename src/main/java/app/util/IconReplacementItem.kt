package app.util

data class IconReplacementItem(
    val appInfo: LocalAppInfo? = null,
    val targetIcon: CroppedIconInfo? = null,
)
