/*
 * Declares the 1x2 widget provider by passing spec "1x2" to BaseWidgetProvider.
 */
package com.dorlano.huantubiao.widget

import app.util.BaseWidgetProvider

class WidgetProvider1x2 : BaseWidgetProvider(spec = "1x2")
