/*
 * Positions a PAG animation view over a face rectangle and plays a looping PAG file there. setFace
 * stores the face's rect, turns its edges into margins from this view's edges and rebuilds the
 * constraints of the inflated layout. playPag does nothing until setFace has stored a rect, so the
 * two are meant to be called in that order.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elrovik.face.utils.AppLog
import com.animalface.camera.R
import facedetect.FaceInfo
import org.libpag.PAGFile
import org.libpag.PAGImageView

class ScanningView :ConstraintLayout{
    private lateinit var pagView_scanning:PAGImageView
    /**
     * Root of the inflated layout with id parent; inside this class the name means this field, not
     * the ViewGroup that holds this view.
     */
    private lateinit var parent:ConstraintLayout

    private var faceRect:Rect? = null

    constructor(context: Context) : super(context){
        initViews(context)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        initViews(context)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int) : super(context, attributeSet, defStyleAttr){
        initViews(context)
    }

    private fun initViews(context: Context){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_scanning, this, true)
        pagView_scanning = view.findViewById(R.id.pagView_scanning)
        parent = view.findViewById(R.id.parent)
    }

    fun setFace(face:FaceInfo){
        face.apply {
            this@ScanningView.faceRect = rect
        }
        faceRect?.let {
            val start = it.left
            val end = it.right
            val top = it.top
            val bottom = it.bottom
            // Margins come from this view's current size, so it must already be laid out; e.g.
            // width 1080 and rect right 780 give marginEnd 300.
            val marginEnd = width- end
            val marginBottom = height-bottom
            AppLog.instance.logDebug("ScanningView", "start=$start end=$end top=$top bottom=$bottom marginEnd=$marginEnd marginBottom=$marginBottom")
            visibility = VISIBLE
            val applyConstraintSet = ConstraintSet()
            applyConstraintSet.clone(parent)
            // Dropping all old constraints first keeps those from the layout file from mixing with
            // the new ones.
            applyConstraintSet.clear(R.id.pagView_scanning)
            applyConstraintSet.connect(R.id.pagView_scanning, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, start)
            applyConstraintSet.connect(R.id.pagView_scanning, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,top)
            applyConstraintSet.connect(R.id.pagView_scanning, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginEnd)
            applyConstraintSet.connect(R.id.pagView_scanning, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom)
            // With both sides pinned and WRAP_CONTENT, the PAG view keeps its content size and is
            // centered inside the face box.
            applyConstraintSet.constrainWidth(R.id.pagView_scanning, ConstraintSet.WRAP_CONTENT)
            applyConstraintSet.constrainHeight(R.id.pagView_scanning, ConstraintSet.WRAP_CONTENT)
            applyConstraintSet.applyTo(this.parent)

        }
    }

    fun playPag(pagPath:String){
        faceRect?.let {
            // The current animation is paused before the new file is loaded from the app's assets
            // and swapped in.
            pagView_scanning.pause()
            val pagFile = PAGFile.Load(resources.assets, pagPath)
            //设置要显示的pag文件
            pagView_scanning.composition = pagFile
            pagView_scanning.repeatCount = -1
            pagView_scanning.play()
        }

    }
}
