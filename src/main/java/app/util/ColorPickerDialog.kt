/*
 * Builds and shows a bottom-sheet color picker made entirely in code: a ColorPickerView for
 * saturation and value, a hue bar, an alpha slider, a preview swatch and a row of history
 * swatches. Every control's change callback leads into one local function. That function rebuilds
 * an ARGB color from the picker's hue, saturation and value plus the slider's alpha, repaints the
 * swatch and the slider's base color, and hands the color to the caller. The picker view holds the
 * shared HSV state: the hue bar and the history swatches write into it before that function reads
 * it back.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ColorPickerDialog(private val context: Context) {

    /**
     * Builds a fresh dialog on each call. onSelected receives every intermediate color while the
     * user drags, not one confirmed result, and is not called at all until a control or history
     * swatch first changes something.
     */
    fun show(initialColor: Int, onSelected: (Int) -> Unit) {
        val dialog = BottomSheetDialog(context)
        val root = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(dp(18), dp(14), dp(18), dp(28))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(8).toFloat()
            }
        }

        val header = android.widget.FrameLayout(context)
        val title = TextView(context).apply {
            text = "颜色"
            textSize = 18f
            setTextColor(Color.parseColor("#22223A"))
            gravity = Gravity.CENTER
        }
        val close = TextView(context).apply {
            text = "×"
            textSize = 30f
            setTextColor(Color.parseColor("#9995AA"))
            gravity = Gravity.CENTER
            setOnClickListener { dismissDialog(dialog, it) }
        }

        val picker = ColorPickerView(context).apply {
            setColor(initialColor)
        }
        val swatch = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(initialColor)
            }
        }
        val hueSeekBar = HueSeekBar(context).apply {
            progress = picker.hue
        }
        val alphaSlider = ProgressSlider(context).apply {
            // Alpha is kept as a fraction from 0 to 1, so an opaque initial color gives 1.0.
            progress = Color.alpha(initialColor) / 255f
            // HSVToColor without an alpha argument yields a fully opaque color, so the base color
            // ignores the current alpha.
            baseColor = Color.HSVToColor(floatArrayOf(picker.hue, picker.saturation, picker.value))
        }

        val controlsRow = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val sliders = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
        }

        // Combines the picker's HSV with the alpha slider, updates the preview and reports the color
        fun notifyColorChanged() {
            // The fraction is turned back into a byte by truncation: 1.0 gives 255, while 0.5
            // gives 127.5 and so 127.
            val color = Color.HSVToColor(
                (alphaSlider.progress * 255).toInt(),
                floatArrayOf(picker.hue, picker.saturation, picker.value)
            )
            (swatch.background as? GradientDrawable)?.setColor(color)
            // This is refreshed on every change because hue, saturation or value may have moved,
            // and the invalidate below makes the slider redraw with it.
            alphaSlider.baseColor = Color.HSVToColor(
                floatArrayOf(picker.hue, picker.saturation, picker.value)
            )
            alphaSlider.invalidate()
            onSelected(color)
        }

        picker.onColorChanged = { notifyColorChanged() }
        // The hue bar pushes its value into the picker and redraws it before recomputing, so the
        // combined color already sees the new hue.
        hueSeekBar.onProgressChanged = {
            picker.hue = it
            picker.invalidate()
            notifyColorChanged()
        }
        alphaSlider.onProgressChanged = { notifyColorChanged() }

        header.addView(title, android.widget.FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(38)
        ))
        header.addView(close, android.widget.FrameLayout.LayoutParams(
            dp(42),
            dp(38),
            Gravity.END
        ))

        root.addView(header, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(40)
        ))
        root.addView(picker, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(248)
        ).apply { topMargin = dp(8) })

        controlsRow.addView(swatch, android.widget.LinearLayout.LayoutParams(dp(42), dp(42)).apply {
            marginEnd = dp(18)
        })
        sliders.addView(hueSeekBar, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(18)
        ))
        sliders.addView(alphaSlider, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(18)
        ).apply { topMargin = dp(8) })
        // Zero width with weight 1 lets the sliders take whatever width is left after the 42dp
        // swatch and its 18dp margin.
        controlsRow.addView(sliders, android.widget.LinearLayout.LayoutParams(
            0,
            dp(48),
            1f
        ))

        root.addView(controlsRow, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(58)
        ).apply { topMargin = dp(10) })

        // picker.setColor must run first, because the hue bar is then synced from picker.hue. The
        // alpha is taken from the clicked color itself and set on the slider, which
        // notifyColorChanged reads.
        val historyRow = createHistoryRow(initialColor) { color ->
            picker.setColor(color)
            hueSeekBar.progress = picker.hue
            alphaSlider.progress = Color.alpha(color) / 255f
            picker.invalidate()
            hueSeekBar.invalidate()
            notifyColorChanged()
        }
        root.addView(historyRow, android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(34)
        ).apply { topMargin = dp(8) })

        dialog.setContentView(root)
        // The sheet's behavior is adjusted once the dialog is showing, when its bottom-sheet
        // container can be looked up.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        dialog.show()
    }

    /**
     * Makes the Material sheet container transparent so the root's rounded white background shows
     * through. It also sizes the container to its content and opens it fully expanded. If the
     * container is not found, nothing changes.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val sheet = dialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT)
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = false
                isFitToContents = true
            }
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
    }

    private fun createHistoryRow(initialColor: Int, onColorClick: (Int) -> Unit): View {
        val row = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val label = TextView(context).apply {
            text = "历史记录"
            textSize = 10f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#A1A5B4"))
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F6FA"))
                cornerRadius = dp(10).toFloat()
            }
        }
        row.addView(label, android.widget.LinearLayout.LayoutParams(dp(56), dp(22)).apply {
            marginEnd = dp(14)
        })

        // The row shows the initial color followed by two fixed presets. distinct drops a preset
        // that equals the initial color, so no swatch repeats and the initial color always comes
        // first.
        val colors = listOf(
            initialColor,
            Color.parseColor("#A13A3A"),
            Color.parseColor("#E24D4D")
        ).distinct()
        colors.forEach { color ->
            val swatch = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }
                setOnClickListener { onColorClick(color) }
            }
            row.addView(swatch, android.widget.LinearLayout.LayoutParams(
                dp(20),
                dp(20)
            ).apply { marginEnd = dp(12) })
        }
        return row
    }

    /**
     * Converts density-independent units to pixels for this dialog's context through WidgetUtils.
     */
    private fun dp(value: Int): Int = WidgetUtils.dpToPx(context, value)
}
