/*
 * Lifecycle hooks for subscription views, each a no-op by default for implementers to override.
 */
package com.elrovik.face.ui.subiap

interface SubIapLifecycle {
    fun refresh() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
