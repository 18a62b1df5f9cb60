package app.util

/**
 * The string joins the app's callers use (StringUtils.kt beside it is a decompiled file that stays
 * out of the build).
 */
object StringUtils {
    fun concat2(first: String, second: String): String = first + second

    fun concatIntString(value: Int, suffix: String): String = "$value$suffix"
}

object BuilderHelper {
    fun concat(prefix: String, value: Int, suffix: String): String = "$prefix$value$suffix"
}
