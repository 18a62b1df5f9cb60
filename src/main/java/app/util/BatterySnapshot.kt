/*
 * Immutable value pairing a battery percentage with a charging flag, defaulting to 0 and false.
 */
package app.util

data class BatterySnapshot(
    val percent: Int = 0,
    val isCharging: Boolean = false
)
