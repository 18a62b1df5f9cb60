/*
 * Supplies lookup values for widget components: layout and icon resources chosen from a component
 * config's type, fixed lists of view ids, pixel sizes per spec, and alpha, URI, timing and dp
 * conversions. Layouts and calendar id lists come from WidgetSelectedOne. All other values are
 * computed here.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.net.Uri
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import java.io.File

object WidgetUtils {
    // Returns the layout resource id for a component config. For generic
    // components the layout depends on the spec (size), not just the type.
    fun getLayoutRes(config: WidgetSelectedOne.ComponentConfig): Int {
        return if (config.componentType == "generic") {
            WidgetSelectedOne.genericLayout(config.spec, config.isUserCustom)
        } else {
            WidgetSelectedOne.layoutIdForType(config.componentType)
        }
    }

    // Maps a component type to its icon; other types fall back to the
    // generic icon, as their layout falls back to the generic one.
    fun getConfigIconRes(config: WidgetSelectedOne.ComponentConfig): Int {
        return when (config.componentType) {
            "battery" -> R.drawable.entertainment_icon_11
            "little_sun" -> R.drawable.entertainment_icon_12
            "portrait_list" -> R.drawable.entertainment_icon_13
            "electric_fan" -> R.drawable.entertainment_icon_14
            "small_components" -> R.drawable.entertainment_icon_15
            "generic" -> R.drawable.entertainment_icon_10
            else ->
                R.drawable.entertainment_icon_10
        }
    }

    fun previewViewIds(): List<Int> = WidgetSelectedOne.calendarCellIds()

    fun getPreviewIds(): List<Int> {
        // Holds 42 ids in numeric order, so position i is previewId(i+1). Callers that pair data
        // by index depend on this order.
        return listOf(
            R.id.previewId1,
            R.id.previewId2,
            R.id.previewId3,
            R.id.previewId4,
            R.id.previewId5,
            R.id.previewId6,
            R.id.previewId7,
            R.id.previewId8,
            R.id.previewId9,
            R.id.previewId10,
            R.id.previewId11,
            R.id.previewId12,
            R.id.previewId13,
            R.id.previewId14,
            R.id.previewId15,
            R.id.previewId16,
            R.id.previewId17,
            R.id.previewId18,
            R.id.previewId19,
            R.id.previewId20,
            R.id.previewId21,
            R.id.previewId22,
            R.id.previewId23,
            R.id.previewId24,
            R.id.previewId25,
            R.id.previewId26,
            R.id.previewId27,
            R.id.previewId28,
            R.id.previewId29,
            R.id.previewId30,
            R.id.previewId31,
            R.id.previewId32,
            R.id.previewId33,
            R.id.previewId34,
            R.id.previewId35,
            R.id.previewId36,
            R.id.previewId37,
            R.id.previewId38,
            R.id.previewId39,
            R.id.previewId40,
            R.id.previewId41,
            R.id.previewId42
        )
    }

    /**
     * Specs not listed fall back to 320. Together with the height fallback of 178, an unlisted
     * spec such as "3x3" gives 320 by 178.
     */
    fun getSpecWidth(spec: String): Int = when (spec) {
        "1x2" -> 92
        "2x1" -> 178
        "2x2" -> 178
        "4x4" -> 320
        "4x6" -> 320
        else -> 320
    }

    fun getSpecHeight(spec: String): Int = when (spec) {
        "1x2" -> 178
        "2x1" -> 92
        "2x2" -> 178
        "4x4" -> 320
        "4x6" -> 430
        else -> 178
    }

    fun getTextColor(color: Int, alphaPercent: Int): Int {
        // Only the upper bound is capped. For example, 50 gives 50*255/100 = 127 after integer
        // division, and 150 is capped to 100, giving 255.
        val alpha = (alphaPercent.coerceAtMost(100) * 255 / 100)
        return Color.argb(
            alpha,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * Same formula as the alpha in getTextColor. For example, 100 gives 255 and 40 gives 102.
     */
    fun alphaToByte(alphaPercent: Int): Int =
        ((alphaPercent.coerceAtMost(100) * 255) / 100)

    fun toFileUriString(file: File): String = Uri.fromFile(file).toString()

    /**
     * Builds the text URI from the package name and the numeric resource id.
     */
    fun getResourceUri(context: Context, resId: Int): String =
        "android.resource://${context.packageName}/$resId"

    fun smallViewIds(): List<Int> = WidgetSelectedOne.weekHeaderIds()

    fun getSmallIconIds(): List<Int> {
        // Seven ids in order, one per position.
        return listOf(
            R.id.smallIconId1,
            R.id.smallIconId2,
            R.id.smallIconId3,
            R.id.smallIconId4,
            R.id.smallIconId5,
            R.id.smallIconId6,
            R.id.smallIconId7
        )
    }

    fun getMillisToNextMinute(): Long {
        val now = System.currentTimeMillis()
        // For example, if now % 60000 is 15000, the result is 45000 + 250 = 45250. Exactly on a
        // minute boundary it gives 60250, so it never returns less than 250.
        return 60_000L - (now % 60_000L) + 250L
    }

    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

}
