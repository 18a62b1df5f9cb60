/*
 * Immutable value for one calendar cell: its label, whether it is today, and whether it falls in
 * the current month.
 */
package app.util

data class CalendarDayCell(
    val dayText: String = "",
    val isToday: Boolean = false,
    val isCurrentMonth: Boolean = false
)
