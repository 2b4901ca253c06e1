/*
 * Contract for objects that build an Animator for a given View.
 */
package animation

import android.animation.Animator
import android.view.View

interface ViewAnimator {
    fun createAnimator(view: View): Animator
}
