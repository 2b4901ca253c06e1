/*
 * Binds one video card in a list: bind fills the title, the usage count, the colors and the click
 * tag from a VideoItem and stores its video URL, and play later attaches a given ExoPlayer to this
 * card's PlayerView. A placeholder image covers the player from bind until the listener sees the
 * first rendered frame, and it comes back when the player goes idle. play calls releasePlayer
 * first, so bind must run before play for the card's URL to be used.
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

class A1ViewHolder(itemView: View, onItemClick: ((Pair<Int, String>) -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    private val playerView = itemView.findViewById<PlayerView>(R.id.playerView)
    private val layoutItem = itemView.findViewById<ConstraintLayout>(R.id.layout_item)
    private val viewFg = itemView.findViewById<View>(R.id.view_fg)
    private val tvButton = itemView.findViewById<TextView>(R.id.tv_btn)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_1)
    private val tvPeople = itemView.findViewById<TextView>(R.id.tv_2)
    val imgLoading = itemView.findViewById<ImageView>(R.id.img_loading)

    private var videoUrl: String? = null

    init {
        playerView.useController = false
        layoutItem.setOnClickListener(ClickListener(onItemClick))
        tvButton.text = AppUtil.getStringResource(R.string.text_start)
    }

    fun bind(a1Bean: VideoItem) {
        // 加载前景图片
        imgLoading.apply {
            val dp = AppUtil.dpToPx(16)
            load(R.drawable.placeholder2) {
                transformations(
                    RoundedCornersTransformation(dp)
                )
            }
            visibility = View.VISIBLE
        }

        val videoUrlTmp = a1Bean.videoUrl
        // An empty string becomes null, which play treats as no video, so only the placeholder
        // stays on screen.
        videoUrl = videoUrlTmp.ifEmpty { null }

        // ClickListener reads this pair back from the clicked view, so it must sit on layoutItem,
        // the view that owns the listener.
        layoutItem.tag = Pair(a1Bean.action, a1Bean.filterStyle)
        // With no startColor, the background, the fade view and the button color keep whatever
        // they had before.
        a1Bean.startColor?.let {
            layoutItem.setGradientBackground(
                it, a1Bean.endColor,
                radius1 = defaultSpacing, radius2 = defaultSpacing,
                radius3 = defaultSpacing, radius4 = defaultSpacing
            )
            viewFg.setGradientBackground(transparentColor, it)
            tvButton.setTextColor(it)
        }

        tvTitle.text = a1Bean.title
        // The count grows with getDays. For example, peopleStart 1000, peopleIncrease 50 and a
        // getDays result of 3 give 1000 + 50 × 3 = 1150, which formatCount turns into text for the
        // s_people_use format.
        val peopleString = String.format(AppUtil.getStringResource(R.string.s_people_use),
            InformationFlowManager.formatCount(a1Bean.peopleStart + (a1Bean.peopleIncrease * InformationFlowManager.getDays()))
        )
        tvPeople.text = peopleString
    }

    fun play(exoPlayer: ExoPlayer) {
        // Clears any player left on this view first, so the listener is not added twice. The
        // placeholder stays up until onRenderedFirstFrame.
        releasePlayer()
        imgLoading.visibility = View.VISIBLE
        if (videoUrl != null) {
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.addListener(listener)
            playerView.player = exoPlayer
            val mediaItem = MediaItem.fromUri(videoUrl!!)
            val mediaSource = VideoCacheUtil.createMediaSource(mediaItem)
            // Passing true resets the position, so each play starts the clip from its default
            // start. REPEAT_MODE_ALL above makes it loop.
            exoPlayer.setMediaSource(mediaSource, true)
            exoPlayer.playWhenReady = true
            // playWhenReady is set before prepare, so playback begins as soon as enough is
            // buffered.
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
                // Covers the player with the placeholder when idle; onRenderedFirstFrame hides it
                // again. A stalled player keeps its last frame on screen while buffering.
                Player.STATE_IDLE,
                    -> {
                    imgLoading.visibility = View.VISIBLE
                }
            }
        }


        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            imgLoading.visibility = View.GONE
        }
    }

    /**
     * A view without a tag, or a null callback, leads to no call. Otherwise the tag is cast to the
     * action and filter-style pair.
     */
    class ClickListener(private val callback: ((Pair<Int, String>) -> Unit)?) : ThrottledClickListener {
        override fun onThrottledClick(view: View?) {
            val action = view?.tag ?: return
            callback?.invoke(action as Pair<Int, String>)
        }
    }

}
