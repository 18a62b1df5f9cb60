/*
 * Extension helpers for EditText that show or hide the soft keyboard through the system
 * InputMethodManager and read the field's text trimmed, optionally upper-cased.
 */
package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Locale

fun EditText.showSoftInput() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.RESULT_SHOWN)
    inputMethodManager.toggleSoftInput(
        InputMethodManager.RESULT_SHOWN,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun EditText.getTrimmedText(): String {
    // A null text reads as an empty string, so callers always get a non-null result.
    return (text?.toString() ?: "").trim()
}

fun EditText.getTrimmedUpperText(): String {
    // Locale.ROOT keeps the upper-casing independent of the device language.
    return getTrimmedText().uppercase(Locale.ROOT)
}

fun EditText.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken, /* flags = */
        0,
    )
}
