/*
 * Binds the professional-analysis card of the skin report. It turns one SkinAnalysis record into
 * an eleven-page pager with matching tabs, an overall score, a lead percentage and per-feature
 * point tallies for eyes, wrinkles, pores and spots. The feature rows read from the record's
 * baseJson, which is decrypted and parsed into FacePlusPlusBaseResult before any row is filled. A
 * light sweep over the score background runs on one ObjectAnimator, and its reference is stored in
 * majorAdapter.animator. The adapter, startScoreAnimation and LeftAnimatorListener share that
 * field, and each finished sweep starts the next, so the sweep loops until the animator is
 * cancelled.
 */
package com.elrovik.face.ui.analyse

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.databinding.ItemAnalyseSkinGuideBasicsBinding
import com.elrovik.face.ui.BasicsSkinAnalyseBean
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.applyProgressStyle
import com.elrovik.face.utils.applyTextGradient
import com.elrovik.face.utils.AppUtil.dpToPxInt
import com.elrovik.face.utils.AppUtil.getStringResource
import com.elrovik.face.utils.onVisibilityChange
import com.animalface.camera.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * 专业分析Item Provider
 */
class ProAnalysisItemProvider(
    private val fragment: SkinBasicsGuideFragment,
    private val majorAdapter: SkinBasicsMajorAdapter
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<SkinAnalysis, SkinBasicsMajorAdapter.ItemLeftVH> {

    /**
     * 动画监听器
     *
     * @property holder ViewHolder
     * @property majorAdapter 外部Adapter引用，用于清空动画对象引用
     * @property animator 当前动画引用
     */
    private class LeftAnimatorListener(
        private val holder: SkinBasicsMajorAdapter.ItemLeftVH,
        private val majorAdapter: SkinBasicsMajorAdapter,
        private val animator: ObjectAnimator
    ) : AnimatorListener {
        /**
         * Set by onAnimationCancel and read by onAnimationEnd. Android also calls onAnimationEnd
         * after onAnimationCancel, so this flag is what separates a cancelled run from one that
         * finished normally.
         */
        private var cancelled = false

        /**
         * Shows the sweep image only while a run is in progress; onAnimationEnd hides it again.
         */
        override fun onAnimationStart(animator: Animator) {
            holder.viewBinding.ivAnim.isGone = false
        }

        /**
         * Clears majorAdapter.animator before restarting, because startScoreAnimation returns at
         * once while that field is non-null. Without the reset the sweep would not repeat. A run
         * that completes normally therefore chains straight into the next run on the same holder.
         */
        override fun onAnimationEnd(animator: Animator) {
            holder.viewBinding.ivAnim.isGone = true
            majorAdapter.animator = null
            // Skipped after a cancel, so cancelling is the only way the loop of sweeps stops. The
            // image is still hidden and the shared reference still cleared above.
            if (!cancelled) {
                startScoreAnimation(majorAdapter, holder)
            }
        }

        /**
         * Clears the shared reference here too, so a fresh startScoreAnimation call is allowed
         * even before onAnimationEnd arrives.
         */
        override fun onAnimationCancel(animator: Animator) {
            cancelled = true
            majorAdapter.animator = null
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    /**
     * Fills the whole card for one record, and item may be null. With a null item the score text
     * is left untouched, progress becomes 0, and with no parsed base data every feature shows its
     * default or "has" state with +0. This runs on every bind, including for recycled holders, so
     * every value set here is set again for the new item.
     */
    override fun onBind(holder: SkinBasicsMajorAdapter.ItemLeftVH, position: Int, item: SkinAnalysis?) {
        //左边需要
        holder.viewBinding.viewDownload.onVisibilityChange(block = LeftCardVisibility1(fragment))
        // This view and each of its neighbours get their own visibility callback built around the
        // fragment, and the callbacks are registered again on every bind.
        holder.viewBinding.viewDownload2.onVisibilityChange(block = LeftCardVisibility2(fragment))
        holder.viewBinding.tvEyeSuggest.onVisibilityChange(block = LeftCardVisibility3(fragment))
        holder.viewBinding.tvWrinkleSuggest.onVisibilityChange(block = LeftCardVisibility4(fragment))
        holder.viewBinding.tvPoreSuggest.onVisibilityChange(block = LeftCardVisibility5(fragment))
        holder.viewBinding.tvSpotSuggest.onVisibilityChange(block = LeftCardVisibility6(fragment))
        holder.viewBinding.tvSkinTypeAgeBtn.onVisibilityChange(block = LeftCardVisibility7(fragment))
        holder.viewBinding.tvSkinTypeBtn.onVisibilityChange(block = LeftCardVisibility8(fragment))
        holder.viewBinding.tvAnalysisChart.onVisibilityChange(block = LeftCardVisibility9(fragment))
        holder.viewBinding.tvPercentageBtn.onVisibilityChange(block = LeftCardVisibility10(fragment))
        holder.viewBinding.tvSensitivitySuggest.onVisibilityChange(block = LeftCardVisibility11(fragment))
        holder.viewBinding.tvPigmentationSuggest.onVisibilityChange(block = LeftCardVisibility12(fragment))
        holder.viewBinding.viewProAnalysis.onVisibilityChange(block = LeftCardVisibility13(fragment))

        // Eleven pages. The first carries the image with the skin and potential scores and an
        // empty title; the other ten carry the image with a title string. setTabText labels page
        // index i with report_pro_tab_i, so reordering this array also changes which tab text each
        // page gets.
        var data =
            arrayOf(
                BasicsSkinAnalyseBean(item?.imgPath, "", item?.skinScore, item?.potentialScore),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro3)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro4)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro7)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro8)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro6)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro5)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro1)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro2)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro9)),
                BasicsSkinAnalyseBean(item?.imgPath, getStringResource(R.string.result_unlock_pro10)),
            )
        // A new child adapter is built on every bind, so the pager always reflects the current
        // item.
        val adapter = SkinBasicsAdapter(fragment, data.asList())
        holder.viewBinding.viewPager.adapter = adapter
        // Swiping is off, so pages change only when a tab is selected, which TabLayoutMediator
        // turns into a pager page change.
        holder.viewBinding.viewPager.isUserInputEnabled = false
        // A click on the viewProAnalysis child of any page is forwarded through onProAnalysisClick
        // to the outer adapter's btnClickListener.
        adapter.addOnItemChildClickListener(R.id.viewProAnalysis) { childAdapter, view, childPosition ->
            onProAnalysisClick(majorAdapter, childAdapter, view, childPosition)
        }

        (holder.viewBinding.tabLayout.tag as? TabLayoutMediator)?.detach()
        // The previous mediator kept in the tab layout's tag is detached first; otherwise a
        // recycled holder would keep a mediator bound to the old pager adapter. The flags turn on
        // tab auto-refresh when the pager adapter changes and turn off smooth scrolling on tab
        // selection.
        val mediator = TabLayoutMediator(holder.viewBinding.tabLayout, holder.viewBinding.viewPager, true, false) { tab, position ->
            setTabText(tab, position)
        }
        // attach() builds one tab per pager page, eleven here, and calls setTabText for each
        // position.
        mediator.attach()
        // Stored in the tag so the next bind of this holder can find and detach it.
        holder.viewBinding.tabLayout.tag = mediator

        // lead is inserted, followed by a percent sign, into the skin_score_desc format string.
        holder.viewBinding.tvAhead.text =
            majorAdapter.context.getString(R.string.skin_score_desc, "${(item?.lead)}%")

        // Both the gradient and the text depend on the integer score, so neither is updated when
        // skinScore is null. A score of 83.7 shows as 83 because toInt() truncates.
        val skinScore = item?.skinScore?.toInt()
        if (skinScore != null) {
            holder.viewBinding.tvSkinTotalScore.applyTextGradient(score = skinScore)
        }
        skinScore?.let {
            holder.viewBinding.tvSkinTotalScore.text = "$it"
        }
        // The bar shows lead truncated to an integer, or 0 when item or lead is null.
        holder.viewBinding.scoreProgressBar.progress = item?.lead?.toInt() ?: 0

        val progress = holder.viewBinding.scoreProgressBar.progress
        // The style follows the bar's value, except that 0 is styled as 75. For example, lead 42.9
        // gives progress 42 and style 42, while a null lead gives progress 0 and style 75.
        holder.viewBinding.scoreProgressBar.applyProgressStyle(score = if (progress == 0) 75 else progress)

        // Posted so the animation starts after the current layout work. startScoreAnimation reads
        // bgSkinScore.width to size the sweep, and that width can still be 0 before the view is
        // laid out.
        holder.viewBinding.bgSkinScore.post {
            startScoreAnimation(majorAdapter, holder)
        }
        // Decryption and parsing are chained with safe calls, so a null baseJson, a null decrypt
        // result or a failed parse all leave base null.
        val base = item?.baseJson?.let {
            AesStringCodec.decryptToString(it)
        }?.let {
            // Malformed JSON makes Gson throw; the exception is printed and swallowed so the card
            // still binds with defaults.
            try {
                Gson().fromJson(it, FacePlusPlusBaseResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // A left eyelid type of 0, 1 or 2 picks the matching string; any other value, or missing
        // data, shows eyelids_0.
        holder.viewBinding.tvParallel.setText(
            when (base?.left_eyelids?.value) {
                0 -> getStringResource(R.string.eyelids_0)
                1 -> getStringResource(R.string.eyelids_1)
                2 -> getStringResource(R.string.eyelids_2)
                else -> getStringResource(R.string.eyelids_0)
            }
        )
        // Same mapping as the left eyelid, applied to the right one.
        holder.viewBinding.tvFanShaped.setText(
            when (base?.right_eyelids?.value) {
                0 -> getStringResource(R.string.eyelids_0)
                1 -> getStringResource(R.string.eyelids_1)
                2 -> getStringResource(R.string.eyelids_2)
                else -> getStringResource(R.string.eyelids_0)
            }
        )
        // Eye section total. Each of the two checks below adds 11 when its value is exactly 0, so
        // the total is 0, 11 or 22. A null value is not 0, so it lands in the "has" branch.
        var yanQian = 0
        if (base?.eye_pouch?.value == 0) {
            holder.viewBinding.tvEyeBagStatus.setText(getStringResource(R.string.no_eyes_pouch))
            holder.viewBinding.tvEyeBagScore.text = "+11"
            yanQian += 11
            // Scoring rows use color_f09767 and zero rows use color_DADEE8, so the colour always
            // follows whether points were added.
            holder.viewBinding.tvEyeBagScore.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            // Reached both when eye_pouch is non-zero and when it is missing; the row then shows
            // +0 in the neutral colour.
            holder.viewBinding.tvEyeBagStatus.setText(getStringResource(R.string.has_eyes_pouch))
            holder.viewBinding.tvEyeBagScore.text = "+0"
            holder.viewBinding.tvEyeBagScore.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        // Scored exactly like the eye-pouch check. For example, eye_pouch 0 with dark_circle 1
        // gives yanQian 11.
        if (base?.dark_circle?.value == 0) {
            holder.viewBinding.tvBlackEyeStatus.setText(getStringResource(R.string.no_eyes_circle))
            holder.viewBinding.tvBlackEyeScore.text = "+11"
            yanQian += 11
            holder.viewBinding.tvBlackEyeScore.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvBlackEyeStatus.setText(getStringResource(R.string.has_eyes_circle))
            holder.viewBinding.tvBlackEyeScore.text = "+0"
            holder.viewBinding.tvBlackEyeScore.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        // Written after both checks, so it equals the sum of the two displayed row scores.
        holder.viewBinding.tvEyeScore.text = "$yanQian"

        // Wrinkle section total. Five checks each add 6 when their value is 0, giving 0 to 30 in
        // steps of 6. For example, value 0 for forehead_wrinkle and crows_feet and anything else
        // for the other three gives 12.
        var wenLy = 0
        if (base?.forehead_wrinkle?.value == 0) {
            holder.viewBinding.tvWrinkleStatus1.setText(getStringResource(R.string.no_wrinkle_forehead))
            holder.viewBinding.tvWrinkleScore1.text = "+6"
            wenLy += 6
            holder.viewBinding.tvWrinkleScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvWrinkleStatus1.setText(getStringResource(R.string.has_wrinkle_forehead))
            holder.viewBinding.tvWrinkleScore1.text = "+0"
            holder.viewBinding.tvWrinkleScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.crows_feet?.value == 0) {
            holder.viewBinding.tvWrinkleStatus2.setText(getStringResource(R.string.no_crows_feet))
            holder.viewBinding.tvWrinkleScore2.text = "+6"
            wenLy += 6
            holder.viewBinding.tvWrinkleScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvWrinkleStatus2.setText(getStringResource(R.string.has_crows_feet))
            holder.viewBinding.tvWrinkleScore2.text = "+0"
            holder.viewBinding.tvWrinkleScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.eye_finelines?.value == 0) {
            holder.viewBinding.tvWrinkleStatus3.setText(getStringResource(R.string.no_eye_finelines))
            holder.viewBinding.tvWrinkleScore3.text = "+6"
            wenLy += 6
            holder.viewBinding.tvWrinkleScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvWrinkleStatus3.setText(getStringResource(R.string.has_eye_finelines))
            holder.viewBinding.tvWrinkleScore3.text = "+0"
            holder.viewBinding.tvWrinkleScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.glabella_wrinkle?.value == 0) {
            holder.viewBinding.tvWrinkleStatus4.setText(getStringResource(R.string.no_glabella))
            holder.viewBinding.tvWrinkleScore4.text = "+6"
            wenLy += 6
            holder.viewBinding.tvWrinkleScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvWrinkleStatus4.setText(getStringResource(R.string.has_glabella))
            holder.viewBinding.tvWrinkleScore4.text = "+0"
            holder.viewBinding.tvWrinkleScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.nasolabial_fold?.value == 0) {
            holder.viewBinding.tvWrinkleStatus5.setText(getStringResource(R.string.no_nasolabial))
            holder.viewBinding.tvWrinkleScore5.text = "+6"
            wenLy += 6
            holder.viewBinding.tvWrinkleScore5.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvWrinkleStatus5.setText(getStringResource(R.string.has_nasolabial))
            holder.viewBinding.tvWrinkleScore5.text = "+0"
            holder.viewBinding.tvWrinkleScore5.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        // Sum of the five wrinkle rows, shown once all of them have been evaluated.
        holder.viewBinding.tvWrinkleTotalScore.text = "$wenLy"

        // Pore section total over the forehead, left cheek, right cheek and jaw, each adding 6
        // when its value is 0, so 0 to 24. All four rows share the no_pores / has_pores strings
        // and differ only in which field they read.
        var maiKong = 0
        if (base?.pores_forehead?.value == 0) {
            holder.viewBinding.tvPoreStatus1.setText(getStringResource(R.string.no_pores))
            holder.viewBinding.tvPoreScore1.text = "+6"
            maiKong += 6
            holder.viewBinding.tvPoreScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvPoreStatus1.setText(getStringResource(R.string.has_pores))
            holder.viewBinding.tvPoreScore1.text = "+0"
            holder.viewBinding.tvPoreScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.pores_left_cheek?.value == 0) {
            holder.viewBinding.tvPoreStatus2.setText(getStringResource(R.string.no_pores))
            holder.viewBinding.tvPoreScore2.text = "+6"
            maiKong += 6
            holder.viewBinding.tvPoreScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvPoreStatus2.setText(getStringResource(R.string.has_pores))
            holder.viewBinding.tvPoreScore2.text = "+0"
            holder.viewBinding.tvPoreScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.pores_right_cheek?.value == 0) {
            holder.viewBinding.tvPoreStatus3.setText(getStringResource(R.string.no_pores))
            holder.viewBinding.tvPoreScore3.text = "+6"
            maiKong += 6
            holder.viewBinding.tvPoreScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvPoreStatus3.setText(getStringResource(R.string.has_pores))
            holder.viewBinding.tvPoreScore3.text = "+0"
            holder.viewBinding.tvPoreScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.pores_jaw?.value == 0) {
            holder.viewBinding.tvPoreStatus4.setText(getStringResource(R.string.no_pores))
            holder.viewBinding.tvPoreScore4.text = "+6"
            maiKong += 6
            holder.viewBinding.tvPoreScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvPoreStatus4.setText(getStringResource(R.string.has_pores))
            holder.viewBinding.tvPoreScore4.text = "+0"
            holder.viewBinding.tvPoreScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        // Equals the sum of the four pore row scores above.
        holder.viewBinding.tvPoreTotalScore.text = "$maiKong"

        // Spot section total over blackhead, acne, mole and skin_spot, each adding 6 when its
        // value is 0, so 0 to 24. With base null every row falls to its "has" branch and this
        // stays 0.
        var lvban = 0
        if (base?.blackhead?.value == 0) {
            holder.viewBinding.tvSpotStatus1.setText(getStringResource(R.string.no_blackhead))
            holder.viewBinding.tvSpotScore1.text = "+6"
            lvban += 6
            holder.viewBinding.tvSpotScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvSpotStatus1.setText(getStringResource(R.string.has_blackhead))
            holder.viewBinding.tvSpotScore1.text = "+0"
            holder.viewBinding.tvSpotScore1.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.acne?.value == 0) {
            holder.viewBinding.tvSpotStatus2.setText(getStringResource(R.string.no_acne))
            holder.viewBinding.tvSpotScore2.text = "+6"
            lvban += 6
            holder.viewBinding.tvSpotScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvSpotStatus2.setText(getStringResource(R.string.has_acne))
            holder.viewBinding.tvSpotScore2.text = "+0"
            holder.viewBinding.tvSpotScore2.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.mole?.value == 0) {
            holder.viewBinding.tvSpotStatus3.setText(getStringResource(R.string.no_mole))
            holder.viewBinding.tvSpotScore3.text = "+6"
            lvban += 6
            holder.viewBinding.tvSpotScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvSpotStatus3.setText(getStringResource(R.string.has_mole))
            holder.viewBinding.tvSpotScore3.text = "+0"
            holder.viewBinding.tvSpotScore3.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        if (base?.skin_spot?.value == 0) {
            holder.viewBinding.tvSpotStatus4.setText(getStringResource(R.string.no_brown_spot))
            holder.viewBinding.tvSpotScore4.text = "+6"
            lvban += 6
            holder.viewBinding.tvSpotScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_f09767
                )
            )
        } else {
            holder.viewBinding.tvSpotStatus4.setText(getStringResource(R.string.has_brown_spot))
            holder.viewBinding.tvSpotScore4.text = "+0"
            holder.viewBinding.tvSpotScore4.setTextColor(
                ContextCompat.getColor(
                    majorAdapter.context,
                    R.color.color_DADEE8
                )
            )
        }
        // Equals the sum of the four spot row scores.
        holder.viewBinding.tvSpotTotalScore.text = "$lvban"

        // The six suggestion buttons get fixed labels whatever the item; their visibility
        // callbacks were registered at the top of onBind.
        holder.viewBinding.tvEyeSuggest.setText(getStringResource(R.string.result_pro_btn_eye))
        holder.viewBinding.tvWrinkleSuggest.setText(getStringResource(R.string.result_pro_btn_wrinkle))
        holder.viewBinding.tvPoreSuggest.setText(getStringResource(R.string.result_pro_btn_pores))
        holder.viewBinding.tvSpotSuggest.setText(getStringResource(R.string.result_pro_btn_spot))
        holder.viewBinding.tvSensitivitySuggest.setText(getStringResource(R.string.result_pro_btn_sensitity))
        holder.viewBinding.tvPigmentationSuggest.setText(getStringResource(R.string.result_pro_btn_pagmentation))

    }

    /**
     * Creates the holder from the item layout. attachToRoot is false because the RecyclerView adds
     * the item view to the parent itself.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): SkinBasicsMajorAdapter.ItemLeftVH {
        val binding =
            ItemAnalyseSkinGuideBasicsBinding.inflate(LayoutInflater.from(context), parent, false)
        return SkinBasicsMajorAdapter.ItemLeftVH(binding)
    }

    /**
     * These helpers live in the companion so that LeftAnimatorListener, a nested class with no
     * reference to the provider, can call startScoreAnimation.
     */
    companion object {
        /**
         * 启动分数动画
         *
         * @param majorAdapter 外部Adapter，用于存储动画对象引用
         * @param holder ViewHolder
         */
        private fun startScoreAnimation(
            majorAdapter: SkinBasicsMajorAdapter,
            holder: SkinBasicsMajorAdapter.ItemLeftVH
        ) {
            // 如果动画已经在运行，不重复创建
            if (majorAdapter.animator != null) {
                return
            }

            // Travel distance in pixels is dpToPxInt(164f) plus the current width of the score
            // background. For example, if that call returns 328 and the background is 300 px wide,
            // the image moves 628 px; an unlaid-out background adds 0.
            val width = dpToPxInt(164f) + holder.viewBinding.bgSkinScore.width.toFloat()
            // Animates only the translationX of ivAnim, starting from 0 and moving linearly over
            // 1500 ms per run.
            val newAnimator = ObjectAnimator.ofFloat(holder.viewBinding.ivAnim, "translationX", 0f, width)
            newAnimator.duration = 1500
            newAnimator.interpolator = LinearInterpolator()

            // The listener is attached before start() so that onAnimationStart sees this run.
            newAnimator.addListener(LeftAnimatorListener(holder, majorAdapter, newAnimator))

            newAnimator.start()
            // Stored after start(). This shared field blocks every other holder's
            // startScoreAnimation until onAnimationEnd or onAnimationCancel clears it.
            majorAdapter.animator = newAnimator
        }

        /**
         * Ignores the adapter, view and position it receives. Every click just invokes the outer
         * adapter's btnClickListener, and nothing happens when that listener is null.
         */
        private fun onProAnalysisClick(
            majorAdapter: SkinBasicsMajorAdapter,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            majorAdapter.btnClickListener?.invoke()
        }

        /**
         * Labels tab positions 0 to 10 with report_pro_tab_0 through report_pro_tab_10, matching
         * the eleven pages of the pager. A position outside that range leaves the tab without
         * text.
         */
        private fun setTabText(tab: TabLayout.Tab, position: Int) {
            when (position) {
                0 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_0))
                }

                1 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_1))
                }

                2 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_2))
                }

                3 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_3))
                }

                4 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_4))
                }

                5 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_5))
                }

                6 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_6))
                }

                7 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_7))
                }

                8 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_8))
                }

                9 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_9))
                }

                10 -> {
                    tab.setText(getStringResource(R.string.report_pro_tab_10))
                }
            }
        }
    }
}
