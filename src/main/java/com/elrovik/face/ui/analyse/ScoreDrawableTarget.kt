package com.elrovik.face.ui.analyse

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.elrovik.face.databinding.ViewstubTotalScoreBinding
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image target for the total score view: once the drawable is ready it is
 * shown in the save image view and the fragment saves the layout.
 */
class ScoreDrawableTarget(

    private val binding: ViewstubTotalScoreBinding,

    private val fragment: FaceAnalyseResultFragment,

    view: AppCompatImageView,
    ): ImageViewTarget<Drawable>(view) {

    override fun setResource(resource: Drawable?) {}

    /**
     * Clearing is ignored, so the last drawable shown stays in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        super.onResourceReady(resource, transition)
        // The drawable is set before saving so the saved layout includes the image.
        binding.ivAnimalFaceSave.setImageDrawable(resource)
        fragment.triggerSaveLayout(binding)
    }

}
