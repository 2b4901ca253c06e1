/*
 * RecyclerView whose content is clipped to rounded corners in one of two modes chosen at
 * construction. One mode applies a uniform radius through the view outline in onMeasure; the other
 * applies separate corner radii as a canvas clip path in dispatchDraw. Any nonzero corner
 * attribute selects the path mode, and radius is then ignored.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.animalface.camera.R

class RoundedCornerRecyclerView : RecyclerView {
    val radius: Float

    val topLeftRadius: Float

    val topRightRadius: Float

    val bottomLeftRadius: Float

    val bottomRightRadius: Float

    /**
     * Reused across frames and reset before each rebuild, so sizes from an earlier layout do not
     * linger.
     */
    private val clipPath = Path()

    // true: uniform radius via outline; false: per-corner radii via clip path
    private var clipEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerRecyclerView)
        // Styleable indices: 2 is the uniform radius, 3 and 4 are top-left and top-right, 0 and 1
        // are bottom-left and bottom-right; missing attributes give 0.
        radius =
            typedArray.getDimension(2, 0f)
        topLeftRadius =
            typedArray.getDimension(
                3,
                0f
            )
        topRightRadius =
            typedArray.getDimension(
                4,
                0f
            )
        bottomLeftRadius =
            typedArray.getDimension(
                0,
                0f
            )
        bottomRightRadius =
            typedArray.getDimension(
                1,
                0f
            )
        typedArray.recycle()
        if (topLeftRadius != 0f || topRightRadius != 0f || bottomLeftRadius != 0f || bottomRightRadius != 0f) {
            clipEnabled = false
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super.dispatchDraw limits every child item drawn in this pass to the
        // rounded shape.
        if (!clipEnabled) {
            val path = clipPath
            path.reset()
            path.addRoundRect(
                0.0f, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ),
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (clipEnabled) {
            // With a radius of 0 the outline is a plain rectangle, so children are still clipped
            // to the view bounds.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        measuredWidth,
                        measuredHeight,
                        radius
                    )
                }
            }
        }
    }
}
