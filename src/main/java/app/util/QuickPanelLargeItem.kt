/*
 * A `FeatureItem` built with "quick_panel_large" that adds no members.
 */
package app.util

class QuickPanelLargeItem : FeatureItem("quick_panel_large")
