/*
 * Draws the watermark as a single View that takes no clicks or focus. bind() stores the text and
 * config and pushes the colors and text size into the reused Paints. onMeasure sizes the view from
 * the text plus padding and fills textBounds, and onDraw reads textBounds to place the baseline.
 */
package com.zalsalin.jdvda.watermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import kotlin.math.ceil

/**
 * 轻量广告水印视图。
 *
 * 使用单个自定义 View 绘制背景与文字。
 */
internal class AdWatermarkView(
    context: Context,
) : View(context) {

    /** 文字绘制层，复用 Paint 实例减少运行时对象创建。 */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 背景绘制层，使用圆角矩形保持广告标签样式。 */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 圆角背景复用矩形，避免绘制阶段重复分配。 */
    private val backgroundRect: RectF = RectF()

    /** 文字测量边界，用于文字基线定位和尺寸计算。 */
    private val textBounds: Rect = Rect()

    /** 当前水印文本，保持接收 CharSequence 入参但读取值时必须转为 String。 */
    private var text: CharSequence = ""

    /** 当前使用的视觉配置。 */
    private var config: AdWatermarkConfig = AdWatermarkConfig.default()

    init {
        // 水印只做展示，必须保持透传，不能拦截页面原有点击、滑动和无障碍读屏路径。
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /** 将 dp 配置转换为当前屏幕像素。 */
    private fun dp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics,
    )

    /** 将 sp 配置转换为当前屏幕字号。 */
    private fun sp(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        resources.displayMetrics,
    )

    /**
     * 应用新的水印文本和视觉配置。
     *
     * 每次绑定只刷新属性并触发必要的测量与重绘，不重新创建 Paint。
     */
    fun bind(text: CharSequence, config: AdWatermarkConfig) {
        this.text = text
        this.config = config
        textPaint.color = config.textColor
        textPaint.textSize = sp(config.textSizeSp)
        backgroundPaint.color = config.backgroundColor
        // Text, text size and padding all change the measured size, so calling invalidate alone
        // would redraw the view at its old size.
        requestLayout()
        invalidate()
    }

    /** 绘制圆角背景和文字。 */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dp(config.cornerRadiusDp)
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)
        // textBounds.top is negative, so subtracting it places the text's top at the top padding:
        // with top -20px and 2dp padding at density 2, y = 4 + 20 = 24px.
        val y = dp(config.verticalPaddingDp) - textBounds.top
        canvas.drawText(
            text.toString(),
            dp(config.horizontalPaddingDp),
            y,
            textPaint,
        )
    }

    /** 根据文字和配置测量水印尺寸，宽高至少为 1 像素。 */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textValue = text.toString()
        textPaint.getTextBounds(textValue, 0, textValue.length, textBounds)
        val horizontalPadding = dp(config.horizontalPaddingDp)
        val verticalPadding = dp(config.verticalPaddingDp)
        // Width uses the advance from measureText; for example, 4dp padding at density 2 with a
        // 50.3px advance gives ceil(16 + 50.3) = 67px.
        val measuredWidth = ceil(
            horizontalPadding * 2 + textPaint.measureText(textValue),
        ).toInt()
        val measuredHeight = ceil(
            verticalPadding * 2 + textBounds.height(),
        ).toInt()
        // Empty text with zero padding would otherwise measure as 0 x 0.
        setMeasuredDimension(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1))
    }
}
