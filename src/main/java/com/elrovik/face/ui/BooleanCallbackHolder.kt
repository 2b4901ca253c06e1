/*
 * Holds one nullable, replaceable Boolean callback at top level, visible package-wide.
 */
package com.elrovik.face.ui

var callback: ((Boolean) -> Unit)? = null
