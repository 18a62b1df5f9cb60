/*
 * Stores a value of type T in a named SharedPreferences file under an explicit key, or under the
 * property name when no key is given. Reads choose the typed getter from the runtime type of
 * defaultValue. Writes choose the typed putter from the runtime type of the assigned value and are
 * committed with apply(), which returns before the disk write finishes. The preferences object is
 * fetched lazily on first use through the context provider, so a Context is not needed when the
 * delegate is built.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesDelegate<T>(
    private val context: () -> Context,
    private val defaultValue: T,
    private val key: String? = null,
    private val spName: String = "FIR_SP_NAME"
) : ReadWriteProperty<Any?, T> {

    /**
     * Mode NONE adds no locking, so if two threads touch the delegate first at the same time, the
     * context provider may be called more than once.
     */
    private val sharedPrefs: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context().getSharedPreferences(spName, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val finalKey = key ?: property.name
        // The branch depends on defaultValue, not on T: a default of 0 reads through getInt, and a
        // null default matches no branch and throws.
        val res: Any? = when (defaultValue) {
            is Int -> {
                sharedPrefs.getInt(finalKey, defaultValue)
            }

            is Long -> {
                sharedPrefs.getLong(finalKey, defaultValue)
            }

            is Float -> {
                sharedPrefs.getFloat(finalKey, defaultValue)
            }

            is Boolean -> {
                sharedPrefs.getBoolean(finalKey, defaultValue)
            }

            is String -> {
                sharedPrefs.getString(finalKey, defaultValue)
            }

            is Set<*> -> {
                sharedPrefs.getStringSet(finalKey, defaultValue as? Set<String>)
            }

            else -> {
                throw IllegalStateException("Unsupported type")
            }
        }
        // T is erased at runtime, so this cast is not checked here.
        return res as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val finalKey = key ?: property.name
        val putEditor = sharedPrefs.edit()

        when (value) {
            is Int -> {
                putEditor.putInt(finalKey, value)
            }

            is Long -> {
                putEditor.putLong(finalKey, value)
            }

            is Float -> {
                putEditor.putFloat(finalKey, value)
            }

            is Boolean -> {
                putEditor.putBoolean(finalKey, value)
            }

            is String -> {
                putEditor.putString(finalKey, value)
            }

            is Set<*> -> {
                // Elements are stored by their toString(), so a Set<Int> of 1 and 2 is saved as
                // "1" and "2" and reads back as strings.
                putEditor.putStringSet(finalKey, value.map { it.toString() }.toSet())
            }

            else -> {
                // Throwing here, before apply(), leaves the stored value unchanged; a null value
                // also ends up here.
                throw IllegalStateException("Unsupported type")
            }
        }
        putEditor.apply()
    }
}
