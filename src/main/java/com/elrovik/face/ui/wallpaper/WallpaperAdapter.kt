/*
 * Shows a list of WallPaperAdEntity rows in three layouts, chosen by each row's type: grid
 * thumbnails, a single full-size preview with back, setting and download buttons, and banner ad
 * rows. The caller hands over the activity, the list and the click listeners through setters. The
 * activity is needed both for Glide image loads and for showing ads. Row clicks are passed outward
 * through the listener lambdas. An ad row that is disliked removes itself from the shared list.
 */
package com.elrovik.face.ui.wallpaper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.animalface.camera.R
import com.bumptech.glide.Glide
import tasks.AdConfig

class WallpaperAdapter(private val sourceId: Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Holds the caller's own list reference, so a removal on ad dislike also changes the caller's
     * list; while it is null the adapter reports zero rows.
     */
    private var items: MutableList<WallPaperAdEntity>? = null
    private var onPositionClickListener: ((Int, MutableList<WallPaperAdEntity>) -> Unit)? = null
    private var onCloseListener: (() -> Unit)? = null
    private var onSettingListener: ((WallPaperAdEntity, Int) -> Unit)? = null
    private var onDownloadListener: ((WallPaperAdEntity, Int) -> Unit)? = null
    /**
     * Without an activity, no images load and no ads are shown, but rows still bind and their
     * clicks still work.
     */
    private var activity: Activity? = null

    override fun getItemCount() = items?.size ?: 0

    /**
     * RecyclerView only asks for positions below getItemCount, so the list is non-null here; the
     * returned type becomes viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)!!.type
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.wall_item_iv)
    }

    class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundView: ImageView = itemView.findViewById(R.id.item_wall_one_ivBj)
        val backButton: ImageView = itemView.findViewById(R.id.item_wall_one_iv_back)
        val settingButton: TextView = itemView.findViewById(R.id.item_wall_one_tv_setting)
        val downloadButton: ImageView = itemView.findViewById(R.id.item_wall_one_iv_download)
        /**
         * Belongs to the holder and is not reset on bind; it starts false, so the first tap hides
         * the buttons and the second tap shows them again.
         */
        var expanded: Boolean = false
    }

    class ViewHolder3AD(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adBanner = itemView.findViewById<RelativeLayout>(R.id.ad_banner)
    }

    /**
     * Java callers see this method as replaceItems; the list is stored as-is, and no notify call
     * is made here.
     */
    @JvmName("replaceItems")
    fun setItems(wallPaperEntity: MutableList<WallPaperAdEntity>) {
        this.items = wallPaperEntity
    }

    /**
     * Fired only by grid rows, with the position captured at bind time and the whole list.
     */
    fun setOnPositionClickListener(listener: (Int, MutableList<WallPaperAdEntity>) -> Unit) {
        this.onPositionClickListener = listener
    }

    /**
     * Fired only by the back button of single-preview rows.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        this.onCloseListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        if (holder is ViewHolder1) {
            item?.wallPaperEntity?.other_url?.let {
                if (it.isNotEmpty()) {
                    activity?.let { it1 ->
                        Glide.with(it1).load(it).into(holder.imageView)
                    }
                }
            }
            // The position is the one from this bind, so it stays correct only until rows shift
            // and are rebound.
            holder.imageView.setOnClickListener {
                onPositionClickListener?.invoke(position, items!!)
            }
        } else if (holder is ViewHolder2) {
            item?.wallPaperEntity?.other_url?.let {
                if (it.isNotEmpty()) {
                    activity?.let { it1 ->
                        Glide.with(it1).load(it).into(holder.backgroundView)
                    }
                }
            }
            // Toggle trace: expanded=false hides the buttons, logs "1" and sets true; the next tap
            // shows them, logs "2" and sets false.
            holder.backgroundView.setOnClickListener {
                if (holder.expanded) {
                    holder.backButton.visibility = View.VISIBLE
                    holder.settingButton.visibility = View.VISIBLE
                    holder.downloadButton.visibility = View.VISIBLE
                    AnalyticsHelper.trackOperation(item?.wallPaperEntity?.moduleId, "wallpaper_preview_screen", "2", sourceId.toString())
                } else {
                    holder.backButton.visibility = View.INVISIBLE
                    holder.settingButton.visibility = View.INVISIBLE
                    holder.downloadButton.visibility = View.INVISIBLE
                    AnalyticsHelper.trackOperation(item?.wallPaperEntity?.moduleId, "wallpaper_preview_screen", "1", sourceId.toString())
                }
                holder.expanded = !holder.expanded
            }

            holder.backButton.setOnClickListener {
                onCloseListener?.invoke()
            }
            holder.settingButton.setOnClickListener {
                // Hands over the entity and position captured when this row was bound.
                item?.let { it1 -> onSettingListener?.invoke(it1, position) }
            }
            holder.downloadButton.setOnClickListener {
                item?.let { it1 -> onDownloadListener?.invoke(it1, position) }
            }
        } else if (holder is ViewHolder3AD) {
            activity?.let {
                // On dislike, this row is removed from the shared list at the place it holds then
                // (earlier rows may have gone since it was bound), and the whole list is redrawn.
                BannerAd.show(it, holder.adBanner.apply { tag = AdTag("_wallstream") },465, TFManager.findTask(AdConfig::class.java).find("ad_config").value(), {
                    // Gives the row's place at the moment of the dislike; it is NO_POSITION if the
                    // holder is no longer bound, and then nothing is removed.
                    val current = holder.bindingAdapterPosition
                    AppLog.logDebug("WallpaperAdapter", "dislike position=$current")
                    if (current != RecyclerView.NO_POSITION) {
                        items?.removeAt(current)
                        notifyItemRemoved(current)
                    }
                    // Rebinding every row makes the click lambdas of later rows capture their new,
                    // shifted positions.
                    notifyDataSetChanged()
                }, {})
            }
        }
    }

    /**
     * Maps the row type to a layout: 2 gives the preview layout, 3 gives the banner ad layout, and
     * any other value gives a grid cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WallPaperAdEntity.WALLPAPER_ONE -> {
                ViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_one, parent, false))
            }
            WallPaperAdEntity.WALLPAPER_AD -> {
                ViewHolder3AD(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false))
            }
            else -> {
                ViewHolder1(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))
            }
        }
    }

    /**
     * Used only by the setting button of single-preview rows.
     */
    fun setOnSettingListener(listener: (entity: WallPaperAdEntity, position: Int) -> Unit) {
        this.onSettingListener = listener
    }

    /**
     * Used only by the download button of single-preview rows, with the entity and bind-time
     * position.
     */
    fun setOnDownloadListener(listener: (entity: WallPaperAdEntity, position: Int) -> Unit) {
        this.onDownloadListener = listener
    }
}
