/*
 * Binds one video-and-text card: bind fills the title, the subtitle, the colors and the click tag
 * from a VideoTextItem and stores its video URL, and play attaches a given ExoPlayer to the card's
 * PlayerView to loop that URL. The placeholder image covers the player from bind until the first
 * frame renders, and it comes back when the player goes idle. play runs releasePlayer first, which
 * releases any player already on the view, and it skips playback when the stored URL is null.
 */
package com.elrovik.face.ui.informationflow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.VideoCacheUtil
import com.elrovik.face.utils.setGradientBackground
import com.animalface.camera.R

class B2ViewHolder(itemView: View, onItemClick: ((Pair<Int, String>) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    private val playerView = itemView.findViewById<PlayerView>(R.id.playerView)
    private val layoutItem = itemView.findViewById<ConstraintLayout>(R.id.layout_item)
    private val viewFg = itemView.findViewById<View>(R.id.view_fg)
    private val tvButton = itemView.findViewById<TextView>(R.id.tv_btn)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_1)
    private val tvSubtitle = itemView.findViewById<TextView>(R.id.tv_2)
    val imgLoading = itemView.findViewById<ImageView>(R.id.img_loading)

    private var videoUrl: String? = null

    init {
        playerView.useController = false
        layoutItem.setOnClickListener(ClickListener(onItemClick))
        tvButton.text = AppUtil.getStringResource(R.string.text_try)
    }

    fun bind(item: VideoTextItem) {
        // 加载前景图片
        imgLoading.apply {
            // Only the two top corners are rounded by 16 dp; the bottom pair stays square.
            val topCorner = AppUtil.dpToPx(16)
            load(R.drawable.placeholder2) {
                // 设置圆角变换
                transformations(
                    RoundedCornersTransformation(topCorner, topCorner, 0f, 0f)
                )
            }
            visibility = View.VISIBLE
        }

        // Reset first so that a recycled holder does not keep the previous item's URL when this
        // item's URL is null or empty.
        videoUrl = null
        item.videoUrl?.let {
            if (it.isNotEmpty()) {
                videoUrl = it
            }
        }

        // ClickListener reads this pair from the clicked view, so it has to sit on layoutItem,
        // which holds the listener.
        layoutItem.tag = Pair(item.action, item.filterStyle)
        // Without a startColor, the background, the fade view and the button color are left
        // unchanged.
        item.startColor?.let {
            layoutItem.setGradientBackground(
                it, item.endColor,
                radius1 = defaultSpacing, radius2 = defaultSpacing,
                radius3 = defaultSpacing, radius4 = defaultSpacing
            )
            viewFg.setGradientBackground(transparentColor, it)
            tvButton.setTextColor(it)
        }

        tvTitle.text = item.title
        tvSubtitle.text = item.content
    }

    fun play(exoPlayer: ExoPlayer) {
        // Detaches the prior player and its listener before attaching, so the listener is
        // registered once.
        releasePlayer()
        imgLoading.visibility = View.VISIBLE
        if (videoUrl != null) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.addListener(listener)
            playerView.player = exoPlayer
            val mediaItem = MediaItem.fromUri(videoUrl!!)
            val mediaSource = VideoCacheUtil.createMediaSource(mediaItem)
            // Passing true resets to the default start position. With REPEAT_MODE_ALL the clip
            // loops, and setting playWhenReady before prepare starts it once it is buffered.
            exoPlayer.setMediaSource(mediaSource, true)
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    /**
     * When the view holds a player, this removes the listener and stops and releases that player.
     * In every case the view's reference is cleared afterwards.
     */
    fun releasePlayer() {
        playerView.player?.let {
            it.removeListener(listener)
            it.pause()
            it.stop()
            it.release()
        }
        playerView.player = null
    }



    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            when (state) {
                // Placeholder is shown when idle and hidden on the first rendered frame. A stalled
                // player keeps its last frame on screen while buffering.
                Player.STATE_IDLE,
                -> {
                    imgLoading.visibility = View.VISIBLE
                }
            }
        }


        // The player area is uncovered only after a frame has actually been drawn.
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            imgLoading.visibility = View.GONE
        }
    }

    class ClickListener(private val callback: ((Pair<Int, String>) -> Unit)?) :
        ThrottledClickListener {
        /**
         * A view without a tag, or a null callback, leads to no call. Otherwise the tag is cast to
         * the action and filter-style pair.
         */
        override fun onThrottledClick(view: View?) {
            val action = view?.tag ?: return
            callback?.invoke(action as Pair<Int, String>)
        }
    }

}
