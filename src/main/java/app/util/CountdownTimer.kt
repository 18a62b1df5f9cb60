/*
 * One self-reposting Runnable on the main-thread Handler drives the count. start resets to
 * totalSeconds, and pause or stop cancel the pending tick. resume picks up from the remaining
 * value.
 */
package app.util

import android.os.Handler
import android.os.Looper

/**
 * Counts down whole seconds on the main thread: onTick(remaining) once a second (the first tick,
 * one second after start, reports totalSeconds - 1), then onFinish at 0.
 */
abstract class CountdownTimer(private val totalSeconds: Int) : Playback {
    private val handler = Handler(Looper.getMainLooper())
    private var remaining = totalSeconds.toLong()
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // With totalSeconds 3 this gives onTick(2) at 1 s, onTick(1) at 2 s and onFinish at 3
            // s.
            remaining--
            if (remaining <= 0) {
                running = false
                onFinish()
            } else {
                onTick(remaining)
                handler.postDelayed(this, 1000)
            }
        }
    }

    abstract fun onTick(second: Long)

    abstract fun onFinish()

    override fun start() {
        // Dropping any queued tick first keeps a restart from running two chains at once.
        handler.removeCallbacks(tick)
        remaining = totalSeconds.toLong()
        running = true
        handler.postDelayed(tick, 1000)
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun resume() {
        // stop works like pause, so resume after stop continues counting; after onFinish remaining
        // is 0 and only start begins again.
        if (running || remaining <= 0) return
        running = true
        handler.postDelayed(tick, 1000)
    }
}
