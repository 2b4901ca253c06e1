/*
 * Maps a Tracker type to an implementation. QL gets a new CNTrackerImpl for all three roles,
 * INTENT gets one only for pre-recognition, and any other type returns null. Because each call
 * builds a fresh instance, uploadCount is not shared between them.
 */
package com.selmeno.v2.internal.tracker

import com.selmeno.v2.Tracker

object TrackerFactory {

    fun createPreRecognitionTracker(type: Tracker): PreRecognitionTracker? {
        return when (type) {
            Tracker.INTENT -> IntentTracker()
            Tracker.QL -> CNTrackerImpl()
            else -> null
        }

    }

    fun createActivateTracker(type: Tracker): ActivateTracker? {
        return when (type) {
            Tracker.QL -> CNTrackerImpl()
            else -> null
        }
    }

    fun createEventTracker(type: Tracker): EventTracker? {
        return when (type) {
            Tracker.QL -> CNTrackerImpl()
            else -> null
        }
    }
}
