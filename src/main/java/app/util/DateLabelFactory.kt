package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateLabelFactory {

    fun createLabels(): TimeSnapshot {
        // One Date feeds every format, so all labels describe the same instant even near a minute
        // boundary.
        val now = Date()
        // Only weekEn is fixed to English; the rest follow the device locale.
        return TimeSnapshot(
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
            date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(now),
            dateIso = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now),
            dateFull = SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(now),
            weekCn = SimpleDateFormat("EEEE", Locale.getDefault()).format(now),
            weekEn = SimpleDateFormat("EEEE", Locale.ENGLISH).format(now)
        )
    }
}
