/*
 * Receives a Glide-loaded drawable for the major score view and places it in the head image. A
 * posted callback then renders the root layout to a bitmap and hands it to the parent fragment's
 * saveMajorPhoto.
 */
package com.elrovik.face.ui.analyse

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.utils.CommonUtil
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class SkinMajorScoreTarget(private val binding: ViewstubSkinMajorScoreBinding, private val fragment: SkinBasicsGuideFragment, view: AppCompatImageView) : ImageViewTarget<Drawable>(view) {

    /**
     * Left empty so the drawable is not set on the target view itself; it goes to ivHead instead.
     */
    override fun setResource(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        binding.ivHead.setImageDrawable(resource)

        // Posting makes the capture run in a later main-thread pass, after the drawable has been
        // set.
        binding.rootLayout.post({ showMajorScore(fragment, binding) })
    }

    companion object {
        private fun showMajorScore(fragment: SkinBasicsGuideFragment, binding: ViewstubSkinMajorScoreBinding) {
            (fragment.parentFragment as FaceAnalyseResultFragment).saveMajorPhoto(CommonUtil.createBitmapFromView(binding.rootLayout), binding)
        }
    }
}
