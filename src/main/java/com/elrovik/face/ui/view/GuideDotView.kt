/*
 * Horizontal layout that inflates view_guide_dot into itself and keeps references to its three dot
 * views. Kotlin runs init after the property initialisers declared above it, so the dot dimensions
 * are read before inflation.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.animalface.camera.R

class GuideDotView : LinearLayout {

    private lateinit var dot1: View
    private lateinit var dot2 : View
    private lateinit var dot3 : View
    var currentPosition = 0

    private var dotHeight = resources.getDimensionPixelSize(R.dimen.guide_dot_height)
    private var dotWidth = resources.getDimensionPixelSize(R.dimen.guide_dot_width)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        initViews(context)
    }
    fun initViews(context: Context){
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_guide_dot,this,true)
        dot1 = findViewById(R.id.dot_1)
        dot2 = findViewById(R.id.dot_2)
        dot3 = findViewById(R.id.dot_3)

    }
}
