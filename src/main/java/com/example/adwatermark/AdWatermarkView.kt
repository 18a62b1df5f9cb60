/*
 * Draws a non-interactive label: a rounded rectangle in the configured background color, with the
 * text inset by the configured padding. bind() stores the text and config, updates both paints,
 * and requests a new layout and a redraw. onMeasure() sizes the view to the text plus padding and
 * fills textBounds, which onDraw() reuses to place the baseline, so drawing depends on a measure
 * pass having run after the latest bind().
 */
package com.example.adwatermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import kotlin.math.ceil
import kotlin.math.max

internal class AdWatermarkView(context: Context) : View(context) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    private val backgroundRect = RectF()

    private var text: CharSequence = ""
    private var config = AdWatermarkConfig.default()

    init {
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * requestLayout is needed because a new text or text size can change the measured size;
     * invalidate alone would redraw at the old size.
     */
    fun bind(text: CharSequence, config: AdWatermarkConfig) {
        this.text = text
        this.config = config

        textPaint.color = config.textColor
        textPaint.textSize = sp(config.textSizeSp)
        backgroundPaint.color = config.backgroundColor

        requestLayout()
        invalidate()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val value = text.toString()
        textPaint.getTextBounds(value, 0, value.length, textBounds)

        val horizontalPadding = dp(config.horizontalPaddingDp)
        val verticalPadding = dp(config.verticalPaddingDp)
        val measuredWidth = ceil((textPaint.measureText(value) + horizontalPadding * 2f)).toInt()
        val measuredHeight = ceil((textBounds.height() + verticalPadding * 2f)).toInt()

        // Each side is at least 1 px, so empty text with zero padding still yields a non-zero
        // size.
        setMeasuredDimension(max(measuredWidth, 1), max(measuredHeight, 1))
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dp(config.cornerRadiusDp)
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)

        val horizontalPadding = dp(config.horizontalPaddingDp)
        val verticalPadding = dp(config.verticalPaddingDp)
        // textBounds.top is negative for glyphs that rise above the baseline, so subtracting it
        // puts the top of the glyphs at the vertical padding: with 4 px of padding and a top of
        // -20, the baseline lands at y = 24.
        val baseline = verticalPadding - textBounds.top
        canvas.drawText(text.toString(), horizontalPadding, baseline.toFloat(), textPaint)
    }

    private fun dp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    private fun sp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
    }
}
