/*
 * Shows a full-screen preview of one wallpaper described by intent extras, then lets the user save
 * it to the gallery, set it as the system wallpaper, or open the style screen. onCreate derives a
 * display name and tags from dash-separated title and category text and picks a video source with
 * pickWallpaperSource. It then either plays that video muted in a TextureView over a cover image,
 * or shows a static image with Glide. resolvedUrl and hasVideo, fixed in onCreate, drive every
 * later action. Saving and static wallpaper setting run one at a time on a background thread and
 * report back with toasts on the UI thread, while the MediaPlayer and its Surface follow the
 * TextureView and activity lifecycle through playVideo and releasePlayer.
 */
package com.dorlano.huantubiao.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import app.util.AppLogger
import app.util.LiveWallpaperPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorlano.huantubiao.AppConfig
import com.dorlano.huantubiao.databinding.ActivityWallpaperPreviewBinding
import com.dorlano.huantubiao.databinding.DialogWallpaperTargetBinding
import com.dorlano.huantubiao.wallpaper.VideoLiveWallpaperService
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalsalin.jdvda.helper.DJAdsUtils
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors

class WallpaperPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWallpaperPreviewBinding

    /**
     * Single thread, so save and set-wallpaper jobs run one after another in submission order; it
     * is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    // 入口传入的原始图片地址：fallback 展示、风格页参数都要用它。
    var imageUrl: String = ""

    // 入口匹配位置已经兜底：有视频用视频，没视频用图片。
    private var resolvedUrl: String = ""

    /**
     * The player and the Surface wrapping the TextureView's SurfaceTexture are created together in
     * playVideo and released together in releasePlayer; both are null whenever no playback is set
     * up.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    /**
     * Set only in the prepared callback and cleared by releasePlayer, so onPause and onResume
     * never pause or start a player that is still preparing.
     */
    private var isVideoReady = false
    /**
     * Video size reported by the prepared player; 0 means unknown, and updateVideoTransform does
     * nothing until both values are positive.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * hasVideo is fixed in onCreate and decides how download, set-wallpaper and style actions
     * treat resolvedUrl. isVideo tracks whether the screen is currently in video mode and turns
     * false when playback falls back to the static image, while hasVideo keeps its value.
     */
    private var hasVideo: Boolean = false
    private var isVideo: Boolean = false
    private var videoUrl: String = ""
    /**
     * Play URL kept by showVideoWallpaper so onResume can rebuild the player after the surface was
     * destroyed; blanked in static mode.
     */
    private var currentVideoUrl: String = ""

    // 存储权限通过后开始下载。
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) startDownload() else Toast.makeText(this, "请授予存储权限后再下载", Toast.LENGTH_SHORT)
            .show()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge behind transparent system bars; the insets listener below pads only
        // left and right, so the preview still runs under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        binding = ActivityWallpaperPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.previewFrame) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, 0)
            insets
        }

        // Missing extras become empty strings, so later checks use isBlank instead of null checks.
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL).orEmpty()
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL).orEmpty()
        val categoryText = intent.getStringExtra(EXTRA_CATEGORY).orEmpty()
        var titleText = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // A missing type extra counts as an image.
        val wallpaperType = intent.getIntExtra(EXTRA_WALLPAPER_TYPE, WALLPAPER_TYPE_IMAGE)

        AppLogger.info("Wallpaper", "图片数据： 匹配图片=$imageUrl，名称=$titleText")
        // Example: title "Nature-Hills-Snow-Peak" with an empty category gives four title parts,
        // so useTitleAsTags is true and wallpaperName is "Snow-Peak"; categoryName is empty, the
        // display name becomes "Snow-Peak" and the tags are Nature and Hills.
        val titleParts = splitTitleParts(titleText)
        val categoryParts = splitTitleParts(categoryText)
        val useTitleAsTags = titleParts.size >= 2
        val wallpaperName = listOf(titleParts, categoryParts)
            .firstOrNull { it.size > 2 }
            ?.drop(2)
            ?.joinToString("-")
            .orEmpty()

        // 分类片段不超过两个时名称优先用分类，否则用超过两段的剩余片段；都没有时保留标题。
        val categoryName = if (categoryParts.size > 2) "" else categoryText
        // Example: category "Anime" with title "Cute": categoryParts has one item, so categoryName
        // "Anime" wins over the empty wallpaperName; the title has one part, so tags fall back to
        // the category parts and show only Anime.
        val displayName = categoryName.ifBlank { wallpaperName }
        if (displayName.isNotBlank()) {
            titleText = displayName
        }
        if (titleText.isBlank()) {
            titleText = "壁纸名称"
        }

        // 标签取标题的前两个片段；标题只有一个片段时，用 categoryText 的片段兜底。
        val labels = (if (useTitleAsTags) titleParts else categoryParts)
            .take(2)
            .ifEmpty { listOf("壁纸") }

        binding.firstLabel.text = "@$titleText"
        bindTags(labels)

        // A blank result means image only: resolvedUrl then falls back to imageUrl and hasVideo is
        // false; otherwise the preview and all later actions use the video source.
        val sourceUrl = pickWallpaperSource(imageUrl, videoUrl, wallpaperType)
        resolvedUrl = sourceUrl.ifBlank { imageUrl }
        hasVideo = sourceUrl.isNotBlank()
        if (sourceUrl.isNotBlank()) {
            showVideoWallpaper(sourceUrl, imageUrl)
        } else {
            showStaticImage(imageUrl)
        }
        binding.firstImage.setOnClickListener { onCloseClick() }
        binding.firstCard.setOnClickListener { onDownloadClick() }
        binding.thirdCard.setOnClickListener { showRewardedDownload() }
        // sourceUrl is captured here, so the style screen gets the source picked at creation even
        // if the preview later fell back to the static image.
        binding.secondCard.setOnClickListener { onStyleClick(sourceUrl) }

        // Turns on AppConfig.logEnabled globally whenever this screen is created.
        AppConfig.logEnabled = true
        //加载插屏广告
        DJAdsUtils.showInterstitial1(this, "壁纸详情")

    }

    private fun onDownloadClick() = requestDownload()

    private fun onCloseClick() = finish()

    // 看完激励广告后：视频壁纸走动态壁纸服务，静态图弹出桌面/锁屏选择。
    private fun showRewardedDownload() {
        // The set-wallpaper work runs inside the lambda handed to showReward1, not directly on
        // click.
        DJAdsUtils.showReward1(this, "壁纸详情-设置壁纸") {
            if (hasVideo) {
                setLiveWallpaper(resolvedUrl.trim())
            } else {
                showWallpaperTargetDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //播放视频
        if (!isVideo) {
            return
        }
        // Two cases: a prepared player is resumed; a player that was released, for example when
        // the surface was destroyed, is rebuilt for currentVideoUrl once the TextureView is
        // available again. A player still preparing is left alone and starts itself in its
        // prepared callback.
        val player = mediaPlayer
        if (isVideoReady && player != null) {
            player.start()
        } else if (player == null && binding.previewTexture.isAvailable && currentVideoUrl.isNotBlank()) {
            playVideo(currentVideoUrl, binding.previewTexture.surfaceTexture)
        }
    }

    // 切换至后台时，暂停播放
    override fun onPause() {
        if (isVideoReady) {
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    // 释放播放器并关闭后台线程
    override fun onDestroy() {
        // The player is released first; shutdown lets already queued save or set jobs finish but
        // accepts no new ones.
        releasePlayer()
        executor.shutdown()
        super.onDestroy()
    }

    // 把视频地址交给动态壁纸服务，再打开系统的动态壁纸设置页。
    private fun setLiveWallpaper(url: String, targetName: String = "动态壁纸") {
        if (url.isBlank()) {
            Toast.makeText(this, "暂无可设置的壁纸", Toast.LENGTH_SHORT).show()
            return
        }
        // The URL is stored through LiveWallpaperPrefs before the system screen opens, because the
        // intent below carries only the service component, not the URL.
        LiveWallpaperPrefs.saveVideoUrl(this, url)
        val component = ComponentName(this, VideoLiveWallpaperService::class.java)
        // Asks the system to preview VideoLiveWallpaperService directly; if no activity handles
        // that action, the generic live wallpaper chooser opens instead and the target-name toast
        // is not shown.
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").apply {
            putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component)
        }
        try {
            startActivity(intent)
            Toast.makeText(this, "请在系统页面选择设置$targetName", Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"))
        }
    }

    // 底部弹窗：选择设置到桌面或锁屏。
    private fun showWallpaperTargetDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogWallpaperTargetBinding.inflate(layoutInflater)

        dialogBinding.homeTargetLayout.setOnClickListener {
            dialog.dismiss()
            setWallpaperTarget(WallpaperTarget("桌面壁纸", DESKTOP_TARGET))
        }

        dialogBinding.lockTargetLayout.setOnClickListener {
            dialog.dismiss()
            setWallpaperTarget(WallpaperTarget("锁屏壁纸", LOCK_TARGET))
        }

        dialog.setContentView(dialogBinding.root)
        dialog.setOnShowListener {
            // Runs after show because the bottom sheet container only exists then: its default
            // background is made transparent so the dialog layout's own background shows, and its
            // height wraps the content.
            dialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            dialog.window?.setDimAmount(0.72f)
        }
        dialog.show()
    }

    private fun setWallpaperTarget(target: WallpaperTarget) {
        val targetUrl = resolvedUrl.trim()
        if (targetUrl.isBlank()) {
            Toast.makeText(this, "暂无可设置的壁纸", Toast.LENGTH_SHORT).show()
            return
        }

        // 视频壁纸交给动态壁纸服务；静态图在后台解码后设置。
        if (hasVideo) {
            setLiveWallpaper(targetUrl, target.name)
            return
        }

        Toast.makeText(this, "正在设置${target.name}", Toast.LENGTH_SHORT).show()
        // Decoding and setBitmap do network and disk work, so they run on the executor; the result
        // is posted back to the UI thread for the toast.
        executor.execute {
            // A null decode returns false and any thrown exception becomes false through
            // getOrDefault, so every kind of error ends in the same failure message.
            val success = runCatching {
                // setBitmap receives target.flag as its which argument, where 1 is
                // WallpaperManager.FLAG_SYSTEM and 2 is FLAG_LOCK; the null crop hint uses the
                // whole bitmap.
                val bitmap = decodeBitmap(targetUrl) ?: return@runCatching false
                // 把已经解码好的图片交给系统设置。
                WallpaperManager.getInstance(this)
                    .setBitmap(bitmap, null, true, target.flag)
                true
            }.getOrDefault(false)

            runOnUiThread { showSetWallpaperResult(success, target) }
        }
    }

    private fun showSetWallpaperResult(success: Boolean, target: WallpaperTarget) {
        Toast.makeText(
            this,
            if (success) "${target.name}设置成功" else "壁纸设置失败，请重试",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Passes the original image URL, the chosen video source or the raw video extra when none was
     * picked, and a type derived from hasVideo, reusing this screen's extra keys.
     */
    fun onStyleClick(resolvedVideoUrl: String) {
        startActivity(Intent(this, FingerprintStyleActivity::class.java).apply {
            putExtra(EXTRA_IMAGE_URL, imageUrl)
            putExtra(EXTRA_VIDEO_URL, resolvedVideoUrl.ifBlank { videoUrl })
            putExtra(EXTRA_WALLPAPER_TYPE, if (hasVideo) WALLPAPER_TYPE_VIDEO else WALLPAPER_TYPE_IMAGE)
        })
    }

    // Android 10 以下需要先申请存储写权限。
    private fun requestDownload() {
        // From Android 10 on, inserting into MediaStore needs no storage permission, so the check
        // applies only below Q; there a denied request ends in a toast through permissionLauncher.
        val needsLegacyWritePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        if (needsLegacyWritePermission) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else startDownload()
    }

    // 后台保存，完成后回到主线程给用户提示。
    private fun startDownload() {
        val targetUrl = resolvedUrl.trim()
        if (targetUrl.isBlank()) {
            Toast.makeText(this, "暂无可下载的壁纸", Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show()
        DJAdsUtils.showInterstitial1(this, "壁纸详情-开始下载")
        // Any exception from saveToMediaStore, including a failed insert or copy, lands in
        // onFailure; both outcomes post their toast to the UI thread.
        executor.execute {
            runCatching {
                // hasVideo decides both the collection and the file type, so a video source is
                // always saved as mp4 under Movies.
                saveToMediaStore(targetUrl, hasVideo)
            }.onSuccess {
                runOnUiThread { showSaveToast(true) }
            }.onFailure {
                runOnUiThread { showSaveToast(false) }
            }
        }
    }

    private fun showVideoWallpaper(playUrl: String, coverUrl: String) {
        isVideo = true
        currentVideoUrl = playUrl
        isVideoReady = false
        // Alpha 0 keeps the texture invisible while the cover image shows; playVideo fades it in
        // once the player is prepared.
        binding.previewTexture.visibility = View.VISIBLE
        binding.previewTexture.alpha = 0f

        // 视频壁纸先显示封面：有单独的封面地址就用它，否则抽视频首帧。
        binding.secondImage.visibility = View.VISIBLE
        loadCoverImage(playUrl, coverUrl)

        // Surface 真正可用后才把视频画面送进去。
        binding.previewTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                playVideo(playUrl, surfaceTexture)
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                updateVideoTransform()
            }

            // Returning true lets the TextureView release the SurfaceTexture itself; the player is
            // released first so it stops drawing into it.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                releasePlayer()
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
        }

        // 如果 TextureView 已经创建好，就不用等 listener 回调，直接启动视频。
        if (binding.previewTexture.isAvailable) {
            playVideo(playUrl, binding.previewTexture.surfaceTexture)
        }
    }

    fun showStaticImage(url: String) {
        isVideo = false
        currentVideoUrl = ""
        // Also serves as the playback error fallback, so it releases any player before hiding the
        // texture.
        releasePlayer()
        binding.previewTexture.visibility = View.GONE
        binding.secondImage.visibility = View.VISIBLE
        val requestBuilder = Glide.with(binding.secondImage)
            .load(url)
            .placeholder(ColorDrawable(Color.parseColor("#C6C6C6")))
            .error(ColorDrawable(Color.parseColor("#C6C6C6")))
            .centerCrop()
        requestBuilder.into(binding.secondImage)
    }

    // 视频淡入完成后隐藏封面。
    private fun hideLoadingView() {
        binding.secondImage.visibility = View.GONE
    }

    // 封面地址可用（非空且不同于视频地址）时直接加载，否则从视频首帧抽一张作为底图。
    private fun loadCoverImage(playUrl: String, coverUrl: String) {
        // Example: a coverUrl equal to playUrl, as when the image extra itself ends in .mp4,
        // counts as no cover, so the video frame path below is used.
        val staticCoverUrl = coverUrl.takeIf { it.isNotBlank() && it != playUrl }
        if (staticCoverUrl != null) {
            Glide.with(binding.secondImage)
                .load(staticCoverUrl)
                .placeholder(ColorDrawable(Color.parseColor("#C6C6C6")))
                .error(ColorDrawable(Color.parseColor("#C6C6C6")))
                .centerCrop()
                .into(binding.secondImage)
            return
        }
        // asBitmap with frameOf(0L) makes Glide decode the video frame at time 0 instead of
        // loading the file as an image.
        Glide.with(binding.secondImage)
            .asBitmap()
            .load(playUrl)
            .apply(RequestOptions.frameOf(0L).centerCrop())
            .placeholder(ColorDrawable(Color.parseColor("#C6C6C6")))
            .error(ColorDrawable(Color.parseColor("#C6C6C6")))
            .into(binding.secondImage)
    }

    // MediaPlayer 只输出视频原始宽高；
    // 这里用 Matrix 做 centerCrop：保持视频比例撑满取景框，超出的部分居中裁掉，避免拉伸。
    private fun updateVideoTransform() {
        val videoWidth = videoWidth
        val videoHeight = videoHeight
        if (videoWidth <= 0 || videoHeight <= 0) return

        val viewWidth = binding.previewTexture.width.toFloat()
        val viewHeight = binding.previewTexture.height.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f) return

        // The larger ratio makes the video cover the view in both directions. Example: a 1080x1920
        // view with 1920x1080 video gives scale 1.78 and a scaled size of about 3413x1920.
        val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
        val scaledWidth = videoWidth * scale
        val scaledHeight = videoHeight * scale

        // The TextureView already stretches video to its bounds, so the matrix scales relative to
        // the view size around its center; in the example x grows by about 3.16 and y by 1,
        // restoring the aspect ratio and cropping the sides.
        val matrix = Matrix().apply {
            setScale(scaledWidth / viewWidth, scaledHeight / viewHeight, viewWidth / 2f, viewHeight / 2f)
        }
        binding.previewTexture.setTransform(matrix)
    }

    // 静音循环播放视频；准备好后淡入画面，出错时退回静态图。
    private fun playVideo(url: String, surfaceTexture: SurfaceTexture?) {
        if (surfaceTexture == null) return
        // Always starting from a released state means repeated calls never leave two players
        // drawing into the same surface.
        releasePlayer()

        surface = Surface(surfaceTexture)
        mediaPlayer = MediaPlayer().apply {
            setSurface(surface)
            setDataSource(this@WallpaperPreviewActivity, parseUri(url))
            isLooping = true
            setVolume(0f, 0f)
            // start is skipped if isVideo turned false or the screen left the resumed state while
            // the player was preparing; onResume starts it later.
            setOnPreparedListener { player ->
                this@WallpaperPreviewActivity.videoWidth = player.videoWidth
                this@WallpaperPreviewActivity.videoHeight = player.videoHeight
                updateVideoTransform()
                //视频准备好后是否播放
                if (isVideo && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    player.start()
                }
                //把视频图层淡入到可见
                binding.previewTexture.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION_MS)
                    .withEndAction {
                        hideLoadingView()
                    }
                    .start()
                // Marked ready only after start, so from now on onPause and onResume pause and
                // resume this player.
                isVideoReady = true
            }
            // Returning true marks the error as handled so no completion callback follows; the
            // preview falls back to the original image URL, not the video.
            setOnErrorListener { _, what, extra ->
                AppLogger.warn("Wallpaper", "动态壁纸预览失败 url=$url, what=$what, extra=$extra")
                showStaticImage(imageUrl)
                true
            }
            prepareAsync()
        }
    }

    // 释放播放器和 Surface，并重置播放状态
    private fun releasePlayer() {
        // Listeners are cleared before release so a pending prepared or error callback from the
        // old player cannot act on the activity.
        mediaPlayer?.setOnPreparedListener(null)
        mediaPlayer?.setOnErrorListener(null)
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        isVideoReady = false
        videoWidth = 0
        videoHeight = 0
    }

    // http 地址先转义再解析，其他地址直接解析。
    private fun parseUri(value: String): Uri {
        val trimmed = value.trim()
        if (!trimmed.startsWith("http")) return Uri.parse(trimmed)
        return Uri.parse(Uri.encode(trimmed, ":/?&=#%@+$,;~"))
    }

    // 用 MediaStore 写入相册，写入失败时删除已插入的记录。
    private fun saveToMediaStore(url: String, isVideo: Boolean): Uri {
        val resolver = contentResolver
        val name = buildFileName(url, isVideo)
        val mimeType = if (isVideo) "video/mp4" else getMimeType(url)
        val collection = if (isVideo) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // On Android 10 and later the row is placed by relative path in an app folder under
            // Movies or Pictures and marked pending, which hides it from other apps until the copy
            // finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) {
                        "${Environment.DIRECTORY_MOVIES}/全免快捷换图标"
                    } else {
                        "${Environment.DIRECTORY_PICTURES}/全免快捷换图标"
                    }
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                // Below Q the folder is created on disk and the full file path goes into the DATA
                // column.
                val directoryName = if (isVideo) {
                    Environment.DIRECTORY_MOVIES
                } else {
                    Environment.DIRECTORY_PICTURES
                }
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(directoryName),
                    "全免快捷换图标"
                ).apply { mkdirs() }
                put(MediaStore.MediaColumns.DATA, File(directory, name).absolutePath)
            }
        }
        // insert returns null on failure; that is turned into an exception so startDownload
        // reports it.
        val itemUri = resolver.insert(collection, values)
            ?: throw IllegalStateException("Create media uri failed")
        try {
            openInputStreamFor(url).use { inputStream ->
                resolver.openOutputStream(itemUri)?.use { outputStream ->
                    inputStream.copyTo(outputStream)
                } ?: throw IllegalStateException("Open output stream failed")
            }
            // Clearing IS_PENDING makes the finished file visible in the gallery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(itemUri, values, null, null)
            }
            return itemUri
        } catch (error: Exception) {
            resolver.delete(itemUri, null, null)
            throw error
        }
    }

    // 根据资源类型生成保存名，视频固定 mp4，静态壁纸按 URL 后缀推断。
    private fun buildFileName(url: String, isVideo: Boolean): String {
        val suffix = if (isVideo) "mp4" else getFileExtension(url)
        // Example: a static URL ending in .webp gives "wallpaper_<current millis>.webp"; the
        // millisecond time keeps repeated saves apart.
        return "wallpaper_${System.currentTimeMillis()}.$suffix"
    }

    /**
     * Follows getFileExtension, so anything that is not png or webp is saved as image/jpeg.
     */
    private fun getMimeType(url: String): String {
        return when (getFileExtension(url)) {
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    }

    // http 地址先编码再 openStream，其他地址按本地 Uri 读取。
    private fun openInputStreamFor(url: String): InputStream {
        // Strings starting with http, https included, are encoded and opened with URL.openStream;
        // all others are parsed as a Uri and read through the content resolver.
        return if (url.startsWith("http")) {
            URL(encodeUrl(url)).openStream()
        } else {
            contentResolver.openInputStream(Uri.parse(url))
                ?: throw IllegalStateException("Open input stream failed")
        }
    }

    // 读取静态壁纸并解码成 Bitmap，给 WallpaperManager 设置系统壁纸用。
    private fun decodeBitmap(url: String): Bitmap? {
        // use closes the stream even if decoding throws; decodeStream returns null for data it
        // cannot decode, which setWallpaperTarget treats as failure.
        return openInputStreamFor(url).use { input ->
            BitmapFactory.decodeStream(input)
        }
    }

    // URL 可能带 query 或 fragment，后缀判断前先截掉。
    private fun getFileExtension(url: String): String {
        val cleanUrl = url.substringBefore("?").substringBefore("#").lowercase(Locale.ROOT)
        return when {
            cleanUrl.endsWith(".png") -> "png"
            cleanUrl.endsWith(".webp") -> "webp"
            else -> "jpg"
        }
    }

    // 网络资源地址做一次轻量编码，保留 URL 结构字符。
    private fun encodeUrl(url: String): String {
        return Uri.encode(url.trim(), ":/?&=#%@+$,;~")
    }

    // 保存结果通过 Toast 提示。
    private fun showSaveToast(success: Boolean) {
        Toast.makeText(
            this,
            if (success) "已保存到本地相册" else "下载失败，请重试",
            Toast.LENGTH_SHORT
        ).show()
    }

    // 按各种横线拆分文本，去掉空白片段。
    private fun splitTitleParts(value: String): List<String> {
        // Splits on the ASCII hyphen, em dash, en dash and full-width hyphen. Example: "A – B--C"
        // gives [A, B, C], since the empty piece between the double dash is dropped.
        return value.split("-", "—", "–", "－")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    // 显示前两个标签，没有对应标签时隐藏。
    private fun bindTags(tags: List<String>) {
        // An empty list hides both labels; a single tag hides only the third label.
        binding.secondLabel.text = tags.getOrNull(0).orEmpty()
        binding.secondLabel.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        binding.thirdLabel.text = tags.getOrNull(1).orEmpty()
        binding.thirdLabel.visibility = if (tags.size > 1) View.VISIBLE else View.GONE
    }

    // 优先取以 .mp4 结尾的地址（视频地址在前）；
    // 没有时，视频类型壁纸退回非空的视频地址；都没有返回空串。
    private fun pickWallpaperSource(
        imageUrl: String,
        videoUrl: String,
        wallpaperType: Int
    ): String {
        // videoUrl is checked first, so when both end in .mp4 the video extra wins.
        val contentVideoUrl = listOf(videoUrl, imageUrl).firstOrNull { url ->
            isVideoUrl(url)
        }
        if (contentVideoUrl != null) return contentVideoUrl
        // A video-type entry whose video URL does not end in .mp4 is still played as video; an
        // image-type entry with such a URL is shown as an image.
        if (wallpaperType == WALLPAPER_TYPE_VIDEO && videoUrl.isNotBlank()) {
            return videoUrl
        }
        return ""
    }

    // 去掉 query 和 fragment 后以 .mp4 结尾即视为视频地址。
    private fun isVideoUrl(url: String): Boolean {
        // The check is case-sensitive and ignores query and fragment: "a.mp4?x=1" matches, "a.MP4"
        // does not.
        return url.trim().substringBefore("?").substringBefore("#").endsWith(".mp4")
    }


    /**
     * name feeds the toasts; flag is passed as the which argument of WallpaperManager.setBitmap.
     */
    data class WallpaperTarget(val name: String, val flag: Int)

    companion object {
        /**
         * These keys are also reused when starting FingerprintStyleActivity.
         */
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_VIDEO_URL = "extra_video_url"
        const val EXTRA_CATEGORY = "extra_category"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_WALLPAPER_TYPE = "extra_wallpaper_type"

        // 动画时长：TextureView 首帧淡入
        private const val ANIMATION_DURATION_MS = 120L

        private const val WALLPAPER_TYPE_IMAGE = 1

        // 入口只允许明确标记的视频壁纸进入视频播放，其余一律按普通图片处理。
        private const val WALLPAPER_TYPE_VIDEO = 2

        /**
         * Values match WallpaperManager.FLAG_SYSTEM and FLAG_LOCK.
         */
        private const val DESKTOP_TARGET = 1
        private const val LOCK_TARGET = 2

    }
}
