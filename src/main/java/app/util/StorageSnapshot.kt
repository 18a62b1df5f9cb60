package app.util

/**
 * Free space as display text (for example "15.0GB可用") and the used share of the data partition
 * in percent.
 */
data class StorageSnapshot(
    val text: String = "",
    val percent: Int = 0
)
