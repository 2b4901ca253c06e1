/*
 * Runs the screen for one pet, chosen by the petId navigation argument, using PAG animations, a
 * two-level prop picker, a per-pet daily countdown reward and reward-ad prop grants. onViewCreated
 * wires the views and starts collecting PetApi.observePetRecords on IO into a PetChangedCollector
 * that is given this fragment; the internal members are what it can reach. viewModel.statusIndex
 * holds the bottom panel state: 1 is the pack bubble, 2 the level-2 group list and 3 the level-3
 * prop list, and the click handlers move between them. onResume restarts animations, the countdown
 * and any pendingProp; onPause pauses them and cancels the ticker; onDestroyView frees every PAG
 * view.
 */
package com.elrovik.face.ui.pet

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.DailyCountDown
import com.elrovik.face.data.db.PetWithProp
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.db.SignIn
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.databinding.FragmentPetBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PackPropLevel3ItemBean
import com.elrovik.face.ui.PropGroupBean
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.NamePetDialog
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.ui.dialog.PetGuideDialog
import com.elrovik.face.ui.store.GoldStoreFragment
import com.elrovik.face.ui.store.PropStoreFragment
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import tasks.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import org.libpag.PAGFile
import org.libpag.PAGView
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Back presses arrive through onBackPressed and go to navigateHome. Most helpers dereference
 * binding, so they may only run between onCreateView and onDestroyView.
 */
class PetFragment : BackPressFragment() {

    /**
     * Fragment-scoped view model; this class reads and writes its args, pet, statusIndex,
     * bubbleType and currentPag, so that state belongs to this fragment instance.
     */
    internal val viewModel: PetViewModel by viewModels()

    /**
     * The petId here keys the saved selected-pet preference, the observed records, the countdown
     * sign-in id and both store navigations.
     */
    internal val args: PetFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and it still points at the old views after onDestroyView.
     */
    internal lateinit var binding: FragmentPetBinding

    private lateinit var level2Adapter: PackLevel2Adapter
    private lateinit var level3Adapter: PackLevel3Adapter

    /**
     * Level-2 group items; while null, showLevel2Packs hides the bubble and sets statusIndex to 2
     * without showing a list, and refreshLevel2Packs does nothing.
     */
    internal var level2Items: List<PropGroupBean>? = null

    /**
     * Converted to pixels once when the fragment is constructed: 2 dp between items and 24 dp at
     * the outer ends of the level-2 row.
     */
    private val itemSpacing = AppUtil.dpToPxInt(2f)
    private val edgeSpacing = AppUtil.dpToPxInt(24f)

    /**
     * Candidate bubble animations for pickRandomPag; null or empty means no bubble follows a
     * finished animation.
     */
    internal var pagFiles: List<PAGFile>? = null

    /**
     * Launched in the fragment's lifecycleScope, which lives longer than the view, so
     * onDestroyView cancels it by hand.
     */
    private var collectJob: Job? = null
    /**
     * At most one countdown ticker runs: startCountDown cancels the previous job before launching,
     * and onPause cancels it too.
     */
    private var countDownJob: Job? = null
    private var renameDialog: NamePetDialog? = null

    /**
     * Set on resume and read on pause to measure the visit in seconds; reset to 0 after each
     * report.
     */
    private var stayStartMillis: Long = 0L

    /**
     * Reported once ever through the is_one_exp preference, either from onPause or from
     * onHomeBackClick, whichever comes first.
     */
    private var firstBackExp = 0

    override fun onBackPressed() {
        navigateHome()
    }

    fun updateFirstBackExp(exp: Int) {
        firstBackExp = exp
    }

    /**
     * Latches once the pet animation passes its halfway point so onPagAnimationUpdate runs only
     * once per play; onAnimationStart clears it. Volatile so a write made on one thread is seen on
     * the others.
     */
    @Volatile
    private var animating: Boolean = false

    /**
     * Runs before any view exists, so the view model has the args and the bubble animations are
     * requested before onViewCreated starts observing records.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.args = args
        // Persists the chosen pet so it is still known the next time this preference is read.
        SharedPrefsUtil.putLong2("SELECTED_PET_ID", args.petId)
        viewModel.loadBubbleAnimations(resources.assets)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the caller attaches the returned root.
        binding = FragmentPetBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Removes the two long-lived listeners before stopping so no callback touches the view after
     * teardown, then stops each PAG view and frees its cache; the per-use prop and level-up
     * listeners remove themselves when their animations end.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.pagViewPet.removeListener(propAnimListener)
        binding.pagViewPet.stop()
        binding.pagViewPet.freeCache()
        collectJob?.cancel()
        binding.pagViewPackBubble.stop()
        binding.pagViewPackBubble.freeCache()
        renameDialog?.dismiss()
        binding.pagViewLevelUp.stop()
        binding.pagViewLevelUp.freeCache()
        binding.pagViewPropUse.stop()
        binding.pagViewPropUse.freeCache()
        binding.pagViewPetStatusBubble.stop()
        binding.pagViewPetStatusBubble.freeCache()
        binding.pagViewCountdownCompleted.stop()
        binding.pagViewCountdownCompleted.freeCache()
        binding.pagViewAddGold.removeListener(goldAnimListener)
        binding.pagViewAddGold.stop()
        binding.pagViewAddGold.freeCache()
    }

    /**
     * Pauses only views that are playing, so onResume can tell what to restart; the countdown job
     * is cancelled here and rebuilt from storage by checkCountDown.
     */
    override fun onPause() {
        super.onPause()
        if (binding.pagViewPet.isPlaying) {
            binding.pagViewPet.pause()
        }
        if (binding.pagViewPackBubble.isPlaying) {
            binding.pagViewPackBubble.pause()
        }
        if (binding.pagViewPetStatusBubble.isPlaying) {
            binding.pagViewPetStatusBubble.pause()
        }
        if (binding.pagViewCountdownCompleted.isPlaying) {
            binding.pagViewCountdownCompleted.pause()
        }
        countDownJob?.cancel()

        // Integer seconds, truncated: resumed at 10,000 ms and paused at 73,500 ms gives 63500 /
        // 1000 = 63.
        val stayLength = (System.currentTimeMillis() - stayStartMillis) / 1000
        AnalyticsHelper.trackOperation(stayLength.toString(), "pet_stay_length")
        stayStartMillis = 0L

        // The flag defaults to true, so the first pause ever reports firstBackExp and then turns
        // the flag off; onHomeBackClick checks the same flag, so only one report is sent in total.
        if (SharedPrefsUtil.getBooleanWithDefault("is_one_exp", true)) {
            val exp = firstBackExp
            AnalyticsHelper.trackOperation(exp.toString(), "firstback_exp")
            SharedPrefsUtil.putBoolean2("is_one_exp", false)
        }
    }

    override fun onResume() {
        super.onResume()

        // The scene-12 subscription page opens at most once per calendar day, never on the first
        // launch of a day, and never for an active VIP.
        if (SubscribeUtil.isNewScene("12") && !PrivilegeManager.isVipActive()) {
            if (!TimeUtil.isFirstLaunchToday()) {
                val lastTimeMill =
                    SharedPrefsUtil.getLong2("DAILY_SUBSCRIBE_SCENE_12_TIME_MILL", 0L)
                val curMillis = System.currentTimeMillis()
                // A stored value of 0 (never shown) is not the same day as now, so the time is
                // saved and the page opens; a later resume that day finds the same day and skips
                // it.
                if (!TimeUtil.isSameDay(lastTimeMill, curMillis)) {
                    SharedPrefsUtil.putLong2("DAILY_SUBSCRIBE_SCENE_12_TIME_MILL", curMillis)
                    (requireActivity() as MainActivity).navigateSubScene(
                        "12",
                        lifecycleScope,
                        lifecycle
                    )
                }
            }
        }

        // Shows the guide only on the first resume ever, because showPetGuide clears its own flag.
        showPetGuide()

        stayStartMillis = System.currentTimeMillis()
        // State 1 means the pack bubble is on screen, so it is resumed after onPause paused it.
        if (viewModel.statusIndex == 1 && !binding.pagViewPackBubble.isPlaying) {
            binding.pagViewPackBubble.play()
        }
        checkCountDown()

        // A prop waiting in pendingProp is used now and then cleared so it is used only once;
        // otherwise the pet animation is restarted from the beginning.
        val propPending = pendingProp
        if (propPending == null) {
            // Restart the visible pet animation if it is not playing.
            if (!binding.pagViewPet.isPlaying && binding.pagViewPet.visibility == View.VISIBLE) {
                binding.pagViewPet.setProgress(0.0)
                binding.pagViewPet.play()
            }
        } else {
            useProp(propPending)
            pendingProp = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setWhiteBackground()

        // This listener drives the halfway callback and the bubble chosen when the pet animation
        // ends; onDestroyView removes it again.
        binding.pagViewPet.addListener(propAnimListener)

        binding.pagViewPackBubble.setPath(PROP_PACK_BUBBLE_PAG)
        binding.pagViewPackBubble.setRepeatCount(-1)

        binding.pagViewPetStatusBubble.setRepeatCount(-1)
        // Tapping the status bubble and tapping the pet both open the level-3 prop list for the
        // next bubble type.
        binding.pagViewPetStatusBubble.setOnClickListener { onInteractivePrimaryClick(it) }

        binding.pagViewAddGold.addListener(goldAnimListener)

        binding.viewPet.setOnClickListener { onInteractiveSecondaryClick(it) }

        binding.viewChange.setOnClickListener { onHomeBackClick(it) }

        binding.imgEditName.setOnClickListener { onRenameClick(it) }

        binding.layoutGold.setOnClickListener { onCoinShopClick(it) }

        binding.imgPack.setOnClickListener { onLevel2TabClick(it) }

        binding.imgPackBack.setOnClickListener { onToggleClick(it) }

        binding.imgTiming.setOnClickListener { onCoinClick(it) }

        binding.imgShop.setOnClickListener { onPropStoreClick(it) }

        level2Adapter = PackLevel2Adapter()
        // Locked groups only show the low-level toast; unlocked groups set bubbleType, which
        // showLevel3Packs passes to FaceUiHelper.buildPropGroups. The analytics event is sent
        // either way, with interactiveType printing as "null" before any tab or bubble click.
        level2Adapter.setOnItemClickListener {
            if (it.lock) {
                Toast.makeText(requireContext(), R.string.low_level, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.bubbleType = it.status
                showLevel3Packs()
            }
            AnalyticsHelper.trackOperation(it.status.toString(), "pet_interactive_click", interactiveType.toString())
        }
        binding.recyclerViewPack2.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewPack2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // First item gets the 24 dp left edge, last gets the 24 dp right edge, the rest 2
                // dp per side. With a single item the first branch wins, so its right side is only
                // 2 dp; a view with no adapter position (-1) falls to the default branch.
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> {
                        // 第一项，左边距较大
                        outRect.left = edgeSpacing
                        outRect.right = itemSpacing
                    }

                    level2Adapter.itemCount - 1 -> {
                        // 最后一项，右边距较大
                        outRect.left = itemSpacing
                        outRect.right = edgeSpacing
                    }

                    else -> {
                        // 中间项，正常间距
                        outRect.left = itemSpacing
                        outRect.right = itemSpacing
                    }
                }
            }
        })
        binding.recyclerViewPack2.adapter = level2Adapter

        level3Adapter = PackLevel3Adapter()
        level3Adapter.setOnItemClickListener { handleSelectedPacks(it) }
        binding.recyclerViewPack3.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewPack3.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every level-3 item gets 2 dp on both sides, so neighbours sit 4 dp apart and the
                // row ends have 2 dp.
                outRect.left = itemSpacing
                outRect.right = itemSpacing
            }
        })
        binding.recyclerViewPack3.adapter = level3Adapter


        // Record changes are read on IO by flowOn, while the collector runs in lifecycleScope on
        // the main thread, where it may touch the views; the collector also receives this
        // coroutine scope.
        collectJob = lifecycleScope.launch {
            PetApi.observePetRecords(args.petId)
                .flowOn(Dispatchers.IO)
                .collect(PetChangedCollector(this@PetFragment, this))
        }

        // pageSource is a static value that callers set before navigating here; it is empty until
        // the first call.
        AnalyticsHelper.trackOperation(_operationCode = "pet_page_show", entrance = pageSource)
    }

    /**
     * If the chosen item already holds props, the first one is used right away; with a null or
     * empty list the prop must first be obtained through an ad or the store.
     */
    private fun handleSelectedPacks(item: PackPropLevel3ItemBean) {
        val props = item.props
        if (!props.isNullOrEmpty()) {
            useProp(props[0])
        } else {
            onPropSelected(item)
        }
    }

    /**
     * Listener on the pet animation: it triggers onPagAnimationUpdate halfway through each play
     * and picks a new status bubble when the play ends.
     */
    private val propAnimListener = object : PAGView.PAGViewListener {
        override fun onAnimationUpdate(pagView: PAGView?) {
            // Progress runs from 0 to 1; the first update at or past 0.5 sets the latch, so later
            // frames of the same play are ignored. If currentPag is null the latch is still set
            // and nothing runs.
            val progress = pagView?.progress!!
            if (progress >= 0.5 && !animating) {
                animating = true
                viewModel.currentPag?.let { lifecycleScope.launch(Dispatchers.Main) { onPagAnimationUpdate(it) } }
            }
        }

        override fun onAnimationStart(p0: PAGView?) {
            animating = false
        }

        // Hides the old status bubble first, then hands a random bubble from pagFiles to
        // onPropAnimationEnd on the main thread; with no candidates nothing follows.
        override fun onAnimationEnd(p0: PAGView?) {
            binding.pagViewPetStatusBubble.pause()
            binding.pagViewPetStatusBubble.visibility = View.GONE
            pickRandomPag()?.let { lifecycleScope.launch(Dispatchers.Main) { onPropAnimationEnd(it) } }
        }

        override fun onAnimationCancel(p0: PAGView?) {
        }

        override fun onAnimationRepeat(p0: PAGView?) {
        }

    }

    /**
     * Reads the stored countdown on IO and compares elapsed time with its length. Started at
     * 12:00:00 for 5 minutes and checked at 12:03:30, elapsed is 210,000 ms, under 300,000, so the
     * ticker resumes with 90 s left; at 12:05:00 or later the completed state is shown.
     */
    private fun checkCountDown() {
        lifecycleScope.launch {
            val down = withContext(Dispatchers.IO) { dailyCountDown() }
            val current = System.currentTimeMillis()
            val elapsed = current - down.startTimeMill
            if (elapsed >= down.countDownTimeMill) {
                showCountDownComplete()
            } else {
                startCountDown(down)
            }
        }
    }

    /**
     * Grants a prop without an ad at most once per hour, measured from the time saved in
     * AD_PROP_GET_TIME_MILL (0 when never saved, so the first call always grants).
     */
    private fun tryObtainProp(propType: Int) {
        val nextTime = SharedPrefsUtil.getLong2("AD_PROP_GET_TIME_MILL", 0L)
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - nextTime
        val needDelta = TimeUnit.HOURS.toMillis(1)
        if (delta >= needDelta) {
            AppLog.logDebug("PetFragment", "obtainProp")
            // The time is saved before the grant is launched, so a second tap within the hour is
            // refused even if the grant itself fails.
            SharedPrefsUtil.putLong2("AD_PROP_GET_TIME_MILL", currentTime)
            obtainProp(propType)
        } else {
            // Remaining time is truncated: 15 minutes left shows 15 minutes, 90 seconds left shows
            // 1 minute, and only under one minute does it switch to seconds, such as 30 s shown as
            // 30.
            val minutes =
                TimeUnit.MINUTES.convert(needDelta - delta, TimeUnit.MILLISECONDS)
            if (minutes > 0) {
                Toast.makeText(
                    requireContext(),
                    String.format(
                        getString(R.string.enable_after_min_),
                        minutes
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(needDelta - delta)
                Toast.makeText(
                    requireContext(),
                    String.format(
                        getString(R.string.enable_after_sec_),
                        seconds
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Keeps the gold animation visible only while it plays.
     */
    private val goldAnimListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(p0: PAGView?) {
            binding.pagViewAddGold.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(p0: PAGView?) {
            binding.pagViewAddGold.visibility = View.GONE
        }

        override fun onAnimationCancel(p0: PAGView?) {

        }

        override fun onAnimationRepeat(p0: PAGView?) {

        }

        override fun onAnimationUpdate(p0: PAGView?) {

        }

    }

    /**
     * Clears the completed state, starts the gold animation, grants the reward on IO, then reads
     * the record again to pick the next countdown, saves it and starts it. The grant finishes
     * before the new record is written.
     */
    private fun receiveCountDownReward() {
        lifecycleScope.launch {
            binding.imgCountdownCompleted.visibility = View.GONE
            binding.pagViewCountdownCompleted.stop()
            binding.pagViewCountdownCompleted.visibility = View.GONE
            binding.pagViewAddGold.setProgress(0.0)
            binding.pagViewAddGold.setPath("assets://gold_adding_1.pag")
            binding.pagViewAddGold.play()
            withContext(Dispatchers.IO) {
                grantCountDownGoods()
            }
            val down = withContext(Dispatchers.IO) { dailyCountDown() }
            val now = System.currentTimeMillis()
            // Within one day the length climbs 3, 5, 10, 20, then 30 minutes, and any other stored
            // length (20 or 30) gives 30. Claiming a 5-minute countdown started today starts a
            // 10-minute one now; a record from an earlier day restarts at 3 minutes.
            val dailyCountDown = if (TimeUtil.isSameDay(down.startTimeMill, now)) {
                when (down.countDownTimeMill) {
                    3 * 60 * 1000L -> DailyCountDown(5 * 60 * 1000L, now)
                    5 * 60 * 1000L -> DailyCountDown(10 * 60 * 1000L, now)
                    10 * 60 * 1000L -> DailyCountDown(20 * 60 * 1000L, now)
                    else -> DailyCountDown(30 * 60 * 1000L, now)
                }
            } else {
                DailyCountDown(3 * 60 * 1000L, now)
            }
            // Stored as a sign-in record whose id ends in the pet id, so each pet keeps its own
            // countdown ladder, with the DailyCountDown saved as JSON.
            val s = SignIn("ID_DAILY_COUNT_DOWN_" + args.petId, SignInRewardHelper.toJson2(dailyCountDown))
            withContext(Dispatchers.IO) { insertSignInRecord(s) }
            startCountDown(dailyCountDown)
        }
    }

    /**
     * Remaining seconds = start + length − now, truncated. Start 1,000,000 ms, length 180,000 ms,
     * now 1,050,500 ms gives 129,500 ms, so 129 s.
     */
    private fun startCountDown(down: DailyCountDown) {
        val seconds = (down.countDownTimeMill +
                down.startTimeMill - System.currentTimeMillis()) / 1000
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch { collectCountDown(seconds) }
    }

    /**
     * Any open rename dialog is dismissed first so only one is shown; confirming launches
     * renamePetJob with the entered name in lifecycleScope.
     */
    private fun showRenameDialog() {
        renameDialog?.dismiss()
        renameDialog = NamePetDialog.NamePetBuilder(requireContext())
            .setOnConfirmListener { name ->
                lifecycleScope.launch { renamePetJob(name) }
            }.create()
        renameDialog?.show()
    }

    // region operate dialog method

    private fun onPropSelected(item: PackPropLevel3ItemBean) {
        // Types 1, 11, 21, 31, 41 and 51, the lowest type in each tens group that loadPropPag
        // maps, are obtained by watching a reward ad; every other type opens the prop store with
        // this item passed along.
        when (item.propType) {
            1, 11, 21, 31, 41, 51 -> showRewardAd(item.propType)
            else -> openPropStore(true, item)
        }
    }

    /**
     * Loading dialog shown while the reward ad loads; dismissRewardDialog closes it when the ad
     * shows or fails.
     */
    private var rewardDialog: PagLoadingDialog? = null
    /**
     * A prop to use on the next onResume, which uses it and clears it.
     */
    internal var pendingProp: Prop? = null

    /**
     * Blocks a second ad request while one is loading; only dismissRewardDialog clears it, from
     * the shown and failure callbacks.
     */
    private var rewardAdLoading: Boolean = false

    /**
     * Shows the loading dialog, then asks RewardAd to show an ad with the ad_config value from
     * AdConfig; the listener grants the prop on reward.
     */
    private fun showRewardAd(propType: Int) {
        if (rewardAdLoading) {
            return
        }
        rewardAdLoading = true
        rewardDialog?.dismiss()
        rewardDialog =
            PagLoadingDialog.PagLoadingDialogBuilder(requireContext()).create()
        rewardDialog?.show()
        requireActivity().run {
            RewardAd.show(
                this,
                binding.layoutGold.apply { tag = AdTag("_propbox") },
                468,
                TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value,
                object : AdManager.AdLoadDataListener() {
                    // An earned reward grants the prop directly, without the hourly limit of
                    // tryObtainProp.
                    override fun onEarnedReward(p1: AdData?) {
                        AppLog.logDebug("PetFragment", "onEarnedReward")
                        obtainProp(propType)
                    }

                    override fun onAdShowed(adData: AdData) {
                        super.onAdShowed(adData)
                        AppLog.logDebug("PetFragment", "onAdShowed")
                        dismissRewardDialog()
                    }

                    override fun onAdShowFail(adData: AdData?) {
                        super.onAdShowFail(adData)
                        AppLog.logDebug("PetFragment", "onAdShowFail")
                        dismissRewardDialog()
                        showAdLoadFailed()
                    }

                    override fun onAdLoadFail(
                        adSdkParam: AdSdkParam?,
                        statusCode: Int, s: String?
                    ) {
                        super.onAdLoadFail(adSdkParam, statusCode, s)
                        AppLog.logDebug("PetFragment", "onAdLoadFail; statusCode = $statusCode")
                        dismissRewardDialog()
                        // A load failure with status -666 falls back to tryObtainProp, which
                        // grants the prop without an ad at most once per hour; any other status
                        // only shows the failure toast.
                        if (statusCode == -666) {
                            tryObtainProp(propType)
                        } else {
                            showAdLoadFailed()
                        }
                    }
                })
        }
    }

    /**
     * Runs obtainPropJob on the IO dispatcher inside lifecycleScope, so the job ends with the
     * fragment.
     */
    private fun obtainProp(propType: Int) {
        AppLog.logDebug("PetFragment", "obtainProp")
        lifecycleScope.launch(Dispatchers.IO) {
            obtainPropJob(propType)
        }
    }

    /**
     * Clears the loading guard as well as closing the dialog, so a new ad can be requested.
     */
    private fun dismissRewardDialog() {
        rewardAdLoading = false
        rewardDialog?.dismiss()
    }

    private fun showAdLoadFailed() {
        Toast.makeText(requireContext(), R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
    }

    // endregion

    // region card method

    internal fun useProp(prop: Prop) {
        if (binding.pagViewPropUse.visibility == View.VISIBLE) {
            if (binding.pagViewPet.isPlaying) {
                binding.pagViewPet.stop()
            }
            binding.pagViewPet.visibility = View.INVISIBLE
            Toast.makeText(requireContext(), R.string.pet_busy, Toast.LENGTH_SHORT).show()
            return
        }
        playPropAnimation(prop)
        lifecycleScope.launch {
            usePropJob(prop)
        }
    }

    /**
     * Needs a loaded pet and a matching animation file; if either is missing nothing is drawn. The
     * pet view and status bubble are hidden before the prop view is shown and started.
     */
    private fun playPropAnimation(prop: Prop) {
        val petWithProp = viewModel.pet
        if (petWithProp != null) {
            val petType = petWithProp.pet.type
            val propPag = loadPropPag(prop.type, petType)
            if (propPag != null) {
                // A one-shot listener: it removes itself when the animation ends, so using props
                // repeatedly does not stack listeners.
                val listener = object : PAGView.PAGViewListener {
                    override fun onAnimationStart(p0: PAGView?) {
                        // Resets the pet animation to its start so it is ready after the prop
                        // animation.
                        binding.pagViewPet.pause()
                        binding.pagViewPet.setProgress(0.0)
                        binding.pagViewPet.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(p0: PAGView?) {
                        // Going back to GONE clears the busy state that useProp checks, then a
                        // random bubble is chosen as after a normal pet animation.
                        binding.pagViewPropUse.visibility = View.GONE
                        binding.pagViewPropUse.removeListener(this)
                        pickRandomPag()?.let { lifecycleScope.launch(Dispatchers.Main) { onPropAnimationEnd(it) } }
                    }

                    override fun onAnimationCancel(p0: PAGView?) {
                    }

                    override fun onAnimationRepeat(p0: PAGView?) {
                    }

                    override fun onAnimationUpdate(p0: PAGView?) {
                    }

                }

                if (binding.pagViewPet.isPlaying) {
                    binding.pagViewPet.pause()
                }
                binding.pagViewPet.visibility = View.INVISIBLE
                if (binding.pagViewPetStatusBubble.isPlaying) {
                    binding.pagViewPetStatusBubble.pause()
                }
                binding.pagViewPetStatusBubble.visibility = View.GONE
                binding.pagViewPropUse.setComposition(propPag)
                binding.pagViewPropUse.setRepeatCount(1)
                binding.pagViewPropUse.setProgress(0.0)
                binding.pagViewPropUse.addListener(listener)
                // Visibility is set before play and serves as the busy marker checked by useProp.
                binding.pagViewPropUse.visibility = View.VISIBLE
                binding.pagViewPropUse.play()
            }
        }
    }


    /**
     * Maps a prop type (grouped by tens) and a pet type from 1 to 5 to an asset file, loaded at
     * once on the calling thread each time. For example, prop 22 with pet 3 loads "dog_kite.pag";
     * any unmapped prop or pet type returns null.
     */
    private fun loadPropPag(propType: Int, petType: Int): PAGFile? {
        val assets = resources.assets

        return when (propType) {
            // 喂养
            1 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_bottle.pag")
                2 -> PAGFile.Load(assets, "cat_bottle.pag")
                3 -> PAGFile.Load(assets, "dog_bottle.pag")
                4 -> PAGFile.Load(assets, "rabbit_bottle.pag")
                5 -> PAGFile.Load(assets, "bear_bottle.pag")
                else -> null
            }

            2 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_lollipop.pag")
                2 -> PAGFile.Load(assets, "cat_lollipop.pag")
                3 -> PAGFile.Load(assets, "dog_lollipop.pag")
                4 -> PAGFile.Load(assets, "rabbit_lollipop.pag")
                5 -> PAGFile.Load(assets, "bear_lollipop.pag")
                else -> null
            }

            3 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_feast.pag")
                2 -> PAGFile.Load(assets, "cat_feast.pag")
                3 -> PAGFile.Load(assets, "dog_feast.pag")
                4 -> PAGFile.Load(assets, "rabbit_feast.pag")
                5 -> PAGFile.Load(assets, "bear_feast.pag")
                else -> null
            }
            // 清洁
            11 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_diapers.pag")
                2 -> PAGFile.Load(assets, "cat_diapers.pag")
                3 -> PAGFile.Load(assets, "dog_diapers.pag")
                4 -> PAGFile.Load(assets, "rabbit_diapers.pag")
                5 -> PAGFile.Load(assets, "bear_diapers.pag")
                else -> null
            }

            12 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_shower.pag")
                2 -> PAGFile.Load(assets, "cat_shower.pag")
                3 -> PAGFile.Load(assets, "dog_shower.pag")
                4 -> PAGFile.Load(assets, "rabbit_shower.pag")
                5 -> PAGFile.Load(assets, "bear_shower.pag")
                else -> null
            }

            13 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_bathtub.pag")
                2 -> PAGFile.Load(assets, "cat_bathtub.pag")
                3 -> PAGFile.Load(assets, "dog_bathtub.pag")
                4 -> PAGFile.Load(assets, "rabbit_bathtub.pag")
                5 -> PAGFile.Load(assets, "bear_bathtub.pag")
                else -> null
            }
            // 运动
            21 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_ball.pag")
                2 -> PAGFile.Load(assets, "cat_ball.pag")
                3 -> PAGFile.Load(assets, "dog_ball.pag")
                4 -> PAGFile.Load(assets, "rabbit_ball.pag")
                5 -> PAGFile.Load(assets, "bear_ball.pag")
                else -> null
            }

            22 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_kite.pag")
                2 -> PAGFile.Load(assets, "cat_kite.pag")
                3 -> PAGFile.Load(assets, "dog_kite.pag")
                4 -> PAGFile.Load(assets, "rabbit_kite.pag")
                5 -> PAGFile.Load(assets, "bear_kite.pag")
                else -> null
            }

            23 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_games.pag")
                2 -> PAGFile.Load(assets, "cat_games.pag")
                3 -> PAGFile.Load(assets, "dog_games.pag")
                4 -> PAGFile.Load(assets, "rabbit_games.pag")
                5 -> PAGFile.Load(assets, "bear_games.pag")
                else -> null
            }
            // 医疗
            31 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_medicine.pag")
                2 -> PAGFile.Load(assets, "cat_medicine.pag")
                3 -> PAGFile.Load(assets, "dog_medicine.pag")
                4 -> PAGFile.Load(assets, "rabbit_medicine.pag")
                5 -> PAGFile.Load(assets, "bear_medicine.pag")
                else -> null
            }

            32 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_inject.pag")
                2 -> PAGFile.Load(assets, "cat_inject.pag")
                3 -> PAGFile.Load(assets, "dog_inject.pag")
                4 -> PAGFile.Load(assets, "rabbit_inject.pag")
                5 -> PAGFile.Load(assets, "bear_inject.pag")
                else -> null
            }

            33 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_ambulance.pag")
                2 -> PAGFile.Load(assets, "cat_ambulance.pag")
                3 -> PAGFile.Load(assets, "dog_ambulance.pag")
                4 -> PAGFile.Load(assets, "rabbit_ambulance.pag")
                5 -> PAGFile.Load(assets, "bear_ambulance.pag")
                else -> null
            }
            // 爱好
            41 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_music.pag")
                2 -> PAGFile.Load(assets, "cat_music.pag")
                3 -> PAGFile.Load(assets, "dog_music.pag")
                4 -> PAGFile.Load(assets, "rabbit_music.pag")
                5 -> PAGFile.Load(assets, "bear_music.pag")
                else -> null
            }

            42 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_art.pag")
                2 -> PAGFile.Load(assets, "cat_art.pag")
                3 -> PAGFile.Load(assets, "dog_art.pag")
                4 -> PAGFile.Load(assets, "rabbit_art.pag")
                5 -> PAGFile.Load(assets, "bear_art.pag")
                else -> null
            }

            43 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_martial_arts.pag")
                2 -> PAGFile.Load(assets, "cat_martial_arts.pag")
                3 -> PAGFile.Load(assets, "dog_martial_arts.pag")
                4 -> PAGFile.Load(assets, "rabbit_martial_arts.pag")
                5 -> PAGFile.Load(assets, "bear_martial_arts.pag")
                else -> null
            }
            // 活动
            51 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_climb_mountains.pag")
                2 -> PAGFile.Load(assets, "cat_climb_mountains.pag")
                3 -> PAGFile.Load(assets, "dog_climb_mountains.pag")
                4 -> PAGFile.Load(assets, "rabbit_climb_mountains.pag")
                5 -> PAGFile.Load(assets, "bear_climb_mountains.pag")
                else -> null
            }

            52 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_write_letters.pag")
                2 -> PAGFile.Load(assets, "cat_write_letters.pag")
                3 -> PAGFile.Load(assets, "dog_write_letters.pag")
                4 -> PAGFile.Load(assets, "rabbit_write_letters.pag")
                5 -> PAGFile.Load(assets, "bear_write_letters.pag")
                else -> null
            }

            53 -> when (petType) {
                1 -> PAGFile.Load(assets, "sheep_shopping.pag")
                2 -> PAGFile.Load(assets, "cat_shopping.pag")
                3 -> PAGFile.Load(assets, "dog_shopping.pag")
                4 -> PAGFile.Load(assets, "rabbit_shopping.pag")
                5 -> PAGFile.Load(assets, "bear_shopping.pag")
                else -> null
            }

            else -> null
        }
    }

    /**
     * Picks one candidate uniformly; with four files the index is 0 to 3. The chosen file's path
     * is handed to viewModel.selectBubblePag before it is returned.
     */
    internal fun pickRandomPag(): PAGFile? {
        val list = pagFiles
        if (list.isNullOrEmpty()) {
            return null
        }
        val index = Random.Default.nextInt(list.size)
        return list[index].also { viewModel.selectBubblePag(it.path()) }
    }

    // endregion

    // region navigation method

    private fun onInteractivePrimaryClick(view: View) {
        viewModel.updateBubbleType()
        showLevel3Packs()
        AnalyticsHelper.trackOperation("2", "pet_page_click", "2")
        interactiveType = 2
        AnalyticsHelper.trackOperation(viewModel.bubbleType.toString(), "pet_interactive_click", interactiveType.toString())
    }

    private var interactiveType: Int? = null

    /**
     * Tapping the pet does the same as tapping the status bubble.
     */
    private fun onInteractiveSecondaryClick(view: View) {
        viewModel.updateBubbleType()
        showLevel3Packs()
        AnalyticsHelper.trackOperation("2", "pet_page_click", "2")
        interactiveType = 2
        AnalyticsHelper.trackOperation(viewModel.bubbleType.toString(), "pet_interactive_click", interactiveType.toString())
    }

    /**
     * Acts only once the pet is loaded, as navigateHome does; it also sends the one-time
     * firstBackExp report that onPause would otherwise send.
     */
    private fun onHomeBackClick(view: View) {
        viewModel.pet?.let { pet ->
            navigateHome()
            AnalyticsHelper.trackOperation("1", "pet_page_click", "2")
            if (SharedPrefsUtil.getBooleanWithDefault("is_one_exp", true)) {
                AnalyticsHelper.trackOperation(firstBackExp.toString(), "firstback_exp")
                SharedPrefsUtil.putBoolean2("is_one_exp", false)
            }
        }
    }

    private fun onRenameClick(view: View) {
        showRenameDialog()
    }

    private fun onCoinShopClick(view: View) {
        // Both events are sent before navigating to the gold store.
        AnalyticsHelper.trackOperation(_operationCode = "coin_shop_show", entrance = "2")
        AnalyticsHelper.trackOperation("7", "pet_page_click", "2")
        openGoldStore()
    }

    private fun onLevel2TabClick(view: View) {
        // Marks the interaction as coming from the pack tab (1), as reported later by level-2 item
        // clicks.
        interactiveType = 1
        showLevel2Packs()
    }

    private fun onToggleClick(view: View) {
        togglePetView()
    }

    private fun onCoinClick(view: View) {
        showCountDownToast()
    }

    private fun onPropStoreClick(view: View) {
        openPropStore(false)
    }

    /**
     * Does nothing until the pet record has loaded. currentPage is set to 4 before the analytics
     * call that reads it, then the select-pet screen is opened.
     */
    private fun navigateHome() {
        viewModel.pet?.let { m ->
            onHomeBackClickTrack(m)
            MainActivity.currentPage = 4
            AnalyticsHelper.trackOperation(null, "pet_home_show", MainActivity.currentPage.toString(), m.pet.type.toString())
            val directions = PetFragmentDirections.factory.toSelectPetFragment()
            findNavController().navigate(directions)
        }
    }

    private fun onHomeBackClickTrack(m: PetWithProp) {
        AnalyticsHelper.trackOperation(m.pet.type.toString(), "pet_home_back")
    }

    /**
     * trackEvent is false from the shop button and true when reached from a level-3 item, which is
     * then passed as v.
     */
    private fun openPropStore(trackEvent: Boolean, v: PackPropLevel3ItemBean? = null) {
        PropStoreFragment.navigateToPropStore(
            findNavController(),
            R.id.action_petFragment_to_propStoreFragment,
            args.petId,
            trackEvent,
            v
        )
    }

    /**
     * Opens the gold store for this pet through the navigation action.
     */
    private fun openGoldStore() {
        GoldStoreFragment.navigateToGoldStore(
            findNavController(),
            R.id.action_petFragment_to_goldStoreFragment,
            args.petId
        )
    }

    // endregion

    // region pet view method

    private fun togglePetView() {
        when (viewModel.statusIndex) {
            2 -> showBubbleView()
            3 -> showLevel2Packs()
        }
    }

    /**
     * Resets the panel to state 1: only the bubble and pack button stay visible, and the bubble
     * resumes playing.
     */
    private fun showBubbleView() {
        binding.pagViewPackBubble.visibility = View.VISIBLE
        viewModel.statusIndex = 1

        binding.recyclerViewPack2.visibility = View.GONE
        binding.imgPackBack.visibility = View.GONE

        binding.recyclerViewPack3.visibility = View.GONE

        binding.imgLeftMore.visibility = View.GONE

        binding.imgRightMore.visibility = View.GONE

        binding.imgPack.visibility = View.VISIBLE

        binding.pagViewPackBubble.play()
    }

    /**
     * Updates the group items without changing visibility or statusIndex, for use while the list
     * may already be on screen.
     */
    internal fun refreshLevel2Packs() {
        level2Items?.let { level2Adapter.setItems(it) }
    }

    /**
     * Moves to state 2. The bubble is paused and hidden even when no items are loaded yet, while
     * the list views only change when level2Items is set.
     */
    internal fun showLevel2Packs() {
        if (binding.pagViewPackBubble.isPlaying) {
            binding.pagViewPackBubble.pause()
        }
        binding.pagViewPackBubble.visibility = View.GONE

        viewModel.statusIndex = 2

        level2Items?.let { items ->
            binding.imgPack.visibility = View.GONE

            binding.imgPackBack.visibility = View.VISIBLE
            binding.recyclerViewPack2.visibility = View.VISIBLE

            binding.imgLeftMore.visibility = View.VISIBLE
            binding.imgRightMore.visibility = View.VISIBLE

            binding.recyclerViewPack3.visibility = View.GONE

            level2Adapter.setItems(items)
            level2Adapter.notifyDataSetChanged()
        }

    }

    /**
     * Moves to state 3 only once the pet has loaded; the list is rebuilt from the current
     * bubbleType and the pet's props on every call.
     */
    internal fun showLevel3Packs() {
        viewModel.pet?.let { m ->
            binding.pagViewPackBubble.visibility = View.GONE
            if (binding.pagViewPackBubble.isPlaying) {
                binding.pagViewPackBubble.pause()
            }

            viewModel.statusIndex = 3

            binding.imgPack.visibility = View.GONE

            binding.imgPackBack.visibility = View.VISIBLE
            binding.recyclerViewPack2.visibility = View.GONE

            binding.imgLeftMore.visibility = View.GONE

            binding.imgRightMore.visibility = View.GONE

            binding.recyclerViewPack3.visibility = View.VISIBLE

            val list = FaceUiHelper.buildPropGroups(viewModel.bubbleType, m.props)

            level3Adapter.setItems(list)
            level3Adapter.notifyDataSetChanged()

        }
    }

    /**
     * Attached only in showCountDownComplete, so the reward can be claimed only once the completed
     * state is shown.
     */
    private fun onRewardCollectClick(view: View) {
        receiveCountDownReward()
        AnalyticsHelper.trackOperation("6", "pet_page_click", "2")
    }

    // endregion

    // region count down method

    internal fun onCountDownStart() {
        binding.imgCountdownCompleted.visibility = View.GONE
        binding.imgTiming.visibility = View.VISIBLE
        binding.tvMin.visibility = View.VISIBLE
        binding.tvSec.visibility = View.VISIBLE
    }

    /**
     * Only a null cause shows the completed state; with any throwable the views are left
     * unchanged.
     */
    internal fun onCountDownFinish(cause: Throwable?) {
        if (cause == null) showCountDownComplete()
    }

    /**
     * Clears the timer text, loops the completion animation from its start and makes the completed
     * icon claimable.
     */
    private fun showCountDownComplete() {
        binding.imgTiming.visibility = View.INVISIBLE
        binding.tvMin.text = ""
        binding.tvMin.visibility = View.INVISIBLE
        binding.tvSec.text = ""
        binding.tvSec.visibility = View.INVISIBLE
        binding.imgCountdownCompleted.visibility = View.VISIBLE
        binding.pagViewCountdownCompleted.visibility = View.VISIBLE
        binding.pagViewCountdownCompleted.setProgress(0.0)
        binding.pagViewCountdownCompleted.setPath(COUNTDOWN_COMPLETE_PAG)
        binding.pagViewCountdownCompleted.setRepeatCount(-1)
        binding.pagViewCountdownCompleted.play()
        binding.imgCountdownCompleted.setOnClickListener { onRewardCollectClick(it) }
    }

    /**
     * Plays the level-up animation once. Its one-shot listener runs onLevelUpStart on the main
     * thread at start, and at the end hides the view and removes itself; it is added before play
     * so the start callback is not missed.
     */
    internal fun showLevelUpAnimation() {
        val listener = object : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView?) {
                lifecycleScope.launch(Dispatchers.Main) { onLevelUpStart() }
            }

            override fun onAnimationCancel(p0: PAGView?) {
            }

            override fun onAnimationEnd(p0: PAGView?) {
                binding.pagViewLevelUp.visibility = View.GONE
                binding.pagViewLevelUp.removeListener(this)
            }

            override fun onAnimationRepeat(p0: PAGView?) {
            }

            override fun onAnimationUpdate(p0: PAGView?) {
            }

        }

        binding.pagViewLevelUp.setPath(LEVEL_UP_PAG)
        binding.pagViewLevelUp.setRepeatCount(1)
        binding.pagViewLevelUp.setProgress(0.0)
        binding.pagViewLevelUp.addListener(listener)
        binding.pagViewLevelUp.play()
    }

    /**
     * Only a toast and two analytics events; the countdown itself is unchanged.
     */
    private fun showCountDownToast() {
        Toast.makeText(requireContext(), R.string.count_down_toast, Toast.LENGTH_SHORT).show()
        AnalyticsHelper.trackOperation("2", "coin_click")
        AnalyticsHelper.trackOperation("6", "pet_page_click", "2")
    }

    // endregion

    // region guide method

    companion object {

        private const val PROP_PACK_BUBBLE_PAG = "assets://prop_pack_bubble.pag"
        private const val COUNTDOWN_COMPLETE_PAG = "assets://countdown_complete.pag"
        private const val LEVEL_UP_PAG = "assets://level_up.pag"

        /**
         * Static, so it is shared by every instance and keeps its last value until changed.
         */
        var pageSource: String = ""

        /**
         * A mutable property already generates a JVM setter named setPageSource, so this function
         * needs another JVM name to avoid a signature clash.
         */
        @JvmName("changePageSource")
        fun setPageSource(source: String) {
            pageSource = source
        }
    }

    /**
     * The flag is cleared before the guide is shown, so it appears at most once even if the user
     * skips it; finishing the pack step opens the group list so the screen follows the guide.
     */
    private fun showPetGuide() {
        val show = SharedPrefsUtil.getBooleanWithDefault("PET_GUIDE_ENABLE", true)
        if (show) {
            SharedPrefsUtil.putBoolean2("PET_GUIDE_ENABLE", false)
            PetGuideDialog.PetGuideBuilder(requireContext())
                .setListener(object : PetGuideDialog.PetGuideListener {

                    override fun onShown() {
                        AnalyticsHelper.trackOperation("1", "pet_lead_show")
                        AnalyticsHelper.trackOperation(_operationCode = "petpage_lead_show")
                    }

                    override fun onSkip(step: Int) {
                        AnalyticsHelper.trackOperation(step.toString(), "pet_lead_skip")
                    }

                    override fun onPetStepDone() {
                        AnalyticsHelper.trackOperation("2", "pet_lead_show")
                        reportPetLeadClick()
                    }

                    override fun onPackStepDone() {
                        showLevel2Packs()
                        AnalyticsHelper.trackOperation("3", "pet_lead_show")
                        reportPetLeadClick()
                    }

                    override fun onPropStepDone() {
                        AnalyticsHelper.trackOperation("4", "pet_lead_show")
                        reportPetLeadClick()
                    }

                    override fun onGoldStepDone() {
                        AnalyticsHelper.trackOperation(_operationCode = "petpage_lead_finish")
                        reportPetLeadClick()
                    }

                })
                .create()
                .show()
        }
    }

    /**
     * Sent after each finished guide step, from the pet step through the gold step.
     */
    fun reportPetLeadClick() {
        AnalyticsHelper.trackOperation("1", "petpage_lead_click")
    }

    // endregion

}
