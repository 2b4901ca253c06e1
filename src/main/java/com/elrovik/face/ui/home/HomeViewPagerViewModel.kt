package com.elrovik.face.ui.home

import androidx.lifecycle.ViewModel

/**
 * Holds pager state in a ViewModel so it outlives configuration changes.
 */
class HomeViewPagerViewModel : ViewModel(){

    private var currentPosition = 0
    private var lastPosition = 0
    private var swipeEnabled = true

    fun getCurrentPosition() : Int{
        return currentPosition
    }

    fun getLastPosition() : Int{
        return lastPosition
    }

    fun getSwipeEnabled() : Boolean{
        return swipeEnabled
    }

    /**
     * Stored as given, with no range check against the page count.
     */
    fun setCurrentPosition(pos : Int){
        currentPosition = pos
    }

    fun setLastPosition(pos: Int){
        lastPosition = pos
    }

    fun setSwipeEnabled(flag : Boolean){
        swipeEnabled = flag
    }

}
