/*
 * Declares the 2x1 widget provider by passing spec "2x1" to BaseWidgetProvider.
 */
package com.dorlano.huantubiao.widget

import app.util.BaseWidgetProvider

class WidgetProvider2x1 : BaseWidgetProvider(spec = "2x1")
