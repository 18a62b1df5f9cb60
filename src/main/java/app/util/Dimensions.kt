/*
 * Converts dp to pixels using display density, adding 0.5 before truncating.
 */
package app.util

import android.content.Context

fun Context.dpToPx(dpValue: Float): Int =
    (dpValue * this.resources.displayMetrics.density + 0.5f).toInt()
