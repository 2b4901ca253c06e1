/*
 * Gives the fragment's arguments bundle, and throws IllegalStateException if the arguments are
 * null.
 */
package com.elrovik.face.ui.pet

import android.os.Bundle
import androidx.fragment.app.Fragment

private val Fragment.navArgsBundle: Bundle
    get() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
