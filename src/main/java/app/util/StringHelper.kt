// noImpl and KotlinNothingValueException are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog
import com.tencent.mm.opensdk.utils.Log
import com.zalsalin.jdvda.utils.AarInfoModel
import java.io.File
import java.util.Collections
import java.util.HashMap
import kotlin.KotlinNothingValueException
import kotlin.collections.IntIterator

/**
 * For example, scale 2, focus 0.5, offset 10 and translation 3 give (2 - 0.5) * 10 + 3 = 18.
 */
fun scaleOffset(coreScale: Float, focusX: Float, coreOffsetX: Float, coreTransX: Float): Float = (coreScale - focusX) * coreOffsetX + coreTransX

/**
 * The capacity only sizes the builder's buffer; ("ch", 7) gives "ch7".
 */
fun buildString(capacity: Int, string: String, channelId: Int): String = StringBuilder(capacity).append(string).append(channelId).toString()

/**
 * Appends to the caller's builder, so that builder keeps the message afterwards; a null message
 * appends "null".
 */
fun logError(exception: Exception, builder: StringBuilder, tag: String) = Log.e(tag, builder.append(exception.message).toString())

fun readShtag(string: String): Boolean = AarInfoModel.getShtag()

fun concat2(a: String, b: String): String = a + b

fun concat3(a: String, b: String, c: String): String = a + b + c

/**
 * Each single call on the map is synchronized, but iterating over it still needs manual locking on
 * the map.
 */
fun <K, V> newSyncMap(): MutableMap<K, V> = Collections.synchronizedMap(HashMap())

/**
 * The file is appended through its toString(), which is its path.
 */
fun concatFile(string: String, file: File): String = StringBuilder(string).append(file).toString()

fun throwNoImpl(): KotlinNothingValueException = kotlinx.coroutines.flow.noImpl()

/**
 * Returns the whole buffer: a builder holding "x" with "a", "b", "c" gives "xabc".
 */
fun StringBuilder.append3(a: String, b: String, c: String): String = append(a).append(b).append(c).toString()

fun StringBuilder.concatString4(a: String, b: String, c: String, d: String): String = append(a).append(b).append(c).append(d).toString()

fun loggerInfo(
    string: String,
    b: Boolean,
    string2: String,
    string3: String
) = MediationApiLog.i(StringBuilder(string).append(b).append(string2).append(string3).toString())

/**
 * Keeps the iteration order of the source map. Later puts or removes on either map do not affect
 * the other.
 */
fun <K, V> copyToLinkedMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap<K, V>().apply {
    putAll(map)
}

fun concatPrefixFragment(
    prefix: String,
    fragment: Fragment,
    suffix: String
): String = StringBuilder(prefix).append(fragment).append(suffix).toString()

fun newBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

fun builder3(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)

fun builder5(a: String, b: String, c: String, d: String, e: String): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

/**
 * A null value is appended as "null".
 */
fun concatObject(start: String, value: Any?): String =
    StringBuilder(start).append(value).toString().toString()

fun StringBuilder.concatChar(prefix: String, ch: Char): String = append(prefix).append(ch).toString()

/**
 * An empty builder with true and '!' gives "true!".
 */
fun StringBuilder.appendBoolChar(flag: Boolean, ch: Char): String = append(flag).append(ch).toString()

/**
 * Returns nothing, unlike append3, and only changes the receiver in place.
 */
fun StringBuilder.appendTriple(
    a: String,
    b: String,
    c: String
) {
    append(a)
    append(b)
    append(c)
}

fun concat4(
    a: String,
    b: String,
    c: String,
    d: String
): String = StringBuilder(a).append(b).append(c).append(d).toString()

/**
 * Int addition wraps on overflow, so Int.MAX_VALUE plus 1 gives Int.MIN_VALUE.
 */
fun IntRange.endInclusivePlus(offset: Int): Int = endInclusive + offset

/**
 * A negative offset converts to a large UInt and the sum wraps modulo 2^32, so 5u.shift(-1) is 4u.
 */
fun UInt.shift(offset: Int): UInt = this + offset.toUInt()

/**
 * If start is greater than endInclusive, the iterator is empty.
 */
fun rangeIterator(start: Int, endInclusive: Int): IntIterator = IntRange(start, endInclusive).iterator()

fun <T> Iterable<T>.iterator(
    iterableName: String,
    function: (T) -> Any?,
    functionName: String
): Iterator<T> = iterator()

/**
 * The list type is `in String`, so an ArrayList<Any> is accepted too.
 */
fun addValue(ch: Char, list: ArrayList<in String>, value: Int, offset: Int): Int {
    list.add(ch.toString())
    return value + offset
}

// The marker arguments belong to an inlined finally block
fun restoreCanvas(finallyStartMarker: Int, canvas: Canvas, saveCount: Int, finallyEndMarker: Int) {
    // Pops every canvas save made after saveCount was returned by save().
    canvas.restoreToCount(saveCount)
}

/**
 * Replaces any list already stored under the key. In a LinkedHashMap, a key that was already
 * present keeps its original position in the order.
 */
fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewList(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    put(key, list)
    return list
}

/**
 * Same as putNewList but for any MutableMap; a previous list under the key is dropped from the
 * map.
 */
fun <K, V> MutableMap<K, ArrayList<V>>.putNewListInMap(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    put(key, list)
    return list
}
