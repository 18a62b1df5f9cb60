/*
 * Checks StorageHelper's free-space text and used percentage from registered StatFs numbers. Also
 * checks CalendarHelper's Monday-first month grid.
 */
package app.util

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WidgetSnapshotRulesTest {

    @Test
    fun storageShowsFreeGigabytesAndUsedPercent() {
        // 4096-byte blocks: 16 GiB in total, 4 GiB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_194_304, 1_048_576, 1_048_576)
        // 4 GiB free shows as 4.0GB. Used is (16 − 4) / 16 = 75 percent.
        assertEquals(StorageSnapshot("4.0GB可用", 75), StorageHelper.getStorageInfo())
    }

    @Test
    fun monthGridStartsOnMondayAndMarksOnlyToday() {
        // 1 February 2026 is a Sunday, so six empty cells come first; the month has 28 days.
        val now = Calendar.getInstance().apply { set(2026, Calendar.FEBRUARY, 11) }
        val cells = CalendarHelper.buildMonth(now).dayCells

        // The grid has six weeks of seven cells. Padding cells equal a default CalendarDayCell.
        assertEquals(42, cells.size)
        assertEquals(CalendarDayCell(), cells[5])
        assertEquals(CalendarDayCell("1", false, true), cells[6])
        // Day 11 sits at index 6 + 10 = 16 and is the only cell flagged as today.
        assertEquals(CalendarDayCell("11", true, true), cells[16])
        assertEquals(CalendarDayCell("28", false, true), cells[33])
        // Cells after day 28 are padding up to the 42nd cell.
        assertEquals(CalendarDayCell(), cells[34])
        assertEquals(1, cells.count { it.isToday })
    }
}
