/*
 * Builds the rows of a feed that BaseInformationFlowAdapter does not handle itself: a looping
 * video header and banner ad slots. View type 1 gets the header holder and any other type handled
 * here gets a banner holder. Binding the header only shows a placeholder image, because playback
 * follows window attachment: each attach gets a fresh ExoPlayer from VideoCacheUtil and each
 * detach releases it. Banner rows show an ad unless their AdItem is marked disliked, in which case
 * the container is emptied. Header taps report 1 or 5 to the listener given to
 * setOnItemClickListener.
 */
package com.elrovik.face.ui.selected

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.BannerAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.informationflow.AdItem
import com.elrovik.face.ui.informationflow.BannerAdViewHolder
import com.elrovik.face.ui.informationflow.BaseInformationFlowAdapter
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import tasks.AdConfig
import org.libpag.PAGImageView

class SelectedAdapter(context: Context) : BaseInformationFlowAdapter(context) {
    /**
     * A header holder reads this when it is created, so it must be set before that row is first
     * built. Holders made earlier keep the old value, which may be null.
     */
    private var listener: ((Int) -> Unit)? = null
    override fun onCreateOtherViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only type 1 maps to the header; every other type passed here becomes a banner row.
        return if (viewType == 1) {
            TopViewHolder(
                context,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_selected_top, parent, false), listener
            )
        } else {
            BannerAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_banner_ad, parent, false)
            )
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onBindOtherViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound if the base list is unset or the slot at this position is null.
        val items = items ?: return
        val data = items[position] ?: return
        if (holder is TopViewHolder) {
            // Only the placeholder is shown here; the video starts in onViewAttachedToWindow.
            holder.showLoadingImage()
        } else if (holder is BannerAdViewHolder) {
            if (data is AdItem) {
                // Once an item is disliked, a recycled holder is cleared instead of refilled, so
                // the ad stays hidden when the row scrolls back into view.
                if (data.adDislike) {
                    if (holder.adBannerView.childCount > 0) {
                        holder.adBannerView.removeAllViews()
                    }
                } else {
                    (context as Activity).apply {
                        holder.adBannerView.tag = AdTag("_homeout")
                        BannerAd.show(
                            this, holder.adBannerView, 465,
                            TFManager.instance.findTask(AdConfig::class.java).getConfig("ad_config").getValue(), {
                                // This callback marks the item disliked, so the next bind of this
                                // position takes the clearing branch above.
                                data.adDislike = true
                                holder.adBannerView.removeAllViews()
                            },
                            {

                            }
                        )
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TopViewHolder) {
            // A new player is created on each attach; play first releases any player the view
            // still holds.
            holder.play(VideoCacheUtil.createExoPlayer(context))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TopViewHolder) {
            // Frees the player on detach, so off-screen headers keep no player.
            holder.release()
        }
    }

    class TopViewHolder(
        private val context: Context,
        itemView: View,
        listener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        private val playerView = itemView.findViewById<PlayerView>(R.id.playerView)
        private val viewBtn = itemView.findViewById<View>(R.id.view_btn)
        private val pagImageView: PAGImageView = itemView.findViewById(R.id.pagImageView)
        private val img_loading: ImageView = itemView.findViewById(R.id.img_loading)

        /**
         * Asset URI of the bundled header clip, opened through VideoCacheUtil's media source.
         */
        private var videoLocalPath = "file:///android_asset/home_asia.mp4"

        init {
            playerView.useController = false
            // The button reports 1. A tap elsewhere on the row reaches the item view's listener
            // and reports 5, because a child with its own click listener takes its own taps.
            viewBtn.setOnClickListener(TopItemOneClickListener(listener))
            itemView.setOnClickListener(TopItemFiveClickListener(listener))
        }

        fun showLoadingImage() {
            // Coil loads the placeholder asynchronously; the view is made visible at once so it
            // covers the player until the first frame.
            val imageRequest = ImageRequest.Builder(img_loading.context)
                .data(R.drawable.placeholder2)
                .target(img_loading)
                .build()
            Coil.imageLoader(img_loading.context).enqueue(imageRequest)
            img_loading.visibility = View.VISIBLE
        }

        private class TopItemOneClickListener(
            private val function: ((Int) -> Unit)?
        ) : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                function?.invoke(1)
            }
        }

        private class TopItemFiveClickListener(
            private val function: ((Int) -> Unit)?
        ) : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                function?.invoke(5)
            }
        }

        /**
         * The placeholder is shown when idle and is hidden once the first frame renders. A stalled
         * player keeps its last frame on screen while buffering.
         */
        private var playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        img_loading.visibility = View.VISIBLE
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                img_loading.visibility = View.GONE
            }
        }

        fun play(exoPlayer: ExoPlayer) {
            // Drops any earlier player first, so its listener and resources are not left behind
            // when play runs twice on one holder.
            release()
            // Covers the player until onRenderedFirstFrame hides the placeholder.
            img_loading.visibility = View.VISIBLE
            exoPlayer.apply {
                // Loops the clip indefinitely.
                repeatMode = Player.REPEAT_MODE_ALL
                addListener(playerListener)
                playerView.player = this
                // Passing true resets the position to the start of the new source.
                setMediaSource(
                    VideoCacheUtil.createMediaSource(MediaItem.fromUri(videoLocalPath)),
                    true
                )
                playWhenReady = true
                // Prepared last, after the listener is attached, so the first-frame and idle
                // events reach it.
                prepare()
            }
        }

        fun release() {
            // With no player attached, every call below is skipped, so release may run repeatedly.
            val player = playerView.player
            player?.removeListener(playerListener)
            player?.pause()
            player?.stop()
            player?.release()
            // The reference is cleared last, so the PlayerView does not keep pointing at a
            // released player.
            playerView.player = null
        }
    }
}
