package com.elrovik.face.ui.analyse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.mode.response.FacePlusPlusProResult
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.launch

/**
 * Merges a new analysis with the stored row for the same image path and writes the result back.
 * Work runs in viewModelScope, so it stops if the ViewModel is cleared before the writes finish.
 */
class FaceAnalyseResultViewModel : ViewModel() {

    fun uploadAnalyseResult(
        imagePath: String,
        analysisResultScore: AnalysisResultScore?,
        facePlusPlusBaseResult: FacePlusPlusBaseResult?,
        facePlusPlusProResult: FacePlusPlusProResult?
    ) {
        viewModelScope.launch {
            //load AnalyseResult from currentImgPath.
            val result = QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(imagePath)
            AppLog.instance.logDebug("FaceAnalyseResultViewModel","emit LooksTypeResult")
            // With no stored row for this path nothing is written, not even the skin record.
            if(result != null){
                val compositeScore = analysisResultScore?.compositeScore
                val lead = analysisResultScore?.lead
                val faceScore:Int? = analysisResultScore?.faceScore
                var potentialScore:Int? = analysisResultScore?.potentialScore
                var skinScore:Int? = analysisResultScore?.skinScore
                var femaleScore:Float? = analysisResultScore?.femaleScore
                var maleScore:Float? = analysisResultScore?.maleScore

                val previousScore:Int?= result.faceScore
                val previousPotentialScore:Int? = result.potentialScore
                val previousFemaleScore:Float? = result.femaleScore
                val previousMaleScore:Float? = result.maleScore

                //如果本次美丽度分析器没有返回结果，但数据库记录上可能有值
                var thisFaceScore:Int? = faceScore ?: previousScore
                if(potentialScore == null){
                    potentialScore = previousPotentialScore
                }
                femaleScore = femaleScore ?: previousFemaleScore
                maleScore = maleScore ?: previousMaleScore

                //总得分由数据库记录的颜值分、潜力分和本次肤质分算出
                var thisSkinScore:Int? = skinScore ?: facePlusPlusBaseResult?.let { FaceScoreUtils.computeSkinScore(it) }
                // The composite uses the face and potential scores read from the row, not this
                // run's values. If any of the three inputs is null, null is what gets passed to
                // the update.
                val resultScore:Int? = if( previousScore != null && previousPotentialScore != null && thisSkinScore != null){
                    FaceScoreUtils.blendScore3(previousScore,previousPotentialScore,thisSkinScore)
                } else {null}

                val thisPotentialScore:Int? = potentialScore
                // A lead passed in always wins. Otherwise it is derived from the composite, so it
                // is null whenever the composite is null.
                val thisLead:Float? = lead ?: resultScore?.let { FaceScoreUtils.randomBeautyScore(it) }
                val thisSkinLead:Float? = thisSkinScore?.let { FaceScoreUtils.randomBeautyScore(it) }

                //本次评分更新数据库 bean info to db
                QDatabase.instanceLazy.dao.updateAnalyseResultScore(imagePath,resultScore,thisLead,
                    thisFaceScore,thisPotentialScore,thisSkinScore,femaleScore,maleScore)

                //本次肤质结果插入数据库：bean info to db
                if(facePlusPlusBaseResult!=null){
                    // Only written when a base result exists. Both raw results are stored as
                    // encrypted JSON bytes, and the pro field stays null when no pro result was
                    // given.
                    val skinAnalyst = SkinAnalysis(
                        imgPath = imagePath,
                        fileMd = result.fileMd,
                        skinScore = thisSkinScore,
                        skinPotential = thisPotentialScore,
                        skinLead = thisSkinLead,
                        skinRawResult = AesStringCodec.instance.encryptToBytes(SignInRewardHelper.toJson2(facePlusPlusBaseResult)),
                        skinRawResultPro = facePlusPlusProResult?.let { AesStringCodec.instance.encryptToBytes(SignInRewardHelper.toJson2(
                            it
                        )) }
                    )
                    QDatabase.instanceLazy.dao.insertSkinAnalysis(Data = skinAnalyst)
                }
            }
        }
    }

    /**
     * Unlike uploadAnalyseResult, every missing score here is rebuilt from this run's values in a
     * chain: gender scores, then face, then potential, then composite, then lead.
     */
    fun uploadOldUserAnalyseResult(
        imagePath: String,
        analysisResultScore: AnalysisResultScore?,
        facePlusPlusBaseResult: FacePlusPlusBaseResult?,
        facePlusPlusProResult: FacePlusPlusProResult?
    ){
        viewModelScope.launch {
            //load AnalyseResult from currentImgPath.
            val result = QDatabase.instanceLazy.dao.getAnalyseResultByImgPath(imagePath)
            AppLog.instance.logDebug("FaceAnalyseResultViewModel","emit LooksTypeResult")
            if(result != null){
                val oldVerFemaleScore = analysisResultScore?.femaleScore ?: result.femaleScore
                val oldVerMaleScore = analysisResultScore?.maleScore ?: result.maleScore

                // Needs both gender scores, whether passed in or taken from the row, plus the
                // row's gender. Without both, the face score and everything derived from it stay
                // null.
                val oldVerFaceScore:Int? = analysisResultScore?.faceScore?:
                if(oldVerFemaleScore != null && oldVerMaleScore != null){
                    FaceScoreUtils.averageScore(oldVerFemaleScore,oldVerMaleScore, result.gender)
                } else {null}

                // Falls back to a value derived from the face score, so it is null whenever the
                // face score is null.
                val oldVerPotentialScore:Int? = analysisResultScore?.potentialScore ?:
                oldVerFaceScore?.let {
                    FaceScoreUtils.randomSkinScore(it)
                }

                // Without a passed skin score or a base result, the composite below is null.
                val oldVerSkinScore:Int? = analysisResultScore?.skinScore ?:
                facePlusPlusBaseResult?.let { FaceScoreUtils.computeSkinScore(it) }

                val oldVerSkinLead:Float? = oldVerSkinScore?.let {
                    FaceScoreUtils.randomBeautyScore(it)
                }

                val oldVerCompositeScore = if (oldVerFaceScore != null &&
                    oldVerPotentialScore != null &&
                    oldVerSkinScore != null){
                    FaceScoreUtils.blendScore3(oldVerFaceScore,oldVerPotentialScore,oldVerSkinScore)
                } else {null}
                val oldVerLead:Float?= analysisResultScore?.lead ?:
                oldVerCompositeScore?.let {
                    FaceScoreUtils.randomBeautyScore(it)
                }

                //本次评分更新数据库
                QDatabase.instanceLazy.dao.updateAnalyseResultScore(
                    currentImgPath = imagePath,
                    compositeScore = oldVerCompositeScore,
                    lead = oldVerLead,
                    faceScore = oldVerFaceScore,
                    potentialScore = oldVerPotentialScore,
                    skinScore = oldVerSkinScore,
                    femaleScore = oldVerFemaleScore,
                    maleScore = oldVerMaleScore
                )

                //本次肤质结果插入数据库
                if(facePlusPlusBaseResult!=null){
                    val skinAnalyst = SkinAnalysis(
                        imgPath = imagePath,
                        fileMd = result.fileMd,
                        skinScore = oldVerSkinScore,
                        skinPotential = oldVerPotentialScore,
                        skinLead = oldVerSkinLead,
                        skinRawResult = AesStringCodec.instance.encryptToBytes(SignInRewardHelper.toJson2(facePlusPlusBaseResult)),
                        skinRawResultPro = facePlusPlusProResult?.let { AesStringCodec.instance.encryptToBytes(
                            SignInRewardHelper.toJson2(it)) }
                    )
                    QDatabase.instanceLazy.dao.insertSkinAnalysis(Data = skinAnalyst)
                }
            }
        }
    }

}
