package com.elrovik.face.ui.analyse

import android.animation.AnimatorSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import coil.size.Scale
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.databinding.ViewstubSkinMajorScoreBinding
import com.elrovik.face.databinding.ViewstubSkinScoreBinding
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppUtil
import com.animalface.camera.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Job
import java.io.File

/**
 * Shows a stored SkinAnalysis as per-category scores. It uses a detailed layout when a pro result
 * exists and a basic layout otherwise.
 */
class SkinBasicsGuideFragment : Fragment() {

    /**
     * bindScoreResult skips the pro layout while this is null.
     */
    private var majorScoreBinding: ViewstubSkinMajorScoreBinding? = null

    private var viewModel: FaceAnalyseResultViewModel? = null

    private var animatorSet: AnimatorSet? = null
    private var animJob: Job? = null

    /**
     * bindScoreResult skips the basic layout while this is null.
     */
    private var scoreBinding: ViewstubSkinScoreBinding? = null

    // Binds a skin analysis result to the major score view when a pro result exists,
    // otherwise to the basic score view.
    private fun bindScoreResult(skinAnalysis: SkinAnalysis) {
        // A null proJson and an empty one both take the basic branch. A present baseJson never
        // selects the major view on its own.
        if (skinAnalysis.proJson?.isNotEmpty() == true) {
            // Nothing is bound when majorScoreBinding is null, even though proJson is present.
            majorScoreBinding?.apply {
                val baseResult =
                    skinAnalysis.baseJson?.let { AesStringCodec.aesDecodeToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusBaseResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                val proResult =
                    skinAnalysis.proJson?.let { AesStringCodec.aesDecodeToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusProResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                // Coil loads the photo into ivHead with fill scaling. Glide also loads the same
                // file into SkinMajorScoreTarget, which is given this binding and ivHead.
                ivHead.load(File(skinAnalysis.imgPath)) {
                    n(j.b())
                    scale(Scale.FILL)
                }
                // The Glide load starts only while the fragment has a context.
                context?.let {
                    Glide.with(it).load(File(skinAnalysis.imgPath)).c()
                        .into(SkinMajorScoreTarget(this, this@SkinBasicsGuideFragment, ivHead))
                }
                // lead is shown with a percent sign appended. The progress bar uses lead?.toInt()
                // and falls back to 0 when lead is null.
                tvLeadDetail.text = getString(R.string.skin_score_desc, "${skinAnalysis.lead}%")
                // This shows skinAnalysis.skinScore as stored. It is not summed from the category
                // scores below, whose maxima add up to 22 + 30 + 24 + 24 = 100.
                tvTotalScoreTip.text = "${skinAnalysis.skinScore}"
                faceProgressDetail.progress = skinAnalysis.lead?.toInt() ?: 0

                // left_eyelids values 0, 1 and 2 map to their own strings. A null or any other
                // value falls back to eyelids_0.
                tvParallel.text = when(baseResult?.left_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }


                // The right eyelid uses the same mapping and the same eyelids_0 fallback.
                tvFanShaped.text = when(baseResult?.right_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }




                // The eye total gives 11 points to each of two items, so it is 0, 11 or 22. For
                // example, no eye pouch but dark circles gives 11.
                var eyeScore = 0
                // Only an explicit 0 counts as clear, and null falls to the "has" branch. A clear
                // item adds its points and shows them in color_f09767. Otherwise the badge reads
                // +0 in color_DADEE8.
                val eyeBagStatus = if (proResult?.eye_pouch?.value == 0) {
                    eyeScore += 11
                    tvEyeBagStatus.text = getString(R.string.no_eyes_pouch)
                    tvEyeBagScore.text = "+11"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvEyeBagStatus.text = getString(R.string.has_eyes_pouch)
                    tvEyeBagScore.text = "+0"
                    context?.let {
                        tvEyeBagScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val darkRingStatus = if (proResult?.dark_circle?.value == 0) {
                    eyeScore += 11
                    tvBlackEyeStatus.text = getString(R.string.no_eyes_circle)
                    tvBlackEyeScore.text = "+11"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvBlackEyeStatus.text = getString(R.string.has_eyes_circle)
                    tvBlackEyeScore.text = "+0"
                    context?.let {
                        tvBlackEyeScore.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // The pouch degree rows stay visible when proResult or eye_pouch is null, because
                // only an explicit 0 hides them. The severity text below is written in both cases.
                if(proResult?.eye_pouch?.value == 0){
                    tvPouchDegree.isGone = true
                    tvPouchDegreeStatus.isGone = true
                }else{
                    tvPouchDegree.isVisible = true
                    tvPouchDegreeStatus.isVisible = true
                }

                // A null or unknown severity falls back to the 0 text.
                tvPouchDegreeStatus.text = when(proResult?.eye_pouch_severity?.value){
                    0 -> AppUtil.getStringResource(R.string.eye_pouch_severity_0)
                    1 -> AppUtil.getStringResource(R.string.eye_pouch_severity_1)
                    2 -> AppUtil.getStringResource(R.string.eye_pouch_severity_2)
                    else -> {
                        AppUtil.getStringResource(R.string.eye_pouch_severity_0)
                    }
                }


                if(proResult?.dark_circle?.value == 0){
                    tvDarkType.isGone = true
                    tvDarkTypeStatus.isGone = true
                }else{
                    tvDarkType.isVisible = true
                    tvDarkTypeStatus.isVisible = true
                }

                // This is keyed on dark_circle.value, the same field that hides the row above. The
                // row shows the dark_circle_0 text only when the value is null or outside 0 to 3.
                tvDarkTypeStatus.text = when(proResult?.dark_circle?.value){
                    0 -> AppUtil.getStringResource(R.string.dark_circle_0)
                    1 -> AppUtil.getStringResource(R.string.dark_circle_1)
                    2 -> AppUtil.getStringResource(R.string.dark_circle_2)
                    3 -> AppUtil.getStringResource(R.string.dark_circle_3)
                    else -> {
                        AppUtil.getStringResource(R.string.dark_circle_0)
                    }
                }

                // tvEyeScore gets the eye total here. tvEyeMessage repeats it with a color further
                // down.
                tvEyeScore.text = "$eyeScore"

                // The wrinkle total covers five items at 6 points each, so it ranges from 0 to 30.
                // Three clear items give 18.
                var wrinkleScore = 0
                val wrinkleHeaderStatus = if (proResult?.forehead_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus10.text = getString(R.string.no_wrinkle_forehead)
                    tvWrinkleScore2.text = "+6"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus10.text = getString(R.string.has_wrinkle_forehead)
                    tvWrinkleScore2.text = "+0"
                    context?.let {
                        tvWrinkleScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val fishtailStatus = if (proResult?.crows_feet?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus3.text = getString(R.string.no_crows_feet)
                    tvWrinkleScore5.text = "+6"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus3.text = getString(R.string.has_crows_feet)
                    tvWrinkleScore5.text = "+0"
                    context?.let {
                        tvWrinkleScore5.setTextColor(
                           ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val thinTextStatus = if (proResult?.eye_finelines?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus4.text = getString(R.string.no_eye_finelines)
                    tvWrinkleScore6.text = "+6"
                    context?.let {
                        tvWrinkleScore6.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus4.text = getString(R.string.has_eye_finelines)
                    tvWrinkleScore6.text = "+0"
                    context?.let {
                        tvWrinkleScore6.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val marrowlineStatus = if (proResult?.glabella_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus5.text = getString(R.string.no_glabella)
                    tvWrinkleScore7.text = "+6"
                    context?.let {
                        tvWrinkleScore7.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus5.text = getString(R.string.has_glabella)
                    tvWrinkleScore7.text = "+0"
                    context?.let {
                        tvWrinkleScore7.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val nasolabialStatus = if (proResult?.nasolabial_fold?.value == 0) {
                    wrinkleScore += 6
                    tvWrinkleStatus6.text = getString(R.string.no_nasolabial)
                    tvWrinkleScore8.text = "+6"
                    context?.let {
                        tvWrinkleScore8.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvWrinkleStatus6.text = getString(R.string.has_nasolabial)
                    tvWrinkleScore8.text = "+0"
                    context?.let {
                        tvWrinkleScore8.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // Fine line counts per region are formatted with R.string.item. context?.getString
                // leaves the text null when the fragment has no context.
                tvWrinkleStatus7.text =
                    context?.getString(R.string.item, proResult?.fine_line?.forehead_count)
                tvWrinkleStatus8.text =
                    context?.getString(R.string.item, proResult?.fine_line?.left_undereye_count)
                tvWrinkleStatus9.text =
                    context?.getString(R.string.item, proResult?.fine_line?.right_undereye_count)
                // These three read wrinkle_count, not fine_line. tvWrinkleSuggest2 holds the
                // forehead count.
                tvWrinkleSuggest2.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.forehead_count)
                tvWrinkleStatus11.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.left_undereye_count)
                tvWrinkleStatus2.text =
                    context?.getString(R.string.item, proResult?.wrinkle_count?.right_undereye_count)

                // tvSpotTotalScore receives the wrinkle sum. The spot sum goes to tvTitle further
                // down.
                tvSpotTotalScore.text = "$wrinkleScore"

                // The pore total covers four regions at 6 points each, so it ranges from 0 to 24.
                var poreScore = 0
                val poreStatus1 = if (proResult?.pores_forehead?.value == 0) {
                    poreScore += 6
                    tvPoreStatus1.text = getString(R.string.no_pores)
                    tvPoreScore1.text = "+6"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus1.text = getString(R.string.has_pores)
                    tvPoreScore1.text = "+0"
                    context?.let {
                        tvPoreScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus2 = if (proResult?.pores_left_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus2.text = getString(R.string.no_pores)
                    tvPoreScore2.text = "+6"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus2.text = getString(R.string.has_pores)
                    tvPoreScore2.text = "+0"
                    context?.let {
                        tvPoreScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val poreStatus3 = if (proResult?.pores_right_cheek?.value == 0) {
                    poreScore += 6
                    tvPoreStatus3.text = getString(R.string.no_pores)
                    tvPoreScore3.text = "+6"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus3.text = getString(R.string.has_pores)
                    tvPoreScore3.text = "+0"
                    context?.let {
                        tvPoreScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus4 = if (proResult?.pores_jaw?.value == 0) {
                    poreScore += 6
                    tvPoreStatus4.text = getString(R.string.no_pores)
                    tvPoreScore4.text = "+6"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvPoreStatus4.text = getString(R.string.has_pores)
                    tvPoreScore4.text = "+0"
                    context?.let {
                        tvPoreScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // These are enlarged pore counts per region, all read from proResult.
                tvPoreStatus5.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.forehead_count)
                tvPoreStatus6.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.left_cheek_count)
                tvPoreStatus7.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.right_cheek_count)
                tvPoreStatus8.text =
                    context?.getString(R.string.item, proResult?.enlarged_pore_count?.chin_count)
                tvPoreTotalScore.text = "$poreScore"


                // The spot flags come from baseResult even in this pro branch. The counts written
                // to tvSpotStatus5 to 9 come from proResult, so flags and counts follow different
                // parsed results. The spot total ranges from 0 to 24.
                var poreScore2 = 0
                val pointedPoreStatus1 = if (baseResult?.blackhead?.value == 0) {
                    poreScore2 += 6
                    tvSpotStatus1.text = getString(R.string.no_blackhead)
                    tvSpotScore1.text = "+6"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus1.text = getString(R.string.has_blackhead)
                    tvSpotScore1.text = "+0"
                    context?.let {
                        tvSpotScore1.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val pointedPoreStatus2 = if (baseResult?.acne?.value == 0) {
                    poreScore2 += 6
                    tvSpotStatus2.text = getString(R.string.no_acne)
                    tvSpotScore2.text = "+6"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus2.text = getString(R.string.has_acne)
                    tvSpotScore2.text = "+0"
                    context?.let {
                        tvSpotScore2.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                val pointedPoreStatus3 = if (baseResult?.mole?.value == 0) {
                    poreScore2 += 6
                    tvSpotStatus3.text = getString(R.string.no_mole)
                    tvSpotScore3.text = "+6"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus3.text = getString(R.string.has_mole)
                    tvSpotScore3.text = "+0"
                    context?.let {
                        tvSpotScore3.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus4 = if (baseResult?.skin_spot?.value == 0) {
                    poreScore2 += 6
                    tvSpotStatus4.text = getString(R.string.no_brown_spot)
                    tvSpotScore4.text = "+6"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    tvSpotStatus4.text = getString(R.string.has_brown_spot)
                    tvSpotScore4.text = "+0"
                    context?.let {
                        tvSpotScore4.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }

                // blackhead_count is a plain number. The other spot counts are the sizes of the
                // rectangle lists, one entry per detected region.
                tvSpotStatus5.text =
                    context?.getString(R.string.item, proResult?.blackhead_count)
                tvSpotStatus6.text =
                    context?.getString(R.string.item, proResult?.brown_spot?.rectangle?.size)
                tvSpotStatus7.text =
                    context?.getString(R.string.item, proResult?.mole?.rectangle?.size)
                tvSpotStatus8.text =
                    context?.getString(R.string.item, proResult?.acne?.rectangle?.size)
                tvSpotStatus9.text =
                    context?.getString(R.string.item, proResult?.closed_comedones?.rectangle?.size)
                // tvTitle carries the spot sum held in poreScore2.
                tvTitle.text = "$poreScore2"



                // The text is cleared here and overwritten with the skin age further down. If
                // context is null at that point, the later assignment sets null, which a TextView
                // shows as empty.
                tvSkinTypeAgeBtnMajor.text = ""
                // skin_type values 0 to 3 map directly. A null or other value shows skin_type_0.
                tvSkinTypeBtnMajor.text = when (proResult?.skin_type?.skin_type) {
                    0 -> AppUtil.getStringResource(R.string.skin_type_0)
                    1 -> AppUtil.getStringResource(R.string.skin_type_1)
                    2 -> AppUtil.getStringResource(R.string.skin_type_2)
                    3 -> AppUtil.getStringResource(R.string.skin_type_3)
                    else -> AppUtil.getStringResource(R.string.skin_type_0)

                }
                // Oily areas are fractions scaled to a percentage. For a floating value, 0.25
                // becomes "25.0%".
                tvPercentage1Area.text = "${proResult?.oily_intensity?.t_zone?.area?.times(100)}%"
                tvPercentage2Area.text = "${proResult?.oily_intensity?.left_cheek?.area?.times(100)}%"
                tvPercentage3Area.text = "${proResult?.oily_intensity?.right_cheek?.area?.times(100)}%"
                // sensitivity_intensity is printed as it is. sensitivity_area, on the next line,
                // is a fraction multiplied by 100.
                tvSensitivityLevel.text = "${proResult?.sensitivity?.sensitivity_intensity}%"
                tvSensitivityArea.text = "${proResult?.sensitivity?.sensitivity_area?.times(100)}%"

                // skintone values 0 to 4 map directly. A null or out-of-range value falls back to
                // skintone_0.
                tvPigmentationType.text = when (proResult?.skintone?.value) {
                    0 -> AppUtil.getStringResource(R.string.skintone_0)
                    1 -> AppUtil.getStringResource(R.string.skintone_1)
                    2 -> AppUtil.getStringResource(R.string.skintone_2)
                    3 -> AppUtil.getStringResource(R.string.skintone_3)
                    4 -> AppUtil.getStringResource(R.string.skintone_4)
                    else -> AppUtil.getStringResource(R.string.skintone_0)
                }
                // A missing skin age is formatted as 0.
                tvSkinTypeAgeBtnMajor.text = context?.getString(
                    R.string.skin_age,
                    proResult?.skin_age?.value ?: 0
                )
                // melanin_concentration is shown against a fixed scale of 100. brown_area below is
                // a fraction scaled to a percentage.
                tvPigmentationLevel.text = "${proResult?.melanin?.melanin_concentration}/100"
                tvPigmentationArea.text = "${proResult?.melanin?.brown_area?.times(100)}%"

                // Fragment.getString and requireContext both throw when the fragment is not
                // attached. This method must therefore run while the fragment is attached.
                tvEyeMessage.text = "$eyeScore"
                // Summary totals use color_f09767 for any positive score and color_DADEE8 for 0.
                // For example, an eye score of 11 is highlighted and 0 is muted.
                if (eyeScore > 0) {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvEyeMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvWrinkleScore1.text = "$wrinkleScore"
                if (wrinkleScore > 0) {
                    tvWrinkleScore1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvWrinkleScore1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvPoreMessage.text = "$poreScore"
                if (poreScore > 0) {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvPoreMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                tvSpotMessage.text = "$poreScore2"
                if (poreScore2 > 0) {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    tvSpotMessage.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
            }

        } else {
            // In the basic view, every flag comes from baseResult, including the eye, wrinkle and
            // pore items that the major view reads from proResult. Nothing is bound when
            // scoreBinding is null. When baseResult is null, every item shows "has" with +0.
            scoreBinding?.apply {
                val baseResult =
                    skinAnalysis.baseJson?.let { AesStringCodec.aesDecodeToString(it) }?.let {
                        try {
                            Gson().fromJson(it, FacePlusPlusBaseResult::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                // The basic view has no direct Coil load. headImage is filled only through
                // SkinScoreTarget, and only while a context exists.
                context?.let {
                    Glide.with(it).load(File(skinAnalysis.imgPath)).c()
                        .into(SkinScoreTarget(this, this@SkinBasicsGuideFragment, headImage))
                }
                leadDetailText.text = getString(R.string.skin_score_desc, "${skinAnalysis.lead}%")
                totalScoreDetailText.text = "${skinAnalysis.skinScore}"
                faceProgressBar.progress = skinAnalysis.lead?.toInt() ?: 0
                parallelText.text = when(baseResult?.left_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }
                fanShapedText.text = when(baseResult?.right_eyelids?.value){
                    0 -> getString(R.string.eyelids_0)
                    1 -> getString(R.string.eyelids_1)
                    2 -> getString(R.string.eyelids_2)
                    else -> {
                        getString(R.string.eyelids_0)
                    }
                }

                // The 11-point eye rules match the major view but read baseResult, so the total is
                // 0, 11 or 22.
                var eyeScore = 0
                val eyeBagStatus = if (baseResult?.eye_pouch?.value == 0) {
                    eyeScore += 11
                    eyeBagStatusText.text = getString(R.string.no_eyes_pouch)
                    eyeBagScoreText.text = "+11"
                    context?.let {
                        eyeBagScoreText.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    eyeBagStatusText.text = getString(R.string.has_eyes_pouch)
                    eyeBagScoreText.text = "+0"
                    context?.let {
                        eyeBagScoreText.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val darkRingStatus = if (baseResult?.dark_circle?.value == 0) {
                    eyeScore += 11
                    blackEyeStatusText.text = getString(R.string.no_eyes_circle)
                    blackEyeScoreText.text = "+11"
                    context?.let {
                        blackEyeScoreText.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    blackEyeStatusText.text = getString(R.string.has_eyes_circle)
                    blackEyeScoreText.text = "+0"
                    context?.let {
                        blackEyeScoreText.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                eyeScoreText.text = "$eyeScore"

                // Each clear wrinkle item adds 6 points, giving a range of 0 to 30. Only a value
                // of exactly 0 counts as clear.
                var wrinkleScore = 0
                val wrinkleHeaderStatus = if (baseResult?.forehead_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    wrinkleStatus1Text.text = getString(R.string.no_wrinkle_forehead)
                    wrinkleScore1Text.text = "+6"
                    context?.let {
                        wrinkleScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    wrinkleStatus1Text.text = getString(R.string.has_wrinkle_forehead)
                    wrinkleScore1Text.text = "+0"
                    context?.let {
                        wrinkleScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val fishtailStatus = if (baseResult?.crows_feet?.value == 0) {
                    wrinkleScore += 6
                    wrinkleStatus2Text.text = getString(R.string.no_crows_feet)
                    wrinkleScore2Text.text = "+6"
                    context?.let {
                        wrinkleScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    wrinkleStatus2Text.text = getString(R.string.has_crows_feet)
                    wrinkleScore2Text.text = "+0"
                    context?.let {
                        wrinkleScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val thinTextStatus = if (baseResult?.eye_finelines?.value == 0) {
                    wrinkleScore += 6
                    wrinkleStatus3Text.text = getString(R.string.no_eye_finelines)
                    wrinkleScore3Text.text = "+6"
                    context?.let {
                        wrinkleScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    wrinkleStatus3Text.text = getString(R.string.has_eye_finelines)
                    wrinkleScore3Text.text = "+0"
                    context?.let {
                        wrinkleScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val marrowlineStatus = if (baseResult?.glabella_wrinkle?.value == 0) {
                    wrinkleScore += 6
                    wrinkleStatus4Text.text = getString(R.string.no_glabella)
                    wrinkleScore4Text.text = "+6"
                    context?.let {
                        wrinkleScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    wrinkleStatus4Text.text = getString(R.string.has_glabella)
                    wrinkleScore4Text.text = "+0"
                    context?.let {
                        wrinkleScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val nasolabialStatus = if (baseResult?.nasolabial_fold?.value == 0) {
                    wrinkleScore += 6
                    wrinkleStatus5Text.text = getString(R.string.no_nasolabial)
                    wrinkleScore5Text.text = "+6"
                    context?.let {
                        wrinkleScore5Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    wrinkleStatus5Text.text = getString(R.string.has_nasolabial)
                    wrinkleScore5Text.text = "+0"
                    context?.let {
                        wrinkleScore5Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                wrinkleTotalScoreText.text = "$wrinkleScore"

                // Each clear pore region adds 6 points, giving a range of 0 to 24.
                var poreScore = 0
                val poreStatus1 = if (baseResult?.pores_forehead?.value == 0) {
                    poreScore += 6
                    poreStatus1Text.text = getString(R.string.no_pores)
                    poreScore1Text.text = "+6"
                    context?.let {
                        poreScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    poreStatus1Text.text = getString(R.string.has_pores)
                    poreScore1Text.text = "+0"
                    context?.let {
                        poreScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus2 = if (baseResult?.pores_left_cheek?.value == 0) {
                    poreScore += 6
                    poreStatus2Text.text = getString(R.string.no_pores)
                    poreScore2Text.text = "+6"
                    context?.let {
                        poreScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    poreStatus2Text.text = getString(R.string.has_pores)
                    poreScore2Text.text = "+0"
                    context?.let {
                        poreScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus3 = if (baseResult?.pores_right_cheek?.value == 0) {
                    poreScore += 6
                    poreStatus3Text.text = getString(R.string.no_pores)
                    poreScore3Text.text = "+6"
                    context?.let {
                        poreScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    poreStatus3Text.text = getString(R.string.has_pores)
                    poreScore3Text.text = "+0"
                    context?.let {
                        poreScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val poreStatus4 = if (baseResult?.pores_jaw?.value == 0) {
                    poreScore += 6
                    poreStatus4Text.text = getString(R.string.no_pores)
                    poreScore4Text.text = "+6"
                    context?.let {
                        poreScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    poreStatus4Text.text = getString(R.string.has_pores)
                    poreScore4Text.text = "+0"
                    context?.let {
                        poreScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                poreTotalScoreText.text = "$poreScore"

                // The spot flags give 6 points each, for a range of 0 to 24. Unlike the major
                // view, this view writes no per-region counts.
                var poreScore2 = 0
                val pointedPoreStatus1 = if (baseResult?.blackhead?.value == 0) {
                    poreScore2 += 6
                    spotStatus1Text.text = getString(R.string.no_blackhead)
                    spotScore1Text.text = "+6"
                    context?.let {
                        spotScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    spotStatus1Text.text = getString(R.string.has_blackhead)
                    spotScore1Text.text = "+0"
                    context?.let {
                        spotScore1Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus2 = if (baseResult?.acne?.value == 0) {
                    poreScore2 += 6
                    spotStatus2Text.text = getString(R.string.no_acne)
                    spotScore2Text.text = "+6"
                    context?.let {
                        spotScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    spotStatus2Text.text = getString(R.string.has_acne)
                    spotScore2Text.text = "+0"
                    context?.let {
                        spotScore2Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus3 = if (baseResult?.mole?.value == 0) {
                    poreScore2 += 6
                    spotStatus3Text.text = getString(R.string.no_mole)
                    spotScore3Text.text = "+6"
                    context?.let {
                        spotScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    spotStatus3Text.text = getString(R.string.has_mole)
                    spotScore3Text.text = "+0"
                    context?.let {
                        spotScore3Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                val pointedPoreStatus4 = if (baseResult?.skin_spot?.value == 0) {

                    poreScore2 += 6
                    spotStatus4Text.text = getString(R.string.no_brown_spot)
                    spotScore4Text.text = "+6"
                    context?.let {
                        spotScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_f09767
                            )
                        )
                    }
                } else {
                    spotStatus4Text.text = getString(R.string.has_brown_spot)
                    spotScore4Text.text = "+0"
                    context?.let {
                        spotScore4Text.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_DADEE8
                            )
                        )
                    }
                }
                spotTotalScoreText.text = "$poreScore2"
                // Each message field repeats its total with the positive or zero color. For
                // example, a pore score of 12 shows "12" highlighted, and 0 shows "0" muted.
                eyeMessageText.text = "$eyeScore"
                if (eyeScore > 0) {
                    eyeMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    eyeMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                wrinkleMessageText.text = "$wrinkleScore"
                if (wrinkleScore > 0) {
                    wrinkleMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    wrinkleMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                poreMessageText.text = "$poreScore"
                if (poreScore > 0) {
                    poreMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    poreMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }
                spotMessageText.text = "$poreScore2"
                if (poreScore2 > 0) {
                    spotMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_f09767
                        )
                    )
                } else {
                    spotMessageText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.color_DADEE8
                        )
                    )
                }

            }
        }
    }
}
