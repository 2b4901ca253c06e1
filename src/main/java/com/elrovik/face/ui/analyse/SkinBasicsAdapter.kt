/*
 * Feeds a RecyclerView with skin-analysis cards: the item at position 0 is a result card and every
 * later item is a locked card. Each card type is registered with BaseMultiItemAdapter under view
 * type 0 or 1, and onItemViewType picks the type by position alone, never by item content. The
 * result card loads the photo with Coil and fills a PAG animation's four text layers with either a
 * pending message or score texts from FaceScoreUtils. The locked card shows a blurred copy of the
 * photo, an unlock animation and the item's message, and reports an exposure event once, using a
 * flag kept on the owning SkinBasicsGuideFragment.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.BlurTransformation
import analytics.StatisticParams
import analytics.StatisticReporter
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.databinding.ItemSkinBasicBinding
import com.elrovik.face.databinding.ItemSkinOriginalBinding
import com.elrovik.face.ui.BasicsSkinAnalyseBean
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.onVisibilityChange
import com.animalface.camera.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import org.libpag.PAGFile
import java.io.File

/**
 * fragment is used only for its isProButtonShowReported flag, which lives outside the adapter so
 * it survives rebinding and holder recycling.
 */
class SkinBasicsAdapter(
    fragment: SkinBasicsGuideFragment,
    data: List<BasicsSkinAnalyseBean>
) : BaseMultiItemAdapter<BasicsSkinAnalyseBean>(data) {

    class ItemLeftVH(val viewBinding: ItemSkinOriginalBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemRightVH(val viewBinding: ItemSkinBasicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The registrations and the position rule at the end of the chain must agree: type 0 uses the
     * original-image binding and type 1 the basic binding, and position 0 maps to type 0 while any
     * other position maps to type 1. For example, a list of three beans renders one result card
     * followed by two locked cards.
     */
    init {
        addItemType(0, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<BasicsSkinAnalyseBean, ItemLeftVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemLeftVH {
                val binding = ItemSkinOriginalBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return ItemLeftVH(binding)
            }

            override fun onBind(holder: ItemLeftVH, position: Int, item: BasicsSkinAnalyseBean?) {
                val imageView = holder.viewBinding.ivAnalysis
                // The photo is loaded from a local file path; the request is asynchronous, so the
                // image may appear after onBind has returned.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(item?.imgPath?.let { File(it) })
                        .target(imageView)
                        .build()
                )
                // A fresh PAGFile is loaded from assets on every bind, and its text layers are
                // edited before it is handed to the view.
                val quizResultImageMaskPag =
                    PAGFile.Load(
                        context.resources.assets,
                        "quiz_result_image_mask_1.pag"
                    )
                val skinScore = item?.skinScore
                val potentialScore = item?.potentialScore
                // A 0 in either score is treated as pending and puts the ongoing-analysis string
                // into all four text layers. The else branch dereferences both scores with !!, so
                // it needs a non-null item with non-null scores. Example: skinScore 0 and
                // potentialScore 80 give the pending text; 72 and 80 give the built score texts.
                if (skinScore == 0 || potentialScore == 0) {
                    val ongoingAnalysisStr = context.getString(R.string.ongoing_analysis)
                    repeat(4) { index ->
                        val textData = quizResultImageMaskPag.getTextData(index)
                        textData.text = ongoingAnalysisStr
                        quizResultImageMaskPag.replaceText(index, textData)
                    }
                } else {
                    // buildMaskTexts must return at least four strings, one for each text layer
                    // index 0 to 3, because the loop below reads indices 0 to 3.
                    val skinOverallScore = FaceScoreUtils.buildMaskTexts(
                        context,
                        skinScore!!,
                        potentialScore!!
                    )
                    repeat(4) { index ->
                        val textData = quizResultImageMaskPag.getTextData(index)
                        textData.text = skinOverallScore[index]
                        quizResultImageMaskPag.replaceText(index, textData)
                    }
                }
                // The composition is assigned after the text edits, so the view renders the
                // replaced text.
                holder.viewBinding.pagImageView1.setComposition(quizResultImageMaskPag)
                holder.viewBinding.pagImageView1.setRepeatCount(-1)
                holder.viewBinding.pagImageView1.play()

                // The second overlay is loaded straight from its asset path and needs no text
                // changes.
                holder.viewBinding.pagImageView2.setPath("assets://quiz_result_image_mask_2.pag")
                holder.viewBinding.pagImageView2.setRepeatCount(-1)
                holder.viewBinding.pagImageView2.play()
            }
        })
            .addItemType(
                1,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BasicsSkinAnalyseBean, ItemRightVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemRightVH {
                        val binding = ItemSkinBasicBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                        return ItemRightVH(binding)
                    }

                    override fun onBind(
                        holder: ItemRightVH,
                        position: Int,
                        item: BasicsSkinAnalyseBean?
                    ) {
                        // The callback is attached on every bind; because the flag sits on the
                        // fragment rather than the holder, the event is sent at most once per
                        // fragment even when the card is rebound or scrolls back into view.
                        holder.viewBinding.viewProAnalysis.onVisibilityChange { view, isVisible ->
                            if (isVisible && !fragment.isProButtonShowReported) {
                                fragment.isProButtonShowReported = true
                                StatisticReporter.instance.reportAbTest(
                                    StatisticParams(
                                        operationCode = "skin_pro_button_show",
                                        tab = "1"
                                    )
                                )
                            }
                        }

                        val imageView = holder.viewBinding.ivAnalysis
                        // The blur transformation casts the adapter's context to MainActivity, so
                        // the adapter must be attached within a MainActivity or the cast throws.
                        Coil.imageLoader(imageView.context).enqueue(
                            ImageRequest.Builder(imageView.context)
                                .data(item?.imgPath?.let { File(it) })
                                .target(imageView)
                                .transformations(BlurTransformation(this@SkinBasicsAdapter.context as MainActivity, 5f, 10f))
                                .build()
                        )
                        holder.viewBinding.pagImageView.setPath("assets://quiz_result_unlock_img.pag")
                        holder.viewBinding.pagImageView.setRepeatCount(-1)
                        holder.viewBinding.pagImageView.play()
                        // A null item or message leaves the text view empty.
                        holder.viewBinding.tvMessage.text = item?.message
                    }
                })
            .onItemViewType { position, _ ->
                if (position == 0) 0 else 1
            }
    }
}
