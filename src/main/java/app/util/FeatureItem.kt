package app.util

/**
 * A component feature known by its type key; each subclass only passes its own key (the same
 * strings as WidgetSelectedOne's TYPE_ constants).
 */
open class FeatureItem(val key: String)
