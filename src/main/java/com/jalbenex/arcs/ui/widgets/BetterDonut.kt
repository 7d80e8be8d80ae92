package com.jalbenex.arcs.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.jalbenex.arcs.R

/**
 * Donut chart of the dashboard. [ticks] holds cumulative percentages: the first segment runs from
 * 0 to ticks[0], the second from ticks[0] to ticks[1], and the rest of the ring is the last one.
 * After changing ticks, call [generateSegment], then [generateArch], then invalidate.
 */
class BetterDonut(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val ticks = FloatArray(2)

    private val colors = intArrayOf(
        ContextCompat.getColor(context, R.color.colorPrimary),
        ContextCompat.getColor(context, R.color.orange),
        Color.LTGRAY
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val arch = RectF()

    /** Start and sweep angles, in degrees from the top, of each segment. */
    private var segments = emptyList<FloatArray>()

    fun generateSegment() {
        val bounds = listOf(0f) + ticks.map { if (it.isNaN()) 0f else it.coerceIn(0f, 100f) } + 100f
        segments = bounds.zipWithNext { from, to ->
            floatArrayOf(-90f + from * 3.6f, (to - from).coerceAtLeast(0f) * 3.6f)
        }
    }

    fun generateArch() {
        val stroke = minOf(width, height) / 6f
        paint.strokeWidth = stroke
        val size = minOf(width, height) - stroke
        arch.set(
            (width - size) / 2f, (height - size) / 2f,
            (width + size) / 2f, (height + size) / 2f
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        generateArch()
    }

    override fun onDraw(canvas: Canvas) {
        segments.forEachIndexed { index, segment ->
            paint.color = colors[index % colors.size]
            canvas.drawArc(arch, segment[0], segment[1], false, paint)
        }
    }
}
