/*
 * Holds preformatted time and date strings, which default to dash placeholders and empty week
 * names.
 */
package app.util

data class TimeSnapshot(
    val timeText: String = "--:--",
    val dateText: String = "----/--/--",
    val dashDateText: String = "----.--.--",
    val fullDateText: String = "----/--/--",
    val weekText: String = "",
    val englishWeekText: String = ""
)
