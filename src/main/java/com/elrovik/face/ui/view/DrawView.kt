/*
 * Picks a few extreme landmark points from a detected face and draws them as red dots. setFace
 * scans several contours of the FaceInfo, keeping for each group the leftmost, rightmost, topmost
 * and bottommost point it sees. It then flattens the non-null extremes into the points array as
 * x,y pairs. onDraw paints that array, so nothing shows until setFace has run; setFace itself does
 * not request a redraw. The points are drawn in the face's own coordinates, with no scaling to the
 * view.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import facedetection.FaceInfo

class DrawView : View {
    /**
     * Each constructor sets the same colour and style; paint already exists here because Kotlin
     * runs property initialisers before secondary constructor bodies.
     */
    constructor(context: Context) : super(context) {
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
    }

    private val paint = Paint()
    /**
     * First group: extremes from contours 6 and 7.
     */
    var leftPoint: PointF? = null
    var rightPoint: PointF? = null
    var topPoint: PointF? = null
    var bottomPoint: PointF? = null

    /**
     * C group: top from contour 12 alone; left, right and bottom from contour 13 alone.
     */
    var leftPointC: PointF? = null
    var rightPointC: PointF? = null
    var topPointC: PointF? = null
    var bottomPointC: PointF? = null

    /**
     * B group: extremes over contours 8 and 11 together; the D group below comes only from contour
     * 1.
     */
    var leftPointB: PointF? = null
    var rightPointB: PointF? = null
    var topPointB: PointF? = null
    var bottomPointB: PointF? = null
    var leftPointD: PointF? = null
    var rightPointD: PointF? = null
    var topPointD: PointF? = null
    var bottomPointD: PointF? = null
    /**
     * Flat x,y pairs, so its length is twice the number of non-null extremes, at most 32.
     */
    var points :FloatArray?= null
    /**
     * Bounding box of the last face passed to setFace.
     */
    var faceRect: Rect?= null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points != null) {
            paint.color = Color.RED
            // A 10px stroke with round caps turns each point into a dot about 10px across.
            paint.strokeWidth = 10f
            paint.strokeCap = Paint.Cap.ROUND
            canvas.drawPoints(points!!, paint)
        }
    }


    fun setFace(face: FaceInfo) {
        val facePoints: MutableList<Float> = ArrayList()
        faceRect = face.getBoundingBox()
        // Clearing first stops a contour missing from this face from leaving the previous face's
        // point in place.
        leftPoint = null; rightPoint = null; topPoint = null; bottomPoint = null
        leftPointC = null; rightPointC = null; topPointC = null; bottomPointC = null
        leftPointB = null; rightPointB = null; topPointB = null; bottomPointB = null
        leftPointD = null; rightPointD = null; topPointD = null; bottomPointD = null
        // Contours 6 and 7 share one top/bottom pair. Left comes only from 6 and right only from
        // 7. A null contour or null point list is skipped, leaving its fields null.
        face.getContour(6)?.getPoints()?.forEach{
            // Comparisons are strict, so on a tie the earlier point is kept; points (5,9), (3,9),
            // (3,2) give left (3,9), top (3,2) and bottom (5,9).
            if (leftPoint == null) {
                leftPoint = it
            }else {
                if (it.x < leftPoint!!.x) {
                    leftPoint = it
                }
            }

            // One point can be left, top and bottom at once, as with a one-point contour; it is
            // then added to points several times and drawn over itself.
            if (topPoint == null) {
                topPoint = it
            }else {
                if (it.y < topPoint!!.y) {
                    topPoint = it
                }
            }

            if (bottomPoint == null) {
                bottomPoint = it
            }else {
                if (it.y > bottomPoint!!.y) {
                    bottomPoint = it
                }
            }
        }

        face.getContour(7)?.getPoints()?.forEach{
            if (rightPoint == null) {
                rightPoint = it
            } else {
                if (it.x > rightPoint!!.x) {
                    rightPoint = it
                }
            }

            if (topPoint == null) {
                topPoint = it
            }else {
                if (it.y < topPoint!!.y) {
                    topPoint = it
                }
            }

            if (bottomPoint == null) {
                bottomPoint = it
            }else {
                if (it.y > bottomPoint!!.y) {
                    bottomPoint = it
                }
            }
        }

        // Contour 8 starts the B extremes, and contour 11 below continues from whatever 8 left
        // instead of resetting them.
        face.getContour(8)?.getPoints()?.forEach{
            if (leftPointB == null) {
                leftPointB = it
            }else {
                if (it.x < leftPointB!!.x) {
                    leftPointB = it
                }
            }

            if (rightPointB == null) {
                rightPointB = it
            }else {
                if (it.x > rightPointB!!.x) {
                    rightPointB = it
                }
            }

            if (topPointB == null) {
                topPointB = it
            }else {
                if (it.y < topPointB!!.y) {
                    topPointB = it
                }
            }

            if (bottomPointB == null) {
                bottomPointB = it
            }else {
                if (it.y > bottomPointB!!.y) {
                    bottomPointB = it
                }
            }
        }

        // If contour 8 is absent, contour 11 alone decides the B extremes.
        face.getContour(11)?.getPoints()?.forEach{
            if (leftPointB == null) {
                leftPointB = it
            }else {
                if (it.x < leftPointB!!.x) {
                    leftPointB = it
                }
            }

            if (rightPointB == null) {
                rightPointB = it
            }else {
                if (it.x > rightPointB!!.x) {
                    rightPointB = it
                }
            }

            if (topPointB == null) {
                topPointB = it
            }else {
                if (it.y < topPointB!!.y) {
                    topPointB = it
                }
            }

            if (bottomPointB == null) {
                bottomPointB = it
            }else {
                if (it.y > bottomPointB!!.y) {
                    bottomPointB = it
                }
            }
        }

        // Only the top is taken here, so if contour 12 or 13 is missing the C group is partly
        // null.
        face.getContour(12)?.getPoints()?.forEach{
            if (topPointC == null) {
                topPointC = it
            }else {
                if (it.y < topPointC!!.y) {
                    topPointC = it
                }
            }
        }

        face.getContour(13)?.getPoints()?.forEach{
            if (leftPointC == null) {
                leftPointC = it
            }else {
                if (it.x < leftPointC!!.x) {
                    leftPointC = it
                }
            }

            if (rightPointC == null) {
                rightPointC = it
            }else {
                if (it.x > rightPointC!!.x) {
                    rightPointC = it
                }
            }

            if (bottomPointC == null) {
                bottomPointC = it
            }else {
                if (it.y > bottomPointC!!.y) {
                    bottomPointC = it
                }
            }
        }

        // Contour 1 alone fills all four D extremes.
        face.getContour(1)?.getPoints()?.forEach{
            if (leftPointD == null) {
                leftPointD = it
            }else {
                if (it.x < leftPointD!!.x) {
                    leftPointD = it
                }
            }

            if (rightPointD == null) {
                rightPointD = it
            }else {
                if (it.x > rightPointD!!.x) {
                    rightPointD = it
                }
            }

            if (bottomPointD == null) {
                bottomPointD = it
            }else {
                if (it.y > bottomPointD!!.y) {
                    bottomPointD = it
                }
            }

            if (topPointD == null) {
                topPointD = it
            }else {
                if (it.y < topPointD!!.y) {
                    topPointD = it
                }
            }
        }

        // Order is fixed: first group left, right, top, bottom, then C, B and D; null extremes are
        // skipped, so the index of a point in the array depends on which others are present.
        leftPoint?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        rightPoint?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        topPoint?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        bottomPoint?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        leftPointC?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        rightPointC?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        topPointC?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        bottomPointC?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        leftPointB?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        rightPointB?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        topPointB?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        bottomPointB?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        leftPointD?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        rightPointD?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        topPointD?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }

        bottomPointD?.let {
            facePoints.add(it.x)
            facePoints.add(it.y)
        }
        // Replaces the array wholesale; a face with none of these contours leaves it empty, and
        // onDraw then draws nothing.
        points = facePoints.toFloatArray()


    }

}
