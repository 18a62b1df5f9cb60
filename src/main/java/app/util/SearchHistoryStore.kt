/*
 * Keeps recent search keywords in SharedPreferences as one string, newest first, with at most 12
 * entries. Entries are joined by a single control character, so commas and spaces inside keywords
 * survive the round trip.
 */
package app.util

import android.content.Context

object SearchHistoryStore {
    private const val PREFS_NAME = "search_history"
    private const val KEY_WORDS = "words"
    private const val SEPARATOR = "\u001E"
    private const val MAX_HISTORY = 12

    fun loadKeywords(context: Context): List<String> {
        val raw = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_WORDS, "")
            .orEmpty()
        // Trimming and filtering drop blanks, so a missing or empty value yields an empty list.
        return raw.split(SEPARATOR)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    fun addKeyword(context: Context, keyword: String) {
        val value = keyword.trim()
        if (value.isEmpty()) return
        // An existing entry moves to the front instead of repeating; e.g. [b, a, c] plus "a" gives
        // [a, b, c]. `take` then drops the oldest past 12.
        val updated = (listOf(value) + loadKeywords(context).filterNot { it == value })
            .take(MAX_HISTORY)
        // `apply` writes asynchronously, so the new list is not guaranteed to be on disk when this
        // returns.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_WORDS, updated.joinToString(SEPARATOR))
            .apply()
    }

    // The search page's "清空".
    fun clear(context: Context) {
        // With the key removed, `loadKeywords` falls back to "" and returns an empty list.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_WORDS)
            .apply()
    }
}
