package app.util

class WxLongPrefKey : FeatureItem("wx_long")
