/*
 * Custom view that draws a circular progress ring with a percentage label in its middle. Setting
 * process, a fraction where 1 means complete, redraws the view when it is visible. onDraw paints a
 * full track circle, then an arc of process × 360 degrees on top of it, then the label. Stroke
 * width and text size are copied into the paints when the view is constructed.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.animalface.camera.R
import kotlin.math.ceil

class ProgressBarView : View {

    var strokeWidth: Int = 15

    var textSize: Int = 12

    /**
     * Expected as a fraction: 0.25 gives a 90° arc and the label 25%.
     */
    var process: Float = 0f
        set(value) {
            field = value
            // Invisible or gone views skip the redraw request.
            if (visibility == VISIBLE) {
                invalidate()
            }
        }

    var duration = 3000L

    private val maxSweep = 360f

    private val completeLabel = "100%"

    private val labelSample = "0%"

    private lateinit var textPaint: Paint

    private lateinit var trackPaint: Paint

    private lateinit var progressPaint: Paint

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }


    private fun initPaints() {
        trackPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white_alpha_50)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ProgressBarView.strokeWidth.toFloat()
        }

        progressPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.purple_200)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ProgressBarView.strokeWidth.toFloat()
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            trackPaint.strokeCap = Paint.Cap.ROUND
            textSize = spToPx(this@ProgressBarView.textSize).toFloat()
            isFakeBoldText = true
        }
    }

    /**
     * The result is truncated to whole pixels; 12sp at a font scale of 2.0 gives 24.
     */
    private fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inset by strokeWidth on every side so the stroke, centered on the oval's edge, stays
        // inside the view.
        val rectF = RectF(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            width.toFloat() -
                    strokeWidth, height.toFloat() -
                    strokeWidth
        )

        // Both arcs start at 0°, the three o'clock position, and sweep clockwise.
        canvas.drawArc(rectF, 0f, maxSweep, false, trackPaint)

        val sweep = process * maxSweep

        canvas.drawArc(rectF, 0f, sweep, false, progressPaint)

        // Truncates, so 0.999 shows 99% and only a process of 1 or more reaches the completeLabel
        // branch.
        val per = (process * 100).toInt()

        val fontMetrics = textPaint.fontMetrics

        val textWidth =
            textPaint.measureText(completeLabel, 0, labelSample.length).toInt()

        val textHeight = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toInt()

        val textX =
            width / 2 - textWidth / 2

        // The baseline sits at the center plus a quarter of the font height; a 32 px line height
        // puts it 8 px below center.
        val textY =
            height / 2 + textHeight  / 4


        if (per < 100) {
            val text = "$per%"

            canvas.drawText(text, textX.toFloat(), textY.toFloat(), textPaint)

        } else {
            canvas.drawText(completeLabel, textX.toFloat(), textY.toFloat(), textPaint)

        }
    }
}
