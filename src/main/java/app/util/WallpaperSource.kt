package app.util

import com.dorlano.huantubiao.event.WallpaperBean

/**
 * The four load calls deliver their list to a listener, while favorites and icons are returned
 * directly.
 */
interface WallpaperSource {
    fun loadHot(listener: (List<WallpaperBean>) -> Unit)
    fun loadNew(listener: (List<WallpaperBean>) -> Unit)
    fun loadFeatured(listener: (List<WallpaperBean>) -> Unit)
    fun loadRecommended(listener: (List<WallpaperBean>) -> Unit)
    fun getIcons(): List<WallpaperBean>
    fun getFavorites(): List<WallpaperBean>
}
