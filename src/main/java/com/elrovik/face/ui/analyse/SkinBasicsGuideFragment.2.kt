package com.elrovik.face.ui.analyse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.databinding.FragmentAnalyseSkinGuideBasicsBinding
import com.elrovik.face.ui.MainActivity
import com.elrovik.face.utils.PrivilegeManager
import com.chad.library.adapter4.BaseQuickAdapter
import kotlinx.coroutines.Job

/**
 * Each pro button handler follows the same order: report the click, then load directly, confirm
 * through a dialog, or open the purchase page, depending on quota.
 */
class SkinBasicsGuideFragment : Fragment() {
    private lateinit var skinBasicsMajorAdapter: SkinBasicsMajorAdapter
    private lateinit var binding: FragmentAnalyseSkinGuideBasicsBinding
    private var job: Job? = null
    private var analyseRecord: AnalyseResult? = null
    private var rootView: View? = null
    private var enabled = true

    companion object

    // Always opens the analyse dialog for the fixed entry at position 5.
    private fun onSkinAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showSkinAnalyseDialog(skinBasicsMajorAdapter, 5)
    }

    /**
     * The score shown depends only on skinAnalysis. The adapter, view and position play no part.
     */
    private fun onSkinItemClick(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    private fun onSkinItemClick1A(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    private fun onSkinItemClick1B(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    private fun onSkinItemClick1C(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showScoreView(skinAnalysis)
    }

    private fun onProButtonClick2(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click is reported before any privilege check, so every tap is counted whatever the
        // outcome.
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            // Unlimited access is checked before the remaining count, so unlimited users load
            // directly and never see the confirm dialog. A count of zero or below falls through to
            // the purchase page.
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                // This show event fires only on the counted path. Unlimited users produce just the
                // click event, and users with no quota produce no show event.
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                // loadMajorData runs only from the dialog's confirm callback, not when the dialog
                // opens. Dismissing the dialog loads nothing.
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                // No pro quota left: send the user to the purchase style page.
                val activity = requireActivity() as MainActivity
                // "32" is passed both as the style argument and as the "style" extra. Changing one
                // without the other makes them disagree.
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    // The purchase page gets the fragment's image path, not skinAnalysis.imgPath,
                    // so it may differ from the image the tapped item would load.
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick3(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This is the same flow as onProButtonClick2 except that tab "3" is used for both
        // statistics events, the dialog and the purchase extras.
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "3"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "3"))
                MajorDialogFragment.show(childFragmentManager, "3") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                // requireActivity throws IllegalStateException if the fragment is detached. The
                // cast throws ClassCastException if the host is not MainActivity.
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "3")
                })
            }
        }
    }

    /**
     * The flow matches onProButtonClick2 exactly, including tab "2". Events from this handler
     * cannot be told apart from the other tab-2 handlers.
     */
    private fun onProButtonClick2A(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick2B(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick2C(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick2D(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick2E(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }

    private fun onProButtonClick2F(skinAnalysis: SkinAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_button_click", tab = "2"))
        when {
            PrivilegeManager.isProSkinApiUnlimited() -> loadMajorData(skinAnalysis.imgPath)
            PrivilegeManager.getProSkinApiCount() > 0 -> {
                StatisticReporter.reportAbTest(StatisticParams(operationCode = "skin_pro_expend_show", tab = "2"))
                MajorDialogFragment.show(childFragmentManager, "2") {
                    loadMajorData(skinAnalysis.imgPath)
                }
            }

            else -> {
                val activity = requireActivity() as MainActivity
                activity.openStyle("32", lifecycleScope, lifecycle, Bundle().apply {
                    putString("style", "32")
                    putString("img_head_path", getImagePath())
                    putString("tab", "2")
                })
            }
        }
    }
}
