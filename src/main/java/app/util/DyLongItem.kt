/*
 * Declares a FeatureItem subtype fixed to the "dy_long" key, adding no members.
 */
package app.util

class DyLongItem : FeatureItem("dy_long") {
}
