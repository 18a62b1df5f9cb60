/*
 * Base app-widget receiver bound to one `spec` string, which is passed to every `WidgetUpdater`
 * and `WidgetSelectedOne` call. The custom pin broadcast is handled by working out which widget
 * IDs were just added, optionally binding them to a pending token, refreshing them and showing a
 * toast. Every other action goes to the platform dispatcher. That dispatcher routes update,
 * enable, disable and delete events to the overrides below, which forward to `WidgetUpdater`.
 */
package app.util

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.dorlano.huantubiao.widget.WidgetSelectedOne

abstract class BaseWidgetProvider(
    private val spec: String
) : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.dorlano.huantubiao.widget.ACTION_PIN_CUSTOM_WIDGET" -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

                // An ID carried in the broadcast is used alone. Otherwise the current IDs for this
                // provider are compared with the "extra_existing_widget_ids" snapshot; e.g.
                // snapshot {3, 5} and current [3, 5, 8] give [8]. If that extra is missing, the
                // snapshot is empty and every current ID counts as new.
                val widgetIds = if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    // 优先使用广播中直接带回来的 ID
                    intArrayOf(appWidgetId)
                } else {
                    // 兜底方案：需要通过前后快照过滤
                    val intentExistingIds = intent.getIntArrayExtra("extra_existing_widget_ids")?.toSet().orEmpty()
                    val providerComponent = WidgetSelectedOne.providerFor(context, spec)
                    AppWidgetManager.getInstance(context).getAppWidgetIds(providerComponent)
                        .filter { it !in intentExistingIds }.toIntArray()
                }

                val pendingToken = intent.getStringExtra("extra_pending_widget_token")

                // Binding is tried only with a non-blank token and at least one ID; in every other
                // case `bound` is false.
                val bound = if (!pendingToken.isNullOrBlank() && widgetIds.isNotEmpty()) {
                    WidgetSelectedOne.bindPendingWidgets(context, spec, pendingToken, widgetIds)
                } else false

                // With no IDs found, null is passed rather than an empty array.
                WidgetUpdater.updateSpec(context, spec, if (widgetIds.isNotEmpty()) widgetIds else null)

                // The "tap the widget to pick and save a style" message appears only when a token
                // came with the broadcast but binding did not happen, including when no IDs were
                // found.
                val toastMsg = if (!pendingToken.isNullOrBlank() && !bound) {
                    "添加成功，请点击组件选择保存样式"
                } else {
                    "添加成功"
                }
                Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()
            }
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUpdater.updateSpec(context, spec, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Runs when the first instance of this provider is placed, so the minute tick is scheduled
        // once per provider.
        WidgetUpdater.scheduleMinuteTick(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Runs after the last instance of this provider is removed.
        WidgetUpdater.refresh(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // `WidgetUpdater` drops the IDs before the base handler runs.
        WidgetUpdater.removeWidgets(context, appWidgetIds)
        super.onDeleted(context, appWidgetIds)
    }
}
