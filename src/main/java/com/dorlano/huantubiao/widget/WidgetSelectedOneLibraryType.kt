/*
 * Captures the generic List of SavedComponent type so Gson can deserialize it.
 */
package com.dorlano.huantubiao.widget

import com.google.gson.reflect.TypeToken

object WidgetSelectedOneLibraryType : TypeToken<List<WidgetSelectedOne.SavedComponent>>()
