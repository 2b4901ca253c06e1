/*
 * Receives a Glide-loaded drawable for the skin score view and places it in the head image. A
 * posted callback then renders the binding's root to a bitmap and hands it to the parent
 * fragment's saveSkinPhoto.
 */
package com.elrovik.face.ui.analyse

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.utils.CommonUtil
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class SkinScoreTarget(private val binding: ViewstubSkinScoreBinding, private val fragment: SkinBasicsGuideFragment, view: AppCompatImageView) : ImageViewTarget<Drawable>(view) {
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
        binding.root.post({ showScore(fragment, binding) })
    }

    companion object {
        private fun showScore(fragment: SkinBasicsGuideFragment, binding: ViewstubSkinScoreBinding) {
            // The cast throws if the parent fragment is not a FaceAnalyseResultFragment.
            val resultFragment = fragment.parentFragment as FaceAnalyseResultFragment
            val bitmap = CommonUtil.createBitmapFromView(binding.root)
            resultFragment.saveSkinPhoto(bitmap, binding)
        }
    }
}
