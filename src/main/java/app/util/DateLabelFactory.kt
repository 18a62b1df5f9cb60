/*
 * Formats the current instant into six date and time strings and bundles them into a TimeSnapshot.
 * The clock is read once per call, so every label describes the same moment.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateLabelFactory {

    fun createLabels(): TimeSnapshot {
        // One shared Date keeps the labels from straddling a minute or day boundary between format
        // calls.
        val now = Date()
        // Only englishWeekText is fixed to English; the rest follow the device locale.
        return TimeSnapshot(
            timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
            dateText = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(now),
            dashDateText = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now),
            fullDateText = SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(now),
            weekText = SimpleDateFormat("EEEE", Locale.getDefault()).format(now),
            englishWeekText = SimpleDateFormat("EEEE", Locale.ENGLISH).format(now)
        )
    }
}
