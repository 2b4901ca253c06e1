/*
 * Immutable value pairing a status, image resource, count and lock flag.
 */
package com.elrovik.face.ui

data class PropGroupBean(val status: Int, val imgResId: Int, val num: Int, val lock: Boolean)
