/*
 * Shows a result screen list made of a looping video card (view types 4 and 5) and banner-ad rows.
 * Binding picks a path from the holder class and the item class: ad rows either show a banner or
 * clear a dismissed one, and result rows get a placeholder, a video URI and three throttled
 * buttons that call callbacks set through the setters. Each result holder owns one ExoPlayer,
 * which follows the row's life: attaching starts or resumes playback, detaching or recycling
 * releases it, and the next attach or bind builds a new one. The vip flag is read only while
 * binding.
 */
package com.elrovik.face.ui.result

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import analytics.StatisticParams
import analytics.StatisticReporter
import coil.load
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.informationflow.AdItem
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.BaseInformationFlowAdapter
import com.elrovik.face.ui.informationflow.DrawResultTopItem
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import coil.transform.RoundedCornersTransformation
import tasks.AdConfig

class ResultAnimalAdapter(context: Context) : BaseInformationFlowAdapter(context) {
    /**
     * These stay null until the matching setter runs, and a click with no callback set does
     * nothing because of the safe-call invoke.
     */
    private var videoClickListener: (() -> Unit)? = null
    private var againClickListener: (() -> Unit)? = null
    private var shareClickListener: ((Int) -> Unit)? = null
    /**
     * Changing this does not notify the adapter, so rows already on screen keep their old button
     * style until they are bound again.
     */
    private var vip = false

    companion object {}

    override fun onBindOtherViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item list or a missing entry skips the bind and leaves the holder as it was.
        items?.get(position)?.let { baseItemBean ->
            if (holder is BannerAdViewHolder) {
                if (baseItemBean is AdItem) {
                    // The dismissal is stored on the item, so when a recycled holder binds this
                    // item again it clears the container instead of showing the banner again.
                    if (baseItemBean.adDislike) {
                        if (holder.adBannerView.childCount > 0) {
                            holder.adBannerView.removeAllViews()
                        }
                    } else {
                        // The context must be an Activity or this cast throws; the first callback
                        // marks the item dismissed and empties the container right away.
                        BannerAd.show(
                            context as Activity,
                            holder.adBannerView.apply { tag = AdTag("_resultout") }, 465,
                            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value(),
                            {
                                baseItemBean.adDislike = true
                                holder.adBannerView.removeAllViews()
                            },
                            {})
                    }
                }
            } else if (holder is ResultViewHolder && baseItemBean is DrawResultTopItem) {
                // The placeholder covers the player until the listener sees the first rendered
                // frame and hides it.
                holder.imgLoading.load(R.drawable.placeholder2) {
                    transformations(RoundedCornersTransformation(AppUtil.dpToPx(16)))
                }
                holder.imgLoading.visibility = View.VISIBLE
                val uri = Uri.parse(baseItemBean.videoUrl)
                // Each bind replaces the holder's media source and stores the URI, so a player
                // rebuilt after a release can reload the same video.
                holder.loadVideo(uri)
                holder.downloadView.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(view: View?) {
                        view?.let {
                            videoClickListener?.invoke()
                        }
                    }
                })
                holder.tryText.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(view: View?) {
                        view?.let {
                            againClickListener?.invoke()
                        }
                        // The tab is "6" for type 5 items and "1" for anything else; for example,
                        // a type 4 item reports "1". The report is sent on every accepted click,
                        // even when no callback is set.
                        val params = StatisticParams(
                            operationCode = "result_again_click",
                            tab = if (baseItemBean.type == 5) {
                                "6"
                            } else {
                                "1"
                            }
                        )
                        StatisticReporter.reportAbTest(params)
                    }
                })
                // Only type 4 uses the vip flag: vip gives the filled style and hides the badge,
                // and non-vip gives the outlined style and shows the badge. Type 5 changes only
                // the text.
                if(baseItemBean.type == 4){
                    holder.rightText.text = AppUtil.getStringResource(R.string.result_animal_interpretation_title)
                    if(vip){
                        holder.rightText.setBackgroundResource(R.drawable.bg_btn_32)
                        holder.rightText.setTextColor(AppUtil.getColor2(R.color.white))
                        holder.vipImage.visibility = View.GONE
                    }else{
                        holder.rightText.setBackgroundResource(R.drawable.bg_r25_org_stroke1)
                        holder.rightText.setTextColor(AppUtil.getColor2(R.color.main))
                        holder.vipImage.visibility = View.VISIBLE
                    }
                }else if(baseItemBean.type == 5){
                    holder.rightText.text = AppUtil.getStringResource(R.string.share)
                }
                // The item type is read back from the tag when the button is clicked
                holder.rightText.tag = baseItemBean.type
                holder.rightText.setOnClickListener(object : ThrottledClickListener {
                    override fun onThrottledClick(view: View?) {
                        view?.let {
                            // The tag was set during this bind, so the callback receives 4 or 5
                            // from the item type.
                            shareClickListener?.invoke(it.tag as Int)
                        }
                        val params = StatisticParams(
                            operationCode = "result_share_click",
                            tab = if (baseItemBean.type == 5) {
                                "6"
                            } else {
                                "1"
                            }
                        )
                        StatisticReporter.reportAbTest(params)
                    }
                })
            }
        }
    }

    override fun onCreateOtherViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 4 and 5 share one layout and holder class; every other view type gets the banner
        // layout.
        return if (viewType == 4 || viewType == 5) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_result_top, parent, false)
            ResultViewHolder(parent.context, view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false)
            BannerAdViewHolder(view)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ResultViewHolder) {
            // A holder whose player was released on detach gets a new one here, and startPlayback
            // reloads the stored URI into it.
            holder.startPlayback()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ResultViewHolder) {
            // Releasing on detach means only attached rows (plus prefetched rows that were bound
            // but not attached) hold a decoder.
            holder.releasePlayer()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A row that leaves the list's hold lets its player go too, attached or not (a prefetched
        // row plays from its bind).
        if (holder is ResultViewHolder) {
            holder.releasePlayer()
        }
    }

    fun setOnVideoClickListener(listener: () -> Unit) {
        this.videoClickListener = listener
    }

    fun setOnShareClickListener(listener: (Int) -> Unit) {
        this.shareClickListener = listener
    }

    fun setOnAgainClickListener(listener: () -> Unit) {
        this.againClickListener = listener
    }

    fun setVip(vip: Boolean) {
        this.vip = vip
    }

    class ResultViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The player is created in init and can later be released and rebuilt, so every use goes
         * through a null check.
         */
        private val playerView: PlayerView
        val imgLoading: ImageView
        val downloadView: View
        val tryText: TextView
        val rightText: TextView
        val vipImage: ImageView
        private var player: ExoPlayer? = null
        private var videoUri: Uri? = null
        /**
         * One listener object is shared by every player this holder creates, and release removes
         * it so a dead player cannot change the placeholder.
         */
        private val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // The placeholder comes back when idle, so a reset player never shows an empty
                // surface. A stalled player keeps its last frame on screen while buffering.
                if (playbackState == Player.STATE_IDLE) {
                    imgLoading.visibility = View.VISIBLE
                }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                imgLoading.visibility = View.GONE
            }
        }

        init {
            playerView = itemView.findViewById(R.id.playerView)
            imgLoading = itemView.findViewById(R.id.img_loading)
            downloadView = itemView.findViewById(R.id.view_download)
            tryText = itemView.findViewById(R.id.tv_try)
            rightText = itemView.findViewById(R.id.tv_right)
            vipImage = itemView.findViewById(R.id.img_vip)
            // With no controller the video cannot be paused or scrubbed by touch; only the
            // lifecycle calls control it.
            playerView.useController = false
            // The first player is built when the holder is built, before any bind, and loops its
            // media like the ones ensurePlayer builds.
            player = ExoPlayer.Builder(context).build().apply {
                addListener(playerListener)
            }
            player?.repeatMode = Player.REPEAT_MODE_ALL
            playerView.player = player
        }

        fun startPlayback() {
            ensurePlayer()
            player?.let {
                // A player with no media items is a fresh one, so it is loaded from the stored
                // URI; a player that already has media and is paused just resumes. If no URI was
                // ever stored, nothing plays.
                if (it.mediaItemCount == 0) {
                    videoUri?.let { uri ->
                        val mediaItem = MediaItem.fromUri(uri)
                        // Passing true resets the position, so a rebuilt player starts the video
                        // from the beginning.
                        player?.setMediaSource(VideoCacheUtil.createMediaSource(mediaItem), true)
                        player?.playWhenReady = true
                        player?.prepare()
                    }
                } else if (!it.isPlaying) {
                    player?.play()
                }
            }
        }

        fun releasePlayer() {
            // The placeholder is shown before release so the row shows the image, not a blank
            // surface, until a new player renders a frame.
            imgLoading.visibility = View.VISIBLE
            player?.let {
                it.removeListener(playerListener)
                it.release()
                // Clearing the reference is what lets ensurePlayer know it must build a new
                // instance.
                player = null
            }
        }

        // Recreates the player after it was released on detach
        fun ensurePlayer() {
            if (player == null) {
                // It keeps looping and has the shared listener like the first player, and the view
                // is pointed at the new instance.
                player = ExoPlayer.Builder(context).build().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    addListener(playerListener)
                }
                playerView.player = player
            }
        }

        fun loadVideo(videoUri: Uri) {
            // The URI is stored before the player is touched, so a later startPlayback after a
            // release still knows what to load.
            this.videoUri = videoUri
            ensurePlayer()
            player?.let {
                val mediaItem = MediaItem.fromUri(videoUri)
                player?.setMediaSource(VideoCacheUtil.createMediaSource(mediaItem), true)
                // With playWhenReady set, a bound row starts playing as soon as it is prepared,
                // even before it is attached.
                player?.playWhenReady = true
                player?.prepare()
            }
        }
    }
}
