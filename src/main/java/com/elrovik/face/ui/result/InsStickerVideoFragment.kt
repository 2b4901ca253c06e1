/*
 * Shows a looping video preview of one recommended item, with no player controls, and lets the
 * user close it or pick the item's face function. The video URI comes from the navigation
 * argument, and the remote media URL wins over the local path. An ExoPlayer built in onViewCreated
 * plays it through VideoCacheUtil's media source. A listener sets the progress bar maximum once
 * the player is ready, and a Timer started in onResume writes the position to the bar every 500 ms
 * on the main thread. onPause pauses the player and cancels the timer, onResume restarts both, and
 * onDestroyView releases the player.
 */
package com.elrovik.face.ui.result

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.elrovik.face.databinding.FragmentInsStickerVideoBinding
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.VideoCacheUtil
import com.animalface.camera.R
import analytics.StatisticParams
import analytics.StatisticReporter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsStickerVideoFragment : BackPressFragment() {
    private lateinit var binding: FragmentInsStickerVideoBinding
    /**
     * Null until a playable URI is found, and null again after onDestroyView; every use goes
     * through a safe call.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept in a field so the same listener instance can be removed before the player is released.
     */
    private var playerListener: Player.Listener? = null
    /**
     * A new Timer is created on each startProgressTimer call, because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    private var timer: Timer? = null
    private val args: InsStickerVideoFragmentArgs by navArgs()

    override fun onBackPressed() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsStickerVideoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        player?.let {
            playerListener?.let {
                player?.removeListener(it)
            }
            it.release()
        }
        // Once the field is cleared, onResume skips playback and a still-running timer task writes
        // 0 as the progress.
        player = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        // The timer is cancelled, not paused; onResume builds a new one.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        player?.let {
            // On the first resume the player may already be playing, because playWhenReady was set
            // in onViewCreated; the check avoids a second play call.
            if (!it.isPlaying) {
                it.play()
            }
        }
        startProgressTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remote media_url is used when it is non-empty, otherwise the local path. For
        // example, an empty media_url with a set videoLocalPath gives a URI for the local path. If
        // both are null or empty, no player is built and the progress bar is never updated from
        // one.
        val videoUri = (args.recommendBean.media_url.takeIf { !it.isNullOrEmpty() })?.let {
            Uri.parse(it)
        } ?: (args.recommendBean.videoLocalPath.takeIf { !it.isNullOrEmpty() })?.let {
            Uri.parse(it)
        }
        videoUri?.let { videoUri ->
            playerListener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        // The duration here and the position written by the timer are both in
                        // milliseconds, so progress over max is the fraction played; both are cast
                        // to Int because ProgressBar takes Int.
                        binding.progressBar.max = player?.duration?.toInt() ?: 0
                    }
                }
            }
            // Hides ExoPlayer's built-in playback controls in this view.
            binding.playerView.useController = false
            player = ExoPlayer.Builder(requireContext()).build().apply {
                playerListener?.let {
                    addListener(it)
                }
                // Loops the single media item without end.
                repeatMode = Player.REPEAT_MODE_ALL
                binding.playerView.player = this
                val mediaItem = MediaItem.fromUri(videoUri)
                // Passing true resets the playback position to the start of the new source.
                setMediaSource(VideoCacheUtil.createMediaSource(mediaItem), true)
                // Setting playWhenReady before prepare starts playback as soon as the source is
                // ready, without waiting for onResume.
                playWhenReady = true
                prepare()
            }
        }
        // The background view and the close view both leave the screen in the same way.
        binding.viewBg.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View) {
                findNavController().navigateUp()
            }
        })
        binding.viewClose.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View) {
                findNavController().navigateUp()
            }
        })
        binding.tvUse.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View) {
                // A null text1, or a null result from parseFaceFunction, ends the click with no
                // report and no navigation.
                val faceFunction: FaceFunction =
                    args.recommendBean.text1?.let { FaceUiHelper.parseFaceFunction(it) }
                        ?: return
                // The event is reported before navigating, with an empty style when the function
                // has none.
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        appScreen = "2",
                        style = faceFunction.style ?: "",
                        name = "ins_contentflow_click"
                    )
                )
                navigateToResult(faceFunction)
            }

        })
    }

    fun navigateToResult(faceFunction: FaceFunction) {
        // The function is stored before any branch runs, so it is set even when no route is found
        // and only an error is logged.
        CameraFragment.setPendingFaceFunction(faceFunction)
        val navController = findNavController()
        // Inside the guide graph the screen moves to the home view pager graph instead of
        // searching the back stack.
        if (navController.currentDestination?.parent?.id == R.id.nav_graph_guide) {
            navController.navigate(R.id.action_to_homeViewPagerNavGraph)
        } else {
            val backStackEntry = navController.backQueue
            val cameraIndex =
                backStackEntry.indexOfFirst { it.destination.id == R.id.cameraFragment }
            if (cameraIndex >= 0) {
                // Only return to the camera screen when it is the camera tab (level 1)
                val saveLevel = backStackEntry[cameraIndex].destination.arguments["level"]
                    ?.defaultValue == 1
                // The level checked is the default declared on the destination's argument, not a
                // value passed to that back-stack entry.
                if (saveLevel) {
                    // Because inclusive is false, every entry above the camera screen is popped
                    // and the camera screen stays on top.
                    navController.popBackStack(backStackEntry[cameraIndex].destination.id, false)
                    return
                }
            }
            // Reached when there is no camera entry or its level is not 1; only an error is logged
            // and this screen stays open.
            AppLog.logError(
                "ResultInsStickerFragment",
                "no ins without camera tab"
            )
        }
    }

    // Refreshes the playback progress bar every 500 ms
    fun startProgressTimer() {
        // Cancelling first stops repeated onResume calls from leaving several timers running.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // A TimerTask runs on the Timer's own thread, so the view update is sent to
                    // the main thread through the lifecycle scope; the first run comes at once
                    // (delay 0).
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.progress = player?.currentPosition?.toInt() ?: 0
                    }
                }
            }, 0, 500)
        }
    }
}
