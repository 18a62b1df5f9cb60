/*
 * Declares a FeatureItem subclass whose key is "wx_long".
 */
package app.util

class WxLongItem : FeatureItem("wx_long")
