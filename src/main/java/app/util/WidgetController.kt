/*
 * Inflates one widget preview layout into a container and fills it with user settings and device
 * data. render must run first: it clears the container, inflates the layout chosen from the
 * config, caches the root, overlay, background image, text views and shape image views, and sizes
 * the container. bind reads only those cached views, so calling it before render returns without
 * effect. It then applies the background colour or image, the title, the text colour and the shape
 * images, and finally writes the snapshot's stats into whatever ids the layout contains.
 */
package app.util

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import java.util.Calendar

class WidgetController(
    private val activity: AppCompatActivity,
    private val container: LinearLayout
) {
    /**
     * View found through clickViewId for the component type; it stays null until render, and bind
     * returns early while it is null.
     */
    private var componentRoot: View? = null
    /**
     * View found through titleViewId; bind paints the background colour on it, or on componentRoot
     * when this layout has none.
     */
    private var longImageOverlay: View? = null
    private var longImageView: ImageView? = null
    /**
     * Every text view in the current layout that takes the configured text colour; ids missing
     * from the layout are dropped by listOfNotNull.
     */
    private var allTextViews: List<TextView> = emptyList()
    /**
     * Up to three thumbnail views, in slot order, matched by index to portraitImageUris in bind.
     */
    private var shapeViews: List<ImageView> = emptyList()
    /**
     * Each write goes through findViewById with a null-safe call, so ids absent from the current
     * layout are skipped and one method serves every layout.
     */
    private fun bindStats(root: View, config: WidgetSelectedOne.ComponentConfig, snapshot: WidgetSnapshot) {
        bindText(root, R.id.time_text, snapshot.time.timeText)
        // The "generic" type shows fullDateText; every other type shows dateText.
        bindText(root, R.id.date_text, if (config.componentType == "generic") snapshot.time.fullDateText else snapshot.time.dateText)
        bindText(root, R.id.week_text, snapshot.time.weekText)
        // Calendar.MONTH is zero-based, so January (0) becomes "1月"; month and year come from the
        // current clock, not from the snapshot.
        bindText(root, R.id.monthTitle, "${Calendar.getInstance().get(Calendar.MONTH) + 1}月")
        bindText(root, R.id.yearTitle, "${Calendar.getInstance().get(Calendar.YEAR)}年")
        bindText(root, R.id.battery_text, BuilderHelper.concat("电量 ", snapshot.battery.percent, "%"))
        bindText(root, R.id.steps_text, StringUtils.concatIntString(snapshot.steps.steps, " 步"))
        bindText(root, R.id.battery_percent, StringUtils.concatIntString(snapshot.battery.percent, "%"))
        bindText(root, R.id.panel_time, snapshot.time.timeText)
        bindText(root, R.id.panel_date, snapshot.time.dateText)
        bindText(root, R.id.panel_battery, StringUtils.concatIntString(snapshot.battery.percent, "%"))
        bindText(root, R.id.panel_charging_state, if (snapshot.battery.isCharging) "充电中" else "未充电")
        bindText(root, R.id.panel_network_title, snapshot.network.wifiStatusText)
        bindText(root, R.id.panel_network_subtitle, snapshot.network.mobileStatusText)
        bindText(root, R.id.panel_storage_free, snapshot.storage.text)
        bindText(root, R.id.panel_storage_percent, StringUtils.concatIntString(snapshot.storage.percent, "%"))
        // The network icon shows as on when either Wi-Fi or mobile data is connected.
        root.findViewById<ImageView>(R.id.panel_network_icon)?.setImageResource(
            if (snapshot.network.wifiConnected || snapshot.network.mobileConnected) {
                R.mipmap.ic_network_on
            } else {
                R.mipmap.ic_network_off
            }
        )
        // This icon follows whether Wi-Fi is enabled, not whether it is connected.
        root.findViewById<ImageView>(R.id.ivNetworkState)?.setImageResource(
            if (snapshot.network.wifiEnabled) {
                R.mipmap.ic_status_on
            } else {
                R.mipmap.ic_status_off
            }
        )
        bindDayItems(root, snapshot)
        bindWeekdays(root)
    }
    private fun bindDayItems(root: View, snapshot: WidgetSnapshot) {
        // Pairs each preview id with the day cell at the same index; ids beyond the end of
        // dayCells are left untouched. Non-today cells get a transparent background, so a cell
        // highlighted by an earlier bind is cleared when the day changes.
        WidgetUtils.previewViewIds().forEachIndexed { index, viewId ->
            val day = snapshot.calendar.dayCells.getOrNull(index) ?: return@forEachIndexed
            root.findViewById<TextView>(viewId)?.apply {
                text = day.dayText
                setTextColor(if (day.isToday) Color.WHITE else Color.parseColor("#DFF5EE"))
                if (day.isToday) {
                    setBackgroundResource(R.drawable.bg_day_selected)
                } else {
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }
    private fun bindWeekdays(root: View) {
        // Labels each small view with the Monday-first name at its index; an index past the
        // seventh name gets an empty label through orEmpty.
        WidgetUtils.smallViewIds().forEachIndexed { index, viewId ->
            val weekHost = root.findViewById<TextView>(viewId) ?: return@forEachIndexed
            val label = weekdayNames().getOrNull(index).orEmpty()
            weekHost.text = label
            // Highlights the slot matching todayIndex; on a Wednesday that is index 2, labelled
            // "三".
            if (index == todayIndex()) {
                weekHost.setTextColor(Color.WHITE)
                weekHost.setBackgroundResource(R.drawable.bg_day_selected)
            } else {
                weekHost.setTextColor(Color.parseColor("#999999"))
                weekHost.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
    private fun bindLongOverlay(root: View, type: String, visibility: Int, alphaPercent: Int) {
        // Only the two long types carry a long_background view to toggle; other types leave this
        // call without effect.
        if (type == "dy_long" || type == "wx_long") {
            root.findViewById<ImageView>(R.id.long_background)?.apply {
                this.visibility = visibility
                // alphaToByte turns the percentage into the view's image alpha.
                imageAlpha = WidgetUtils.alphaToByte(alphaPercent)
            }
        }
    }
    private fun weekdayNames(): List<String> {
        return listOf("一", "二", "三", "四", "五", "六", "日")
    }
    // Monday-first index of the current day (Sunday is 6)
    private fun todayIndex(): Int {
        // Calendar.SUNDAY falls to the else branch as 6, the index of "日", the last name in
        // weekdayNames.
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 6
        }
    }
    private fun dp(value: Int): Int {
        return WidgetUtils.dpToPx(activity, value)
    }
    private fun bindText(root: View, id: Int, text: String) {
        root.findViewById<TextView>(id)?.text = text
    }
    /**
     * Holds the title text as the layout first inflates it, so bind can restore it when copyText
     * is blank.
     */
    private var defaultTitle: CharSequence = ""
    fun render(config: WidgetSelectedOne.ComponentConfig) {
        // Clearing first keeps exactly one component in the container across repeated render
        // calls.
        container.removeAllViews()
        // Inflated without attaching so addView below can give it explicit size parameters.
        val component = LayoutInflater.from(activity).inflate(WidgetUtils.getLayoutRes(config), container, false)
        componentRoot = component.findViewById(WidgetSelectedOne.clickViewId(config.componentType))
        longImageOverlay = component.findViewById(WidgetSelectedOne.titleViewId(config.componentType))
        longImageView = component.findViewById(R.id.background_image)
        // Layouts use either copy_text or subtitleText for the title; copy_text wins when both
        // exist.
        val titleTextView = component.findViewById<TextView>(R.id.copy_text) ?: component.findViewById<TextView?>(R.id.subtitleText)
        defaultTitle = titleTextView?.text ?: ""
        allTextViews = listOfNotNull(
            component.findViewById(R.id.time_text),
            component.findViewById(R.id.date_text),
            titleTextView,
            component.findViewById(R.id.titleText),
            component.findViewById(R.id.battery_text),
            component.findViewById(R.id.steps_text),
            component.findViewById(R.id.week_text),
            component.findViewById(R.id.tvSat),
            component.findViewById(R.id.tvMon),
            component.findViewById(R.id.tvSun),
            component.findViewById(R.id.tvWed),
            component.findViewById(R.id.battery_percent),
            component.findViewById(R.id.tvTueThu),
            component.findViewById(R.id.tvFri),
            component.findViewById(R.id.panel_time),
            component.findViewById(R.id.panel_date),
            component.findViewById(R.id.panel_battery),
            component.findViewById(R.id.panel_charging_state),
            component.findViewById(R.id.panel_network_title),
            component.findViewById(R.id.panel_network_subtitle),
            component.findViewById(R.id.panel_storage_free),
            component.findViewById(R.id.panel_storage_percent)
        )
        shapeViews = listOfNotNull(
            component.findViewById(R.id.thumbnail1),
            component.findViewById(R.id.thumbnail2),
            component.findViewById(R.id.thumbnail3)
        )
        val width = WidgetUtils.getSpecWidth(config.spec)
        val height = WidgetUtils.getSpecHeight(config.spec)
        // The container is at least 205 dp tall, otherwise the spec height plus 24: a height of
        // 170 gives 194, raised to 205; a height of 200 gives 224.
        container.layoutParams = container.layoutParams.apply {
            this.height = dp(maxOf(205, height + 24))
        }
        // The component itself gets the exact spec size, converted from dp to pixels.
        container.addView(component, LinearLayout.LayoutParams(dp(width), dp(height)))
    }
    /**
     * When no snapshot is passed, a new one is read from the device on every call.
     */
    fun bind(config: WidgetSelectedOne.ComponentConfig, snapshot: WidgetSnapshot = WidgetSnapshotStore.createDefaultSnapshot(activity)) {
        val root = componentRoot ?: return
        (longImageOverlay ?: root).setBackgroundColor(
            WidgetSelectedOne.withAlpha(config.backgroundColor, config.backgroundAlpha)
        )
        // A null or blank URI hides the image view and shows the long overlay; a set URI shows the
        // image at the background alpha and hides the overlay.
        val bgUri = config.backgroundImageUri
        // The long-style overlay is only shown when no custom background image is set
        if (bgUri.isNullOrBlank()) {
            longImageView?.visibility = View.GONE
            bindLongOverlay(root, config.componentType, View.VISIBLE, config.backgroundAlpha)
        } else {
            longImageView?.visibility = View.VISIBLE
            longImageView?.setImageURI(Uri.parse(bgUri))
            longImageView?.imageAlpha = WidgetUtils.alphaToByte(config.backgroundAlpha)
            bindLongOverlay(root, config.componentType, View.GONE, config.backgroundAlpha)
        }
        (root.findViewById<TextView>(R.id.copy_text) ?: root.findViewById<TextView?>(R.id.subtitleText))?.apply {
            val customTitle = config.copyText
            // A blank copyText restores the title captured at render instead of leaving the
            // previous custom text.
            text = if (customTitle.isBlank()) defaultTitle else customTitle
        }
        // The colour is worked out once from the configured colour and alpha, then applied to
        // every cached text view.
        val textColor = WidgetUtils.getTextColor(config.textColor, config.textAlpha)
        allTextViews.forEach { it.setTextColor(textColor) }
        // Shape slots map to portraitImageUris by index; a missing or blank entry shows the default
        // shape.
        shapeViews.forEachIndexed { index, view ->
            val path = config.portraitImageUris.getOrNull(index)
            if (path.isNullOrBlank()) {
                view.setImageResource(R.mipmap.ic_shape_default)
            } else {
                view.setImageURI(Uri.parse(path))
            }
        }
        // Runs after the text-colour pass, so views that bindDayItems or bindWeekdays recolour
        // keep those colours rather than the configured one.
        bindStats(root, config, snapshot)
    }
    /**
     * Null until render has run.
     */
    val rootView: View? get() = componentRoot
}
