package app.util

import android.content.Context

object SnapshotFactory {
    /**
     * Each source is read at call time, so the snapshot reflects the state when it was built.
     */
    fun createSnapshot(context: Context): WidgetSnapshot {
        return WidgetSnapshot(
            time = DateLabelFactory.createLabels(),
            battery = BatteryReader.getBatteryState(context),
            steps = StepCounter.readSteps(context),
            network = NetworkStatusReader.getNetworkStatus(context),
            storage = StorageHelper.getStorageInfo(),
            calendar = CalendarHelper.buildMonth()
        )
    }
}
