/*
 * Shows a two-column grid of store goods for one pet, keeps the pet's gold count live from a
 * database flow, and lets the user claim goods either by watching a reward ad or, for VIP members,
 * directly. navigateToGoldStore packs the arguments that onCreate reads back, so the pet id and
 * entrance are fixed before any view work. Every claim goes through obtainGoods, whose result
 * plays a gold-adding PAG animation, or defers it to onResume, and then reloads the goods list. Ad
 * requests are guarded by rewardLoading and a loading dialog that the load-fail, showed and
 * show-fail callbacks clear.
 */
package com.elrovik.face.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.pet.GoldOwnOrSpendReward
import com.elrovik.face.data.pet.Goods
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.pet.PetApiRsp
import com.elrovik.face.databinding.FragmentGoldStoreBinding
import com.elrovik.face.lib.ad.AdManager
import com.elrovik.face.lib.ad.AdTag
import com.elrovik.face.lib.ad.usercase.RewardAd
import com.elrovik.face.lib.tf.TFManager
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.ui.dialog.PagLoadingDialog
import com.elrovik.face.utils.AnalyticsHelper
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.sdk.ad.AdSdkParam
import com.sdk.ad.data.AdData
import tasks.AdConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import org.libpag.PAGFile
import org.libpag.PAGView

class GoldStoreFragment : BackPressFragment() {

    private lateinit var binding: FragmentGoldStoreBinding
    /**
     * Set when a successful claim result arrives while the fragment is not resumed; onResume
     * consumes it once and plays the animation then.
     */
    private var pendingGoldAnimation = false
    /**
     * Comes from the "is_show_sub" argument and only gates the daily VIP prompt in onResume.
     */
    private var showSubscribe = false

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads exactly, including the mixed-case
         * "click_Entrance"; the default entrance 2 equals the field's own default.
         */
        fun navigateToGoldStore(
            navController: NavController,
            @IdRes destinationId: Int,
            petId: Long,
            clickEntrance: Int = 2,
            isShowSub: Boolean = false
        ) {
            val bundle = Bundle().apply {
                putLong("pet_id", petId)
                putInt("click_Entrance", clickEntrance)
                putBoolean("is_show_sub", isShowSub)
            }
            navController.navigate(destinationId, bundle)
        }
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle; keys missing from
        // a bundle fall back to 0 or false.
        petId = requireArguments().getLong("pet_id")
        clickEntrance = requireArguments().getInt("click_Entrance")
        showSubscribe = requireArguments().getBoolean("is_show_sub")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener shows the PAG view when the animation starts and hides it when it ends;
        // onDestroyView removes it, so each created view registers it once.
        binding.pagViewAddGold.addListener(animationListener)

        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

        adapter = GoldStoreAdapter(requireContext())
        // Only the ids "ad" and "vip" are handled; clicks on goods with any other id do nothing.
        adapter.setOnGoodsClickListener { goods ->
            when(goods.id){
                "ad" -> {
                    showRewardAd(goods)
                    // 埋点：点击金币商城免费赚金币
                    AnalyticsHelper.trackOperation("0",
                        "coin_shop_click", clickEntrance.toString())
                }
                "vip" -> {
                    // Members claim directly, and the enable flag stops repeat taps until the list
                    // reloads; non-members get scene "7" instead. The click is tracked in both
                    // cases.
                    if (PrivilegeManager.isVipActive()) {
                        if (goods.enable) {
                            // 避免重复点击
                            goods.enable = false
                            obtainGoods(goods)
                        }
                    } else {
                        showVipPromptDialog()
                    }

                    // 埋点：点击金币商城VIP道具
                    AnalyticsHelper.trackOperation(goods.id, "coin_shop_click", clickEntrance.toString())
                }
            }
        }
        binding.recyclerView.adapter = adapter

        // Collected in the view lifecycle scope so it stops with the view; a null pet leaves the
        // last shown gold value.
        viewLifecycleOwner.lifecycleScope.launch {
            PetApi.observePetById(this@GoldStoreFragment.petId).flowOn(Dispatchers.IO).collect { pet ->
                if (pet != null) {
                    binding.tvGold.text = pet.gold.toString()
                }
            }
        }

        loadGoods()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before onCreateView throws.
        binding = FragmentGoldStoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // All three conditions must hold, and showDailyVipPrompt further limits the prompt to once
        // per day.
        if(SubscribeUtil.isSceneEnabled("6") && showSubscribe && !PrivilegeManager.isVipActive()) {
            showDailyVipPrompt()
        }
        if(pendingGoldAnimation) {
            // Cleared before playing so a deferred animation plays only once.
            pendingGoldAnimation = false
            startGoldAddAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.pagViewAddGold.removeListener(animationListener)
        binding.pagViewAddGold.stop()
        binding.pagViewAddGold.freeCache()
    }

    private fun startGoldAddAnimation() {
        // Progress is reset and the composition reloaded from assets on every call, so each claim
        // replays the animation from its start.
        binding.pagViewAddGold.progress = 0.0
        // 加载Pag文件
        binding.pagViewAddGold.composition = PAGFile.Load(resources.assets, "gold_adding_2.pag")
        // 开始播放动画
        binding.pagViewAddGold.play()

        AppLog.logDebug("GoldStoreFragment", "addGoldAnimate")
    }

    private fun claimAdGoods(goods: Goods) {
        // One-hour cooldown between ad-gold claims, kept as a timestamp in preferences. Example:
        // claimed 20 min 30 s ago leaves 39 min 30 s, and truncating division gives minLeft 39;
        // with 45 s left minLeft is 0 and the seconds toast shows 45.
        val petFragmentAdGoldTime: Long = SharedPrefsUtil.getLong2("AD_GOLD_GET_TIME_MILL", 0)
        val currentTime = System.currentTimeMillis()
        val passedTime = currentTime - petFragmentAdGoldTime
        val oneHourMill = TimeUnit.HOURS.toMillis(1)
        if (passedTime >= oneHourMill) {
            AppLog.logDebug("PetFragment", "obtainProp")
            // The timestamp is written before obtainGoods runs, so the cooldown starts whatever
            // the claim's result.
            SharedPrefsUtil.putLong2("AD_GOLD_GET_TIME_MILL", currentTime)

            //领取金币
            obtainGoods(goods)
        } else {
            val minLeft: Long = (oneHourMill - passedTime) / TimeUnit.MINUTES.toMillis(1)
            if (minLeft > 0) {
                Toast.makeText(
                    requireContext(),
                    String.format(getString(R.string.enable_after_min_), minLeft),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val secLeft = (oneHourMill - passedTime) / TimeUnit.SECONDS.toMillis(1)
                Toast.makeText(
                    requireContext(),
                    String.format(getString(R.string.enable_after_sec_), secLeft),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * True from the start of showRewardAd until a load-fail, showed or show-fail callback, so
     * overlapping ad requests are ignored.
     */
    private var rewardLoading = false
    private val animationListener = object: PAGView.PAGViewListener{
        override fun onAnimationCancel(pagView: PAGView?) {

        }

        override fun onAnimationEnd(pagView: PAGView?) {
            binding.pagViewAddGold.visibility = View.GONE
        }

        override fun onAnimationRepeat(pagView: PAGView?) {

        }

        override fun onAnimationStart(pagView: PAGView?) {
            binding.pagViewAddGold.visibility = View.VISIBLE
        }

        override fun onAnimationUpdate(pagView: PAGView?) {

        }

    }

    /**
     * Fetches the goods on the IO dispatcher, then replaces the adapter data and redraws the whole
     * grid on the main thread.
     */
    private fun loadGoods() {
        lifecycleScope.launch {
            val goodsList = withContext(Dispatchers.IO) {
                PetApi.getAllGoods()
            }
            adapter.setData(goodsList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The request runs on IO, and its callback is relaunched on Main because it touches views and
     * shows toasts. Only code 0 plays the animation; tracking and the success toast also need
     * non-null data.
     */
    private fun obtainGoods(goods: Goods) {
        AppLog.logDebug("GoldStoreFragment", "obtainGoods")
        lifecycleScope.launch(Dispatchers.IO) {
            PetApi.obtainGoods(petId, goods) { rsp: PetApiRsp<GoldOwnOrSpendReward> ->
                lifecycleScope.launch(Dispatchers.Main) {
                    AppLog.logDebug("GoldStoreFragment", rsp.toString())
                    when (rsp.code) {
                        0 -> {
                            if (isResumed) {
                                // 立即播放动画
                                startGoldAddAnimation()
                            } else {
                                // 标记为待播放状态
                                pendingGoldAnimation = true
                            }

                            if(rsp.data != null) {
                                // 埋点：购买金币商城[金币商城ID]道具成功
                                AnalyticsHelper.trackOperation(goods.id,
                                    "coin_shop_success", clickEntrance.toString())
                                Toast.makeText(requireContext(), "金币商城购买成功" + goods.id, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    // Runs for every result code, so the grid is refreshed after failures too.
                    loadGoods()
                }

            }
        }
    }

    /**
     * Replaced on each ad request; the previous one is dismissed first.
     */
    private var loadingDialog: PagLoadingDialog? = null

    private fun resetRewardLoading() {
        rewardLoading = false
        loadingDialog?.dismiss()
    }

    private fun showRewardAd(goods: Goods) {
        if(rewardLoading) {
            return
        }
        rewardLoading = true

        loadingDialog?.dismiss()
        loadingDialog = PagLoadingDialog.PagLoadingDialogBuilder(requireContext()).create()
        loadingDialog?.show()

        // The reward ad is shown with the value of the "ad_config" entry from the AdConfig task.
        val adConfig = TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value
        // The tag is set on layoutGold before it is passed to RewardAd.show.
        binding.layoutGold.tag = AdTag("_coin")
        RewardAd.show(requireActivity(), binding.layoutGold, 468, adConfig, object:
            AdManager.AdLoadDataListener(){
            override fun onAdLoadFail(param: AdSdkParam?, adComType: Int, err: String?) {
                super.onAdLoadFail(param, adComType, err)
                AppLog.logDebug("GoldStoreFragment", "onAdLoadFail")
                resetRewardLoading()

                // 错误码 -666 时直接领取
                if(adComType == -666) {
                    claimAdGoods(goods)
                } else {
                    // 广告加载失败，请稍后再试
                    toastAdLoadFailed()
                }
            }

            override fun onAdShowed(adData: AdData) {
                super.onAdShowed(adData)
                AppLog.logDebug("GoldStoreFragment", "onAdShowed")
                resetRewardLoading()
            }

            override fun onAdShowFail(adData: AdData?) {
                super.onAdShowFail(adData)
                AppLog.logDebug("GoldStoreFragment", "onAdShowFail")
                resetRewardLoading()

                // 广告加载失败，请稍后再试
                toastAdLoadFailed()
            }

            // Claims through obtainGoods directly, without the cooldown check; rewardLoading is
            // left to the other callbacks to clear.
            override fun onEarnedReward(adData: AdData?) {
                AppLog.logDebug("GoldStoreFragment", "onEarnedReward")
                obtainGoods(goods)
            }
        })
    }

    /**
     * Holds -1 until onCreate reads the argument.
     */
    private var petId = -1L
    private var clickEntrance = 2
    private lateinit var adapter: GoldStoreAdapter
    private fun showDailyVipPrompt() {
        // Opens scene "6" only when the stored time is not the same day as now by
        // TimeUtil.isSameDay, storing now first so later resumes that day skip it.
        val dailyShowVIPInPropStore: Long = SharedPrefsUtil.getLong2("DAILY_SHOW_VIP_IN_PROP_STORE",0)
        val cur = System.currentTimeMillis()

        if (!TimeUtil.isSameDay(dailyShowVIPInPropStore, cur)) {
            SharedPrefsUtil.putLong2("DAILY_SHOW_VIP_IN_PROP_STORE", cur)
            (requireActivity() as MainActivity).navigateSubScene("6", lifecycleScope, lifecycle)
        }
    }

    /**
     * Scene "7" is opened when a non-member taps the "vip" goods.
     */
    private fun showVipPromptDialog() {
        (requireActivity() as MainActivity).navigateSubScene("7", lifecycleScope, lifecycle)
    }

    /**
     * Shared by load failures other than -666 and by show failures.
     */
    private fun toastAdLoadFailed() {
        Toast.makeText(requireContext(), R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
    }
}
