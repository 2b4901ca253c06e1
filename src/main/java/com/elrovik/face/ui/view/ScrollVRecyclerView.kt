/*
 * A RecyclerView that blocks ancestor interception on touch-down. While the finger moves, it takes
 * the gesture when the drag is more vertical than horizontal, and otherwise hands interception
 * back to the parent.
 */
package com.elrovik.face.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 竖向滚动的recyclerView
 */
class ScrollVRecyclerView:RecyclerView {

    private var lastDownX:Int = 0
    private var lastDownY:Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attibuteSet: AttributeSet?) : super(context, attibuteSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle:Int) : super(context, attributeSet, defStyle)


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when(e.action){
            MotionEvent.ACTION_DOWN -> {
                lastDownX = e.x.toInt()
                lastDownY = e.y.toInt()

                // 如果是按下，停止父view拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->{
                // 如果是拖动，判断是否是横向拖动
                val dx = (e.x - lastDownX).toInt()
                val dy = (e.y - lastDownY).toInt()
                // e.g. dx 5 and dy 40 intercept here. dx 40 and dy 5, or equal distances, re-allow
                // the parent so a horizontally scrolling ancestor can take over, and then
                // RecyclerView decides.
                if(abs(dx) < abs(dy)){

                    return true
                }else{
                    // 横向滚动，恢复父view拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
