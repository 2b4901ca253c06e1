/*
 * Fills a result feed with two kinds of rows beyond the base adapter's own: a header that shows
 * the saved sticker photo with retry and confirm actions, and banner ad rows. Row data comes from
 * the items list held by BaseInformationFlowAdapter, and rows are created and bound through its
 * onCreateOtherViewHolder and onBindOtherViewHolder hooks. The three click callbacks are set from
 * outside and stay null until then, so header clicks do nothing except the retry analytics report.
 * Once the ad's first callback fires, the AdItem is flagged adDislike, and later binds leave that
 * container empty.
 */
package com.elrovik.face.ui.result

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.informationflow.AdItem
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.BaseInformationFlowAdapter
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.FileUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import coil.load
import coil.transform.RoundedCornersTransformation
import tasks.AdConfig

class ResultInsStickerAdapter(context: Context) : BaseInformationFlowAdapter(context) {

    /**
     * Invoked by a throttled click on rightText; stays null until setRightClickListener is called.
     */
    private var rightClickListener: (() -> Unit)? = null
    private var imageClickListener: (() -> Unit)? = null

    fun setRightClickListener(rightClickListener: (() -> Unit)){
        this.rightClickListener = rightClickListener
    }
    fun setImageClickListener(imageClickListener: (() -> Unit)){
        this.imageClickListener = imageClickListener
    }

    /**
     * Called from the tryText click; a second call to the setter replaces the earlier listener.
     */
    private var retryListener: (() -> Unit)? = null
    fun setRetryListener(retryListener: (() -> Unit)){
        this.retryListener = retryListener
    }

    override fun onCreateOtherViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 3 is the sticker image header, everything else is a banner ad
        val view: View = if (viewType == 3) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_result_ins_top, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false)
        }
        // The same viewType test picks the holder class, so type 3 must keep pairing
        // item_result_ins_top with InsImgTopViewHolder, or the findViewById lookups in that holder
        // fail.
        return if (viewType == 3) {
            InsImgTopViewHolder(view)
        } else {
            BannerAdViewHolder(view)
        }
    }

    override fun onBindOtherViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When items is null nothing is bound, and the holder keeps whatever it showed before.
        items?.get(position)?.let { item ->
            when (holder) {
                is BannerAdViewHolder -> {
                    // A banner holder bound to a non-ad item is left untouched.
                    if (item !is AdItem) return
                    // A flagged ad clears any child views, since a recycled holder may still
                    // contain an earlier banner.
                    if (item.adDislike) {
                        if (holder.adBannerView.childCount > 0) {
                            holder.adBannerView.removeAllViews()
                        }
                    } else {
                        // The context given to the constructor must be an Activity; otherwise this
                        // cast throws ClassCastException when the first ad row is bound.
                        BannerAd.show(context as Activity, holder.adBannerView.apply {
                            tag = AdTag("_resultout")
                        }, 465, TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").getValue(), {
                            item.adDislike = true
                            holder.adBannerView.removeAllViews()
                        }, {

                        })
                    }
                }

                is InsImgTopViewHolder -> {
                    // The header always loads the single sticker photo file from FileUtil rather
                    // than anything held in the item, with a 20 dp corner radius converted to
                    // pixels.
                    holder.imageView.apply {
                        load(FileUtil.getStickerPhotoFile()) {
                            transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
                        }
                    }
                    holder. imageView.setOnClickListener(object : ThrottledClickListener {
                        override fun onThrottledClick(view: View?) {
                            view?.let {
                                imageClickListener?.invoke()
                            }
                        }
                    })

                    holder.tryText.setOnClickListener(object : ThrottledClickListener {
                        override fun onThrottledClick(view: View?) {
                            view?.let {
                                retryListener?.invoke()
                            }
                            // The retry report is sent on every throttled click, even when no
                            // retry listener has been set.
                            StatisticReporter.instance.reportAbTest(StatisticParams(
                                operationCode = "result_again_click",
                                abTestId = "7"
                            ))
                        }
                    })

                    holder.rightText.setOnClickListener(object : ThrottledClickListener {
                        override fun onThrottledClick(view: View?) {
                            view?.let {
                                rightClickListener?.invoke()
                            }
                        }
                    })
                }
            }
        }
    }

    companion object

    /**
     * Looks up its three views once at creation, so the inflated layout must contain imageView,
     * tv_try and tv_right.
     */
    class InsImgTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val tryText: TextView = itemView.findViewById(R.id.tv_try)
        val rightText: TextView = itemView.findViewById(R.id.tv_right)
    }


}
