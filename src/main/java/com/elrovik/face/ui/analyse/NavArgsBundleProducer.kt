/*
 * Supplies the fragment's arguments Bundle for navigation-argument lookup and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProducer(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
