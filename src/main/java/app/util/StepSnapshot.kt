/*
 * Holds a step count with its distance as display text, defaulting to zero steps and empty text.
 */
package app.util

data class StepSnapshot(
    val steps: Int = 0,
    val distanceText: String = "",
)
