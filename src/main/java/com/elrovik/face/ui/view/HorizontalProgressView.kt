/*
 * Pill-shaped horizontal progress bar with a rounded outline track, a gradient fill whose right
 * edge scales with process, and a label. onMeasure fixes the size and corner radius that onDraw's
 * background, progress and text steps then use, in that order. process is a fraction from 0 to 1;
 * values above 0.996 are stored as 1, and setting process or text redraws while the view is
 * visible. Below 100% the label shows a waiting message with the percentage, and at 100% it shows
 * text.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import kotlin.math.ceil

class HorizontalProgressView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defaultStyle: Int = 0) : View(context, attr, defaultStyle){

    private var trackPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var textPaint : Paint? = null

    private var viewWidth = 0
    private var viewHeight = 0
    private var cornerRadius = 0

    var process: Float = 0F
    set(value) {
        // Example: 0.997 becomes 1 so the bar and label reach full, while 0.996 stays as it is and
        // shows 99%.
        field = if (value > MAX) 1f else value
        if(visibility == VISIBLE){
            invalidate()
        }
    }
    var padding = 5
    /**
     * Used for the track stroke and as the extra inset of the fill. initPaints copies it into the
     * paint, so later changes only move the fill.
     */
    var strokeWidth = 8
    var textSize = 18f
    var duration = 3500L

    /**
     * Shown only once the percentage reaches 100.
     */
    var text : String = resources.getString(R.string.share)
    set(value) {
        field = value
        if(visibility == VISIBLE){
            invalidate()
        }
    }

    init {
        initPaints()
    }

    fun defaultHeight(): Int {
        val scale = context.resources.displayMetrics.density
        // 20dp in pixels, rounded: density 3 gives 60.
        return (20 * scale + 0.5f).toInt()
    }

    fun drawBackground(canvas: Canvas) {
        val bounds = RectF(
            padding.toFloat(),
            padding.toFloat(),
            (viewWidth - padding).toFloat(),
            (viewHeight - padding).toFloat()
        )

        canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), trackPaint!!)
    }

    fun drawProgress(canvas: Canvas) {
        if (0f == process) {
            return
        }
        // The right edge is the inner width times process, with no left inset added: width 300,
        // padding 5, stroke 8 and process 0.5 give a fill from 13 to 143.5.
        val bounds = RectF(
            (padding + strokeWidth).toFloat(),
            (padding + strokeWidth).toFloat(),
            ((viewWidth - padding - strokeWidth) * process),
            (viewHeight - padding - strokeWidth).toFloat()
        )

        canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), progressPaint!!)
    }

    fun initPaints() {
        trackPaint = Paint().also { paint ->
            paint.color = ContextCompat.getColor(context, R.color.color_27272A)
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
        }

        progressPaint = Paint().also { pPaint ->
            val shader = LinearGradient(100f,100f,500f,500f,
                ContextCompat.getColor(context,R.color.color_FF7EE9),
                ContextCompat.getColor(context,R.color.color_76DDFF),
                Shader.TileMode.CLAMP)
            pPaint?.let {
                pPaint.shader = shader
                pPaint.style = Paint.Style.FILL_AND_STROKE
                pPaint.isAntiAlias = true
                pPaint.strokeWidth = pPaint.strokeWidth
            }
        }
        textPaint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.textAlign = Paint.Align.CENTER
            it.color = ContextCompat.getColor(context, R.color.white)
            it.textSize = spToPx(textSize).toFloat()

        }
        textPaint!!.isFakeBoldText = true
    }


    fun spToPx(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

    fun drawText(canvas: Canvas) {
        val bounds = RectF(
            padding.toFloat(),
            padding.toFloat(),
            (viewWidth - padding).toFloat(),
            (viewHeight - padding).toFloat()
        )
        val fontMetrics= textPaint!!.fontMetrics
        // Moves the baseline from the vertical centre so that the font's top-to-bottom box is
        // centred.
        val offY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val baseline = bounds.centerY() + offY
        // The inner width cancels out, so this is process × 100 truncated: 0.5 gives 50.
        val progressWithAngle = ((viewWidth - padding - strokeWidth) * process / (viewWidth - padding - strokeWidth) * 100).toInt()
        val fontMetricsV= textPaint!!.fontMetrics
        val processTxt = "${AppUtil.getStringResource(R.string.wait_my_video_generated)}    ${progressWithAngle}%"
        val totalHeightV= ceil((fontMetricsV.descent - fontMetricsV.ascent).toDouble()).toInt()

        val xV = width / 2
        // The waiting label is centred horizontally by the paint's CENTER alignment and placed a
        // quarter text height below the middle. The final label uses the font-metric baseline
        // instead.
        val yV = height / 2 + totalHeightV / 4

        if (progressWithAngle < 100) {
            canvas.drawText(processTxt,xV.toFloat(), yV.toFloat(),textPaint!!)
        } else {
            canvas.drawText(text, bounds.centerX(), baseline, textPaint!!)
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSrcSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSrcSize = MeasureSpec.getSize(heightMeasureSpec)
        // An UNSPECIFIED width measures as 0.
        viewWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSrcSize
        } else {
            0
        }
        // Only EXACTLY heights are honoured. AT_MOST and UNSPECIFIED heights use the 20dp default.
        viewHeight =
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                defaultHeight()
            } else {
                heightSrcSize
            }
        // Half the height makes both ends fully round.
        cornerRadius = viewHeight / 2
        setMeasuredDimension(viewWidth, viewHeight)
    }

    companion object{

        private const val MAX = 0.996

    }
}
