/*
 * Plays a looping tutorial video bundled in the app's assets, shows an interstitial ad once, and
 * offers save, home and try-more actions. onViewCreated builds the ExoPlayer, wires the three
 * buttons and asks for the ad. onDestroyView releases the player. The download button runs a
 * permission check and then copies the same asset into MediaStore on the IO dispatcher, reporting
 * the result with a toast on the main thread. Both home buttons reset tutorial and camera statics,
 * then navigate home while popping the whole tutorial graph. Back presses are ignored.
 */
package com.elrovik.face.ui.tutorial

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.elrovik.face.databinding.FragmentTutorialFaceAnimalResultBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.InterstitialAds
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.PermissionsFragment
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.ui.home.HomeViewPagerFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SettingsFlags
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tasks.AdConfig

class FaceAnimalResultFragment : BackPressFragment() {

    private val viewModel: FaceAnimalResultFragmentViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private lateinit var binding: FragmentTutorialFaceAnimalResultBinding

    /**
     * Nullable because it exists only between onViewCreated and onDestroyView; a recreated view
     * builds a fresh player.
     */
    private var player: ExoPlayer? = null

    // 广告回调只触发一次onClose
    private var adHandled = false

    companion object {
        private const val TAG = "FaceAnimalFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialFaceAnimalResultBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The same asset name is opened again in saveVideoToGallery, so renaming the file means
        // changing both places.
        val videoUri =
            "file:///android_asset/tutorial_face_animal.mp4".toUri()

        // 初始化ExoPlayer
        binding.playerView.useController = false
        // REPEAT_MODE_ALL with a single media item makes the tutorial loop forever without a
        // controller.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = ExoPlayer.REPEAT_MODE_ALL
        }

        binding.playerView.player = player

        // 使用视频Uri准备媒体项
        val mediaItem = MediaItem.fromUri(videoUri)
        // The media item must be set before prepare() below, otherwise prepare has nothing to
        // load.
        player?.setMediaItem(mediaItem)

        // 配置播放器
        player?.playWhenReady = true  // 自动播放

        // 准备播放器
        player?.prepare()

        binding.imgHome.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                navigateToHome()
            }
        })

        binding.tvTryMore.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                navigateToHome()
            }
        })

        binding.imgDownload.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(v: View?) {
                checkPermissionsAndSave()
            }
        })

        // The caller ignores the ad outcome, so the ad never blocks the rest of this screen.
        checkInterstitialAds(){

        }
    }

    /**
     * Releasing before super frees the decoder while the view still exists; nulling stops later
     * calls from touching a released player.
     */
    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }

    /**
     * viewModel.flag belongs to the fragment-scoped view model, so the ad is requested at most
     * once for that view model's lifetime, even if the view is rebuilt. The load-fail, show-fail
     * and closed callbacks, plus the 1001 state, all share the adHandled field, so onClose runs at
     * most once. isAdResultFailed is true for a load failure or state 1001 and false for a show
     * failure or close.
     */
    fun checkInterstitialAds(onClose: (isAdResultFailed: Boolean) -> Unit) {
        AppLog.instance.logDebug(TAG, "checkInterstitialAds adFlag=${viewModel.flag}")
        if (!viewModel.flag) {
            viewModel.flag = true

            InterstitialAds.setAdSource("4")
            InterstitialAds.show(
                requireActivity(), 474,
                TFManager.findTask(AdConfig::class.java).getConfig(
                    "ad_config"
                ).getString(),
                binding.adInter.apply {
                    // The tag is attached to the ad container view that is passed into show().
                    tag = AdTag(
                        "_result"
                    )
                }, false, object : AdManager.AdLoadDataListener() {
                    // A load failure reports true so the caller can tell "no ad available" apart
                    // from an ad that was dealt with.
                    override fun onAdLoadFail(
                        param: AdSdkParam?,
                        code: Int,
                        msg: String?
                    ) {
                        AppLog.instance.logDebug(TAG, "onAdLoadFail")
                        if (!adHandled) {
                            adHandled = true
                            onClose(true)
                        }
                    }

                }, object : AdData.LoggingAdEventListener() {
                    // A show failure reports false, the same value as a normal close.
                    override fun onAdShowFail2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdShowFail")
                        if (!adHandled) {
                            adHandled = true
                            onClose(false)
                        }
                    }

                    override fun onAdShowed2(adData: AdData) {

                    }

                    override fun onAdClicked2(adData: AdData) {

                    }

                    override fun onEarnedReward2(adData: AdData) {

                    }

                    // A skip only logs and leaves onClose to the close callback that follows, if
                    // one does.
                    override fun onAdSkip2(adData: AdData) {
                        AppLog.instance.logDebug(TAG, "onAdSkip")
                    }

                    override fun onAdClosed2(adData: AdData?) {
                        AppLog.instance.logDebug(TAG, "onAdClosed")
                        if (!adHandled) {
                            adHandled = true
                            onClose(false)
                        }
                    }
                }, { state ->
                    if (state == 1001) {
                        // Only state 1001 ends the flow here; any other state value passes through
                        // without effect.
                        AppLog.instance.logDebug(TAG, "ad STATE_DISABLE")
                        if (!adHandled) {
                            adHandled = true
                            onClose(true)
                        }
                    }
                })
        }
    }


    /**
     * An empty override swallows back presses, so the home and try-more buttons are the only ways
     * off this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Evaluated once when the fragment is constructed. API 33+ asks for READ_MEDIA_VIDEO, API
     * 29–32 for READ_EXTERNAL_STORAGE, and older versions for WRITE_EXTERNAL_STORAGE.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_VIDEO
        )
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * If the permissions are already held, the save runs directly; otherwise the result of
     * PermissionsFragment's request decides between saving and the denial toast.
     */
    private fun checkPermissionsAndSave() {
        if (hasPermissions()) {
            saveVideoToGallery(requireContext())
        } else {
            PermissionsFragment.requestPermissions(
                childFragmentManager, permissions,
                listener = { granted ->
                    if (granted) {
                        saveVideoToGallery(requireContext())
                    } else {
                        showNoPermissionUi()
                    }
                })
        }
    }


    private fun hasPermissions(): Boolean {
        return PermissionsFragment.hasPermissions(requireContext(), permissions)
    }

    /**
     * ContentValues are built on Main, the insert and copy run on IO, and the toast is shown back
     * on Main. The display name is the epoch millis plus a suffix, for example 12345 becomes
     * "12345_model.mp4".
     */
    private fun saveVideoToGallery(context: Context) {

        AppLog.instance.logDebug("FaceAnimalResultFragment", "saveVideoToGallery")
        lifecycleScope.launch(Dispatchers.Main) {
            val assets = context.assets
            val values = ContentValues().apply {
                put(
                    MediaStore.Video.Media.DISPLAY_NAME,
                    System.currentTimeMillis().toString() + "_model" + ".mp4"
                )
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // RELATIVE_PATH was added to MediaStore in API 29, so older versions leave the
                // file at the provider's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES + "/AnimalFace"
                    )
                }
            }

            val success = withContext(Dispatchers.IO) {
                val uri = context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                )

                var isSuccess = false

                // A null insert means no row was created, so there is nothing to clean up before
                // returning false.
                if (uri == null) {
                    AppLog.instance.logDebug("FaceAnimalResultFragment", "uri == null")
                    return@withContext isSuccess
                }

                val outputStream = context.contentResolver.openOutputStream(uri)

                if (outputStream == null) {
                    AppLog.instance.logDebug("FaceAnimalResultFragment", "outputStream == null")
                    return@withContext isSuccess
                }

                try {
                    // 从assets复制到公共目录
                    outputStream.use {
                        assets.open("tutorial_face_animal.mp4").use { inputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // read() returns -1 at end of stream, which ends the loop; each pass
                            // copies up to 1024 bytes, and write uses bytesRead so a short final
                            // chunk is not padded.
                            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    // This is reached only if the copy and both use-blocks closed without
                    // throwing.
                    isSuccess = true
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppLog.instance.logDebug("FaceAnimalResultFragment", e.toString())
                    context.contentResolver.delete(uri, null, null)
                }

                return@withContext isSuccess
            }

            // requireContext() here relies on lifecycleScope, which cancels this coroutine once
            // the fragment is destroyed.
            if (success) {
                Toast.makeText(
                    requireContext(),
                    R.string.result_save_success, Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.result_save_fail, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Launched in lifecycleScope so the toast is skipped if the fragment is already destroyed when
     * the permission result arrives.
     */
    private fun showNoPermissionUi() {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                R.string.pls_allow_storage_permissions, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Clears the tutorial flag and sets the home pager position to 2 and the camera statics, all
     * before navigate() is called. setPopUpTo with inclusive = true removes the tutorial graph
     * itself from the back stack, so Back from home cannot return here.
     */
    private fun navigateToHome() {
        SettingsFlags.tutorialFlag = false
        HomeViewPagerFragment.savedPosition = 2
        val navOptions: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph_tutorial_animal, true)  // 连同目标一起清除其之上的所有页面
            .build()

        val navController = findNavController()

        CameraFragment.cameraMode=1
        CameraFragment.captureEnabled=true

        navController.navigate(
            R.id.action_to_homeViewPagerNavGraph,
            null,
            navOptions
        )
    }
}
