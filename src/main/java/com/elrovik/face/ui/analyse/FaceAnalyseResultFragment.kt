/*
 * Shows one face analysis: the portrait from the image path in the args, a three-tab guide pager,
 * and a header that fills from the LooksTypeResult delivered by the view model's flow.
 * onViewCreated wires the buttons, starts collectors bound to the view lifecycle and then asks for
 * the result. The collectors and click helpers call back into the public methods here, such as
 * updateLooksResult, runEnterAnimation and triggerSaveLayout. Saving and sharing return early
 * until result has been set. At each resume an active VIP runs any unlock callback that was
 * stored.
 */
package com.elrovik.face.ui.analyse

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.animalface.camera.R
import com.elrovik.face.databinding.FragmentAnalyseResultBinding
import com.elrovik.face.databinding.LayoutAnalyseResultBinding
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.databinding.ViewstubTotalScoreBinding
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.SaveToAlbumData
import com.elrovik.face.ui.base.BackPressFragment
import com.elrovik.face.utils.PrivilegeManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File

/**
 * The analysis result: looks type and the face, potential, skin and total scores of the image in
 * its args, over the dress, hairstyle and skin tabs. It hands its args to the view model the tabs
 * share.
 */
class FaceAnalyseResultFragment : BackPressFragment() {
    /**
     * Set in onCreateView; reading it before then, or through adContainer after the view is gone,
     * refers to a binding that does not belong to a live view.
     */
    lateinit var binding: FragmentAnalyseResultBinding
    /**
     * The header is inflated by hand into the app bar, not included in the fragment layout, so it
     * needs a binding of its own.
     */
    lateinit var resultLayout: LayoutAnalyseResultBinding
    val viewModel: FaceAnalyseResultViewModel by viewModels()
    private val navArgs: FaceAnalyseResultFragmentArgs by navArgs()
    lateinit var result: LooksTypeResult
    /**
     * Non-null while the header bob animation exists; updateLooksResult creates it only when this
     * is null, and onDestroyView cancels and clears it.
     */
    var translateAnimator: ObjectAnimator? = null
    var majorResult = false
    private var unlockCallback: (() -> Unit)? = null
    /**
     * Caches the total-score card's binding, because its ViewStub can be inflated only once: a
     * second inflate on the same stub throws, since the stub has already left its parent.
     */
    private var totalScoreBinding: ViewstubTotalScoreBinding? = null
    val adContainer: FrameLayout get() = binding.adInter

    companion object {
        /**
         * Companion fields are shared by every instance and outlive any single fragment for as
         * long as the process lives.
         */
        var source = ""
        var looksTypeGroup = ""
        fun setAnalyseSource(s: String) {
            source = s
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalyseResultBinding.inflate(inflater, container, false)
        // The header is inflated with attachToRoot false and then added at index 0, so it becomes
        // the app bar's first child, above whatever the layout already places there.
        resultLayout = LayoutAnalyseResultBinding.bind(inflater.inflate(R.layout.layout_analyse_result, binding.appBarLayout, false).also { binding.appBarLayout.addView(it, 0) })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args go to the view model before any of the collectors or getAnalyseResult below are
        // started.
        viewModel.args = navArgs
        resultLayout.imgHead.load(File(navArgs.imgPath))
        binding.ivSaveTotal.load(File(navArgs.imgPath))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The count must match the three tab titles at 186; only the skin tab (position 2)
            // gets the image path as an argument.
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> DressGuideFragment()
                1 -> HairstyleGuideFragment()
                else -> SkinBasicsGuideFragment().apply { arguments = bundleOf("imgPath" to navArgs.imgPath) }
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(arrayOf(R.string.dress_guide, R.string.hairstyle_guide, R.string.skin_score)[position])
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(OrientationTabListener())
        // The header's back arrow takes the same path as the system back button.
        resultLayout.tvBack.setOnClickListener { onBackPressed() }
        resultLayout.viewAgain.setOnClickListener { findNavController().navigate(AnalyseResultFragmentDirections.toAnalyseStart()) }
        resultLayout.viewSave.setOnClickListener { saveTotalScore() }
        binding.tvBtn.setOnClickListener { triggerShare() }
        // Every coroutine here runs on the view lifecycle's scope, so it is cancelled in
        // onDestroyView and started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.looksTypeResultF.collect(LooksTypeCollector(this@FaceAnalyseResultFragment)) }
        // The share video is exported once the result and both guide lists are there (SaveVideoTask runs it once).
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after all three flows have produced a value, then again each time
            // any one of them emits, so SaveVideoTask can be invoked several times.
            combine(viewModel.looksTypeResultF, viewModel.dressGuideDataListResultF, viewModel.hairstyleGuideDataListResultF, ::Triple)
                .collect { (result, dress, hairstyle) -> SaveVideoTask(viewModel, dress, hairstyle, result)() }
        }
        // flowOn moves only the guide flow's upstream work to IO; the collector still runs on the
        // main thread of the lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getDressGuideFlow(navArgs.imgPath).flowOn(Dispatchers.IO).collect(DressGuideCollector(this@FaceAnalyseResultFragment)) }
        // The 3 is the result-screen target in TaskType's numbering.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getHairstyleGuideFlow(navArgs.imgPath).flowOn(Dispatchers.IO).collect { viewModel.emitHairstyleGuideData(it, 3) } }
        // Asked for last, so the result collector at 194 is already listening when the view model
        // answers.
        viewModel.getAnalyseResult()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume while VIP is active, so a stored callback can run more than
        // once.
        if (PrivilegeManager.isVipActive()) {
            unlockCallback?.invoke()
        }
    }

    override fun onDestroyView() {
        translateAnimator?.cancel()
        translateAnimator = null
        // The card's views belonged to the destroyed view; a recreated view gets a fresh stub to
        // inflate.
        totalScoreBinding = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // popBackStack returns false when analyseFragment is not on the back stack; then a plain
        // pop leaves this screen.
        if (!findNavController().popBackStack(R.id.analyseFragment, false)) {
            findNavController().popBackStack()
        }
    }

    /** Shows the looks type over the header, then the scores once the header moved up. */
    fun runEnterAnimation() {
        binding.layoutEnterAnimate.visibility = View.VISIBLE
        // The looks-type overlay stays for 800 ms, fades over 500 ms and is hidden at about 1.3 s.
        // The scores are filled from result only then, so result must already be set or the
        // lateinit read throws.
        binding.viewLooksTypeAnimate.animate().alpha(0f).setStartDelay(800).setDuration(500).withEndAction {
            binding.layoutEnterAnimate.visibility = View.GONE
            updateLooksResult(result)
        }.start()
    }

    fun updateLooksResult(result: LooksTypeResult) {
        this.result = result
        with(resultLayout) {
            tvLookType.text = result.looksTypeText
            tvLead.text = "${result.lead}"
            tvFaceScore.text = "${result.faceScore}"
            faceProgress.progress = result.faceScore
            tvPotentialScore.text = "${result.potentialScore}"
            potentialProgress.progress = result.potentialScore
            tvSkinScore.text = "${result.skinScore}"
            skinProgress.progress = result.skinScore
            tvTotalScore.text = "${result.compositeScore}"
            // Both listeners keep this result; a later call replaces them with listeners for the
            // new one.
            viewBackground.setOnClickListener(ScoreClickListener(result, this@FaceAnalyseResultFragment))
            tvPotential.setOnClickListener(PotentialScoreClickListener(result, this@FaceAnalyseResultFragment))
        }
        if (translateAnimator == null) {
            // Moves ivAnim 20 px down and back over 800 ms. It is created only once per view, so
            // reloading the data does not replay the bob.
            translateAnimator = ObjectAnimator.ofFloat(resultLayout.ivAnim, "translationY", 0f, 20f, 0f).setDuration(800).apply {
                addListener(ScoreAnimatorListener(this@FaceAnalyseResultFragment, this))
                start()
            }
        }
    }

    /** Fills the total-score card from the result and saves it to the album. */
    private fun saveTotalScore() {
        // Tapping save before any result has arrived does nothing.
        if (!::result.isInitialized) return
        // Inflates the stub on the first save and reuses the cached binding after that, as the
        // stub cannot be inflated twice.
        val card = totalScoreBinding ?: ViewstubTotalScoreBinding.bind(binding.viewStubTotalScore.inflate()).also { totalScoreBinding = it }
        card.tvAnimalName.text = result.looksTypeText
        card.tvFaceScoreSave.text = "${result.faceScore}"
        card.tvPotentialScoreSave.text = "${result.potentialScore}"
        card.tvSkinScoreSave.text = "${result.skinScore}"
        card.tvTotalScoreSave.text = "${result.compositeScore}"
        card.ivAnimalFaceSave.setImageResource(result.looksTypeImgResId)
        // The capture runs only from coil's success callback, so a portrait that fails to load
        // leaves nothing saved.
        card.imgHeadSave.load(File(result.imgPath)) { listener(onSuccess = { _, _ -> triggerSaveLayout(card) }) }
    }

    /** Captures the card once it is laid out: the portrait's load can finish before its first layout. */
    fun triggerSaveLayout(binding: ViewstubTotalScoreBinding) {
        // doOnLayout runs at once when the card is already laid out with no layout pending,
        // otherwise after its next layout. downloadImg runs in the fragment's lifecycle scope, not
        // the view's.
        binding.csSave.doOnLayout { lifecycleScope.launch { downloadImg(binding) } }
    }

    fun saveSkinPhoto(bitmap: Bitmap, binding: ViewstubSkinScoreBinding) {
        lifecycleScope.launch { SavePhotoAction(this@FaceAnalyseResultFragment, bitmap).run() }
    }

    fun saveMajorPhoto(bitmap: Bitmap, binding: ViewstubSkinMajorScoreBinding) {
        lifecycleScope.launch { SaveMajorPhotoAction(this@FaceAnalyseResultFragment, bitmap).run() }
    }

    fun triggerShare() {
        if (!::result.isInitialized) return
        // The dialog shares this fragment's view model, and each dismissal requests the analysis
        // result again through reloadData.
        ShareDialogFragment.newInstance(result).apply {
            setViewModel(this@FaceAnalyseResultFragment.viewModel)
            setDismissListener { reloadData() }
        }.show(childFragmentManager, "ShareDialogFragment")
    }

    /** Locked guide items open the share dialog, whose share unlocks them for an hour. */
    fun openUnlockFlow() = triggerShare()

    fun navigateToAlbum(data: SaveToAlbumData) {
        findNavController().navigate(AnalyseResultFragmentDirections.toSaveToAlbum(data))
    }

    /**
     * Calls getAnalyseResult again; the new result arrives through the same looksTypeResultF
     * collector.
     */
    fun reloadData() = viewModel.getAnalyseResult()

    /**
     * Only one callback is kept, and a later call replaces it; onResume runs it whenever VIP is
     * active.
     */
    fun setUnlockCallback(callback: () -> Unit) {
        unlockCallback = callback
    }
}
