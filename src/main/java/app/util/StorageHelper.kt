/*
 * Reads the data partition's size and free space, and returns a formatted gigabyte label with a
 * used percentage.
 */
package app.util

import android.os.Environment
import android.os.StatFs
import java.util.Locale

internal object StorageHelper {
    private fun formatAvailable(bytes: Double): String =
        String.format(
            Locale.getDefault(),
            "%.1fGB\u53ef\u7528",
            bytes / 1024 / 1024 / 1024
        )

    fun getStorageInfo(): StorageSnapshot {
        val stat = StatFs(Environment.getDataDirectory().path)
        // The floor of 1 keeps the percent division from dividing by zero.
        val total = stat.totalBytes.toDouble().coerceAtLeast(1.0)
        val available = stat.availableBytes.toDouble().coerceAtLeast(0.0)
        // For example, 64 GB total with 16 GB free gives 75.
        val percent = (((total - available) * 100) / total).toInt().coerceAtMost(100)
        return StorageSnapshot(formatAvailable(available), percent)
    }
}
