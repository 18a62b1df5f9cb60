/*
 * Builds a WidgetSnapshot from current device state by calling each reader once;
 * WidgetController.bind uses it when no snapshot is passed.
 */
package app.util

import android.content.Context

object WidgetSnapshotStore {
    fun createDefaultSnapshot(context: Context): WidgetSnapshot {
        return WidgetSnapshot(
            time = DateLabelFactory.createLabels(),
            battery = BatteryReader.getBatteryState(context),
            steps = StepCounter.getSnapshot(context),
            network = NetworkStatusReader.getNetworkStatus(context),
            storage = StorageHelper.getStorageInfo(),
            calendar = CalendarHelper.buildMonth()
        )
    }
}
