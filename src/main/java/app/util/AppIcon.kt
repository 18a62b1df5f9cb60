package app.util

/**
 * aliases defaults to a one-element list holding name.
 */
data class AppIcon(
    val name: String,
    val iconRes: Int = android.R.color.darker_gray,
    val aliases: List<String> = listOf(name)
)
