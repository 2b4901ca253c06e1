/*
 * Builds an ObjectAnimator that fades a view's alpha from startAlpha up to fully opaque over
 * duration milliseconds at constant speed.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator(
    @JvmField val duration: Long = 300,
    @JvmField val startAlpha: Float = 0.0f
) : ViewAnimator {

    @JvmField val interpolator: LinearInterpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        // Each call makes a new animator, but all of them share the one interpolator instance.
        return ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f).apply {
            setDuration(this@FadeAnimator.duration)
            setInterpolator(this@FadeAnimator.interpolator)
        }
    }

    companion object
}
