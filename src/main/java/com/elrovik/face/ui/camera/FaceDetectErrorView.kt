/*
 * Shows a guidance overlay held in a ViewStub, inflating it only on the first show. That first
 * show binds the lateinit views, loads four example images with rounded corners and wires the
 * button that hides the overlay. Later shows and hides only toggle visibility. A ViewStub leaves
 * its parent once inflated, so "viewStub.parent == null" serves throughout as the inflated-yet
 * check that guards every use of the lateinit fields.
 */
package com.elrovik.face.ui.camera

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewStub
import coil.load
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import analytics.StatisticParams
import analytics.StatisticReporter
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation

class FaceDetectErrorView(layout: View) {
    private val viewStub: ViewStub = layout.findViewById(R.id.viewStub_face_detect_error)

    lateinit var view: View
    lateinit var frontImage: ImageView
    lateinit var brightImage: ImageView
    lateinit var sideImage: ImageView
    lateinit var slantImage: ImageView
    lateinit var tvBtn: TextView

    /**
     * The radius is 14 dp converted to pixels once, at construction.
     */
    private val cornerRadius = AppUtil.dpToPxInt(14f).toFloat()

    /**
     * Before the first show the stub still has a parent, so this reads false without touching the
     * uninitialised view.
     */
    val isShowing
        get() = if (viewStub.parent == null) view.visibility == View.VISIBLE else false

    fun show() {
        // The event is reported on every call, including re-shows of an already inflated overlay.
        StatisticReporter.reportAbTest(StatisticParams(event = "looks_rule_show"))
        if (viewStub.parent != null) {
            view = viewStub.inflate()
            // The root takes clicks itself, so taps on the overlay do not reach views beneath it.
            view.setOnClickListener(NoOpClickListener())

            frontImage = view.findViewById(R.id.img_front)
            brightImage = view.findViewById(R.id.img_bright)
            sideImage = view.findViewById(R.id.img_side)
            slantImage = view.findViewById(R.id.img_slant)
            tvBtn = view.findViewById(R.id.tv_btn)

            // Coil's corner order is top-left, top-right, bottom-left, bottom-right, so this image
            // rounds both left corners and the other three round only the top-left.
            frontImage.load(R.drawable.model_front) {
                transformations(RoundedCornersTransformation(cornerRadius, 0f, cornerRadius, 0f))
            }

            brightImage.load(R.drawable.model_bright) {
                transformations(RoundedCornersTransformation(cornerRadius, 0f, 0f, 0f))
            }

            sideImage.load(R.drawable.model_side_face) {
                transformations(RoundedCornersTransformation(cornerRadius, 0f, 0f, 0f))
            }

            slantImage.load(R.drawable.model_slant) {
                transformations(RoundedCornersTransformation(cornerRadius, 0f, 0f, 0f))
            }

            tvBtn.setOnClickListener(object : ThrottledClickListener {
                override fun onThrottledClick(view: View?) {
                    // The button only sets GONE, so a later show takes the else branch and sets
                    // VISIBLE again without inflating.
                    this@FaceDetectErrorView.view.visibility = View.GONE
                }
            })
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Calling this before any show does nothing, because the view is not yet inflated.
     */
    fun hide() {
        if (viewStub.parent == null) {
            view.visibility = View.GONE
        }
    }

    private class NoOpClickListener : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            // Swallows clicks on the overlay.
        }
    }
}
