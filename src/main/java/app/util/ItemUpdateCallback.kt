package app.util

/**
 * Item click callback of BaseAdapter: the row's position and its data.
 */
interface ItemUpdateCallback<T> {
    fun onItemUpdated(position: Int, item: T)
}
