/*
 * Media player view with rounded corners. When every per-corner attribute is zero, onMeasure
 * installs an outline with the uniform radius and clips to it. When any corner attribute is
 * nonzero, onDraw instead clips the canvas with a path built from the four corner radii. The
 * constructor reads all radii once and fixes which mode applies, and the background is always
 * built from the uniform radius.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.media3.ui.PlayerView
import com.animalface.camera.R

class RoundedCornerPlayerView : PlayerView {

    val radius: Float

    val topLeftRadius: Float

    val topRightRadius: Float

    val bottomLeftRadius: Float

    val bottomRightRadius: Float

    private val backgroundDrawable: RoundRectDrawable

    private val clipPath = Path()

    // true: uniform radius via outline; false: per-corner radii via clip path
    private var clipEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerPlayerView)
        // Indices are positions in R.styleable.RoundedCornerPlayerView: 2 maps to radius, 3 and 4
        // to the top corners, and 0 and 1 to the bottom ones. This mapping must match that array.
        radius = typedArray.getDimension(2, 0f)
        topLeftRadius =
            typedArray.getDimension(3, 0f)
        topRightRadius =
            typedArray.getDimension(4, 0f)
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
        backgroundDrawable = RoundRectDrawable(radius)
        background = backgroundDrawable
        if (topLeftRadius != 0f || topRightRadius != 0f || bottomLeftRadius != 0f || bottomRightRadius != 0f) {
            clipEnabled = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip is set after super.onDraw, so it bounds what is drawn afterwards on this
        // canvas, not the output of super.onDraw.
        if (!clipEnabled) {
            clipPath.reset()
            // Radii go in x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
            // bottom-left.
            clipPath.addRoundRect(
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
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (clipEnabled) {
            // The provider is reinstalled on every measure and reads measuredWidth and
            // measuredHeight each time the outline is queried.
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
