package app.util

/**
 * matchNames defaults to a one-element list holding name.
 */
data class AppIcon(
    val name: String,
    val iconRes: Int = android.R.color.darker_gray,
    val matchNames: List<String> = listOf(name)
)
