/*
 * Reads the battery charge as a percentage, capped at 100, and whether the device is charging, and
 * returns both as a BatterySnapshot.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

internal object BatteryReader {

    fun getBatteryState(context: Context): BatterySnapshot {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        // A negative capacity from BatteryManager is dropped, so the level falls back to the
        // battery broadcast's extras.
        val managerLevel = manager
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            ?.takeIf { it >= 0 }
        val batteryLevel = (managerLevel ?: run {
            val intent = getBatteryIntent(context)
            val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // For example, level 45 with scale 50 gives 90. A missing extra or a zero scale gives
            // 0.
            if (level >= 0 && scale > 0) level * 100 / scale else 0
        }).coerceAtMost(100)

        val intent = getBatteryIntent(context)
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A full battery counts as charging too.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
        return BatterySnapshot(batteryLevel, charging)
    }

    private fun getBatteryIntent(context: Context): Intent? {
        // Passing a null receiver registers nothing. The call returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null.
        return context.applicationContext.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }
}
