package app.util

/**
 * One bundled background of the beautification gallery; category is the tab it is listed under.
 */
data class BeautificationGalleryItem(val category: String, val resourceIdValue: Int)
