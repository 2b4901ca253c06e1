/*
 * Fills its bounds with a rounded rectangle whose corner radius is fixed at construction, using
 * one anti-aliased, initially transparent fill paint that alpha and color-filter calls modify in
 * place.
 */
package com.elrovik.face.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundRectDrawable(private val radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // Bounds are read again on every draw, so a later setBounds takes effect on the next draw.
        val rect = RectF(bounds)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
