package app.util

import java.util.Calendar

internal object CalendarHelper {

    /**
     * The month of [now] as 42 cells (6 weeks, Monday first, like CalendarSnapshot.weekDays).
     * Cells before the 1st and after the last day stay empty; today's cell is marked.
     */
    fun buildMonth(now: Calendar = Calendar.getInstance()): CalendarSnapshot {
        val first = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK counts Sunday as 1, so Monday gives 0 leading cells and Sunday 6.
        val leading = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH)
        val today = now.get(Calendar.DAY_OF_MONTH)
        val cells = List(42) { index ->
            val day = index - leading + 1
            if (day in 1..daysInMonth) CalendarDayCell(day.toString(), day == today, true) else CalendarDayCell()
        }
        return CalendarSnapshot(dayCells = cells)
    }
}
