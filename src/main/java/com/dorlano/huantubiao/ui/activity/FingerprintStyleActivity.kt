/*
 * Shows a lock-screen fingerprint style preview and saves the chosen wallpaper and fingerprint
 * GIF. On creation, the wallpaper comes from intent extras or, if both extras are blank, from
 * FingerprintPrefs. An image is loaded with Glide into leftIcon. A video plays muted and looping
 * through a MediaPlayer on previewTexture, and fades in over a cover image once prepared. Picker
 * results, the source sheet and the GIF items all write the same fields: wallpaperUrl, coverUrl,
 * isVideoSource and selectedResId. The apply button persists those fields and starts
 * FingerprintLockOverlayService, but only when the switch is on and permissions are granted.
 */
package com.dorlano.huantubiao.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.util.FingerprintPrefs
import app.util.PermissionChecker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.databinding.ActivityFingerprintStyleBinding
import com.dorlano.huantubiao.databinding.DialogFingerprintMoreSettingsBinding
import com.dorlano.huantubiao.databinding.DialogFingerprintWallpaperSourceBinding
import com.dorlano.huantubiao.fingerprint.FingerprintLockOverlayService
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FingerprintStyleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFingerprintStyleBinding
    /**
     * Video that onResume uses to rebuild the player after it was released; cleared whenever an
     * image wallpaper is applied.
     */
    private var currentVideoUrl = ""
    /**
     * Value persisted by applyWallpaper; blank means nothing has been chosen yet, and applying is
     * refused.
     */
    private var wallpaperUrl = ""
    /**
     * For images this equals wallpaperUrl; for a video picked from the gallery it is blank, so the
     * preview falls back to the first frame.
     */
    private var coverUrl = ""
    /**
     * Persisted flag; it is set together with isVideoMode in both apply methods, while isVideoMode
     * alone gates playback.
     */
    private var isVideoSource = false
    private var selectedResId = AppResources.DrawableRes.defaultRes
    private var mediaPlayer: MediaPlayer? = null
    private var previewSurface: Surface? = null
    /**
     * True only between the prepared callback and the next releasePlayer, so start and pause are
     * never sent to an unprepared MediaPlayer.
     */
    private var isVideoPrepared = false
    /**
     * Zero means the size is not known yet, and updateVideoTransform does nothing.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var isVideoMode = false
    /**
     * 0 selects secondTextView and 1 selects firstTextView; kept on the activity so a reopened
     * sheet shows the last choice.
     */
    var selectedSheetOption = 0

    /**
     * The result code is ignored; permissions are rechecked instead, and on success only a toast
     * is shown, so the user must tap apply again.
     */
    private val authorizationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
                if (PermissionChecker.hasAllPermissions(this)) {
                    Toast.makeText(
                                    this,
                                    "\u6743\u9650\u5df2\u5c31\u7eea\uff0c\u8bf7\u518d\u6b21\u70b9\u51fb\u7acb\u5373\u8bbe\u7f6e",
                                    Toast.LENGTH_SHORT
                            )
                            .show()
                }
            }

    /**
     * Pickers are registered as fields because registerForActivityResult must run before the
     * activity is started; a cancelled pick delivers null.
     */
    val imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                handleImageUri(uri)
            }

    val videoPickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                handleVideoUri(uri)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge behind transparent bars; the insets listener below pads only
        // the left and right.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        binding = ActivityFingerprintStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.contentLayout,
                androidx.core.view.OnApplyWindowInsetsListener { view, insets ->
                    applyWindowInsetsPadding(view, insets)
                }
        )

        updateClock()
        loadWallpaperFromIntent()
        restoreSavedGif()
        syncFingerprintSwitch()
        // Runs after syncFingerprintSwitch so setting isChecked there does not fire the listener,
        // which would write prefs and start or stop the service.
        setupListeners()
    }

    /**
     * Restarts the overlay service if it is enabled, then resumes the prepared player, or rebuilds
     * it when the surface was destroyed while in the background.
     */
    override fun onResume() {
        super.onResume()
        if (FingerprintPrefs.isLockEnabled(this) && PermissionChecker.hasAllPermissions(this)) {
            FingerprintLockOverlayService.start(this)
        }

        val player = mediaPlayer
        // Returns only after the service check, so image wallpapers still restart the service.
        if (!isVideoMode) return

        if (isVideoPrepared && player != null) {
            player.start()
        } else if (player == null && binding.previewTexture.isAvailable && currentVideoUrl.isNotBlank()) {
            playVideoOnSurface(currentVideoUrl, binding.previewTexture.surfaceTexture)
        }
    }

    override fun onPause() {
        if (isVideoPrepared) {
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Set once in onCreate and never refreshed; "HH:mm" is 24-hour, so 9:07 pm shows as 21:07.
     */
    private fun updateClock() {
        val now = Date()
        binding.descriptionText.text = SimpleDateFormat("HH:mm", Locale.CHINA).format(now)
        binding.titleText.text = SimpleDateFormat("EEEE MM\u6708dd\u65e5", Locale.CHINA).format(now)
    }

    /**
     * Either extra alone is enough to skip the saved wallpaper; when a video is resolved, the
     * image extra becomes its cover.
     */
    private fun loadWallpaperFromIntent() {
        val rawImageUrl = intent.getStringExtra("extra_image_url").orEmpty()
        val rawVideoUrl = intent.getStringExtra("extra_video_url").orEmpty()
        val type = intent.getIntExtra("extra_wallpaper_type", TYPE_IMAGE_WALLPAPER)

        if (rawImageUrl.isBlank() && rawVideoUrl.isBlank()) {
            restoreSavedWallpaper()
            return
        }

        val resolvedVideo = pickWallpaperUrl(rawImageUrl, rawVideoUrl, type)
        when {
            resolvedVideo.isNotBlank() -> applyVideoWallpaper(resolvedVideo, rawImageUrl)
            rawImageUrl.isNotBlank() -> applyImageWallpaper(rawImageUrl)
        }
    }

    /**
     * Either URL ending in .mp4 wins, video first. Otherwise a type of 2 forces the video extra,
     * e.g. "clip" with type 2 gives "clip" and with type 1 gives "", so the image is used. An
     * image extra ending in .mp4 becomes both video and cover.
     */
    private fun pickWallpaperUrl(imageUrl: String, videoUrl: String, type: Int): String {
        val candidates = listOf(videoUrl, imageUrl)
        return candidates.firstOrNull(::isVideoUrl).orEmpty().ifBlank {
            when {
                type == TYPE_VIDEO_WALLPAPER && videoUrl.isNotBlank() -> videoUrl
                else -> ""
            }
        }
    }

    private fun restoreSavedWallpaper() {
        val cachedWallpaper = FingerprintPrefs.getWallpaperUrl(this)
        if (cachedWallpaper.isBlank()) return

        if (FingerprintPrefs.isVideoWallpaper(this)) {
            applyVideoWallpaper(cachedWallpaper, FingerprintPrefs.getWallpaperCoverUrl(this))
        } else {
            applyImageWallpaper(cachedWallpaper)
        }
    }

    private fun restoreSavedGif() {
        setGifWallpaper(FingerprintPrefs.getFingerprintRes(this))
    }

    private fun syncFingerprintSwitch() {
        binding.fingerprintSwitch.isChecked = FingerprintPrefs.isSwitchEnabled(this)
    }

    /**
     * Items one, three and five pick a GIF; items two and four open the same sheets as previewIcon
     * and closeIcon.
     */
    private fun setupListeners() {
        binding.backIcon.setOnClickListener { finish() }

        binding.firstItemLayout.setOnClickListener {
            setGifWallpaper(AppResources.DrawableRes.firstRes)
        }
        binding.secondItemLayout.setOnClickListener { showWallpaperSourceDialog() }
        binding.thirdItemLayout.setOnClickListener {
            setGifWallpaper(AppResources.DrawableRes.secondRes)
        }
        binding.fourthItemLayout.setOnClickListener { showMoreSettingsDialog() }
        binding.fifthItemLayout.setOnClickListener {
            setGifWallpaper(AppResources.DrawableRes.defaultRes)
        }

        binding.previewIcon.setOnClickListener { showWallpaperSourceDialog() }
        binding.closeIcon.setOnClickListener { showMoreSettingsDialog() }
        binding.actionButton.setOnClickListener { handleApplyClick() }

        // Enabling starts the service only when the lock is enabled and permissions are granted;
        // disabling always stops it.
        binding.fingerprintSwitch.setOnCheckedChangeListener { _, isChecked ->
            FingerprintPrefs.setSwitchEnabled(this, isChecked)
            if (isChecked) {
                if (FingerprintPrefs.isLockEnabled(this) && PermissionChecker.hasAllPermissions(this)) {
                    FingerprintLockOverlayService.start(this)
                }
            } else {
                FingerprintLockOverlayService.stop(this)
            }
        }
    }

    // Requires the fingerprint switch and the needed permissions before applying
    fun handleApplyClick() {
        if (!binding.fingerprintSwitch.isChecked) {
            Toast.makeText(
                this,
                "\u8bf7\u5148\u6253\u5f00\u53f3\u4e0a\u89d2\u7684\u6307\u7eb9\u5f00\u5173",
                Toast.LENGTH_SHORT
            ).show()
        } else if (!PermissionChecker.hasAllPermissions(this)) {
            // The outcome is handled by authorizationLauncher, which never calls applyWallpaper
            // itself.
            authorizationLauncher.launch(Intent(this, AuthorizationActivity::class.java))
        } else {
            applyWallpaper()
        }
    }

    /**
     * Prefs are saved before starting the service, so they stay saved even when the start throws
     * and the failure toast is shown.
     */
    private fun applyWallpaper() {
        if (wallpaperUrl.isBlank()) {
            Toast.makeText(this, "\u8bf7\u5148\u6dfb\u52a0\u9501\u5c4f\u58c1\u7eb8", Toast.LENGTH_SHORT).show()
            return
        }
        FingerprintPrefs.saveWallpaper(
                this,
                wallpaperUrl,
                isVideoSource,
                selectedResId,
                coverUrl
        )
        // 启动悬浮窗锁屏服务
        try {
            FingerprintLockOverlayService.start(this)
            Toast.makeText(this, "\u6307\u7eb9\u9501\u5c4f\u6837\u5f0f\u5df2\u5e94\u7528", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "\u9501\u5c4f\u670d\u52a1\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7cfb\u7edf\u6743\u9650",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Drops any video state and player, and hides the texture so only leftIcon shows the image.
     */
    private fun applyImageWallpaper(url: String) {
        wallpaperUrl = url
        coverUrl = url
        isVideoSource = false
        isVideoMode = false
        currentVideoUrl = ""
        releasePlayer()
        binding.previewTexture.visibility = View.GONE
        binding.leftIcon.visibility = View.VISIBLE
        Glide.with(binding.leftIcon).load(url).centerCrop().into(binding.leftIcon)
    }

    /**
     * The texture starts fully transparent, so the cover in leftIcon shows until
     * handleVideoPrepared fades the video in.
     */
    private fun applyVideoWallpaper(videoUrl: String, coverUrl: String) {
        wallpaperUrl = videoUrl
        this@FingerprintStyleActivity.coverUrl = coverUrl
        isVideoSource = true
        isVideoMode = true
        currentVideoUrl = videoUrl
        isVideoPrepared = false

        binding.previewTexture.visibility = View.VISIBLE
        binding.previewTexture.alpha = 0f
        binding.leftIcon.visibility = View.VISIBLE

        // 先加载封面图作为预览
        loadPreviewImage(videoUrl, coverUrl)

        // 设置 TextureView 监听
        binding.previewTexture.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                    ) {
                        playVideoOnSurface(videoUrl, surfaceTexture)
                    }

                    override fun onSurfaceTextureSizeChanged(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                    ) {
                        updateVideoTransform()
                    }

                    // Returning true lets TextureView release the SurfaceTexture; the player is
                    // released first so it stops rendering into it.
                    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                        releasePlayer()
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
                }

        // A listener attached after the texture is already available gets no available callback,
        // so playback starts here in that case.
        if (binding.previewTexture.isAvailable) {
            playVideoOnSurface(videoUrl, binding.previewTexture.surfaceTexture)
        }
    }

    /**
     * A cover equal to the video URL is skipped, because Glide would otherwise load the video
     * itself; frameOf(0) takes the frame at time zero.
     */
    private fun loadPreviewImage(videoUrl: String, coverUrl: String) {
        val cover = coverUrl.takeIf { it.isNotBlank() && it != videoUrl }
        if (cover != null) {
            Glide.with(binding.leftIcon).load(cover).centerCrop().into(binding.leftIcon)
        } else {
            Glide.with(binding.leftIcon)
                .asBitmap()
                .load(videoUrl)
                .apply(RequestOptions.frameOf(0).centerCrop())
                .into(binding.leftIcon)
        }
    }

    /**
     * releasePlayer first ensures at most one player and one Surface exist at a time. Synchronous
     * failures such as a bad data source are caught and routed to handleVideoError with zero
     * codes.
     */
    private fun playVideoOnSurface(videoUrl: String, surfaceTexture: SurfaceTexture?) {
        if (surfaceTexture == null) return
        releasePlayer()

        val surface = Surface(surfaceTexture)
        previewSurface = surface

        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.apply {
                setSurface(surface)
                setDataSource(this@FingerprintStyleActivity, parseWallpaperUri(videoUrl))
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener { handleVideoPrepared(it) }
                setOnErrorListener { mp, what, extra -> handleVideoError(mp, what, extra) }
                prepareAsync()
            }
        } catch (e: Exception) {
            handleVideoError(player, 0, 0)
        }
    }

    /**
     * Starts only if still in video mode, in case an image was chosen meanwhile. leftIcon is
     * hidden after the 120 ms fade so there is no gap.
     */
    private fun handleVideoPrepared(player: MediaPlayer) {
        videoWidth = player.videoWidth
        videoHeight = player.videoHeight
        updateVideoTransform()

        if (isVideoMode) {
            player.start()
        }

        binding.previewTexture.animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .withEndAction { binding.leftIcon.visibility = View.GONE }
            .start()

        isVideoPrepared = true
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not go on to its completion
     * callback; the still image in leftIcon stays as the fallback.
     */
    fun handleVideoError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        releasePlayer()
        binding.previewTexture.visibility = View.GONE
        binding.leftIcon.visibility = View.VISIBLE
        Toast.makeText(this, "\u89c6\u9891\u9884\u89c8\u5931\u8d25", Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * TextureView stretches video to the view, so this rescales around the center to get a
     * center-crop. For a 1080x1920 view and a 1920x1080 video, scale = max(0.5625, 1.778) = 1.778,
     * scaledW ≈ 3413, scaledH = 1920, and the matrix is x ≈ 3.16, y = 1.0.
     */
    private fun updateVideoTransform() {
        if (videoWidth <= 0 || videoHeight <= 0) return

        val viewWidth = binding.previewTexture.width.toFloat()
        val viewHeight = binding.previewTexture.height.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f) return

        val scaleX = viewWidth / videoWidth
        val scaleY = viewHeight / videoHeight
        val scale = maxOf(scaleX, scaleY)

        val scaledW = videoWidth * scale
        val scaledH = videoHeight * scale

        val matrix = Matrix()
        matrix.setScale(
                scaledW / viewWidth,
                scaledH / viewHeight,
                viewWidth / 2f,
                viewHeight / 2f
        )
        binding.previewTexture.setTransform(matrix)
    }

    /**
     * Listeners are cleared before release so no late prepared or error callback touches the
     * released player; zeroed sizes make transforms skip until the next prepare.
     */
    private fun releasePlayer() {
        mediaPlayer?.apply {
            setOnPreparedListener(null)
            setOnErrorListener(null)
            release()
        }
        mediaPlayer = null

        previewSurface?.release()
        previewSurface = null

        isVideoPrepared = false
        videoWidth = 0
        videoHeight = 0
    }

    /**
     * Only shown here; the choice is persisted when applyWallpaper runs.
     */
    fun setGifWallpaper(@DrawableRes resId: Int) {
        selectedResId = resId
        Glide.with(binding.rightIcon).asGif().load(resId).into(binding.rightIcon)
    }

    /**
     * The query and fragment are removed before the check, so "v.mp4?t=1#a" matches. The
     * comparison is case-sensitive, so ".MP4" does not match.
     */
    private fun isVideoUrl(url: String): Boolean {
        return url.trim().substringBefore("?").substringBefore("#").endsWith(".mp4")
    }

    /**
     * For http(s), characters outside the kept set are percent-encoded, e.g. a space becomes %20,
     * while URL delimiters and existing % escapes stay. Content and file URIs are parsed
     * unchanged.
     */
    private fun parseWallpaperUri(value: String): Uri {
        val trimmed = value.trim()
        if (trimmed.startsWith("http")) {
            val encoded = Uri.encode(trimmed, ":/?&=#%@+$,;~")
            return Uri.parse(encoded)
        }
        return Uri.parse(trimmed)
    }

    /**
     * The local binding shadows the activity binding inside this method; each option dismisses the
     * sheet before leaving.
     */
    fun showWallpaperSourceDialog() {
        val dialog = BottomSheetDialog(this)
        val binding = DialogFingerprintWallpaperSourceBinding.inflate(layoutInflater)

        binding.imageView.setOnClickListener { dialog.dismiss() }

        binding.firstLayout.setOnClickListener {
            dialog.dismiss()
            imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }

        binding.secondLayout.setOnClickListener {
            dialog.dismiss()
            videoPickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        }

        binding.thirdLayout.setOnClickListener {
            dialog.dismiss()
            // Started without a result callback, so nothing here reads a choice from the library.
            startActivity(Intent(this, WallpaperLibraryActivity::class.java))
        }

        showBottomSheet(dialog, binding.root)
    }

    /**
     * Taps only change selectedSheetOption and the highlight; nothing else in this activity reads
     * the value.
     */
    fun showMoreSettingsDialog() {
        val dialog = BottomSheetDialog(this)
        val binding = DialogFingerprintMoreSettingsBinding.inflate(layoutInflater)

        binding.imageView.setOnClickListener { dialog.dismiss() }

        updateSheetSelection(binding)

        binding.secondTextView.setOnClickListener {
            selectedSheetOption = 0
            updateSheetSelection(binding)
        }
        binding.firstTextView.setOnClickListener {
            selectedSheetOption = 1
            updateSheetSelection(binding)
        }

        showBottomSheet(dialog, binding.root)
    }

    fun updateSheetSelection(binding: DialogFingerprintMoreSettingsBinding) {
        binding.secondTextView.isSelected = selectedSheetOption == 0
        binding.firstTextView.isSelected = selectedSheetOption == 1
    }

    /**
     * The lookup runs on show because the container with the design_bottom_sheet id is found only
     * then; making it transparent lets the layout's own background show.
     */
    private fun showBottomSheet(dialog: BottomSheetDialog, content: View) {
        dialog.setContentView(content)
        dialog.setOnShowListener { _ ->
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            sheet?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            dialog.window?.setDimAmount(0.72f)
        }
        dialog.show()
    }

    /**
     * Null means the picker was cancelled.
     */
    private fun handleImageUri(uri: Uri?) {
        if (uri == null) return
        persistUriPermission(uri)
        applyImageWallpaper(uri.toString())
    }

    private fun handleVideoUri(uri: Uri?) {
        if (uri == null) return
        persistUriPermission(uri)
        applyVideoUrl(uri.toString())
    }

    private fun applyVideoUrl(url: String) {
        applyVideoWallpaper(url, "")
    }

    /**
     * A persistable grant keeps the URI readable after restart, since it is saved to prefs.
     * Providers that refuse it throw SecurityException, which is caught so the URI is still used
     * now.
     */
    private fun persistUriPermission(uri: Uri) {
        try {
            contentResolver.takePersistableUriPermission(
                    uri,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: SecurityException) {
        }
    }

    /**
     * Top and bottom padding stay zero so the preview runs under the status and navigation bars.
     */
    private fun applyWindowInsetsPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, 0, bars.right, 0)
        return insets
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 120L
        /**
         * These match the extra_wallpaper_type values read in loadWallpaperFromIntent.
         */
        private const val TYPE_IMAGE_WALLPAPER = 1
        private const val TYPE_VIDEO_WALLPAPER = 2
    }
}
