/*
 * Always throws NullPointerException; its Nothing type lets it stand in any expression.
 */
package com.elrovik.face.data.repo

internal fun getListIntegratedEmit(): Nothing {
    throw NullPointerException()
}
