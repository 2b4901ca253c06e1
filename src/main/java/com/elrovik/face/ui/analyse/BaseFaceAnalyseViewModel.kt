/*
 * Gets face beauty scores and skin analysis for an image file. It first looks for earlier results
 * stored in the local database under the file's MD5, and calls the repository only when none fit.
 * Results go out through two shared flows. Each public method first suspends until its flow has a
 * collector, so the screen must start collecting for the call to proceed. Scores from the
 * repository are clamped by FaceScoreUtils, and the face upper cap is skipped while a stored
 * counter of free uses stays positive. Face failures show a toast and emit null, while skin
 * failures only send a statistics event.
 */
package com.elrovik.face.ui.analyse

import android.widget.Toast
import analytics.StatisticParams
import analytics.StatisticReporter
import androidx.lifecycle.ViewModel
import com.elrovik.face.App
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.animalface.camera.R
import com.google.gson.Gson
import digest.FileMd5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import java.io.File

open class BaseFaceAnalyseViewModel : ViewModel() {
    /**
     * Created with no replay or buffer, so emit suspends until every current collector takes the
     * value. A value emitted while nothing collects is dropped, so callers start collecting before
     * calling, and each request waits until that collector has subscribed.
     */
    val faceF: MutableSharedFlow<AnalysisResultScore?> by lazy {
        MutableSharedFlow()
    }
    /**
     * Same no-replay setup as faceF. Several skin paths emit nothing, though: a failed or empty
     * remote call, or a stored entry that fails to decrypt or parse. A collector therefore cannot
     * count on one value per request.
     */
    val skinBasicsF: MutableSharedFlow<FacePlusPlusBaseResult?> by lazy {
        MutableSharedFlow()
    }

    /**
     * Collects the repository flow, with its upstream on IO, and emits one faceF value per item.
     * An exception anywhere in collection, including from emit, lands in the catch, which still
     * emits null so waiting collectors get an answer.
     */
    private suspend fun getFaceAnalyseRemote(imagePath: String, resultId: String) {
        try {
            Repository.instance.getFaceAnalyse(imagePath, resultId)
                .flowOn(Dispatchers.IO)
                .collect {
                    val faces = it.faces
                    if (faces != null) {
                        if (faces.isNotEmpty()) {
                            // Only the first face is scored, and any further faces are ignored.
                            var faceBean = faces[0]
                            var limitCount =
                                SharedPrefsUtil.getInt2("FACE_SCORE_LIMIT_COUNT", 0)
                            AppLog.instance.logDebug(
                                TAG,
                                "face score limit count = $limitCount"
                            )
                            // While free uses remain, consume one instead of capping the score
                            if (limitCount > 0) {
                                SharedPrefsUtil.putInt2(
                                    "FACE_SCORE_LIMIT_COUNT",
                                    limitCount - 1
                                )
                            } else {
                                faceBean = FaceScoreUtils.limitMaxScores(faceBean)
                            }
                            // The lower clamp runs in both branches, after any upper cap.
                            faceBean = FaceScoreUtils.limitMinScores(faceBean)
                            val femaleScore = faceBean.attributes?.beauty?.female_score
                            val maleScore = faceBean.attributes?.beauty?.male_score
                            AppLog.instance.logDebug(TAG, "femaleScore = $femaleScore")
                            AppLog.instance.logDebug(TAG, "maleScore = $maleScore")
                            StatisticReporter.instance.reportAbTest(
                                StatisticParams(
                                    "1",
                                    "1",
                                    "kuangshi_result"
                                )
                            )
                            faceF.emit(
                                AnalysisResultScore(
                                    femaleScore = femaleScore,
                                    maleScore = maleScore
                                )
                            )
                            // This ends only the lambda for this item, skipping the null emit
                            // below, and collection continues with any later items.
                            return@collect
                        }

                    }
                    // Reached when faces is null or empty.
                    faceF.emit(null)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                App.instance,
                AppUtil.getStringResource(R.string.face_analyse_fail),
                Toast.LENGTH_SHORT
            ).show()
            StatisticReporter.instance.reportAbTest(
                StatisticParams("2", "1", "kuangshi_result")
            )
            faceF.emit(null)
        }
    }

    suspend fun getMaleAndFemaleScore(imageUrl: String, resultId: String) {
        // Suspends until faceF has a collector, so the result emitted below is not dropped.
        faceF.subscriptionCount.first { it > 0 }
        val needSetList = mutableListOf<AnalyseResult>()
        withContext(Dispatchers.IO) {
            // A null MD5 leaves the list empty, which sends the request to the remote path.
            val md5 = FileMd5Util.getFileMd5(File(imageUrl))
            if (md5 != null) {
                val dao = QDatabase.getInstanceLazy().getDao()
                needSetList.addAll(dao.getAnalyseResultsByFileMd(md5))
            }
        }
        val result = AnalysisResultScore()
        val possibleScores = needSetList

        // Merges stored rows field by field, with each field taking the first non-null value in
        // list order. For example, row A has femaleScore 80 and maleScore null, and row B has
        // maleScore 75. The result then holds 80 and 75.
        possibleScores.forEach { possibleScore ->
            if (result.femaleScore == null) {
                result.femaleScore = possibleScore.femaleScore
            }
            if (result.maleScore == null) {
                result.maleScore = possibleScore.maleScore
            }
            if (result.compositeScore == null) {
                result.compositeScore = possibleScore.compositeScore
            }
            if (result.lead == null) {
                result.lead = possibleScore.lead
            }
            if (result.faceScore == null) {
                result.faceScore = possibleScore.faceScore
            }
            if (result.potentialScore == null) {
                result.potentialScore = possibleScore.potentialScore
            }
            if (result.skinScore == null) {
                result.skinScore = possibleScore.skinScore
            }
        }
        // Only the female and male scores decide a stored hit. A hit emits every merged field,
        // while the remote path fills only these two.
        if ((result.femaleScore != null && result.maleScore != null)) {
            AppLog.instance.logDebug(
                TAG,
                "getMaleAndFemaleScore found same pic"
            )
            faceF.emit(result)
        } else {
            AppLog.instance.logDebug(
                TAG,
                "getMaleAndFemaleScore not found"
            )
            // resultId is used only as an argument to the repository.
            getFaceAnalyseRemote(imageUrl, resultId)
        }
    }

    suspend fun getSkinBasicsAnalyse(imageUrl: String) {
        // Waits for a skinBasicsF collector for the same reason as the face request.
        skinBasicsF.subscriptionCount.first { it > 0 }
        val needSetList = mutableListOf<SkinAnalysis>()
        withContext(Dispatchers.IO) {
            val md5 = FileMd5Util.getFileMd5(File(imageUrl))
            if (md5 != null) {
                val dao = QDatabase.getInstanceLazy().getDao()
                needSetList.addAll(dao.getSkinAnalysesByFileMd(md5))
            }
        }
        var jsonString: ByteArray? = null
        // The first row with non-null baseJson wins.
        needSetList.forEach {
            if (jsonString == null) {
                jsonString = it.baseJson
            }
        }
        if (jsonString == null) {
            AppLog.instance.logDebug(
                TAG,
                "getSkinBasicsAnalyse found no same pic"
            )
            // The remote call happens only when VIP is active, the skin API is unlimited, or the
            // remaining count is above zero. Otherwise null is emitted. The count is not
            // decremented here.
            if (!PrivilegeManager.isVipActive() && !PrivilegeManager.isProSkinApiUnlimited()
                && PrivilegeManager.getProSkinApiCount() <= 0
            ) {
                skinBasicsF.emit(null)
            } else {
                getSkinBasicsAnalyseRemote(imageUrl)
            }
        } else {
            AppLog.instance.logDebug(
                TAG,
                "getSkinBasicsAnalyse found same pic"
            )
            // Stored bytes are decrypted to a JSON string and then parsed by Gson. A null at
            // either step emits nothing.
            val jsonStr = jsonString?.let { AesStringCodec.decryptToString(it) }
            if (jsonStr != null) {
                val result = Gson().fromJson(jsonStr, FacePlusPlusBaseResult::class.java)
                if (result != null) {
                    skinBasicsF.emit(result)
                }
            }
        }
    }

    /**
     * Emits only for items whose result is non-null, after limitSkinScores. Exceptions send a
     * statistics event but emit no value and show no toast.
     */
    private suspend fun getSkinBasicsAnalyseRemote(path: String) {
        try {
            Repository.instance.getSkinBasicsAnalyse(path)
                .flowOn(Dispatchers.IO)
                .collect {
                    if (it.result != null) {
                        StatisticReporter.instance.reportAbTest(
                            StatisticParams("1", "2", "kuangshi_result")
                        )
                        val result = FaceScoreUtils.limitSkinScores(it.result)
                        skinBasicsF.emit(result)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            StatisticReporter.instance.reportAbTest(
                StatisticParams("2", "2", "kuangshi_result")
            )
        }
    }

    companion object {
        private const val TAG = "BaseFaceAnalyseViewModel"
    }
}
