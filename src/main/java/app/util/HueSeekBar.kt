/*
 * Draws a horizontal hue gradient bar with a thumb, and lets touches set a hue in degrees. A touch
 * updates progress, redraws the view, then reports the new value through the callback. onDraw maps
 * progress back to a position by dividing by 360.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

class HueSeekBar(context: Context) : View(context) {
    // Hue in degrees, 0..360
    var progress = 0f
    var onProgressChanged: ((Float) -> Unit)? = null
    /**
     * The bar and the thumb share this paint, so each drawing step resets the shader and style it
     * changed.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private fun drawThumb(canvas: Canvas, percent: Float) {
        // Only the upper bound is clamped, so a progress of 360 puts the thumb at the right edge.
        val x = percent.coerceAtMost(1f) * width
        val y = height / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        paint.color = Color.WHITE
        canvas.drawRoundRect(
            RectF(x - 3f, y - 9f, x + 3f, y + 9f),
            3f,
            3f,
            paint
        )
        paint.strokeWidth = 1.5f
        paint.color = Color.parseColor("#77000000")
        canvas.drawRoundRect(
            RectF(x - 4f, y - 10f, x + 4f, y + 10f),
            4f,
            4f,
            paint
        )
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height / 2f
        bounds.set(0f, h - 5f, width.toFloat(), h + 5f)
        // Red at both ends makes 0 and 360 degrees show the same colour.
        paint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            0f,
            intArrayOf(
                Color.RED,
                Color.YELLOW,
                Color.GREEN,
                Color.CYAN,
                Color.BLUE,
                Color.MAGENTA,
                Color.RED
            ),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(bounds, 8f, 8f, paint)
        // Cleared so the thumb strokes use solid colours instead of the gradient.
        paint.shader = null
        drawThumb(canvas, progress / 360f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // For example, a touch at x = 150 on a 300-pixel-wide view gives 180 degrees.
            progress = (event.x / width * 360f).coerceIn(0f, 360f)
            invalidate()
            onProgressChanged?.invoke(progress)
        }
        // Returning true keeps the view receiving the move events that follow a down event.
        return true
    }
}
