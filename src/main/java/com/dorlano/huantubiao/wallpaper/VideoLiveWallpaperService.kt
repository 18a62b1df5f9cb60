/*
 * Plays a looping, muted video as a live wallpaper, taking the source address and an update stamp
 * from LiveWallpaperPrefs. Each engine owns at most one MediaPlayer, which draws on its current
 * surface. A new surface or any preference change forces a rebuild. Surface resizes and turning
 * visible rebuild only when there is no player or the address or stamp has changed. Once the
 * player is prepared, visibility changes start or pause it, and preference callbacks are posted to
 * a main-looper handler before they touch the player.
 */
package com.dorlano.huantubiao.wallpaper

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import app.util.LiveWallpaperPrefs

class VideoLiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = LiveEngine()

    inner class LiveEngine : Engine() {
        private val handler = Handler(Looper.getMainLooper())
        private var mediaPlayer: MediaPlayer? = null
        // Set only by the prepared listener and cleared by releasePlayer, so start and pause are
        // never called on a player that is still preparing.
        private var prepared = false
        private var visible = true
        private var currentHolder: SurfaceHolder? = null
        private var videoUrl: String = ""
        // Compared together with videoUrl to tell whether the prefs now point to a different
        // video.
        private var videoUpdatedAt: Long = 0L

        // Any key change counts and forces a full rebuild of the player.
        private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            handler.post { refreshVideoForced() }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            LiveWallpaperPrefs.registerListener(this@VideoLiveWallpaperService, preferenceListener)
        }

        override fun onDestroy() {
            // Drops any pending delayed pause, so it cannot run against a released player.
            handler.removeCallbacksAndMessages(null)
            LiveWallpaperPrefs.unregisterListener(this@VideoLiveWallpaperService, preferenceListener)
            releasePlayer()
            super.onDestroy()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            currentHolder = holder
            refreshPlayback(force = true)
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int,
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            currentHolder = holder
            refreshPlayback(force = false)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            releasePlayer()
            currentHolder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // With no player, becoming visible tries to build one, for example after an error
            // released the last player; becoming hidden has nothing to pause.
            val player = mediaPlayer ?: if (visible) {
                refreshPlayback(force = false)
                return
            } else {
                return
            }

            if (visible) {
                if (prepared) {
                    runCatching { player.start() }
                }
            } else if (prepared) {
                runCatching { player.pause() }
            }
        }

        private fun refreshVideoForced() {
            refreshPlayback(force = true)
        }

        // Does nothing without a valid surface or with a blank address. E.g. a resize with the
        // same address and stamp only resumes the existing player.
        private fun refreshPlayback(force: Boolean) {
            val holder = currentHolder ?: return
            if (!holder.surface.isValid) return

            val newUrl = LiveWallpaperPrefs.getVideoUrl(this@VideoLiveWallpaperService)
            if (newUrl.isBlank()) return

            val newUpdatedAt = LiveWallpaperPrefs.getUpdatedAt(this@VideoLiveWallpaperService)
            val unchanged = !force &&
                mediaPlayer != null &&
                videoUrl == newUrl &&
                videoUpdatedAt == newUpdatedAt

            if (unchanged) {
                if (visible && prepared) {
                    runCatching { mediaPlayer?.start() }
                }
                return
            }

            startPlayer(holder, newUrl, newUpdatedAt)
        }

        private fun startPlayer(
            holder: SurfaceHolder,
            videoUrl: String,
            updatedAt: Long,
        ) {
            // Replaces any old player first so that only one exists. The address and stamp are
            // recorded before preparing, but a failed prepare leaves mediaPlayer null, so the next
            // refresh still rebuilds.
            releasePlayer()
            this.videoUrl = videoUrl
            this.videoUpdatedAt = updatedAt

            val player = MediaPlayer()
            mediaPlayer = player
            runCatching {
                player.setSurface(holder.surface)
                player.setDataSource(this@VideoLiveWallpaperService, parseVideoUri(videoUrl))
                player.isLooping = true
                player.setVolume(0f, 0f)
                player.setOnPreparedListener {
                    prepared = true
                    runCatching { it.start() }
                    // A player prepared while hidden still starts, then is paused after
                    // PAUSE_DELAY_MS if the wallpaper is still hidden by then.
                    if (!visible) {
                        handler.postDelayed({ pausePlayerIfHidden(player, it) }, PAUSE_DELAY_MS)
                    }
                }
                // Returning true marks the error as handled.
                player.setOnErrorListener { _, _, _ ->
                    releasePlayer()
                    true
                }
                player.prepareAsync()
            }.onFailure {
                releasePlayer()
            }
        }

        private fun pausePlayerIfHidden(applied: MediaPlayer, player: MediaPlayer) {
            if (!visible && prepared) runCatching { player.pause() }
        }

        // Clears the listeners before release so a late callback from the old player cannot set
        // prepared again.
        fun releasePlayer() {
            mediaPlayer?.run {
                setOnPreparedListener(null)
                setOnErrorListener(null)
                runCatching { release() }
            }
            mediaPlayer = null
            prepared = false
        }

        // 网络地址需编码，但保留 URL 中的分隔符
        private fun parseVideoUri(url: String): Uri {
            val trimmed = url.trim()
            return if (trimmed.startsWith("http")) {
                Uri.parse(Uri.encode(trimmed, ":/?&=#%@+$,;~"))
            } else {
                Uri.parse(trimmed)
            }
        }
    }

    companion object {
        private const val PAUSE_DELAY_MS = 120L
    }
}
