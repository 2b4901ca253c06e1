/*
 * Scores and adjusts face-analysis results. computeSkinScore turns each clear skin attribute into
 * points, and limitSkinScores uses that total to decide whether to mark up to two clear attributes
 * as present, unless a counter kept in SharedPrefsUtil says to skip this call. limitMaxScores and
 * limitMinScores change the beauty scores inside the given FaceBean and return that same object.
 * randomSkinScore and randomBeautyScore pick a random value from the band a score falls in, and
 * buildMaskTexts formats four localized strings from a beauty score and an overall score.
 */
package com.elrovik.face.ui.analyse

import android.content.Context
import com.elrovik.face.data.mode.response.FaceBean
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import kotlin.math.min
import kotlin.math.roundToInt

object FaceScoreUtils {
    // 根据 FacePlusPlusBaseResult 计算皮肤值的方法
    fun computeSkinScore(base: FacePlusPlusBaseResult): Int {
        // An attribute counts only when its value is 0. Eye pouch and dark circle are worth 11
        // each and the other thirteen are worth 6 each, so the top score is 22 + 78 = 100. For
        // example, if only acne and mole are nonzero, the score is 100 - 12 = 88.
        var score = 0

        if (base.eye_pouch.value == 0) score += 11
        if (base.dark_circle.value == 0) score += 11
        if (base.forehead_wrinkle.value == 0) score += 6
        if (base.crows_feet.value == 0) score += 6
        if (base.eye_finelines.value == 0) score += 6
        if (base.glabella_wrinkle.value == 0) score += 6
        if (base.nasolabial_fold.value == 0) score += 6
        if (base.pores_forehead.value == 0) score += 6
        if (base.pores_left_cheek.value == 0) score += 6
        if (base.pores_right_cheek.value == 0) score += 6
        if (base.pores_jaw.value == 0) score += 6
        if (base.blackhead.value == 0) score += 6
        if (base.acne.value == 0) score += 6
        if (base.mole.value == 0) score += 6
        if (base.skin_spot.value == 0) score += 6

        return score
    }


    // **加权方法**
    fun blendScore2(part1: Int, part2: Int): Int {
        // The weights add up to 0.8, so two scores of 100 give only 80. toInt drops the fraction:
        // 85 and 70 give 51 + 14 = 65.
        return min(100, (part1 * 0.6 + part2 * 0.2).toInt()) // 最大 100
    }

    fun blendScore3(part1: Int, part2: Int,part3:Int): Int {
        // Here the weights add up to 1.0: 90, 80 and 70 give 54 + 16 + 14 = 84. The fraction is
        // dropped, not rounded.
        return min(100, (part1 * 0.6 + part2 * 0.2+part3*0.2).toInt()) // 最大 100
    }

    // **求平均值方法**（四舍五入）
    fun averageScore(part1: Float, part2: Float, maxLimit: Int): Int {
        // roundToInt rounds halves up, so 85.5 and 86 average to 85.75, which becomes 86.
        return ((part1 + part2) / 2).roundToInt()
    }

    /**
     * 生成皮肤分数的随机值
     * logic:
     * 1. 90~95: 从 [70, 88] 里随机
     * 2. 80~89:  [80, 95]
     * 3. 其他:  [85, 95]
     * 4. 96+:    [80, 88]
     *
     * @param baseSkinScore  真实分数
     * @return 返回重新计算分数
     */
    fun randomSkinScore(baseSkinScore: Int): Int {
        // Bands are checked from the top down. Any value below 80, including 0 or a negative,
        // falls through to the last branch.
        return when (baseSkinScore) {
            in 96..Int.MAX_VALUE -> {
                // 96 及以上时，分数取 [80, 88]
                (80..88).random()
            }
            in 90..95 -> {
                // 90~95 区间，分数取 [70, 88]
                (70..88).random()

            }
            in 80..89 -> {
                // 80~89 区间，分数取 [80, 95]
                (80..95).random()
            }
            else -> {
                // 其他情况，分数取 [85, 95]
                (85..95).random()
            }
        }
    }

    fun randomBeautyScore(baseBeautyScore: Int): Float {
        // A score of 0 or below matches no band, so tempScore stays 0 and the result is 0f.
        var tempScore = 0
        when (baseBeautyScore) {
            in 99..Int.MAX_VALUE -> {
                //优于 99 区间，尽量分数在99到 99.99
                tempScore = (9900..9999).random()
            }
            in 90..98 -> {
                // 优于 90-98 区间，尽量分数在 90~98.99
                tempScore = (9000..9899).random()
            }
            in 80..89 -> {
                // 80~89 区间，分数在 80~89.99 区间
                tempScore = (8000..8999).random()
            }
            in 70..79 -> {
                // 70~79 区间，分数在 70~79.99 区间
                tempScore = (7000..7999).random()
            }
            in 60..69 -> {
                // 60~69 区间，分数在 50~59.99 区间
                tempScore = (5000..5999).random()
            }
            in 40..59 -> {
                // 40~59 区间，分数在 20~30.99 区间
                tempScore = (2000..3099).random()
            }
            in 1..39 -> {
                // 1~39 区间，分数在 5~10.99 区间
                tempScore = (500..1099).random()
            }
        }

        // The value is picked in hundredths so the result has two decimals: 8734 becomes 87.34.
        return tempScore / 100f
    }

    /**
     * 弹窗遮罩的文字列表
     * @param context   当前 Context
     * @param beautyScore 颜值分数
     * @param overScore 综合分数
     * */
    fun buildMaskTexts(context: Context, beautyScore: Int, overScore: Int): List<String> {
        val maskTextsList = mutableListOf<String>()

        val SATISFIED_MAX_PERCENTAGE = 100

        // 1. 第一个弹窗
        val perfectPercentage1 = overScore
        // Both numbers are passed as strings into the resource's format pattern.
        val maskText1 = String.format(
            context.getString(R.string.pro_image_mask_text1),
            beautyScore.toString(),
            perfectPercentage1.toString()
        )
        maskTextsList.add(maskText1)

        // 2. 第二个弹窗
        /**
         * 最大值：100 - beautyScore
         * 最小值：最大值 / 2
         * */
        val perfectMaxPercentage = SATISFIED_MAX_PERCENTAGE - beautyScore

        // Integer division: a beautyScore of 76 gives a maximum of 24 and a minimum of 12, so the
        // text reads "12~24".
        val aPerfectMinPercentage = perfectMaxPercentage / 2
        val perfectRange2 = "${aPerfectMinPercentage}~${perfectMaxPercentage}"

        val maskText2 = String.format(
            context.getString(R.string.pro_image_mask_text2),
            perfectRange2
        )
        maskTextsList.add(maskText2)

        // 3. 第三个弹窗
        // 下限：beautyScore + 第二个弹窗的最小值
        // 上限：[98, 100] 里随机
        val otherMaxPercentage = 100

        // The minus binds tighter than "..", so this is the inclusive range 98..100.
        val otherRangeMax = (otherMaxPercentage - 2..otherMaxPercentage).random()
        // For a beautyScore of 76, the lower bound is 76 + 12 = 88, giving something like "88~99".
        val perfectRange3 = "${beautyScore + aPerfectMinPercentage}~$otherRangeMax"

        // format 第三个弹窗的文字
        val maskText3 = String.format(
            context.getString(R.string.pro_image_mask_text3),
            perfectRange3
        )
        maskTextsList.add(maskText3)

        // 4. 第四个弹窗
        val maskText4 = context.getString(R.string.pro_image_mask_text4)
        maskTextsList.add(maskText4)

        return maskTextsList
    }

    fun limitMaxScores(response: FaceBean): FaceBean {
        AppLog.logDebug("ScoreUtils","scoreMaxLimit")

        // 分数超过 85 时，减去 5-10 的随机分数
        if ((response.attributes?.beauty?.female_score ?: 0f) > 85.0f || (response.attributes?.beauty?.male_score ?: 0f) > 85.0f) {
            if (response.attributes?.gender?.value == "Male") {
                val beauty = response.attributes?.beauty
                if (beauty != null) {
                    val currentValue = beauty.male_score
                    // The random amount is between 5 and 10 inclusive, so 92 becomes a value from
                    // 82 to 87.
                    val newValue = currentValue - (5..10).random()
                    AppLog.logDebug("ScoreUtils","scoreMaxLimit maleScore")
                    beauty.male_score  = newValue
                }
            } else {
                val beauty = response.attributes?.beauty
                if (beauty != null) {
                    val currentValue = beauty.female_score
                    val newValue = currentValue - (5..10).random()
                    AppLog.logDebug("ScoreUtils","scoreMaxLimit femaleScore")
                    beauty.female_score  = newValue
                }
            }
        }

        return response
    }

    fun limitMinScores(response: FaceBean): FaceBean {
        AppLog.logDebug("ScoreUtils","scoreMinLimit")
        // 低于 60 分时设为 60 分
        val femaleScore = response.attributes?.beauty?.female_score
        // Each score is raised to 60 on its own, and only when it is present.
        if (femaleScore != null && femaleScore < 60f) {
            AppLog.logDebug("ScoreUtils","scoreMinLimit femaleScore")
            response.attributes?.beauty?.female_score  = 60f
        }
        val maleScore = response.attributes?.beauty?.male_score
        if (maleScore != null && maleScore < 60f) {
            AppLog.logDebug("ScoreUtils","scoreMinLimit maleScore")
            response.attributes?.beauty?.male_score  = 60f
        }

        return response
    }

    fun limitSkinScores(response: FacePlusPlusBaseResult): FacePlusPlusBaseResult {
        val skinScoreLimitCountKey = "SKIN_SCORE_LIMIT_COUNT"

        // While this stored counter is above zero, each call lowers it by one and returns the
        // response unchanged.
        val skinScoreLimitCount = SharedPrefsUtil.getInt2(skinScoreLimitCountKey, 0)
        AppLog.logDebug("ScoreUtils","skinScoreLimit count = $skinScoreLimitCount")
        if (skinScoreLimitCount > 0) {
            SharedPrefsUtil.putInt2(skinScoreLimitCountKey, skinScoreLimitCount - 1)
            return response
        }

        val skinScore = computeSkinScore(response)
        AppLog.logDebug("ScoreUtils","skinScoreLimit skinScore = $skinScore")

        // 皮肤分数不低于 90 时，随机把最多两项正常的属性改为 1
        if (skinScore >= 90) {
            // Eye pouch and dark circle are left out, so only 6-point items can be changed.
            // Changing two lowers a later computeSkinScore by 12, for example from 94 to 82.
            val properties = listOf(
                response.forehead_wrinkle,
                response.crows_feet,
                response.eye_finelines,
                response.glabella_wrinkle,
                response.nasolabial_fold,
                response.pores_forehead,
                response.pores_left_cheek,
                response.pores_right_cheek,
                response.pores_jaw,
                response.blackhead,
                response.acne,
                response.mole,
                response.skin_spot)

            // Picks the clear items in random order and keeps up to two. If fewer than two are
            // clear, all of them are taken.
            val index = properties.indices.filter { properties[it].value == 0 } .shuffled().take(2)

            index.forEach { index ->
                properties[index].value = 1
                AppLog.logDebug("ScoreUtils","skinScoreLimit properties index = $index")
            }
        }

        return response
    }
}
