/*
 * Turns the answers held in choiceQ into a face-reading result and stores it through
 * QDatabase.instanceLazy.dao. getLooksType packs the eye, nose, lip and face answers into one
 * looks type from 0 to 11, and that type picks rows from fixed tables: feature layouts, attribute
 * score ranges, dress codes and hairstyle codes. Random draws from those ranges supply most of the
 * displayed numbers, and FaceScoreUtils fills any score the caller did not pass in. The three
 * insert methods build entity rows on the calling thread and write them in fire-and-forget
 * coroutines on Dispatchers.IO. choiceQ is lateinit, so it must be assigned before any of these
 * methods run, or they throw UninitializedPropertyAccessException.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.DressGuide
import com.elrovik.face.data.db.HairstyleGuide
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.ChoiceQ
import com.elrovik.face.ui.LookLayout
import com.elrovik.face.ui.LooksRanges
import com.elrovik.face.ui.ScoreSplit
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import digest.FileMd5Util
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends BaseFaceAnalyseViewModel, and its viewModelScope owns every database write launched
 * here, so those writes are cancelled along with the view model.
 */
class QFaceAnalyseStartViewModel : BaseFaceAnalyseViewModel() {

    /*** 问题选项  */
    lateinit var choiceQ: ChoiceQ

    /*** 分析结果  */
    private var lastResult: AnalysisResultScore?=null

    /**
     * Public mutable flag that starts false; isReady only reads it back.
     */
    var ready = false


    /*** 按面相分类生成三组类型及随机分值 */
    fun buildScoreRanges(type: Int): LooksRanges {
        // Each row pairs three attribute ids with three inclusive ranges, matched by position: for
        // type 1, attribute 2 gets 95..100, attribute 3 gets 90..98 and attribute 4 gets 85..98.
        // Any type outside 0–11 reuses the type 0 row.
        val (types, ranges) = when (type) {
            0 -> Triple(1, 2, 3) to Triple(95..100, 50..70, 55..75)
            1 -> Triple(2, 3, 4) to Triple(95..100, 90..98, 85..98)
            2 -> Triple(5, 6, 1) to Triple(90..98, 95..100, 80..98)
            3 -> Triple(7, 2, 4) to Triple(98..100, 98..100, 98..100)
            4 -> Triple(7, 8, 9) to Triple(85..100, 70..80, 65..80)
            5 -> Triple(1, 10, 11) to Triple(95..99, 95..99, 95..100)
            6 -> Triple(3, 1, 12) to Triple(80..95, 80..90, 80..90)
            7 -> Triple(11, 6, 4) to Triple(50..65, 60..75, 90..95)
            8 -> Triple(12, 13, 1) to Triple(95..100, 95..99, 70..85)
            9 -> Triple(1, 5, 10) to Triple(90..99, 90..99, 90..99)
            10 -> Triple(14, 12, 3) to Triple(99..100, 99..100, 99..100)
            11 -> Triple(2, 3, 7) to Triple(99..100, 99..100, 90..95)
            else -> Triple(1, 2, 3) to Triple(95..100, 50..70, 55..75)
        }
        // Each value is drawn on its own with IntRange.random(), so two calls with the same type
        // usually return different values. Only type 3, whose ranges are all 98..100, keeps every
        // value within three points.
        return LooksRanges(
            type1 = types.first,
            value1 = ranges.first.random(),
            type2 = types.second,
            value2 = ranges.second.random(),
            type3 = types.third,
            value3 = ranges.third.random()
        )
    }

    /*** 获取服饰编号列表  */
    fun getDressCodes(isMale: Boolean, looksType: Int): List<String> {
        // The list order matters: its index becomes DressGuide.order and picks the fit range in
        // randomScore. Every male row holds the same 18 codes in a different order, and types 3–5
        // share one order, as do 8–10. Every female row holds the same 7 codes, and types 7–11
        // only swap the first two. Unknown types fall back to the type 0 order.
        return if (isMale) {
            when (looksType) {
                0 -> mutableListOf("50054", "50011", "50050", "50069", "50071", "50052", "50062", "50016", "50010", "50015", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                1 -> mutableListOf("50050", "50054", "50011", "50071", "50069", "50052", "50062", "50016", "50015", "50010", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                2 -> mutableListOf("50052", "50050", "50054", "50011", "50071", "50069", "50062", "50016", "50015", "50010", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                3 -> mutableListOf("50062", "50052", "50050", "50054", "50011", "50071", "50069", "50015", "50010", "50016", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                4 -> mutableListOf("50062", "50052", "50050", "50054", "50011", "50071", "50069", "50015", "50016", "50010", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                5 -> mutableListOf("50062", "50052", "50050", "50054", "50011", "50071", "50069", "50015", "50016", "50010", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
                6 -> mutableListOf("50015", "50062", "50052", "50050", "50054", "50011", "50071", "50069", "50016", "50010", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                7 -> mutableListOf("50016", "50015", "50062", "50052", "50050", "50054", "50011", "50071", "50069", "50010", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                8 -> mutableListOf("50010", "50016", "50015", "50062", "50052", "50050", "50054", "50011", "50071", "50069", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                9 -> mutableListOf("50010", "50016", "50015", "50062", "50052", "50050", "50054", "50011", "50071", "50069", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                10 -> mutableListOf("50010", "50016", "50015", "50062", "50052", "50050", "50054", "50011", "50071", "50069", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                11 -> mutableListOf("50069", "50010", "50016", "50015", "50062", "50052", "50050", "50054", "50011", "50071", "50009", "50296", "50203", "50192", "50184", "50181", "50179", "50162")
                else -> mutableListOf("50054", "50011", "50050", "50069", "50071", "50052", "50062", "50016", "50010", "50015", "50009", "50162", "50179", "50181", "50184", "50192", "50203", "50296")
            }
        } else {
            when (looksType) {
                0 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                1 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                2 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                3 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                4 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                5 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                6 -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
                7 -> mutableListOf("50021", "50020", "50018", "50019", "50277", "50279", "50282")
                8 -> mutableListOf("50021", "50020", "50018", "50019", "50277", "50279", "50282")
                9 -> mutableListOf("50021", "50020", "50018", "50019", "50277", "50279", "50282")
                10 -> mutableListOf("50021", "50020", "50018", "50019", "50277", "50279", "50282")
                11 -> mutableListOf("50021", "50020", "50018", "50019", "50277", "50279", "50282")
                else -> mutableListOf("50020", "50021", "50018", "50019", "50277", "50279", "50282")
            }
        }
    }

    /** 按序号生成随机匹配度 */
    fun randomScore(index: Int): Int {
        // The index is a list position. Position 1 draws from 95..100, above position 0's 88..95,
        // so the second recommendation usually shows a higher fit than the first. Positions 5 and
        // later all share 70..88.
        return when (index) {
            0 -> (88..95).random()
            1 -> (95..100).random()
            2 -> (81..88).random()
            3 -> (75..80).random()
            4 -> (70..74).random()
            else -> (70..88).random()
        }
    }

    /*** 获取发型编号列表  */
    fun getHairstyleCodes(isMale: Boolean, looksType: Int): List<String> {
        // Each male row reorders the same seven codes, and each female row reorders the same five.
        // The first entry gets order 0 and a fit from randomScore(0) when insertHairstyleGuide
        // uses the list.
        return if (isMale) {
            when (looksType) {
                0 -> mutableListOf("50024", "50027", "50028", "50029", "50030", "50025", "50026")
                1 -> mutableListOf("50024", "50028", "50029", "50030", "50027", "50025", "50026")
                2 -> mutableListOf("50028", "50025", "50029", "50030", "50027", "50024", "50026")
                3 -> mutableListOf("50024", "50028", "50027", "50030", "50029", "50025", "50026")
                4 -> mutableListOf("50024", "50028", "50027", "50030", "50029", "50025", "50026")
                5 -> mutableListOf("50026", "50025", "50027", "50029", "50030", "50024", "50028")
                6 -> mutableListOf("50029", "50025", "50028", "50030", "50027", "50024", "50026")
                7 -> mutableListOf("50024", "50028", "50027", "50029", "50030", "50025", "50026")
                8 -> mutableListOf("50027", "50024", "50029", "50030", "50025", "50026", "50028")
                9 -> mutableListOf("50029", "50024", "50027", "50028", "50025", "50026", "50030")
                10 -> mutableListOf("50029", "50024", "50028", "50025", "50030", "50026", "50027")
                11 -> mutableListOf("50024", "50028", "50027", "50026", "50030", "50025", "50029")
                else -> mutableListOf("50024", "50027", "50028", "50029", "50030", "50025", "50026")
            }
        } else {
            when (looksType) {
                0 -> mutableListOf("50032", "50033", "50035", "50031", "50034")
                1 -> mutableListOf("50031", "50032", "50033", "50035", "50034")
                2 -> mutableListOf("50035", "50031", "50032", "50033", "50034")
                3 -> mutableListOf("50031", "50034", "50035", "50032", "50033")
                4 -> mutableListOf("50032", "50031", "50035", "50033", "50034")
                5 -> mutableListOf("50031", "50035", "50033", "50032", "50034")
                6 -> mutableListOf("50035", "50033", "50032", "50031", "50034")
                7 -> mutableListOf("50033", "50032", "50035", "50034", "50031")
                8 -> mutableListOf("50032", "50033", "50035", "50031", "50034")
                9 -> mutableListOf("50031", "50032", "50033", "50035", "50034")
                10 -> mutableListOf("50035", "50031", "50032", "50033", "50034")
                11 -> mutableListOf("50031", "50034", "50035", "50032", "50033")
                else -> mutableListOf("50032", "50033", "50035", "50031", "50034")
            }
        }
    }

    /*** 根据五官选项之和得出面相分类 0-11 */
    fun getLooksType(): Int {
        // A null answer counts as 0. For 0/1 answers the packed value runs from 0 to 15: for
        // example, eye=1, nose=0, lip=0, face=1 gives 8+1=9, which maps to type 3.
        val eye = choiceQ.eye ?: 0
        val nose = choiceQ.nose ?: 0
        val lip = choiceQ.lip ?: 0
        val face = choiceQ.face ?: 0
        // toString(2) logs each answer in binary, so the four values line up with the bit pattern
        // switched on below.
        AppLog.logDebug(
            "QFaceAnalyseStartViewModel",
            "getLooksType eye=" + eye.toString(2) + " ; nose=" + nose.toString(2) + " ; lip=" + lip.toString(2) + " ; face=" + face.toString(2)
        )
        // The four choices form a bit pattern (eye bit 3 … face bit 0). Several patterns share a
        // type: 3 and 14 give 2, 5 and 12 give 1, 8 and 15 give 9; 0 and 11 fall through to type 0.
        return when ((eye shl 3) + (nose shl 2) + (lip shl 1) + face) {
            1 -> 6
            2 -> 5
            3, 14 -> 2
            4 -> 10
            5, 12 -> 1
            6 -> 7
            7 -> 8
            8, 15 -> 9
            9 -> 3
            10 -> 4
            13 -> 11
            else -> 0
        }
    }

    /*** 五官分析：眼部、鼻部、嘴部、脸型各三项 */
    fun buildLooksProfile(looksType: Int): LookLayout {
        // Every row repeats looksType at positions 1, 4, 7 and 10. The other two values in each
        // group of three are fixed per type, so the feature layout is fully determined by the type
        // and has no random part.
        return when (looksType) {
            0 -> LookLayout(0, 9, 11, 0, 2, 6, 0, 2, 8, 0, 6, 9)
            1 -> LookLayout(1, 2, 10, 1, 8, 11, 1, 3, 6, 1, 0, 2)
            2 -> LookLayout(2, 5, 8, 2, 0, 3, 2, 0, 8, 2, 3, 1)
            3 -> LookLayout(3, 0, 9, 3, 2, 0, 3, 1, 6, 3, 1, 2)
            4 -> LookLayout(4, 7, 11, 4, 7, 10, 4, 7, 0, 4, 7, 10)
            5 -> LookLayout(5, 2, 6, 5, 2, 9, 5, 2, 8, 5, 4, 7)
            6 -> LookLayout(6, 8, 1, 6, 2, 0, 6, 1, 3, 6, 0, 1)
            7 -> LookLayout(7, 5, 2, 7, 4, 8, 7, 2, 4, 7, 5, 9)
            8 -> LookLayout(8, 6, 10, 8, 1, 10, 8, 9, 2, 8, 0, 3)
            9 -> LookLayout(9, 0, 7, 9, 2, 5, 9, 5, 7, 9, 5, 7)
            10 -> LookLayout(10, 8, 6, 10, 8, 1, 10, 1, 3, 10, 9, 7)
            11 -> LookLayout(11, 3, 4, 11, 1, 10, 11, 1, 3, 11, 1, 8)
            else -> LookLayout(0, 9, 11, 0, 2, 6, 0, 2, 8, 0, 6, 9)
        }
    }

    /*** 随机拆分 100 分：首项 80-98，其余按 7:3 分配 */
    fun randomScoreSplit(): ScoreSplit {
        // The three parts always add up to 100, and the third can never be negative, because
        // second is a rounded 70% of the remainder. For example, first=90 leaves 10, giving 7 and
        // 3, and first=98 leaves 2, giving round(1.4)=1 and 1.
        val first = (80..98).random()
        val rest = 100 - first
        val second = (rest * 0.7f).roundToInt()
        return ScoreSplit(first, second, rest - second)
    }

    /**
     * Returns the ready field unchanged.
     */
    fun isReady():Boolean{
        return ready
    }

    //插入新分析结果
    fun insertAnalyseResult(result: AnalysisResultScore?, base: FacePlusPlusBaseResult?) {
        // One call draws four separate score splits, one each for eye, nose, lip and face. It also
        // draws a fresh set of attribute values, so saving the same answers twice stores different
        // numbers.
        val looksType = getLooksType()//面相分类 0-11
        val looksLayout = buildLooksProfile(looksType)//五官分析
        val eyeQRule = randomScoreSplit()
        val noseQRule = randomScoreSplit()
        val lipQRule = randomScoreSplit()
        val faceQRule = randomScoreSplit()
        val scoreRangesOfQRules = buildScoreRanges(looksType)

        //如果男女性别有值，计算出综合颜值得分
        val femaleScore = result?.femaleScore
        val maleScore = result?.maleScore
        // Precedence: a faceScore already on result wins. Otherwise both gender scores must be
        // present to be averaged, with a null gender passed as 1. If either is missing, the beauty
        // score is null, and so are the values derived from it below.
        val computeBeautyScore = result?.faceScore ?:
                if (femaleScore != null && maleScore != null) {
                    // 计算综合颜值
                    FaceScoreUtils.averageScore(femaleScore, maleScore, choiceQ.gender?:1)
                } else {
                   null // 数据缺失时为空
                }
        // Like the beauty score, potential prefers the caller's value and is derived only when a
        // beauty score exists.
        val potentialScore = result?.potentialScore?:computeBeautyScore?.let {
            // 计算潜力
            FaceScoreUtils.randomSkinScore(computeBeautyScore)
        }
        // The skin score comes from result first, then from the Face++ base response. With
        // neither, it is null.
        val computeSkinScore = result?.skinScore?: (base?.let {
            // 计算皮肤
            FaceScoreUtils.computeSkinScore(it)
        })
        // The blended score needs all three inputs. Losing any one leaves matchScore null, and
        // then beautyRatio is null too unless result.lead was supplied.
        val matchScore = if (computeBeautyScore != null && potentialScore != null && computeSkinScore !=null) {
            FaceScoreUtils.blendScore3(computeBeautyScore, potentialScore, computeSkinScore)
        } else {
            null
        }
        val beautyRatio = result?.lead?: matchScore?.let {
            // 计算超越…%的人
            FaceScoreUtils.randomBeautyScore(it)
        }

        // skinRatio is derived from the skin score alone and ends up only in the SkinAnalysis row
        // written below.
        val skinRatio = computeSkinScore?.let {
            // 计算皮肤击败了…%的人
           FaceScoreUtils.randomBeautyScore(it)
        }
        // The constructor arguments are positional, so their order must match
        // AnalysisResultScore's parameters. The score fields of the row below are read back from
        // this object.
        lastResult = AnalysisResultScore( matchScore, beautyRatio, computeBeautyScore,potentialScore,computeSkinScore,femaleScore, maleScore)
        // imgUrl is preferred. When it is null, choiceQ.file must be set, or the !! throws
        // NullPointerException before anything is saved.
        val modelUrl = choiceQ.imgUrl ?: choiceQ.file!!.absolutePath

        // The OSS fields start as 0 or empty. fileMd is hashed from File(modelUrl) on the calling
        // thread before any coroutine starts, and the literal string "null" is stored when the
        // hash call returns null.
        val result = AnalyseResult(
            imgPath = modelUrl,
            ossInsertTime = 0,
            ossImgKey = "",
            ossImgUrl = "",
            gender = choiceQ.gender?:1,
            eye = choiceQ.eye?:0,
            nose = choiceQ.nose?:0,
            lip = choiceQ.lip?:0,
            face = choiceQ.face?:0,
            insertTimeMill = System.currentTimeMillis(),

            looksType = looksType,
            eyeLooksType1 = looksLayout.eyeType,
            eyeLooksTypeValue1 = eyeQRule.s1,
            eyeLooksType2 = looksLayout.eyeType2,
            eyeLooksTypeValue2 = eyeQRule.s2,
            eyeLooksType3 = looksLayout.eyeType3,
            eyeLooksTypeValue3 = eyeQRule.s3,
            noseLooksType1 = looksLayout.noseType,
            noseLooksTypeValue1 = noseQRule.s1,
            noseLooksType2 = looksLayout.noseType2,
            noseLooksTypeValue2 = noseQRule.s2,
            noseLooksType3 = looksLayout.noseType3,
            noseLooksTypeValue3 = noseQRule.s3,
            lipLooksType1 = looksLayout.lipType,
            lipLooksTypeValue1 = lipQRule.s1,
            lipLooksType2 = looksLayout.lipType2,
            lipLooksTypeValue2 = lipQRule.s2,
            lipLooksType3 =  looksLayout.lipType3,
            lipLooksTypeValue3 = lipQRule.s3,
            faceLooksType1 = looksLayout.faceType,
            faceLooksTypeValue1 = faceQRule.s1,
            faceLooksType2 = looksLayout.faceType2,
            faceLooksTypeValue2 = faceQRule.s2,
            faceLooksType3 =  looksLayout.faceType3,
            faceLooksTypeValue3 = faceQRule.s3,
            attributeType1 = scoreRangesOfQRules.type1,
            attributeTypeValue1 = scoreRangesOfQRules.value1,
            attributeType2 = scoreRangesOfQRules.type2,
            attributeTypeValue2 = scoreRangesOfQRules.value2,
            attributeType3 = scoreRangesOfQRules.type3,
            attributeTypeValue3 = scoreRangesOfQRules.value3,
            //综合、颜值、皮肤、潜力
            compositeScore = lastResult?.compositeScore,
            lead = lastResult?.lead,
            faceScore = lastResult?.faceScore,
            potentialScore = lastResult?.potentialScore,
            skinScore = lastResult?.skinScore,
            femaleScore = lastResult?.femaleScore,
            maleScore = lastResult?.maleScore,
            fileMd = FileMd5Util.getFileMd5(File(modelUrl))?:"null",
        )
        // The write is fire-and-forget: the method returns before the row is stored. This insert
        // and the skin insert below run in separate IO coroutines, so their completion order is
        // not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertAnalyseResult(result)
        }
        // A skin row is written only when a Face++ response exists. It shares fileMd with the
        // AnalyseResult row, and the raw response is stored as JSON encrypted to bytes by
        // AesStringCodec.
        if (base != null){
            viewModelScope.launch(Dispatchers.IO) {
                val skinUrl = choiceQ.imgUrl ?: choiceQ.file!!.absolutePath
                val facePlusPlus = AesStringCodec.encryptToBytes(SignInRewardHelper.toJson2(base))
                val skinAnalysis = SkinAnalysis(skinUrl,result.fileMd, computeSkinScore,potentialScore,skinRatio,facePlusPlus, proJson = null)
                QDatabase.instanceLazy.dao.insertSkinAnalysis(skinAnalysis)
            }
        }
    }

    /*** 获取服饰推荐  */
    fun insertDressGuide() {
        // The looks type is computed again from the current choiceQ, so it matches the stored
        // AnalyseResult only if the answers have not changed in between. Each row stores its list
        // index as order and a random fit for that index, with isFree 0, an empty result image
        // path and taskId -1.
        val list = mutableListOf<DressGuide>()
        // Gender 0 (male, as the quiz sets it) picks the male list; null or any other value picks the female one.
        val codes = getDressCodes(choiceQ.gender == 0, getLooksType())
        codes.forEachIndexed { index, code ->
            list.add(
                DressGuide(
                    imgPath = choiceQ.imgUrl ?: choiceQ.file!!.absolutePath,
                    dressId = code,
                    resultImgPath = "",
                    order = index,
                    isFree = 0,
                    fit = randomScore(index),
                    taskId = -1L,
                )
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertDressGuides(list)
        }
    }
    /*** 获取推荐发型  */
    fun insertHairstyleGuide() {
        val list = mutableListOf<HairstyleGuide>()
        val codes = getHairstyleCodes(choiceQ.gender == 0, getLooksType())
        codes.forEachIndexed { index, code ->
            list.add(
                HairstyleGuide(
                    imgPath = choiceQ.imgUrl ?: choiceQ.file!!.absolutePath,
                    hairstyleId = code,
                    resultImgPath = "",
                    order = index,
                    isFree = 0,
                    fit = randomScore(index),
                    taskId = -1L
                )
            )
        }
        // As with the analysis row, the list is built on the calling thread, and only the batch
        // insert runs on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertHairstyleGuides(list)
        }
    }

    companion object
}
