package com.elrovik.face.ui.analyse

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.elrovik.face.utils.AppLog

import kotlinx.coroutines.delay

private suspend fun FaceAnalyseResultFragment.handleBack(navController: NavController,
    backStack: ArrayDeque<NavBackStackEntry>,
    analyseDestinationIndex: Int,) {
    // Give the navigation a moment before popping back to the analyse destination
    delay(100)
    // inclusive=false keeps the analyse destination and pops only the entries above it. The index
    // must lie within backStack.
    navController.popBackStack(backStack[analyseDestinationIndex].destination.id, false)
    AppLog.logDebug("lhb", "delay 100 popBackStack")
}
