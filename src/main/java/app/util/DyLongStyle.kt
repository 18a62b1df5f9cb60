package app.util

/**
 * The "dy_long" key is the type string that bindLongOverlay checks.
 */
class DyLongStyle : FeatureItem("dy_long") {
}
