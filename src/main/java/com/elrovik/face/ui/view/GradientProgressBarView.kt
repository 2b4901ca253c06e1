/*
 * Circular progress ring that draws a full track circle, then a sweep-gradient arc running
 * counter-clockwise from 3 o'clock, with a percentage label in the middle. process holds the arc
 * length in degrees, is set directly or driven by animateProgress through a ValueAnimator, and
 * each change redraws the view. setGradientColors stores the colours and marks them dirty. onDraw
 * builds the shader only once bounds exist and both colours are set, so colours given before the
 * first layout still apply on the first draw. Bounds are created once, on the first draw with a
 * nonzero size.
 */
package com.elrovik.face.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.animalface.camera.R.styleable
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import kotlin.math.atan
import kotlin.math.ceil

class GradientProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var startColor: Int? = null
    private var endColor: Int? = null
    /**
     * setGradientColors sets this flag, and onDraw clears it after it rebuilds the shader.
     */
    private var dirty = false
    /**
     * Degrees, not a fraction: 180 fills half the ring and labels it 50%. It redraws only while
     * the view is visible.
     */
    var process : Float = 0f
    set(value) {
        field = value
        if(visibility == VISIBLE){
            invalidate()
        }
    }

    /**
     * The paint widths are copied from this value in init. Later assignments only change the ring
     * inset and the gradient angle.
     */
    var strokeWidth: Int = 40
    /**
     * Given in sp and converted to pixels once, in init.
     */
    var textSize = 12
    var duration = 3000L
    private val sweepAngle = SWEEP_360F

    private val text: String = "0%"

    /**
     * Stays null until the first draw with a nonzero size, and onDraw draws nothing while it is
     * null.
     */
    var bounds: RectF? = null
    private var trackPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var textPaint : Paint? = null

    private val defaultText = "0%"

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.GradientProgressBarView)
        // Reads index 0 of the styleable array, so the attribute order in the styleable decides
        // which value this is.
        strokeWidth = a.getInt(0, 40)
        a.recycle()
        trackPaint = Paint().also { paint ->
            paint.color = ContextCompat.getColor(context, R.color.color_f5f8ff)
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth.toFloat()
        }
        progressPaint = Paint().also { paint ->
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth.toFloat()
        }
        textPaint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = Color.WHITE
            trackPaint!!.strokeCap = Paint.Cap.ROUND
            it.textSize = spToPx(textSize).toFloat()
            it.isFakeBoldText = true
        }
    }

    /**
     * Only stores the colours. The shader is rebuilt on the next onDraw, and no redraw is
     * requested here.
     */
    fun setGradientColors(color1: Int, color2: Int) {
        dirty = true
        startColor = color1
        endColor = color2
    }
    fun spToPx(sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).toInt()

    /**
     * percentage is a fraction: 0.75 animates process from 0 to 270 degrees, always starting at
     * zero. The duration argument is used here, not the duration property.
     */
    fun animateProgress(percentage: Double, duration: Long) {
        ValueAnimator.ofFloat(0f, (sweepAngle * percentage).toFloat()).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                updateProgress(animation)
            }
            start()
        }
    }
    private fun updateProgress(progress: ValueAnimator) {
        process = progress.animatedValue as Float
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The inset equals strokeWidth: a 200×200 view with stroke 40 gets bounds 40..160, which
        // leaves room for the half stroke that lies outside the arc.
        if (null == bounds && width > 0 && height > 0) {
            var inset = strokeWidth
            bounds = RectF(
                inset.toFloat(), inset.toFloat(),
                (width - strokeWidth).toFloat(),
                (height - strokeWidth).toFloat()
            )
        }

        if (dirty && null != progressPaint && bounds != null && startColor != null && endColor != null) {
            dirty = false
            val centerX = bounds!!.centerX()
            val centerY = bounds!!.centerY()
            val gradient = SweepGradient(
                centerX, centerY,
                AppUtil.getColor2(startColor!!), AppUtil.getColor2(endColor!!)
            )

            // Rotate the gradient around the center by the angle the stroke width spans on the arc.
            val gradientMatrix = Matrix()
            // Example: stroke 40 on bounds 120 wide gives atan(40 / 80), about 26.6 degrees.
            val angle = Math.toDegrees(atan(strokeWidth.toDouble() / (bounds!!.width().toDouble() - strokeWidth))).toFloat()
            gradientMatrix.postRotate(angle, bounds!!.centerX(), bounds!!.centerY())
            gradient.setLocalMatrix(gradientMatrix)
            progressPaint?.setShader(gradient)
        }

        bounds?.let {
            // The negative sweep draws counter-clockwise from 3 o'clock, and the track always
            // spans the full circle under the arc.
            canvas.drawArc(it, SWEEP_START_ANGLE, -SWEEP_360F, false, trackPaint!!)
            canvas.drawArc(it, SWEEP_START_ANGLE, -process, false, progressPaint!!)

            // toInt truncates: 270 degrees gives 75, and 359.9 gives 99. Any process of 360 or
            // more shows 100%.
            val progressWithAngle = (process / SWEEP_360F * 100).toInt()

            val fontMetrics: Paint.FontMetrics = textPaint!!.fontMetrics

            // The width is measured on the fixed "0%" string, so the label's left edge stays in
            // one place whatever percentage is shown.
            val txtWidth = textPaint!!.measureText(text, 0, defaultText.length).toInt()
            val totalHeight= ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toInt()

            val x = width / 2 - txtWidth / 2
            // The baseline sits a quarter of the text height below the centre, which roughly
            // centres the text vertically.
            val y = height / 2 + totalHeight / 4
            if (progressWithAngle < 100) {
                canvas.drawText("$progressWithAngle%", x.toFloat(), y.toFloat(), textPaint!!)
            } else {
                canvas.drawText("100%", x.toFloat(), y.toFloat(), textPaint!!)
            }

        }
    }

    companion object {
        private const val SWEEP_START_ANGLE = 0f
        private const val SWEEP_360F = 360f
    }
}
