/*
 * Runs the share visibility switch on the main dispatcher from any coroutine.
 */
package com.elrovik.face.ui.analyse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchShareVisibility(show: Boolean, f: ShareDialogFragment) {
    withContext(Dispatchers.Main) { applyShareVisibility(show, f) }
}
