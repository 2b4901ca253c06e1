/*
 * Extension helpers that style views by score and animate them. Scores map to four tiers: 90 to
 * 1000, 80 to 89, 70 to 79, and everything else. applyProgressStyle, applyTextGradient and
 * applyGradientColors each pick a drawable or color pair per tier, and isPremium forces the top
 * look where it is offered. The text gradient helpers post their work so the view's measured width
 * is known when the shader is built. imgInBtnAnimate and RepeatingAnimatorListener share a boolean
 * flag that keeps a slide animation looping until it is cancelled.
 */
package com.elrovik.face.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import com.elrovik.face.ui.view.GradientProgressBarView
import com.animalface.camera.R
import kotlin.jvm.internal.Ref

fun ProgressBar.applyProgressStyle(isPremium: Boolean = false, score: Int = 60) {
    if (isPremium) {
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_purple)
    } else {
        // Example: score 85 falls in 80..89 and gets progress_orange; a score of 65 or of 1200
        // falls through to the gray drawable.
        progressDrawable = ContextCompat.getDrawable(context, if (score in (90..1000)) {
            R.drawable.progress_purple
        } else if (score in (80..89)) {
            R.drawable.progress_orange
        } else if (score in (70..79)) {
            R.drawable.progress_yellow
        } else {
            R.drawable.progress_skin_score_gray
        })
    }
}

fun TextView.applyTextGradient(isPremium: Boolean = false, score: Int = 60) {
    if (isPremium) {
        setGradientColor(arrayOf("#E062FF", "#FF7B7B"))
    } else {
        try {
            if (score in (90..1000)) {
                setGradientColor(arrayOf("#E062FF", "#FF7B7B"))
            } else if (score in (80..89)) {
                setGradientColor(arrayOf("#FF437D", "#FFD566"))
            } else if (score in (70..79)) {
                setGradientColor(arrayOf("#FF9663", "#F2D26E"))
            } else {
                setGradientColor(arrayOf("#E69F6B", "#E4E4E4"))
            }
        } catch (e: Exception) {
            // Falls back to the 70..79 color pair if setting the gradient throws here.
            e.printStackTrace()
            setGradientColor(arrayOf("#FF9663", "#F2D26E"))
        }
    }
}

fun ImageView.imgInBtnAnimate(
    translateX: Float,
    startListener: (ObjectAnimator) -> Unit
) {
    // Shared with RepeatingAnimatorListener: set to true on cancel, it stops further restarts, and
    // nothing resets it, so a cancelled loop stays stopped.
    val isCancel = Ref.BooleanRef().apply { element = false }
    // Posting defers creating the animator until the view's queued work runs, so startListener is
    // called later, not before this function returns.
    post {
        var animator =
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                0f,
                translateX
            ).apply {
                duration = 1500
                interpolator = LinearInterpolator()
                addListener(RepeatingAnimatorListener(this@imgInBtnAnimate, isCancel, this))
                start()
            }
        // Hands the animator to the caller, which can cancel it to end the loop.
        startListener.invoke(animator)
    }
}

fun View.setGradientBackground(
    startColor: Int,
    endColor: Int? = null,
    orientation: GradientDrawable.Orientation? = null,
    @Px strokeWidth: Int? = null,
    strokeColor: Int? = null,
    @Px radius1: Float? = null,
    @Px radius2: Float? = null,
    @Px radius3: Float? = null,
    @Px radius4: Float? = null,
) {
    try {
        background = GradientDrawable().apply {
            val colorList = mutableListOf(startColor)
            // With no end color the start color is added twice, so the gradient draws as one solid
            // color.
            if (endColor == null) {
                colorList.add(startColor)
            } else {
                colorList.add(endColor)
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            // Orientation is set only when given; otherwise the drawable keeps its default.
            orientation?.apply { setOrientation(this) }
            colors = colorList.toIntArray()
            // A stroke needs both width and color; one alone is ignored.
            if (strokeWidth != null && strokeColor != null) {
                setStroke(strokeWidth, strokeColor)
            }
            if (radius1 != null || radius2 != null || radius3 != null || radius4 != null) {
                // cornerRadii takes an x and a y radius per corner in the order top-left,
                // top-right, bottom-right, bottom-left, so each radius is added twice; e.g. only
                // radius1 = 8f gives [8,8,0,0,0,0,0,0], rounding just the top-left corner.
                cornerRadii = mutableListOf<Float>().apply {
                    add(radius1 ?: 0f)
                    add(radius1 ?: 0f)
                    add(radius2 ?: 0f)
                    add(radius2 ?: 0f)
                    add(radius3 ?: 0f)
                    add(radius3 ?: 0f)
                    add(radius4 ?: 0f)
                    add(radius4 ?: 0f)
                }.toFloatArray()
            }
        }
    } catch (e: Exception) {
        // If building the drawable throws, background is never assigned, so the previous
        // background stays.
        e.printStackTrace()
    }
}

/**
 * Passes color resource ids, not resolved color values, to setGradientColors; both start and end
 * follow the same score tiers as applyProgressStyle.
 */
fun GradientProgressBarView.applyGradientColors(score: Int) {
    val startColor = if (score in (90..1000)) {
        R.color.color_E062FF
    } else if (score in (80..89)) {
        R.color.color_FF437D
    } else if (score in (70..79)) {
        R.color.color_FF9663
    } else {
        R.color.color_E69F6B
    }
    val endColor = if (score in (90..1000)) {
        R.color.color_FF7B7B
    } else if (score in (80..89)) {
        R.color.color_FFD566
    } else if (score in (70..79)) {
        R.color.color_F2D26E
    } else {
        R.color.color_E4E4E4
    }

    setGradientColors(
        startColor,
        endColor
    )
}

fun TextView.setGradientColor(
    colors: Array<String>,
    positions: FloatArray? = null,
    start: PointF? = null,
    end: PointF? = null,
    tile: Shader.TileMode = Shader.TileMode.CLAMP
) {
    post {
        // Each string goes through Color.parseColor, e.g. "#E062FF" becomes an opaque int color.
        val colorInt = mutableListOf<Int>().apply {
            colors.forEach {
                add(Color.parseColor(it))
            }
        }.toIntArray()

        // Without start or end points the gradient runs horizontally at y = 0 from the start
        // padding to the measured width minus the end padding; e.g. width 300 with paddings 10 and
        // 20 spans x 10 to 280. Null positions spread the colors evenly.
        val gradient = LinearGradient(
            if (start != null) {
                start.x
            } else {
                paddingStart.toFloat()
            },
            if (start != null) {
                start.y
            } else {
                0f
            },
            if (end != null) {
                end.x
            } else {
                measuredWidth.toFloat() - paddingEnd
            },
            if (end != null) {
                end.y
            } else {
                0f
            },
            colorInt,
            positions,
            tile
        )
        // Setting the paint's shader makes the text draw with the gradient, and invalidate
        // requests the redraw that shows it.
        paint?.apply {
            shader = gradient // 設置漸層效果
            invalidate() // 刷新 TextView
        }
    }
}

/**
 * Same as setGradientColor, but takes colors that are already int values and skips parsing.
 */
fun TextView.setGradientColorInt(
    colors: IntArray,
    positions: FloatArray? = null,
    start: PointF? = null,
    end: PointF? = null,
    tile: Shader.TileMode = Shader.TileMode.CLAMP
) {
    post {
        val gradient = LinearGradient(
            if (start != null) {
                start.x
            } else {
                paddingStart.toFloat()
            },
            if (start != null) {
                start.y
            } else {
                0f
            },
            if (end != null) {
                end.x
            } else {
                measuredWidth.toFloat() - paddingEnd
            },
            if (end != null) {
                end.y
            } else {
                0f
            },
            colors,
            positions,
            tile
        )
        paint?.apply {
            shader = gradient // 設置漸層效果
            invalidate() // 刷新 TextView
        }
    }
}

fun TextView.startNumberDanceAnimation(number: Number, duration: Long) {
    // Float numbers show two decimals and every other type none; e.g. 3.5f animates up to "3.50"
    // and 87 up to "87".
    var decimalTemplate = when (number) {
        is Float -> "%1$01.2f"
        else -> "%1$01.0f"
    }
    // The value runs from 0 to the number over the given duration, speeding up toward the end, and
    // each frame rewrites the text.
    ValueAnimator.ofFloat(0f, number.toFloat()).setDuration(duration)
        .apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                text = String.format(decimalTemplate, it.animatedValue)
            }
            start()
        }
}

/**
 * Restarts its animator 500 ms after each end, until a cancel sets the shared flag.
 */
class RepeatingAnimatorListener(
    private val view: ImageView,
    private val isCancel: Ref.BooleanRef,
    private val animator: ObjectAnimator,
) : Animator.AnimatorListener {
    companion object {
        fun restartIfNotCancelled(
            isCancel: Ref.BooleanRef,
            animator: ObjectAnimator
        ) {
            if (!(isCancel.element)) {
                animator.start()
            }
        }
    }

    /**
     * On cancel, Android calls onAnimationCancel before onAnimationEnd, so the flag is already
     * true when the delayed restart checks it.
     */
    override fun onAnimationCancel(p0: Animator) {
        isCancel.element = true
    }

    override fun onAnimationEnd(p0: Animator) {
        view.apply {
            // The restart goes through the view's message queue, and the flag is checked only when
            // it runs, so a cancel during the 500 ms pause also stops the loop.
            postDelayed({
                restartIfNotCancelled(
                    isCancel,
                    animator
                )
            }, 500)
        }
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
    }
}
