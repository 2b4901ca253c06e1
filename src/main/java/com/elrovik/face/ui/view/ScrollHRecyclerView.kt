/*
 * A RecyclerView that keeps its ancestors from intercepting from each touch-down, and takes the
 * gesture itself once the finger has moved further sideways than up or down.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 横向滚动的recyclerView
 */
class ScrollHRecyclerView: RecyclerView{

    private var lastDownX = 0
    private var lastDownY = 0
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when(e.action){

            MotionEvent.ACTION_DOWN -> {
                // 如果是按下，停止父view拦截事件
                lastDownX = e.x.toInt()
                lastDownY = e.y.toInt()

                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->{
                // 如果是拖动，判断是否是横向拖动
                val dx = (e.x - lastDownX).toInt()
                val dy = (e.y - lastDownY).toInt()
                // e.g. dx 30 and dy 10 intercept. Equal distances fall through to RecyclerView's
                // own check. Returning true sends the rest of the gesture to this view's
                // onTouchEvent.
                if(abs(dx) > abs(dy)){

                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
