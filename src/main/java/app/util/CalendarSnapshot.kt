/*
 * Bundles a list of day cells with a default list of seven header strings.
 */
package app.util

data class CalendarSnapshot(
    val dayCells: List<CalendarDayCell> = emptyList(),
    val weekDays: List<String> = listOf("\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5")
)
