/*
 * Bundles the time, battery, steps, network, storage and calendar snapshots, each defaulting to
 * its no-argument instance.
 */
package app.util

data class WidgetSnapshot(
    val time: TimeSnapshot = TimeSnapshot(),
    val battery: BatterySnapshot = BatterySnapshot(),
    val steps: StepSnapshot = StepSnapshot(),
    val network: NetworkSnapshot = NetworkSnapshot(),
    val storage: StorageSnapshot = StorageSnapshot(),
    val calendar: CalendarSnapshot = CalendarSnapshot()
)
