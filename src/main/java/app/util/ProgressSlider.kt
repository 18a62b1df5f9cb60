/*
 * A horizontal slider over a 10px track centred vertically. A checkerboard is drawn under a
 * gradient running from fully transparent at the left to `baseColor` at the right. The thumb is
 * drawn at `progress` times width. Touches set `progress` in 0..1, redraw, and pass the new value
 * to `onProgressChanged`. Setting `progress` or `baseColor` directly does not redraw.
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

class ProgressSlider(context: Context) : View(context) {

    var progress: Float = 1f // 0~1
    var baseColor: Int = Color.RED // 基色
    var onProgressChanged: ((Float) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val trackY = height / 2f
        // e.g. height 40 gives a track from y 15 to 25.
        trackRect.set(0f, trackY - 5f, width.toFloat(), trackY + 5f)

        // 棋盘格背景
        drawTrack(canvas, trackRect)

        // 渐变色：透明 → 基色
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            0, baseColor, Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(trackRect, 8f, 8f, paint)
        paint.shader = null

        // 绘制滑块
        drawThumb(canvas, progress)
    }

    /**
     * Fills the rect with 7px tiles whose colour alternates by the parity of row plus column. The
     * last row and column are cut at the rect edge; a 10px track gets rows 0–7 and 7–10.
     */
    private fun drawTrack(canvas: Canvas, trackRect: RectF) {
        val tileSize = 7f // 棋盘格每格大小
        var y = trackRect.top
        var row = 0
        while (y < trackRect.bottom) {
            var x = trackRect.left
            var col = 0
            while (x < trackRect.right) {
                paint.color = if ((row + col) % 2 == 0) Color.parseColor("#E9D4D4") else Color.WHITE
                canvas.drawRect(
                    x, y,
                    (x + tileSize).coerceAtMost(trackRect.right),
                    (y + tileSize).coerceAtMost(trackRect.bottom),
                    paint
                )
                x += tileSize
                col++
            }
            y += tileSize
            row++
        }
    }

    private fun drawThumb(canvas: Canvas, progress: Float) {
        // Only the upper bound is clamped here; e.g. progress 0.5 on width 300 gives x 150.
        val x = progress.coerceAtMost(1f) * width
        val cy = height / 2f

        // 内白边
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        paint.color = Color.WHITE
        // The white 6×18 outline sits inside a darker 8×20 outline, both centred on x.
        canvas.drawRoundRect(RectF(x - 3f, cy - 9f, x + 3f, cy + 9f), 3f, 3f, paint)

        // 外灰边
        paint.strokeWidth = 1.5f
        paint.color = Color.parseColor("#77000000")
        canvas.drawRoundRect(RectF(x - 4f, cy - 10f, x + 4f, cy + 10f), 4f, 4f, paint)

        // The checkerboard and gradient in the next onDraw use this paint and need FILL.
        paint.style = Paint.Style.FILL
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // e.g. x -20 clamps to 0 and x 310 on width 300 clamps to 1.
            progress = (event.x / width).coerceIn(0f, 1f)
            invalidate()
            onProgressChanged?.invoke(progress)
        }
        // Consuming every event keeps the MOVE stream coming.
        return true
    }
}
