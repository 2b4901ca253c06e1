/*
 * Fills a RecyclerView of skin-analysis results with two row layouts. Position 0 shows the
 * original photo under two looping PAG mask animations. Every later position shows a comparison
 * view that gets a result image, the original image and a list of rectangles. Row type depends on
 * position alone through onItemViewType, and each type's listener inflates its binding in onCreate
 * and fills it in onBind. The only shared state is resultShown: comparison rows set it once the
 * view reports a child position change, and read it on every bind to decide whether the
 * finger-guide animation stays visible.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.data.mode.response.Rectangle
import com.elrovik.face.databinding.ItemSkinMajorBinding
import com.elrovik.face.databinding.ItemSkinOriginalBinding
import com.elrovik.face.ui.MajorSkinAnalyseBean
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.util.Base64
import java.io.File
import org.libpag.PAGFile
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class SkinMajorAdapter
    (
        data: List<MajorSkinAnalyseBean>
) : BaseMultiItemAdapter<MajorSkinAnalyseBean>(data) {

    // Starts false and turns true the first time any comparison row fires its child position
    // listener. Nothing here resets it, so from then on every comparison-row bind hides the guide
    // animation.
    var resultShown: Boolean = false

    init {
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MajorSkinAnalyseBean, ItemLeftVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemLeftVH =
                    ItemLeftVH(ItemSkinOriginalBinding.inflate(LayoutInflater.from(context), parent, false))

                override fun onBind(
                    holder: ItemLeftVH,
                    position: Int,
                    item: MajorSkinAnalyseBean?
                ) {
                    holder.viewBinding.apply {
                        // A File is built only when imgPath is non-null; otherwise null is passed
                        // to Coil's load.
                        ivAnalysis.load(item?.imgPath?.let { File(it) })

                        // A PAGFile is loaded from assets on each bind, and its text layers 0 to 3
                        // are overwritten below before it is set on pagImageView1, so the asset
                        // needs at least four text layers.
                        val pagFile = PAGFile.Load(
                            this@SkinMajorAdapter.context.resources.assets,
                            "quiz_result_image_mask_1.pag"
                        )

                        // A score of 0 or none in either field means analysis is not finished. All
                        // four text layers then show the ongoing-analysis string instead of score
                        // texts.
                        if ((item?.skinScore ?: 0) == 0 || (item?.potentialScore ?: 0) == 0) {
                            val ongoingAnalysis =
                                this@SkinMajorAdapter.context.getString(R.string.ongoing_analysis)

                            for (i in 0 until 4) {
                                val textData = pagFile.getTextData(i)
                                textData.text = ongoingAnalysis
                                pagFile.replaceText(i, textData)
                            }
                        } else {
                            // Both scores are non-null here, because a null would have become 0 in
                            // the check above and taken the first branch. For example, skinScore
                            // 72 with potentialScore 85 reaches this branch, while 72 with 0 does
                            // not.
                            val skinScore = item?.skinScore!!
                            val potentialScore = item.potentialScore!!

                            // The returned texts are indexed 0 to 3 below, one per text layer, so
                            // the result must hold at least four entries.
                            val texts = FaceScoreUtils.buildMaskTexts(
                                this@SkinMajorAdapter.context, skinScore, potentialScore
                            )

                            for (i in 0 until  4) {
                                val textData = pagFile.getTextData(i)
                                textData.text = texts[i]
                                pagFile.replaceText(i, textData)
                            }
                        }

                        pagImageView1.setComposition(pagFile)
                        pagImageView1.setRepeatCount(-1)
                        pagImageView1.play()
                        pagImageView2.setPath("assets://quiz_result_image_mask_2.pag")
                        pagImageView2.setRepeatCount(-1)
                        pagImageView2.play()
                    }

                }
            }
        ).addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MajorSkinAnalyseBean, ItemRightVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemRightVH =
                    ItemRightVH(ItemSkinMajorBinding.inflate(LayoutInflater.from(context), parent, false))

                override fun onBind(
                    holder: ItemRightVH,
                    position: Int,
                    item: MajorSkinAnalyseBean?
                ) {
                    // post queues bindRight on the image view's message queue, so it runs after
                    // onBind returns. The listener passes itself as cls, and bindRight never reads
                    // that parameter.
                    holder.viewBinding.ivAnalysis.post { bindRight(holder, this@SkinMajorAdapter, item, this) }
                }

                // Starts the finger-guide animation, then loads two images at the size in
                // ivAnalysis's layout params. The result image goes into imageA and the original
                // into imageB, and the item's rectangles, or an empty list, go to setResult.
                private fun bindRight(
                    holder: ItemRightVH,
                    adapter: SkinMajorAdapter,
                    item: MajorSkinAnalyseBean?,
                    cls: BaseMultiItemAdapter.OnMultiItemAdapterListener<MajorSkinAnalyseBean, ItemRightVH>
                ) {
                    holder.viewBinding.apply {
                        pagImageView.setPath("assets://quiz_image_guide_finger.pag")
                        pagImageView.setRepeatCount(-1)
                        pagImageView.play()

                        val layoutParams = ivAnalysis.layoutParams
                        
                        val imgA = item?.imgPath?.let { File(it) }
                        // An empty result path falls back to the original image
                        val imgB: Any? = if (item?.resultImagePath?.isEmpty() == true) {
                            imgA
                        } else {
                            // A non-empty resultImagePath is decoded as Base64 into bytes for
                            // Glide, and text that is not valid Base64 makes decode throw
                            // IllegalArgumentException. A null item or null path leaves imgB null,
                            // because only an empty string falls back to imgA.
                            item?.resultImagePath?.let { Base64.decode(it, Base64.DEFAULT) }
                        }

                        val options = RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(AppUtil.dpToPxInt(20f)))


                        options.let {
                            // override takes layoutParams.width and height exactly as the layout
                            // declares them, not as measured sizes.
                            Glide.with(adapter.context)
                                .load(imgB)
                                .override(layoutParams.width, layoutParams.height)
                                .apply(it)
                                .into(object : ImageViewTarget<Drawable>(ivAnalysis.imageA) {
                                    // Left empty so ImageViewTarget's own drawable handling does
                                    // nothing; the drawable is applied by hand in onResourceReady
                                    // instead.
                                    override fun setResource(d: Drawable?) {}

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        super.onResourceReady(resource, transition)

                                        // The drawable is set directly because setResource is a
                                        // no-op. requestLayout then makes the comparison view lay
                                        // out again with the new image.
                                        ivAnalysis.imageA.setImageDrawable(resource)
                                        ivAnalysis.requestLayout()
                                    }
                                })

                            // A null result list is replaced by an empty one, so setResult always
                            // receives a list.
                            if (item?.result != null)
                                ivAnalysis.setResult(item.result!!)
                            else
                                ivAnalysis.setResult(ArrayList<Rectangle>())

                            Glide.with(adapter.context)
                                .load(imgA)
                                .override(layoutParams.width, layoutParams.height)
                                .apply(it)
                                .into(object : ImageViewTarget<Drawable>(ivAnalysis.imageB) {
                                    override fun setResource(d: Drawable?) {}

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        super.onResourceReady(resource, transition)

                                        ivAnalysis.imageB.setImageDrawable(resource)
                                        ivAnalysis.requestLayout()
                                    }
                                })

                            // Hides the guide animation and sets the adapter-wide flag, so later
                            // binds of any comparison row keep the animation hidden.
                            ivAnalysis.setOnChildPositionListener {
                                pagImageView.visibility = View.GONE
                                adapter.resultShown = true
                            }

                            if (adapter.resultShown)
                                pagImageView.visibility = View.GONE
                            else
                                pagImageView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        ).onItemViewType { position, _ ->
            if (position == 0)
                // Type depends on position alone: 0 gives the original-photo row, and positions 1,
                // 2 and so on all give the comparison row, whatever their item holds.
                return@onItemViewType 0
            else
                return@onItemViewType 1
        }
    }

    class ItemLeftVH(val viewBinding: ItemSkinOriginalBinding): RecyclerView.ViewHolder(viewBinding.root)

    class ItemRightVH(val viewBinding: ItemSkinMajorBinding): RecyclerView.ViewHolder(viewBinding.root)

    companion object
}
