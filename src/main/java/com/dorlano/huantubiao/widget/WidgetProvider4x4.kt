/*
 * Declares the 4x4 widget provider by passing spec "4x4" to BaseWidgetProvider.
 */
package com.dorlano.huantubiao.widget

import app.util.BaseWidgetProvider

class WidgetProvider4x4 : BaseWidgetProvider(spec = "4x4")
