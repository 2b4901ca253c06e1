/*
 * Binds a list of hairstyle guide entries into GuideViewHolder rows. Each row shows a result image
 * file, or a model drawable when the path is empty. The row's state follows the entry: a loading
 * animation, a finished result, or a buildable model tagged free or vip. An optional banner ad
 * appears in the row while the entry's flag is set. Taps on the button area go to the listener
 * given by setOnItemClickListener, except while the entry is loading.
 */
package com.elrovik.face.ui.analyse

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.HairstyleGuideData
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation
import tasks.AdConfig
import java.io.File

class HairstyleGuideAdapter(private val context: Context) : RecyclerView.Adapter<GuideViewHolder>() {
    private var items: List<HairstyleGuideData>? = null
    private var clickListener:((data: HairstyleGuideData)->Unit)? = null
    /**
     * Read once when the adapter is created and reused for every row's subtitle.
     */
    private var fitText = AppUtil.getStringResource(R.string.fit_)

    fun getDataList(): List<HairstyleGuideData>? = items

    /**
     * Marks every entry whose id matches as loading and refreshes each such row. With duplicate
     * ids, all of them are marked; with no match, nothing changes. This adapter never clears
     * isLoading.
     */
    fun selectHairstyle(hairstyleId: String) {
        items?.forEachIndexed { index, data ->
            if (hairstyleId == data.hairstyleId) {
                data.isLoading = true
                notifyItemChanged(index)
            }
        }

    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Nothing is bound while no list has been set.
        val data = items?.get(position) ?: return
        if (data.resultImgPath.isNotEmpty()) {
            val imageView = holder.imgHead
            val file = File(data.resultImgPath)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
                    .build()
            )
        }else {
            val imageView = holder.imgHead
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(data.modelImgResId)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
                    .build()
            )
        }

        // Both branches set every view they touch, because a recycled holder keeps the state of
        // whichever entry it showed before.
        if (data.isLoading) {
            holder.pagView.visibility = View.VISIBLE
            holder.pagView.setPath("assets://analyse_loading.pag")
            holder.pagView.setRepeatCount(-1)
            holder.pagView.play()
            holder.headTag.visibility = View.VISIBLE
            holder.headTag.setText(AppUtil.getStringResource(R.string.tag_loading))
            holder.button.setText(AppUtil.getStringResource(R.string.btn_building))
            holder.buttonView.isClickable = false
            holder.buttonTag.visibility = View.GONE
        } else {
            // The animation is stopped as well as hidden, so a recycled holder that showed a
            // loading entry doesn't keep playing it.
            holder.pagView.stop()
            holder.pagView.visibility = View.GONE
            if(data.resultImgPath.isNotEmpty()) {
                holder.headTag.visibility = View.GONE
                holder.buttonTag.visibility = View.GONE
                holder.button.setText(AppUtil.getStringResource(R.string.check))
            } else {
                holder.button.setText(AppUtil.getStringResource(R.string.btn_to_build))
                holder.headTag.visibility = View.VISIBLE
                holder.headTag.setText(AppUtil.getStringResource(R.string.tag_model))
                if (data.isFree) {
                    holder.buttonTag.setImageResource(R.drawable.ic_tag_free)
                } else {
                    holder.buttonTag.setImageResource(R.drawable.ic_tag_vip)
                }
                holder.buttonTag.visibility = View.VISIBLE
            }

            holder.buttonView.isClickable = true
        }

        holder.title.text = data.hairstyleName
        // For a fit of 87, this yields the fit_ string followed by 87%.
        holder.subtitle.text = fitText + data.fit.toString() + "%"
        // While isShowBannerAd is set, the banner is shown on each bind. Its close callback clears
        // the flag and empties the container, so later binds take the GONE branch.
        if (data.isShowBannerAd) {
            holder.adBanner.visibility = View.VISIBLE
            // The adapter's context is cast to Activity, so the adapter must be created with an
            // Activity context.
            BannerAd.show(
                context as Activity, holder.adBanner
                    .apply {
                    tag = AdTag("_lookresult")
                }, adId = 465,
                TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").value(),
                onClosed = {
                    data.isShowBannerAd = false
                    holder.adBanner.removeAllViews()
                }) {
            }
        }else {
            holder.adBanner.visibility = View.GONE
        }

        // The entry travels on the view's tag and is read back at click time.
        holder.buttonView.tag = data
        holder.buttonView.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                clickListener?.invoke(v?.tag as HairstyleGuideData)
            }
        })
        // This is needed after setOnClickListener, which makes the view clickable again and so
        // undoes the false set for loading entries above.
        holder.buttonView.isClickable = !data.isLoading
    }


    fun setData(items: List<HairstyleGuideData>) {
        // Replaces only the list reference. No notify call is made here, so the rows update only
        // when RecyclerView is told of the change separately.
        this.items = items
    }

    fun setOnItemClickListener(listener: (HairstyleGuideData) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        return GuideViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_analyse_result_guide, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Zero rows until setData is called.
        return items?.size ?: 0
    }

}
