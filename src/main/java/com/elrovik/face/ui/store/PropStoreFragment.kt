/*
 * Runs a pet's prop shop screen: a vertical list of purchasable props and, when the pet owns
 * props, a horizontal backpack list. A Room-style flow from PetApi.observePetRecords drives both
 * lists, the gold label and the backpack visibility, storing each record in the view model for the
 * click handlers to read. Tapping a prop either starts a reward ad or checks gold, and all paths
 * converge on obtainProp, which shows a success dialog when the server reports success. Choosing
 * to use a prop writes its type into the previous back-stack entry's SavedStateHandle and pops
 * back.
 */
package com.elrovik.face.ui.store

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.databinding.FragmentPropStoreBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.PackPropLevel3ItemBean
import com.elrovik.face.ui.PropBean
import com.elrovik.face.ui.PropPackBean
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.GetPropDialog
import com.elrovik.face.ui.dialog.PagLoadingDialog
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tasks.AdConfig
import java.util.concurrent.TimeUnit

class PropStoreFragment : BackPressFragment() {

    companion object {
        /**
         * Packs the three arguments that onCreate reads back; a null pack level is stored as 0 so
         * the key is always present.
         */
        fun navigateToPropStore(
            navController: NavController, @IdRes destId: Int, petId: Long,
            isShowSub: Boolean, packLeve: PackPropLevel3ItemBean?
        ) {
            val bundle = Bundle()
            bundle.putLong("pet_id", petId)
            bundle.putBoolean("is_show_sub", isShowSub)
            if (packLeve != null) {
                bundle.putInt("packPropLeve", packLeve.propType)
            } else {
                bundle.putInt("packPropLeve", 0)
            }
            navController.navigate(destId, bundle)
        }
    }

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: FragmentPropStoreBinding

    private val viewModel by viewModels<PropStoreViewModel>()

    private var showSub: Boolean = false
    lateinit var propAdapter: PropStoreAdapter
    lateinit var packAdapter: PropStorePackAdapter
    /**
     * Horizontal offsets for the backpack list: 28dp at the outer ends and 6dp between neighbours,
     * giving 12dp between two inner items.
     */
    private var edgePadding = AppUtil.dpToPxInt(28f)
    private var itemGap = AppUtil.dpToPxInt(6f)
    /**
     * Vertical offsets for the prop list: 68dp above the first item and 12dp on each side of the
     * others.
     */
    private var wideEdgePadding = AppUtil.dpToPxInt(68f)
    private var smallGap = AppUtil.dpToPxInt(12f)
    /**
     * Read with getInt, which yields 0 when the key is absent, so after onCreate this holds a
     * number rather than null.
     */
    private var packPropLevel: Int? = null

    /**
     * Blocks a second reward ad from starting while one is loading; cleared only by
     * dismissRewardDialog.
     */
    private var rewardInProgress = false
    private var rewardDialog: PagLoadingDialog? = null
    private var succeedDialog: GetPropDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPropStoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pet id keys the observed records, purchases and the gold store navigation, so it is
        // set before any view work.
        viewModel.selectedId = requireArguments().getLong("pet_id")
        showSub = requireArguments().getBoolean("is_show_sub")
        packPropLevel = requireArguments().getInt("packPropLeve")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        succeedDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The VIP prompt needs both the "6" subscription check and the caller's request, and is
        // skipped for active VIPs.
        if (SubscribeUtil.isSubscribed("6")) {
            if (showSub && !PrivilegeManager.isVipActive()) {
                showVipPopup()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.imgGold.setOnClickListener {
            navigateToGoldStore(false)
            AnalyticsHelper.trackOperation(_operationCode = "coin_shop_show", entrance = "2")
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // The last item's bottom offset comes from viewModel.cornerRadius, which the collector
        // sets to 152dp when the pet owns props (when updateState shows the backpack) and 12dp
        // otherwise.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                when {
                    // 第一项
                    position == 0 -> {
                        outRect.top = wideEdgePadding
                        outRect.bottom = smallGap
                    }
                    // 最后一项
                    position == propAdapter.itemCount - 1 -> {
                        outRect.top = smallGap
                        outRect.bottom = viewModel.cornerRadius
                    }
                    // 中间项
                    else -> {
                        outRect.top = smallGap
                        outRect.bottom = smallGap
                    }
                }
            }
        })
        propAdapter = PropStoreAdapter(packPropLevel)
        propAdapter.setOnPropClickListener { prop: PropBean ->
            AnalyticsHelper.trackOperation(_operationCode = "prop_shop_click")
            // Locked props only show a toast; nothing is bought or navigated.
            if (prop.lock) {
                Toast.makeText(
                    requireContext(),
                    R.string.low_level,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Any get_way other than these three values makes the tap do nothing past the
                // analytics event.
                when (prop.templateProp.get_way) {
                    "AD" -> {
                        showRewardAd(prop)
                    }
                    "GOLD_10" -> {
                        // If no record has arrived yet the database is null and the tap is
                        // ignored; with fewer than 10 gold the user is sent to the gold store with
                        // isPutFresh true instead.
                        val pet = viewModel.database?.pet
                        pet?.let {
                            if (pet.gold < 10) {
                                navigateToGoldStore(true)
                                AnalyticsHelper.trackOperation(_operationCode = "coin_shop_show", entrance = "1")
                            } else {
                                obtainProp(prop)
                            }
                        }
                    }
                    "GOLD_20" -> {
                        val pet = viewModel.database?.pet
                        pet?.let {
                            if (pet.gold < 20) {
                                navigateToGoldStore(true)
                                AnalyticsHelper.trackOperation(_operationCode = "coin_shop_show", entrance = "1")
                            } else {
                                obtainProp(prop)
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.setAdapter(propAdapter)

        // Templates are fetched once and reused for every emission, while the pet's owned props
        // and gold come from each new record.
        val templateProps = PetApi.getPropTemplates()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops with the view; the flow
            // itself runs on IO and values arrive back on the main thread.
            PetApi.observePetRecords(viewModel.selectedId).flowOn(Dispatchers.IO).collect { it ->
                if (it != null) {
                    viewModel.database = it
                    // updateState reads viewModel.database, so the record must be stored first.
                    updateState()

                    viewModel.cornerRadius =
                        if (it.props.isNotEmpty()) AppUtil.dpToPxInt(152f) else AppUtil.dpToPxInt(
                            12f
                        )
                    binding.tvGold.text = it.pet.gold.toString()

                    // The whole prop list is rebuilt and fully redrawn on every emission.
                    propAdapter.setPacks(
                        FaceUiHelper.buildCareItems(
                            templateProps,
                            it.props,
                            it.pet
                        )
                    )
                    propAdapter.notifyDataSetChanged()

                    if (packPropLevel != null) {
                        // Integer division by 10 turns the pack level into a list position, e.g.
                        // 23 becomes position 2.
                        val offset = packPropLevel!! / 10
                        binding.recyclerView.layoutManager = LinearLayoutManager(context)
                        // Posted so the RecyclerView has its measured height; the offset centres
                        // the row, e.g. height 1200 and first child 300 gives 600 - 150 = 450 px
                        // from the top. Because this sits in the collector, the list re-centres on
                        // every emission.
                        binding.recyclerView.post {
                            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                offset, binding.recyclerView.height / 2 - (binding.recyclerView.getChildAt(
                                    0
                                )?.height?.div(2) ?: 0)
                            )
                        }
                    }
                }
            }
        }
        AnalyticsHelper.trackOperation(_operationCode = "prop_shop_show")
    }

    /**
     * Called once, when the backpack RecyclerView has no adapter yet, so the decoration is added
     * only a single time; later updates go through packAdapter.setPacks.
     */
    private fun setupPackList(props: List<Prop>) {
        binding.recyclerViewPack.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        binding.recyclerViewPack.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapterPosition = parent.getChildAdapterPosition(view)
                when {
                    adapterPosition == 0 -> {
                        outRect.left = edgePadding
                        outRect.right = itemGap
                    }
                    adapterPosition == packAdapter.itemCount - 1 -> {
                        outRect.left = itemGap
                        outRect.right = edgePadding
                    }
                    else -> {
                        outRect.left = itemGap
                        outRect.right = itemGap
                    }
                }
            }
        })
        packAdapter = PropStorePackAdapter()

        // Owned props are grouped by type so each pack shows one kind of prop.
        packAdapter.setPacks(FaceUiHelper.groupPropsByType(props))
        packAdapter.setOnPackClickListener { pack: PropPackBean ->
            AppLog.logDebug("PropStoreFragment", "use prop: $pack")
            // A pack is only built from a non-empty group, and its first prop's type identifies
            // the whole pack for the caller screen.
            setUsePropType(pack.props[0].type)
            AnalyticsHelper.trackOperation(_operationCode = "prop_backpack_use")
            findNavController().navigateUp()
        }

        binding.recyclerViewPack.adapter = packAdapter
    }

    private fun obtainProp(prop: PropBean) {
        AppLog.logDebug("PropStoreFragment", "obtainProp")
        // Runs the request on IO; the success dialog is switched back to Main because it touches
        // views.
        lifecycleScope.launch(Dispatchers.IO) {
            PetApi.obtainProp(
                viewModel.selectedId,
                prop.templateProp.get_way,
                { rsp ->
                    AppLog.logDebug("PropStoreFragment", rsp.toString())
                    // Only a zero code with this exact message opens the success dialog; other
                    // responses only get logged.
                    if (rsp.code == 0) {
                        if (rsp.message == "Get prop succeed") {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showSucceedDialog(prop)
                            }
                        } else {
                            rsp.data?.isEmpty()
                        }
                    }
                },
                prop.templateProp
            )
            // Tracked once PetApi.obtainProp returns, independently of the response code handled
            // in the callback.
            AnalyticsHelper.trackOperation(_operationCode = "prop_shop_success")
        }
    }

    /**
     * Lets the user claim an ad prop without watching an ad at most once per hour, using a
     * timestamp kept in shared preferences.
     */
    private fun obtainPropWithCooldown(prop: PropBean) {
        val lastGetTime = SharedPrefsUtil.getLong2("AD_PROP_GET_TIME_MILL", 0)
        val currentTime = System.currentTimeMillis()
        val oneHour = TimeUnit.HOURS.toMillis(1)
        val timeDiff = currentTime - lastGetTime
        // The timestamp is saved before the request, so the hour starts counting as soon as the
        // claim is made.
        if (timeDiff >= oneHour) {
            AppLog.logDebug("PetFragment", "obtainProp")
            SharedPrefsUtil.putLong2("AD_PROP_GET_TIME_MILL", currentTime)
            obtainProp(prop)
        } else {
            // Remaining time is shown in whole minutes, or in seconds under one minute: 20 min 30
            // s elapsed leaves 39 min 30 s and shows 39 minutes, while 45 s left shows 45 seconds.
            val remainingTime = oneHour - timeDiff
            val minutes = remainingTime / TimeUnit.MINUTES.toMillis(1)
            if (minutes > 0) {
                Toast.makeText(
                    requireContext(),
                    String.format(getString(R.string.enable_after_min_), minutes),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val seconds = remainingTime / TimeUnit.SECONDS.toMillis(1)
                Toast.makeText(
                    requireContext(),
                    String.format(getString(R.string.enable_after_sec_), seconds),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Clears the in-progress flag together with the loading dialog so the next ad tap is accepted.
     */
    private fun dismissRewardDialog() {
        rewardInProgress = false
        rewardDialog?.dismiss()
    }

    private fun showRewardAd(prop: PropBean) {
        if (rewardInProgress) {
            return
        }
        rewardInProgress = true
        // Any leftover loading dialog is closed before a new one replaces the reference.
        rewardDialog?.dismiss()
        rewardDialog = PagLoadingDialog.PagLoadingDialogBuilder(requireContext()).create()
        rewardDialog?.show()

        // Tags the container view passed to RewardAd.show with the prop-shop placement.
        binding.layoutGold.setTag(AdTag("_propshop"))
        RewardAd.show(
            requireActivity(),
            binding.layoutGold,
            468,
            TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value,
            object : AdManager.AdLoadDataListener() {
                // The prop is granted only on the earned-reward callback, not when the ad merely
                // shows.
                override fun onEarnedReward(data: AdData?) {
                    AppLog.logDebug("PropStoreFragment", "onEarnedReward")
                    // 获取道具
                    obtainProp(prop)
                }

                override fun onAdShowFail(data: AdData?) {
                    super.onAdShowFail(data)
                    AppLog.logDebug("PropStoreFragment", "onAdShowFail")
                    dismissRewardDialog()
                    showAdLoadFailedToast()
                }

                override fun onAdLoadFail(adSdk: AdSdkParam?, code: Int, msg: String?) {
                    super.onAdLoadFail(adSdk, code, msg)
                    AppLog.logDebug("PropStoreFragment", "onAdLoadFail")
                    dismissRewardDialog()
                    // Load failure code -666 falls back to the hourly cooldown grant instead of a
                    // failure toast.
                    if (code == -666) {
                        obtainPropWithCooldown(prop)
                    } else {
                        showAdLoadFailedToast()
                    }
                }

                override fun onAdShowed(data: AdData) {
                    super.onAdShowed(data)
                    AppLog.logDebug("PropStoreFragment", "onAdShowed")

                    // The loading dialog closes as soon as the ad is on screen, which also
                    // re-enables ad taps.
                    dismissRewardDialog()
                }
            }
        )
    }

    private fun navigateToGoldStore(isPutFresh: Boolean) {
        GoldStoreFragment.navigateToGoldStore(
            findNavController(),
            R.id.goldStoreFragment,
            viewModel.selectedId,
            1,
            isPutFresh
        )
    }

    private fun showSucceedDialog(prop: PropBean) {
        AnalyticsHelper.trackOperation(_operationCode = "prop_popup_show")
        // Only one success dialog exists at a time; the old one is dismissed before the reference
        // is replaced.
        succeedDialog?.dismiss()
        succeedDialog = GetPropDialog.GetPropDialogBuilder(requireContext())
            .setPropBean(prop)
            .setListener { useProp ->
                if (useProp) {
                    AnalyticsHelper.trackOperation("1", "prop_popup_click")
                    // 使用
                    setUsePropType(prop.templateProp.type)
                    findNavController().navigateUp()
                } else {
                    // 确认
                    AnalyticsHelper.trackOperation("2", "prop_popup_click")
                }
            }.create()
        succeedDialog?.setOnDismissListener {

        }
        // Back is handled on key-up only, so one press dismisses and logs "3" once; returning true
        // consumes the event.
        succeedDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                succeedDialog?.dismiss()
                AnalyticsHelper.trackOperation("3", "prop_popup_click")
                true
            } else {
                false
            }
        }
        succeedDialog?.show()
    }

    private fun showVipPopup() {
        // The popup opens at most once per day as judged by TimeUtil.isSameDay against the last
        // stored show time.
        val lastShowTime = SharedPrefsUtil.getLong2("DAILY_SHOW_VIP_IN_PROP_STORE", 0)
        val currentTime = System.currentTimeMillis()
        if (!TimeUtil.isSameDay(lastShowTime, currentTime)) {
            SharedPrefsUtil.putLong2("DAILY_SHOW_VIP_IN_PROP_STORE", currentTime)
            (requireActivity() as MainActivity).navigateSubScene(
                "6",
                lifecycleScope,
                lifecycle
            )
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    /**
     * The screen below reads "usePropType" from its SavedStateHandle after navigateUp; if there is
     * no previous entry the value is silently dropped.
     */
    private fun setUsePropType(usePropType: Int) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "usePropType",
            usePropType
        )
    }

    private fun showAdLoadFailedToast() {
        Toast.makeText(requireContext(), R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Must run after viewModel.database is assigned, since the non-empty branch dereferences it
     * with !!.
     */
    private fun updateState() {
        if (viewModel.database?.props?.isEmpty() == true) {
            binding.viewBottom.visibility = View.GONE
            binding.tvPack.visibility = View.GONE
            binding.recyclerViewPack.visibility = View.GONE

        } else {
            // The adapter being null marks the first time props exist, which is when setupPackList
            // wires the list and decoration.
            if (binding.recyclerViewPack.adapter == null) {
                setupPackList(viewModel.database!!.props)
            } else {
                packAdapter.setPacks(FaceUiHelper.groupPropsByType(viewModel.database!!.props))
                packAdapter.notifyDataSetChanged()
            }

            binding.viewBottom.visibility = View.VISIBLE
            binding.tvPack.visibility = View.VISIBLE
            binding.recyclerViewPack.visibility = View.VISIBLE
        }
    }
}
