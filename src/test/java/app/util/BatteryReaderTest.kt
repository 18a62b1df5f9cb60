/*
 * Checks how BatteryReader.getBatteryState combines the BatteryManager capacity property with the
 * sticky ACTION_BATTERY_CHANGED broadcast under Robolectric.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryReaderTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun levelFallsBackToStickyBroadcastAndChargingCountsFull() {
        val manager = context.getSystemService(BatteryManager::class.java)
        // A capacity of -1 cannot be used, so the level has to come from the broadcast.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, -1)
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45)
            .putExtra(BatteryManager.EXTRA_SCALE, 50)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))

        // A level of 45 on a scale of 50 gives 90 percent. BATTERY_STATUS_FULL counts as charging.
        assertEquals(BatterySnapshot(90, true), BatteryReader.getBatteryState(context))
    }

    @Test
    fun capacityPropertyWinsAndDischargingIsNotCharging() {
        val manager = context.getSystemService(BatteryManager::class.java)
        // A capacity of 37 is read straight from the property. The broadcast carries only a
        // status.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 37)
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))

        // DISCHARGING gives false.
        assertEquals(BatterySnapshot(37, false), BatteryReader.getBatteryState(context))
    }
}
