/*
 * Binds a list of face-analysis results into a RecyclerView, using three row layouts picked by
 * position alone. The first row shows the head photo under two looping PAG animations whose four
 * text layers hold either score texts or a placeholder. The second row shows the blurred photo
 * with three names, percentages, images and progress bars, and every later row shows the blurred
 * photo with a message. Each layout registers its create and bind callbacks through addItemType
 * under keys 0, 1 and 2, which onItemViewType returns per position. Because the stored click
 * callback is read only when a tap happens, setting it after binding still takes effect.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.databinding.ItemSkinAnalyseOneBinding
import com.elrovik.face.databinding.ItemSkinAnalyseThreeBinding
import com.elrovik.face.databinding.ItemSkinAnalyseTwoBinding
import com.elrovik.face.ui.FaceAnalyseBean
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.image.BlurTransformation
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImage

class SkinAnalyseAdapter(data: List<FaceAnalyseBean>) : BaseMultiItemAdapter<FaceAnalyseBean>(data) {
    companion object

    class ItemOneVH(val viewBinding: ItemSkinAnalyseOneBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemTwoVH(val viewBinding: ItemSkinAnalyseTwoBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemThreeVH(val viewBinding: ItemSkinAnalyseThreeBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A null value means taps on a first-row container do nothing; it is read when the tap
     * happens, not when the row binds.
     */
    private var btnClickListener: (() -> Unit)? = null
    init {
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<FaceAnalyseBean, ItemOneVH> {
            override fun onBind(
                holder: ItemOneVH,
                position: Int,
                item: FaceAnalyseBean?
            ) {
                // The head photo is loaded from the local file path in imgHead; path stays null
                // when imgHead is null.
                holder.viewBinding.ivAnalysis.apply imageView@{
                    val path= item?.imgHead?.let { File(it) }
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                    }.build())
                }
                // The composition is loaded on each bind, then its image layer 0 and text layers 0
                // to 3 are replaced before it is given to pagImageView1.
                val file = PAGFile.Load(context.resources.assets, "quiz_result_image_mask_1.pag")
                val drawable = ContextCompat.getDrawable(context,R.drawable.bottom_radius_mask)
                /**
                 * 替换文本和图片
                 */
                file.replaceImage(0, PAGImage.FromBitmap(drawable?.toBitmapOrNull()))
                // A score of exactly 0 in either field selects placeholder mode; for example
                // skinScore 0 with potentialScore 80 still puts the placeholder in all four slots,
                // while a null score compares unequal to 0.
                val isToPay = item?.skinScore == 0 || item?.potentialScore == 0
                if (isToPay) {
                    // The same string goes into every text layer from 0 to 3.
                    val numText = AppUtil.getStringResource(R.string.score_optimization_1)
                    for (i in 0..3) {
                        val textData = file.getTextData(i)
                        textData.text = numText
                        file.replaceText(i, textData)
                    }
                    // 点击后回调按钮监听器
                    holder.viewBinding.container.setOnClickListener {
                        btnClickListener?.invoke()
                    }
                } else {
                    // Both item and skinScore are asserted non-null here, and the returned list
                    // needs at least four entries because indexes 0 to 3 are read below.
                    val values = FaceScoreUtils.buildMaskTexts(
                        context = context,
                        beautyScore = item!!.skinScore!!,
                        overScore = item.potentialScore
                    )
                    for (i in 0..3) {
                        val textData = file.getTextData(i)
                        textData.text = values[i]
                        file.replaceText(i, textData)
                    }
                }

                holder.viewBinding.pagImageView1.apply {
                    setComposition(file)
                    // A repeat count of -1 makes libpag loop the animation without end.
                    setRepeatCount(-1)
                    play()
                }
                holder.viewBinding.pagImageView2.apply {
                    // The second animation plays straight from its asset path, with no text or
                    // image replaced.
                    setPath("assets://quiz_result_image_mask_2.pag")
                    setRepeatCount(-1)
                    play()
                }

            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemOneVH = ItemOneVH(ItemSkinAnalyseOneBinding.inflate(LayoutInflater.from(context), parent, false))

        })

        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<FaceAnalyseBean, ItemTwoVH> {
            override fun onBind(
                holder: ItemTwoVH,
                position: Int,
                item: FaceAnalyseBean?
            ) {
                holder.viewBinding.ivAnalysis.apply imageView@{
                    val path= item?.imgHead?.let { File(it) }
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                        // The blur is built with the adapter's context cast to MainActivity, so
                        // the cast throws if the adapter runs under any other context; 20f and 15f
                        // are fixed arguments.
                        transformations(BlurTransformation(this@SkinAnalyseAdapter.context as MainActivity, 20f, 15f))
                    }.build())
                }

                // Kotlin assigns null to the TextView when the item or the name is null.
                holder.viewBinding.tvAnimal1.text = item?.name1
                holder.viewBinding.tvAnimal2.text = item?.name2
                holder.viewBinding.tvAnimal3.text = item?.name3

                // A string template prints a null item or score as "null%".
                holder.viewBinding.tvAnimalScore1.text = "${item?.score1}%"
                holder.viewBinding.tvAnimalScore2.text = "${item?.score2}%"
                holder.viewBinding.tvAnimalScore3.text = "${item?.score3}%"

                holder.viewBinding.ivHead1.apply imageView@{
                    // The image1 to image3 values go to Coil as they are, without the File
                    // wrapping used for imgHead.
                    val path= item?.image1
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                    }.build())
                }

                holder.viewBinding.ivHead2.apply imageView@{
                    val path= item?.image2
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                    }.build())
                }

                holder.viewBinding.ivHead3.apply imageView@{
                    val path= item?.image3
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                    }.build())
                }

                // The bar value is the score truncated to an Int plus 12, so a score of 40 gives
                // 52; a null item or score gives 0.
                holder.viewBinding.faceProgress1.setProgress((item?.score1?.toInt()?.plus(12) ?: 0))
                holder.viewBinding.faceProgress2.setProgress((item?.score2?.toInt()?.plus(12) ?: 0))
                holder.viewBinding.faceProgress3.setProgress((item?.score3?.toInt()?.plus(12) ?: 0))
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemTwoVH = ItemTwoVH(ItemSkinAnalyseTwoBinding.inflate(LayoutInflater.from(context), parent, false))

        })

        addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<FaceAnalyseBean, ItemThreeVH> {
            override fun onBind(
                holder: ItemThreeVH,
                position: Int,
                item: FaceAnalyseBean?
            ) {
                holder.viewBinding.ivAnalysis.apply imageView@{
                    val path= item?.imgHead?.let { File(it) }
                    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                        data(path)
                        target(this@imageView)
                        transformations(BlurTransformation(this@SkinAnalyseAdapter.context as MainActivity, 20f, 15f))
                    }.build())
                }

                // The message is shown as it is; null leaves the text empty.
                holder.viewBinding.tvMessage.text = item?.message

            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemThreeVH = ItemThreeVH(ItemSkinAnalyseThreeBinding.inflate(LayoutInflater.from(context), parent, false))

        })

        // Only the position decides the layout, and item content is ignored: position 0 maps to
        // type 0, position 1 to type 1, and any other position to type 2. For example, a five-item
        // list binds as types 0, 1, 2, 2, 2.
        onItemViewType { position, skinAnalysis ->
            when (position) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        }

    }

    /**
     * 设置按钮的点击监听器
     *
     * @param btnClickListener 按钮点击事件的监听器，无参数，无返回值
     */
    fun setBtnClickListener(btnClickListener: () -> Unit) {
        // Each call replaces the earlier listener, so only the latest one is invoked.
        this.btnClickListener = btnClickListener
    }
}
