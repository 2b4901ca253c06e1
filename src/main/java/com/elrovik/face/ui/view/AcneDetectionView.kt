/*
 * Image view that draws an outlined box over the picture for each rectangle passed to setResult.
 * setResult stores the list and calls invalidate. onDraw then paints the image first and the
 * stroked boxes on top, using one shared paint built in the constructors.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elrovik.face.data.mode.response.Rectangle
import com.animalface.camera.R

class AcneDetectionView : AppCompatImageView {
    private lateinit var paint: Paint
    private var results: List<Rectangle>? = null

    constructor(context: Context?) : super(context!!) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initPaint()
    }


    fun initPaint() {
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_DADEE8)
            style = Paint.Style.STROKE
            strokeWidth = 2F
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null list draws no boxes, so passing null clears earlier results on the next draw.
        results?.forEach {
            val left = it.left
            val top = it.top
            // Rectangle holds left, top, width and height, so the far edges are offsets from the
            // origin: left 10 with width 30 gives right 40. Coordinates are used as given, with no
            // scaling to the displayed image.
            val right = left + it.width
            val bottom = top + it.height
            canvas.drawRect(left, top, right, bottom, paint)
        }
    }

    fun setResult(results: List<Rectangle>?) {
        this.results = results
        invalidate()
    }
}
