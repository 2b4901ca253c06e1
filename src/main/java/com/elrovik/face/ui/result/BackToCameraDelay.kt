/*
 * Pauses briefly, then returns navigation to an earlier back-stack entry.
 */
package com.elrovik.face.ui.result

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.delay

internal suspend fun backToCameraDelay(
    navController: NavController,
    backStack: List<NavBackStackEntry>,
    destinationIndex: Int,
) {
    delay(200)
    // Passing false keeps the target destination on the stack, and destinationIndex must lie
    // within backStack.
    navController.popBackStack(backStack[destinationIndex].destination.id, false)
}
