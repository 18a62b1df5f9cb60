/*
 * Captures the generic type of a nullable list of nullable JGStartRetItemList so Gson can
 * deserialize into it.
 */
package com.dorlano.huantubiao.utils

import com.dorlano.huantubiao.bean.JGStartRetItemList
import com.google.gson.reflect.TypeToken

class StartRetItemListToken : TypeToken<List<JGStartRetItemList?>?>()
