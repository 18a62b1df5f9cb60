/*
 * Gson-mapped wallpaper record with id, category, image URL, title and optional video URL.
 */
package com.dorlano.huantubiao.event

import com.google.gson.annotations.SerializedName

data class WallpaperBean(
    val id: Int,
    val category: String,
    val imgUrl: String,
    val title: String,
    @SerializedName(
        value = "videoUrl",
        alternate = ["video_url", "mp4Url", "mp4_url", "resourceUrl", "resource_url", "video"]
    )
    val videoUrl: String? = null
)
