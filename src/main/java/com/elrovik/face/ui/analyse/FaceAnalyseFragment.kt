/*
 * Hosts the entry screen of the face analysis flow: it starts an animation view, shows a number
 * computed from the current date, and offers start, history and share buttons. Two collectors run
 * while the view exists. One watches the activity view model's action flow and can force
 * navigation to the start screen. The other watches the database's analysis results and shows or
 * hides the history controls. Tapping share reads the results once, picks the first item with a
 * saved shared video, turns it into a LooksTypeResult and opens the share dialog, whose dismissal
 * navigates to start.
 */
package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.StatisticParams
import analytics.StatisticReporter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.databinding.FragmentFaceAnalyseBinding
import com.elrovik.face.ui.FaceUiHelper
import com.elrovik.face.ui.LooksTypeResult
import com.elrovik.face.ui.MainActivityViewModel
import com.elrovik.face.ui.base.Check2ExitFragment
import com.elrovik.face.ui.view.ThrottledClickListener
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.DateValueCalculator
import com.elrovik.face.utils.FileUtil
import com.elrovik.face.utils.SettingsFlags
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class FaceAnalyseFragment : Check2ExitFragment() {
    private lateinit var binding: FragmentFaceAnalyseBinding
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val resultViewModel: FaceAnalyseResultViewModel by viewModels()
    /**
     * Only loadHistory assigns this, when a saved shared video is found. Otherwise it stays null
     * or keeps the value from an earlier click, and openShareDialog passes it as is to
     * ShareDialogFragment.newInstance.
     */
    private var looksResult: LooksTypeResult? = null

    /**
     * Each job is kept so onDestroyView can cancel it. lifecycleScope follows the fragment's
     * lifecycle, not its view's, so the collectors would otherwise outlive the view and touch a
     * stale binding.
     */
    private var historyJob: Job? = null
    private var observeJob: Job? = null
    private var loadHistoryJob: Job? = null
    private var thumbJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFaceAnalyseBinding.inflate(inflater)
        observeJob =
            lifecycleScope.launch {
                mainViewModel.actionFlow.collect { action ->
                    if (action == 1) {
                        // The flow is reset to -1 before navigating, so 1 is no longer its stored
                        // value and a collector started on a recreated view does not act on it
                        // again.
                        mainViewModel.actionFlow.value = -1
                        navigateToStart()
                    }
                }
            }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagImageView.setScaleMode(3)
        binding.pagImageView.setPath("assets://quiz_home_cn.pag")
        binding.pagImageView.setRepeatCount(-1)
        binding.pagImageView.play()

        binding.viewShare.setOnClickListener(
            object : ThrottledClickListener {
                override fun onThrottledClick(view: View?) {
                    // Share does not open the dialog directly; loadHistory first looks up which
                    // result to share.
                    loadHistory()
                }
            },
        )

        binding.tvBtn.setOnClickListener(
            object : ThrottledClickListener {
                override fun onThrottledClick(view: View?) {
                    StatisticReporter.reportAbTest(StatisticParams(operationCode = "start_click"))
                    navigateToStart()
                }
            },
        )

        binding.viewHistory.setOnClickListener(
            object : ThrottledClickListener {
                override fun onThrottledClick(view: View?) {
                    StatisticReporter.reportAbTest(StatisticParams(operationCode = "history_show"))
                    openHistoryDialog()
                }
            },
        )

        // Keeps the history controls in step with the stored results. Every emission re-checks
        // emptiness; flowOn runs the query on the IO dispatcher while the visibility changes
        // happen in the collector on the main thread.
        historyJob =
            lifecycleScope.launch {
                QDatabase
                    .getInstanceLazy()
                    .getDao()
                    .observeAnalyseResults()
                    .flowOn(Dispatchers.IO)
                    .collect { results ->
                        if (results.isNotEmpty()) {
                            binding.viewHistory.visibility = View.VISIBLE
                            binding.imgHistory.visibility = View.VISIBLE
                            binding.tvHistory.visibility = View.VISIBLE
                        } else {
                            binding.viewHistory.visibility = View.GONE
                            binding.imgHistory.visibility = View.GONE
                            binding.tvHistory.visibility = View.GONE
                        }
                    }
            }

        binding.tvPeople.text = DateValueCalculator.calculateDateValue(Date(System.currentTimeMillis())).toString()
    }

    override fun onPause() {
        super.onPause()
        binding.pagImageView.pause()
        // Cleared on every pause, so onResume reports position "1" only if something set the flag
        // to true after the last pause.
        SettingsFlags.positionFlag = false
    }

    override fun onResume() {
        super.onResume()
        if (!binding.pagImageView.isPlaying) {
            binding.pagImageView.play()
        }
        val position = if (SettingsFlags.positionFlag) "1" else "2"
        StatisticReporter.reportAbTest(
            StatisticParams(
                operationCode = "looks_start_show",
                position = position,
            ),
        )
        AppLog.logDebug("devlog", "looks_start_show position=$position")
    }

    private fun openShareDialog() {
        // The tag check stops a second dialog from stacking on repeated taps. isResumed stops it
        // from showing once the fragment has paused, since this runs at the end of asynchronous
        // database work.
        if (childFragmentManager.findFragmentByTag("ShareDialogFragment") == null && isResumed) {
            val dialog = ShareDialogFragment.newInstance(looksResult)
            // When the dialog reports dismissal, navigation goes to the start screen.
            dialog.setDismissListener { navigateToStart() }
            dialog.setViewModel(resultViewModel)
            dialog.show(childFragmentManager, "ShareDialogFragment")
        }
    }

    private fun openHistoryDialog() {
        // The tag check keeps quick repeated taps from opening a second history dialog.
        if (childFragmentManager.findFragmentByTag("HistoryDialogFragment") == null) {
            val dialog = HistoryDialogFragment()
            dialog.show(childFragmentManager, "HistoryDialogFragment")
        }
    }

    private fun navigateToStart() {
        // The static sourceType is set before navigating so FaceAnalyseStartFragment can read it
        // when it is created.
        FaceAnalyseStartFragment.sourceType = "1"
        findNavController().navigate(AnalyseFragmentDirections.toAnalyseStart())
    }

    /**
     * 直接跳转到教程界面
     */
    private fun navigateToTutorial() {
        findNavController().navigate(AnalyseFragmentDirections.toQFace())
    }

    private fun loadHistory() {
        // This collection ends after the first emission, so the share dialog opens at most once
        // per click.
        loadHistoryJob?.cancel()
        // Cancelling the previous job first means only the latest click's lookup can reach
        // openShareDialog.
        loadHistoryJob =
            lifecycleScope.launch {
                QDatabase
                    .getInstanceLazy()
                    .getDao()
                    .observeAnalyseResults()
                    .flowOn(Dispatchers.IO)
                    .take(1)
                    .collect { results ->
                        if (results.isNotEmpty()) {
                            binding.viewHistory.visibility = View.VISIBLE
                            binding.imgHistory.visibility = View.VISIBLE
                            binding.tvHistory.visibility = View.VISIBLE
                            val items = FaceUiHelper.buildHistoryItems(results)
                            // First history item whose shared video exists and was marked as saved
                            val firstHistory =
                                run {
                                    items.forEach {
                                        // The video name is derived from the image file name. For
                                        // example, an imgPath of /a/b/face_12.jpg gives
                                        // face_12.mp4, which FileUtil.getShareVideoFile turns into
                                        // a file.
                                        val videoPath = it.imgPath.substringAfterLast("/").substringBeforeLast(".") + ".mp4"
                                        val file = FileUtil.getShareVideoFile(videoPath)
                                        // The video file's path is the preference key that records
                                        // whether it was saved, so an existing file without that
                                        // flag is skipped.
                                        val isSave = SharedPrefsUtil.getBooleanWithDefault(file.path, false)
                                        if (file.exists() && isSave)
                                            // Returns from the run block, not from loadHistory, so
                                            // the first qualifying item in list order wins; null
                                            // means no item qualified.
                                            return@run it
                                    }
                                    null
                                }
                            thumbJob = lifecycleScope.launch {
                                if (firstHistory != null) {
                                    // The full record is re-read by image path so FaceUiHelper can
                                    // build the LooksTypeResult. If the lookup returns null,
                                    // looksResult becomes null and the dialog still opens.
                                    looksResult = QDatabase.getInstanceLazy().getDao().getAnalyseResultByImgPath(firstHistory.imgPath)?.let { result ->
                                        FaceUiHelper.buildLooksTypeResult(result)
                                    }
                                }

                                // The share dialog opens whether or not a saved video was found.
                                openShareDialog()
                            }
                        } else {
                            binding.viewHistory.visibility = View.GONE
                            binding.imgHistory.visibility = View.GONE
                            binding.tvHistory.visibility = View.GONE
                            // With no results, the dialog opens with whatever looksResult already
                            // holds from an earlier click, or null.
                            openShareDialog()
                        }
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logDebug("FaceAnalyseFragment", "onCreate")
        // When this flag is set and no fragment with the tutorial id is found in the parent
        // manager, this screen navigates straight to the tutorial. The default of false keeps the
        // user on this screen.
        val showLongTutorial =
            SharedPrefsUtil.getBooleanWithDefault(
                "SHOW_LONG_TUTORIAL_FACE",
                false,
            )
        if (showLongTutorial) {
            val qAnimalFragment = parentFragmentManager.findFragmentById(R.id.qFaceFragment)
            AppLog.logDebug("FaceAnalyseFragment", "qAnimalFragment = $qAnimalFragment")
            if (qAnimalFragment == null) {
                navigateToTutorial()
            }
        }
    }

    override fun onDestroyView() {
        // All four jobs are cancelled before the view goes away, since each one either writes to
        // binding views or navigates.
        observeJob?.cancel()
        historyJob?.cancel()
        loadHistoryJob?.cancel()
        thumbJob?.cancel()
        super.onDestroyView()
    }
}
