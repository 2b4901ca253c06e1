/*
 * Shows two images in one view with a draggable vertical divider, for a side-by-side comparison.
 * Two private image views are created lazily, sized by onMeasure and onLayout, and painted by
 * onDraw onto this view's own canvas rather than added as children. The divider is stored as a
 * fraction, linePer, and turned into pixels each time lineValue is read. Touch handling moves the
 * divider and calls invalidate, and drawMode chooses between the split picture and the second
 * image alone.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elrovik.face.data.mode.response.Rectangle
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R

/**
 * 图像对比 View
 */
class ComparisonImageView : View {

    /**
     * Drawn only to the right of the divider, over B; setResult forwards rectangles to it.
     */
    private val mImageViewA: AcneDetectionView by lazy {
        AcneDetectionView(context)
    }
    /**
     * Drawn across the whole view first, so it is what shows left of the divider.
     */
    private val mImageViewB: ImageView by lazy {
        ImageView(context)
    }

    // 图像绘制模式
    // 0：分割图像绘制
    // 1：后图完全绘制
    var drawMode = 0

    // 分割线位置
    private val lineValue: Int
        get() = (width * linePer).toInt()
    /**
     * Fraction of the width, kept in 0..1 by dragging; width 1080 and 0.5 give lineValue 540,
     * truncated to Int.
     */
    var linePer = 0.5f

    private val mDrawableBar by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_hd)
    }
    private val mDrawableLine by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_br24_fff)
    }
    /**
     * Half the divider stroke, so the visible line is 2dp wide.
     */
    private val lineHalfWidth by lazy {
        AppUtil.dpToPxInt(1f).toFloat()
    }
    private val dp20 by lazy {
        AppUtil.dpToPxInt(20f).toFloat()
    }
    private val dp34 by lazy {
        AppUtil.dpToPxInt(34f).toFloat()
    }
    private val dp64 by lazy {
        AppUtil.dpToPxInt(64f).toFloat()
    }
    private val dp74 by lazy {
        AppUtil.dpToPxInt(114f).toFloat()
    }

    val imageA: ImageView get() = mImageViewA
    val imageB: ImageView get() = mImageViewB

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)


    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f

    /**
     * On down, the parent is asked not to intercept only when the finger lands within 34dp either
     * side of the divider, so scrolling parents keep gestures started elsewhere; any move that
     * reaches here blocks interception.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                y1 = event.y
                startX = event.rawX
                parent.requestDisallowInterceptTouchEvent(event.x > lineValue - dp34 && event.x < lineValue + dp34)
            }
            MotionEvent.ACTION_MOVE -> {
                // 当前的坐标
                x2 = event.x
                y2 = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawMode == 1) {
            mImageViewB.draw(canvas)
            return
        }

        mImageViewB.draw(canvas)
        canvas.save()
        // The clip keeps A to the right of the divider; the restore stops it from limiting the
        // line and handle drawn next.
        canvas.clipRect(lineValue, 0, width, height)
        mImageViewA.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.clipRect(lineValue - lineHalfWidth, 0f, lineValue + lineHalfWidth, height.toFloat())
        // The drawable spans the whole view, but the clip leaves only the strip around lineValue
        // visible.
        mDrawableLine?.setBounds(0, 0, width, height)
        mDrawableLine?.draw(canvas)
        canvas.restore()

        canvas.save()
        // The handle is 20dp square, shifted left by half its size so it is centred on the
        // divider, with its top edge at mid-height.
        canvas.translate(lineValue - dp20 / 2, (height / 2).toFloat())
        mDrawableBar?.setBounds(0, 0, dp20.toInt(), dp20.toInt())
        mDrawableBar?.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both images get this view's bounds so each fills it.
        mImageViewA.layout(left, top, right, bottom)
        mImageViewB.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageViewA.measure(widthMeasureSpec, heightMeasureSpec)
        mImageViewB.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                // Returning false away from the divider means the later move and up events of that
                // gesture are not delivered here.
                return event.x > lineValue - dp34 && event.x < lineValue + dp34
            }
            MotionEvent.ACTION_MOVE -> {
                onChildPositionListener?.invoke()
                val currentX: Float = event.rawX
                val offsetX = currentX - startX
                // Moves the divider by the raw finger delta: width 1000, linePer 0.5 and a 50px
                // move give (500 + 50) / 1000 = 0.55; values below 0 become 0 and values of 1 or
                // more become 1.
                linePer = (width * linePer + offsetX) / width
                if (linePer < 0) {
                    linePer = 0f
                } else if (linePer >= 1) {
                    linePer = 1f
                }
                // The next move then measures only the newest delta.
                startX = currentX
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                return true
            }
        }
        return true
    }

    fun setCompareMode(mode: Int) {
        // Skips the redraw when the mode is unchanged; postInvalidate can be called from any
        // thread.
        if (this.drawMode == mode) return
        this.drawMode = mode
        postInvalidate()
    }

    private var onChildPositionListener: (() -> Unit)? = null
    /**
     * Last raw screen X of the drag; screen coordinates keep the delta independent of where this
     * view sits.
     */
    var startX = 0f

    fun setOnChildPositionListener(btnClickListener: () -> Unit) {
        onChildPositionListener = btnClickListener
    }

    fun setResult(result: List<Rectangle>) {
        mImageViewA.setResult(result)
    }
}
