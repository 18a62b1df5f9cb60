/*
 * Keeps today's step count in shared preferences from the hardware step-counter sensor and reports
 * it with a distance estimate. startStepUpdates registers a one-shot listener on the main looper.
 * The first reading goes through updateDailySteps, then the listener is removed, and onChanged
 * runs only if the stored count changed. getSnapshot only reads what was stored, so it reflects
 * the last reading taken.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

internal object StepCounter {

    private const val PREFS_NAME = "widget_step_source"
    private const val DAY_KEY = "day"
    private const val BASELINE_KEY = "baseline"
    private const val STEPS_KEY = "steps"
    /**
     * The fixed stride turns steps into distance, so 1000 steps give 0.70 km.
     */
    private const val METERS_PER_STEP = 0.7f

    fun getSnapshot(context: Context): StepSnapshot {
        // A negative stored value, or nothing stored yet, reports 0 steps.
        val steps = getPrefs(context).getInt(STEPS_KEY, 0).coerceAtLeast(0)
        return StepSnapshot(steps, formatDistance(steps))
    }

    fun startStepUpdates(context: Context, onChanged: () -> Unit) {
        val appContext = context.applicationContext
        // Without the activity-recognition grant (checked only from Android Q), it returns quietly
        // and onChanged never runs.
        if (!hasActivityPermission(appContext)) return

        val manager = appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        val handler = Handler(Looper.getMainLooper())
        // The holder gives the listener body and the delayed timeout lambda the same listener
        // reference.
        val listenerRef = Ref.ObjectRef<SensorEventListener>()
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val changed = updateDailySteps(appContext, event.values.firstOrNull()?.toInt() ?: 0)
                // Unregistering on the first event makes each call take a single reading.
                manager.unregisterListener(listenerRef.element)
                handler.removeCallbacksAndMessages(listenerRef.element)
                if (changed) onChanged()
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        listenerRef.element = listener
        // If registerListener throws, it is treated as a failed registration, and no timeout is
        // posted.
        val registered = runCatching {
            manager.registerListener(
                listener,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL,
                handler
            )
        }.getOrDefault(false)
        if (!registered) return

        // Stop listening if no reading arrives in time
        handler.postDelayed({ manager.unregisterListener(listenerRef.element) }, 2_000L)
    }

    // Stores today's steps as the sensor total minus a baseline taken at the first reading of the day
    private fun updateDailySteps(context: Context, totalSinceBoot: Int): Boolean {
        val prefs = getPrefs(context)
        // A fixed US locale keeps the stored day string comparable across device locales.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        val storedDay = prefs.getString(DAY_KEY, null)
        val previous = prefs.getInt(STEPS_KEY, 0)
        val baseline = when {
            // For example, with a stored baseline of 4200, 800 steps so far and a post-reboot
            // total of 300, 300−4200 is below 800, so the baseline becomes −800 and the steps
            // become 1100.
            storedDay == today -> prefs.getInt(BASELINE_KEY, 0).let { stored ->
                // A total that falls short of today's steps means the counter was reset by a
                // reboot, so the steps already counted today carry over onto the new total.
                if (totalSinceBoot - stored < previous) -previous else stored
            }
            // On the first run, a zero baseline counts the whole total since boot. On a new day,
            // the current total becomes the baseline, so the count starts at 0.
            storedDay == null -> 0
            else -> totalSinceBoot
        }
        // For example, a total of 5000 with a baseline of 4200 gives 800. If the total drops below
        // the baseline, the result is clamped to 0.
        val steps = (totalSinceBoot - baseline).coerceAtLeast(0)
        prefs.edit()
            .putString(DAY_KEY, today)
            .putInt(BASELINE_KEY, baseline)
            .putInt(STEPS_KEY, steps)
            .apply()
        // True only when the stored count moved. This result decides whether onChanged fires.
        return previous != steps
    }

    private fun formatDistance(steps: Int): String {
        val kilometers = steps * METERS_PER_STEP / 1000f
        // The value gets two decimals with the default locale's separator. For example, 800 steps
        // give 0.56 followed by the kilometre unit.
        return String.format(Locale.getDefault(), "%.2f 公里", kilometers)
    }

    private fun hasActivityPermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
