/*
 * Four text sections of an interpretation; EMPTY supplies an all-blank instance to start from.
 */
package com.elrovik.face.ui.result.vm

data class InterpretationState(
    val appearance: String,
    val character: String,
    val psychological: String,
    val summarize: String
) {
    companion object {
        val EMPTY = InterpretationState("", "", "", "")
    }
}
