/*
 * Binds dress guide entries into cards that show an image, a name, a fit percentage, a
 * state-dependent button and an optional banner ad. Callers supply the list with setData, mark
 * entries as in progress with selectDress, and get button taps through setOnItemClickListener.
 * Each bind picks one of three looks: loading, built (a result image path exists) or not yet
 * built. The adapter keeps the caller's list, so flags it changes, such as isLoading and
 * isShowBannerAd, show up in that list too.
 */
package com.elrovik.face.ui.analyse

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import tasks.AdConfig
import java.io.File
import coil.transform.RoundedCornersTransformation

class DressGuideAdapter(private val context: Context) : RecyclerView.Adapter<GuideViewHolder>() {

    private var prefix: String = AppUtil.getStringResource(R.string.fit_)
    private var listener: ((DressGuideData) -> Unit)? = null

    private var items: List<DressGuideData>? = null

    fun getData(): List<DressGuideData>? = items

    /**
     * This only swaps the reference and calls no notify method, so the caller must refresh the
     * view afterwards.
     */
    fun setData(data: List<DressGuideData>) {
        items = data
    }

    fun setOnItemClickListener(listener: (DressGuideData) -> Unit) {
        this.listener = listener
    }

    /**
     * Every entry whose dressId matches, duplicates included, is set to loading and only those
     * rows are redrawn. Entries that are already loading stay as they are, and nothing happens
     * before setData.
     */
    fun selectDress(dressId: String) {
        items?.let {
            for (index in it.indices) {
                if (dressId == it[index].dressId){
                    it[index].isLoading = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Returns without binding if no list has been set.
        val item = items?.get(position) ?: return
        // A non-empty result path means the dress is built, so the generated file is shown instead
        // of the model picture. Both images get 20dp rounded corners.
        if (item.resultImgPath.isNotEmpty()) {
            holder.imgHead.load(File(item.resultImgPath)) {
                transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
            }
        } else {
            holder.imgHead.load(item.modelImgResId) {
                transformations(RoundedCornersTransformation(AppUtil.dp2px(20f)))
            }
        }
        if (item.isLoading) {
            holder.pagView.visibility = View.VISIBLE
            holder.pagView.path = "assets://analyse_loading.pag"
            holder.pagView.repeatCount = -1
            holder.pagView.play()
            holder.headTag.visibility = View.VISIBLE
            holder.headTag.text = AppUtil.getStringResource(R.string.tag_loading)
            holder.button.text = AppUtil.getStringResource(R.string.btn_building)
            holder.buttonView.isClickable = false
            holder.buttonTag.visibility = View.GONE
        } else {
            holder.pagView.stop()
            holder.pagView.visibility = View.GONE
            // A built item shows only the check button. An unbuilt one shows the build button, a
            // model tag and a free or VIP badge chosen by isFree.
            if (item.resultImgPath.isNotEmpty()) {
                holder.headTag.visibility = View.GONE
                holder.buttonTag.visibility = View.GONE
                holder.button.text = AppUtil.getStringResource(R.string.check)
            } else {
                holder.button.text = AppUtil.getStringResource(R.string.btn_to_build)
                holder.headTag.visibility = View.VISIBLE
                holder.headTag.text = AppUtil.getStringResource(R.string.tag_model)
                if (item.isFree) {
                    holder.buttonTag.setImageResource(R.drawable.ic_tag_free)
                } else {
                    holder.buttonTag.setImageResource(R.drawable.ic_tag_vip)
                }
                holder.buttonTag.visibility = View.VISIBLE
            }
            holder.buttonView.isClickable = true
        }

        holder.title.text = item.dressName
        // With a fit of 87, the prefix is followed directly by "87%".
        holder.subtitle.text = "$prefix${item.fit}%"
        if (item.isShowBannerAd) {
            // The context must be an Activity here, or the cast fails. The close callback clears
            // isShowBannerAd on the shared item and empties this row's ad container.
            holder.adBanner.visibility = View.VISIBLE
            // Reload turns off the banner for the item bound here, so
            // later binds of that item hide it.
            BannerAd.show(
                context as Activity,
                holder.adBanner.apply { tag = AdTag("_lookresult") },
                465,
                TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").getValue(),
                onClosed = {
                    item.isShowBannerAd = false
                    holder.adBanner.removeAllViews()
                },
                {}
            )
        } else {
            holder.adBanner.visibility = View.GONE
        }
        // The item rides on the view's tag, so the click handler reads whatever item was last
        // bound to this holder rather than a captured position.
        holder.buttonView.tag = item
        holder.buttonView.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                listener?.invoke(v?.tag as DressGuideData)
            }
        })
        // The final clickability always follows the loading flag, whatever the branches above set.
        holder.buttonView.isClickable = !item.isLoading

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        return GuideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_analyse_result_guide, parent, false))
    }

    override fun getItemCount(): Int {
        // Zero rows until setData is called.
        return items?.size ?: 0
    }
}
