/*
 * Selects which tracker implementations TrackerFactory builds for a TTKInfo.
 */
package com.selmeno.v2

enum class Tracker {
    AF,
    QL,
    UNKNOW,
    INTENT,
}
