/*
 * A contract that lets callers control any playable component's run state in one uniform way.
 */
package app.util

interface Playback {
    fun start()

    fun stop()

    fun pause()

    fun resume()
}
