/*
 * Shows one pet on the pet selection screen, hosted by a parent SelectPetFragment. A locked pet
 * appears as a static outline with a lock, and also with an ad hint when the remote ad switch is
 * on. An unlocked pet plays its PAG animation. The button opens the pet's details, or plays a
 * reward ad that adopts the pet through PetApi and asks the parent to refresh, or, when ads are
 * off, sends a face configuration to the home fragment. onViewCreated must run before the resume,
 * pause and destroy callbacks, because they use the lateinit views it assigns.
 */
package com.elrovik.face.ui.pet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.lib.tf.task.Switch
import com.elrovik.face.ui.FaceFunction
import com.elrovik.face.ui.GraphicsStyle
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PetSelectBean
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import analytics.StatisticParams
import analytics.StatisticReporter
import tasks.AdConfig
import org.libpag.PAGFile
import org.libpag.PAGView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChildFragment : Fragment() {
    /**
     * Read from the arguments in onViewCreated; its lock flag decides both the layout and what the
     * button does.
     */
    private lateinit var petSelectBean: PetSelectBean
    private lateinit var tvTips: TextView
    /**
     * Filled in onAttach, so the list exists before the first timer tick reads it.
     */
    private lateinit var tips: List<String>
    /**
     * Wraps back to 0 once it reaches tips.size, so with 3 tips the text shows entries 0, 1, 2, 0,
     * 1 and so on.
     */
    private var tipIndex = 0
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, which is why startTipsTimer builds a
     * fresh one each time.
     */
    private var tipsTimer: Timer = Timer()

    private lateinit var pagView: PAGView
    private lateinit var imgPet: ImageView
    private lateinit var imgLock: ImageView
    private lateinit var imgAd: ImageView
    private lateinit var tvAdTips: TextView
    private lateinit var layoutContent: ConstraintLayout
    private lateinit var btnText: TextView
    /**
     * Blocks a second ad request while one is pending; only hideLoading clears it.
     */
    private var adLoading = false
    private var loadingDialog: PagLoadingDialog? = null
    /**
     * Reset at the start of each ad; onAdClosed reads it to choose between the no-reward toast
     * with result "2" and result "1".
     */
    private var rewardEarned = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tips = context.resources.getStringArray(R.array.pet_select_tips).toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_child_select_pet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field outlives the view, so this frees the PAG cache tied to the view being torn
        // down.
        pagView.freeCache()
    }

    override fun onPause() {
        super.onPause()
        if (pagView.isPlaying) {
            pagView.stop()
        }

        // Stops tip rotation while the fragment is not visible; onResume starts a new timer.
        tipsTimer.cancel()
    }

    override fun onResume() {
        super.onResume()

        if (!pagView.isPlaying) {
            pagView.play()
        }

        // startTipsTimer cancels any existing timer first, so repeated resumes never stack timers.
        startTipsTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The double-bang throws if the host did not pass this argument.
        petSelectBean = requireArguments().getParcelable<PetSelectBean>("pet_select_bean")!!

        layoutContent = view.findViewById(R.id.layout_content)
        tvAdTips = view.findViewById(R.id.tv_ad_tips)

        imgPet = view.findViewById(R.id.img_pet)
        imgLock = view.findViewById(R.id.img_lock)
        imgAd = view.findViewById(R.id.img_ad)
        val viewBtn = view.findViewById<View>(R.id.view_btn)
        btnText = view.findViewById(R.id.btn_text)

        tvTips = view.findViewById(R.id.tv_tips)

        pagView = view.findViewById(R.id.pagView)
        // Loaded in both branches, but attached to the view only when the pet is unlocked.
        val pagFile = PAGFile.Load(requireContext().assets, petSelectBean.pagFilePath)
        if (petSelectBean.lock) {
            pagView.visibility = View.GONE
            imgPet.setImageResource(petSelectBean.outlineResId)
            imgPet.visibility = View.VISIBLE
            imgLock.visibility = View.VISIBLE

            //展示广告提示
            tvAdTips.visibility = View.VISIBLE
            // The ad hint and ad icon show only when the "ad_config" value equals Switch.ON's tag.
            if (TFManager.findTask(AdConfig::class.java).getConfig("ad_config")
                    .value == Switch.ON.tag
            ) {
                tvAdTips.visibility = View.VISIBLE
                imgAd.visibility = View.VISIBLE
            } else {
                tvAdTips.visibility = View.GONE
                imgAd.visibility = View.GONE
            }

            btnText.setText(R.string.to_unlock)
        } else {
            pagView.visibility = View.VISIBLE
            pagView.composition = pagFile
            pagView.setRepeatCount(-1)

            // INVISIBLE rather than GONE keeps the image's layout space while the animation takes
            // its place.
            imgPet.visibility = View.INVISIBLE
            imgLock.visibility = View.INVISIBLE
            imgAd.visibility = View.GONE
            tvAdTips.visibility = View.GONE

            btnText.setText(R.string.to_check)
        }

        viewBtn.setOnClickListener(object : ThrottledClickListener {
            override fun onThrottledClick(view: View?) {
                if (petSelectBean.lock) {
                    // The first argument is "2" for a locked pet here and "1" for an unlocked pet
                    // below.
                    AnalyticsHelper.instance.trackOperation(
                        "2",
                        "pet_home_click",
                        "6",
                        petSelectBean.petType.toString()
                    )

                    //去解锁
                    if (TFManager.findTask(AdConfig::class.java).getConfig("ad_config")
                            .value == Switch.ON.tag
                    ) {
                        // Reading the ad switch again at click time means a change after layout
                        // still decides whether to play an ad or go straight to the camera without
                        // unlocking.
                        showRewardAd(layoutContent, petSelectBean.petType)
                    } else {
                        gotoCamera()
                    }
                } else {
                    //查看详情
                    navigateToPet()

                    AnalyticsHelper.instance.trackOperation(
                        "1",
                        "pet_home_click",
                        "6",
                        petSelectBean.petType.toString()
                    )
                }
            }
        })


    }

    // Cycles through the tips every 3 seconds
    private fun startTipsTimer() {
        // The delay of 0 shows the first tip at once, then every 3000 ms after that.
        tipsTimer.cancel()
        tipsTimer = Timer()
        tipsTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the text update is posted to the
                // main thread through the lifecycle scope.
                lifecycleScope.launch(Dispatchers.Main) {
                    // The index is checked before it is read, so an index left past the end by an
                    // earlier run is still safe.
                    if (tipIndex >= tips.size) {
                        tipIndex = 0
                    }
                    tvTips.text = tips[tipIndex]
                    tipIndex++
                }
            }
        }, 0, 3000)
    }


    /**
     * Starts a reward ad for the given pet type; success, or the -666 load status, leads to
     * unlockPet, and the other outcomes show a no-reward toast.
     */
    fun showRewardAd(container: ViewGroup, petType: Int) {
        if (adLoading) {
            return
        }
        adLoading = true

        // Any earlier dialog is dismissed before its reference is replaced, so it cannot stay on
        // screen.
        loadingDialog?.dismiss()
        loadingDialog = PagLoadingDialog.PagLoadingDialogBuilder(requireContext()).create()
        loadingDialog?.show()

        rewardEarned = false

        val activity = requireActivity()
        container.tag = AdTag("_getpet")
        // Passes along the raw "ad_config" value together with the listener that drives the
        // unlock.
        RewardAd.show(
            activity,
            container,
            468,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config")
                .value,
            object : AdManager.AdLoadDataListener() {
                // Closing always reports a result, and shows the toast only if no reward arrived
                // before the close.
                override fun onAdClosed(adData: AdData) {
                    super.onAdClosed(adData)
                    AppLog.instance.logDebug("SelectPetFragment", "onAdClosed")
                    if (!rewardEarned) {
                        showNoRewardToast()

                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                statisticObj = "2", operationCode = "pet_video_result"
                            )
                        )
                    } else {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams(
                                statisticObj = "1", operationCode = "pet_video_result"
                            )
                        )
                    }

                }

                override fun onAdLoadFail(
                    param: AdSdkParam?,
                    statusCode: Int,
                    message: String?
                ) {
                    super.onAdLoadFail(param, statusCode, message)
                    AppLog.instance.logDebug(
                        "SelectPetFragment",
                        "onAdLoadFail; statusCode = $statusCode"
                    )
                    hideLoading()
                    // Besides a granted reward, this status is the only path that unlocks the pet,
                    // and no ad is shown for it.
                    if (statusCode == -666) {
                        //兜底广告
                        unlockPet(petType)
                    } else {
                        showNoRewardToast()
                    }
                }

                // Clears adLoading so the user can tap again.
                override fun onAdShowFail(adData: AdData?) {
                    super.onAdShowFail(adData)
                    AppLog.instance.logDebug("SelectPetFragment", "onAdShowFail")

                    hideLoading()
                    showNoRewardToast()
                }

                override fun onAdShowed(adData: AdData) {
                    super.onAdShowed(adData)
                    AppLog.instance.logDebug("SelectPetFragment", "onAdShowed")

                    // The loading state is cleared once the ad is on screen, so later callbacks do
                    // not need to clear it.
                    hideLoading()
                }

                // Sets the flag before the ad closes, so onAdClosed skips the toast and reports
                // "1".
                override fun onEarnedReward(adData: AdData?) {
                    AppLog.instance.logDebug("SelectPetFragment", "onEarnedReward")
                    rewardEarned = true

                    unlockPet(petType)
                }
            }
        )
    }

    private fun hideLoading() {
        adLoading = false
        loadingDialog?.dismiss()
    }

    private fun unlockPet(petType: Int) {
        // Adopt and query run one after the other on IO, so the query sees the newly adopted pet.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                PetApi.adopt(petType)
            }
            val pets = withContext(Dispatchers.IO) {
                PetApi.getPetsByType(petType)
            }
            // An empty result leaves the stored selection as it was; otherwise the first pet
            // returned becomes the selected one.
            if (pets.isNotEmpty()) {
                SharedPrefsUtil.putLong2("SELECTED_PET_ID", pets[0].id)
            }

            // Throws ClassCastException if this fragment is hosted by anything other than
            // SelectPetFragment.
            val selectPetFragment = parentFragment as SelectPetFragment
            selectPetFragment.refreshWhenResumed()
        }
    }

    private fun showNoRewardToast() {
        Toast.makeText(requireContext(), R.string.no_get_reward, Toast.LENGTH_SHORT).show()
    }

    private fun gotoCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Types 1, 2, 3 and 5 map to named animals; every other type, 4 included, falls back
            // to rabbit.
            var faceFunction = when (petSelectBean.petType) {
                1 -> FaceFunction(6, "sheep")
                2 -> FaceFunction(6, "cat")
                3 -> FaceFunction(6, "dog")
                5 -> FaceFunction(6, "bear")
                else -> {
                    FaceFunction(6, "rabbit")
                }
            }

            var defaultGraphicsStyle = when (petSelectBean.petType) {
                1 -> GraphicsStyle.findByDes("sheep")
                2 -> GraphicsStyle.findByDes("cat")
                3 -> GraphicsStyle.findByDes("dog")
                5 -> GraphicsStyle.findByDes("bear")
                else -> {
                    GraphicsStyle.findByDes("rabbit")
                }
            }

            // With the disabled flag set, the function becomes (1, "") with no style and mode 1.
            // With no matching style the mode is also 1. Otherwise, for example petType 2 with a
            // "cat" style found, the mode is 2.
            val mode = if (TimeUtil.isDisabledFlag()) {
                faceFunction = faceFunction.copy(1, "")
                defaultGraphicsStyle = null
                1
            } else if (defaultGraphicsStyle == null) {
                1
            } else {
                2
            }

            val mainActivity = requireActivity() as MainActivity
            // If the home fragment is not found, the configuration is silently dropped.
            val homeFragment = mainActivity.findHomeFragment()
            homeFragment?.applyFaceConfig(mode, faceFunction, defaultGraphicsStyle)
        }
    }

    private fun navigateToPet() {
        // The page source is set before navigating, so PetFragment can read it; petId!! throws if
        // the bean has no id.
        PetFragment.setPageSource("2")
        val directions = SelectPetFragmentNavDirections.factory.toPetFragment(petSelectBean.petId!!)
        findNavController().navigate(directions)
    }
}
