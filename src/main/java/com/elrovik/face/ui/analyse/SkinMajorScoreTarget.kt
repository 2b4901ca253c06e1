package com.elrovik.face.ui.analyse

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.utils.CommonUtil
import q2.e_2
import r2.b

class SkinMajorScoreTarget(private val binding: ViewstubSkinMajorScoreBinding, private val fragment: SkinBasicsGuideFragment, view: AppCompatImageView) : e_2<Drawable?>(view) {

    override fun o(drawable: Drawable?) {
    }

    override fun g(resource: Drawable, transition: b<in Drawable?>?) {
        super.g(resource, transition)
        binding.ivHead.setImageDrawable(resource)

        // Posting defers the snapshot out of this callback to a later UI-thread pass, after the
        // head drawable has been set.
        binding.rootLayout.post({ showMajorScore(fragment, binding) })
    }

    companion object {
        /**
         * The cast throws if the fragment has no parent or the parent is another fragment type.
         */
        private fun showMajorScore(fragment: SkinBasicsGuideFragment, binding: ViewstubSkinMajorScoreBinding) {
            (fragment.parentFragment as FaceAnalyseResultFragment).saveMajorPhoto(CommonUtil.createBitmapFromView(binding.rootLayout), binding)
        }
    }
}
