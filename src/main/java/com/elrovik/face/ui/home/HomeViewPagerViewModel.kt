/*
 * Keeps two positions and a swipe flag across configuration changes.
 */
package com.elrovik.face.ui.home

import androidx.lifecycle.ViewModel

class HomeViewPagerViewModel : ViewModel(){

    var currentPosition = 0
    var lastPosition = 0
    var swipeEnabled = true

}
