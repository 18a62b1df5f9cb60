/*
 * Declares a FeatureItem subclass that passes only the string "battery" to its parent constructor.
 */
package app.util

class BatteryItem : FeatureItem(
    "battery",
)
