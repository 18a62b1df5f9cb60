/*
 * A square picker for saturation and value at a fixed hue. It paints two stacked gradients inside
 * a rounded clip, then marks the current point with a ring. Touches change only `saturation` and
 * `value`, redraw, and call `onColorChanged`. `hue` is set from outside or through `setColor`.
 * `setColor` neither redraws nor fires the callback.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

class ColorPickerView(context: Context) : View(context) {

    var hue: Float = 0f
    var saturation: Float = 1f // x
    var value: Float = 1f       // y

    var onColorChanged: (() -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = 8f

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // The 8px rounded clip rounds the gradient corners. It is restored before the indicator is
        // drawn, so rings near an edge are not cut off.
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        // 水平渐变：白 → 当前色相
        val baseColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        // The white-to-hue layer sets saturation across x. The transparent-to-black layer on top
        // darkens toward the bottom, so the bottom row is black at any saturation.
        val shader1 = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            Color.WHITE, baseColor, Shader.TileMode.CLAMP
        )
        paint.shader = shader1
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // 垂直渐变：透明 → 黑
        val shader2 = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )
        paint.shader = shader2
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        paint.shader = null

        canvas.restore()

        // 绘制当前指示点
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.WHITE
        // e.g. width 200, height 100, s 0.25, v 0.8 place the centre at (50, 20). A white ring and
        // a wider translucent dark ring keep the mark visible on light and dark areas.
        canvas.drawCircle(saturation * width, (1 - value) * height, 8f, paint)
        paint.strokeWidth = 2f
        paint.color = Color.parseColor("#99000000")
        canvas.drawCircle(saturation * width, (1 - value) * height, 10f, paint)
        // The next onDraw fills its gradient rects with this paint, so the style must be back to
        // FILL.
        paint.style = Paint.Style.FILL
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Clamping keeps drags past the edges in range; e.g. x 250 on width 200 gives 1.25,
            // stored as 1.
            saturation = (event.x / width).coerceIn(0f, 1f)
            value = (1 - event.y / height).coerceIn(0f, 1f)
            invalidate()
            onColorChanged?.invoke()
        }
        // Every event is consumed, so the MOVE events after DOWN keep arriving.
        return true
    }

    fun setColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        value = hsv[2]
    }
}
