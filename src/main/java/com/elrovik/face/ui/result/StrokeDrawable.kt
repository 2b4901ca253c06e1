/*
 * Draws a 2 dp anti-aliased rounded-rectangle outline in one color inside the drawable's bounds.
 * Alpha and color filter changes go to the single Paint that does the drawing.
 */
package com.elrovik.face.ui.result

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.elrovik.face.utils.AppUtil.dpToPxInt

/**
 * The rounded-rect stroke drawn over the selected style thumbnail, in the page's color.
 */
class StrokeDrawable(@ColorInt color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
        strokeWidth = dpToPxInt(2f).toFloat()
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting the rect by half the stroke width keeps
        // the whole outline inside the bounds; a 6 px stroke, for example, is inset by 3 px on
        // each side.
        val half = paint.strokeWidth / 2
        rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        // The corner radius is converted from 8 dp on every draw call.
        val radius = dpToPxInt(8f).toFloat()
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
