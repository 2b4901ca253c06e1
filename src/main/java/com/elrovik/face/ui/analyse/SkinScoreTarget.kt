package com.elrovik.face.ui.analyse

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.utils.CommonUtil
import q2.e_2
import r2.b

class SkinScoreTarget(private val binding: ViewstubSkinScoreBinding, private val fragment: SkinBasicsGuideFragment, view: AppCompatImageView) : e_2<Drawable?>(view) {
    override fun o(drawable: Drawable?) {
    }

    override fun g(resource: Drawable, transition: b<in Drawable?>?) {
        super.g(resource, transition)
        binding.headImage.setImageDrawable(resource)

        // Posting runs the snapshot later on the UI thread, after the head image has been set here
        // rather than inside this callback.
        binding.rootLayout.post({ showScore(fragment, binding) })
    }

    companion object {
        private fun showScore(fragment: SkinBasicsGuideFragment, binding: ViewstubSkinScoreBinding) {
            // Throws if the parent is missing or not a FaceAnalyseResultFragment.
            val resultFragment = fragment.parentFragment as FaceAnalyseResultFragment
            val bitmap = CommonUtil.createBitmapFromView(binding.rootLayout)
            resultFragment.saveSkinPhoto(bitmap, binding)
        }
    }
}
