/*
 * Binds the locked result item of a multi-item list: it reports an analytics event once per
 * fragment when either unlock prompt becomes visible, and shows the analysed image blurred with
 * Coil. It loops a PAG unlock animation over the image and picks the overlay text by gender. The
 * "shown" flags live on the fragment rather than the holder, so rebinding or recycling the item
 * does not report again.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import app.image.BlurTransformation
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.databinding.ItemAnalyseSkinGuideEmptyBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.onVisibilityChange
import com.animalface.camera.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.io.File

class EmptyItemBinder(
    private val gender: Int?,
    private val fragment: SkinBasicsGuideFragment,
    private val adapter: SkinBasicsMajorAdapter
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<SkinAnalysis, SkinBasicsMajorAdapter.ItemEmptyVH> {

    /**
     * Each bind registers new visibility callbacks, but the fragment flags make sure each prompt
     * reports at most once for the fragment's lifetime.
     */
    override fun onBind(holder: SkinBasicsMajorAdapter.ItemEmptyVH, position: Int, item: SkinAnalysis?) {
        // The upload and download prompts have separate flags, so each can report
        // "skin_report_show" once, giving at most two reports.
        holder.viewBinding.viewUpload.onVisibilityChange { _, isVisible ->
            if (isVisible && !fragment.uploadReportShown) {
                fragment.uploadReportShown = true
                StatisticReporter.report(StatisticParams(type = "2", operationCode = "skin_report_show"))
            }
        }
        holder.viewBinding.viewDownload2.onVisibilityChange { _, isVisible ->
            if (isVisible && !fragment.downloadReportShown) {
                fragment.downloadReportShown = true
                StatisticReporter.report(StatisticParams(type = "2", operationCode = "skin_report_show"))
            }
        }

        // A null item or a null imgPath leaves file null, and that null is passed to the request
        // as its data.
        val file = item?.imgPath?.let { File(it) }
        holder.viewBinding.ivImg.let {
            // The blur transformation casts the adapter's context to MainActivity, so this binder
            // requires the adapter to be hosted by that activity.
            val request = ImageRequest.Builder(it.context)
                .data(file)
                .target(it)
                .transformations(BlurTransformation(adapter.context as MainActivity, 5f, 10f))
                .build()
            // Loading is asynchronous: the request is enqueued and the result is written into
            // ivImg when it completes.
            Coil.imageLoader(it.context).enqueue(request)
        }

        // 循环播放解锁动画
        holder.viewBinding.pagImageView.setPath("assets://quiz_result_unlock_img.pag")
        holder.viewBinding.pagImageView.setRepeatCount(-1) // Play infinitely
        holder.viewBinding.pagImageView.play()

        // 设置蒙版文字
        if (gender != null && gender == 1)
            holder.viewBinding.tvMessage.text = AppUtil.getStringResource(R.string.result_unlock_desc_female)
        else
            holder.viewBinding.tvMessage.text = AppUtil.getStringResource(R.string.result_unlock_desc_male)

    }

    /**
     * The layout is inflated with attachToRoot false, because the RecyclerView attaches the item
     * view itself.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SkinBasicsMajorAdapter.ItemEmptyVH = SkinBasicsMajorAdapter.ItemEmptyVH(
        ItemAnalyseSkinGuideEmptyBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    )

}
