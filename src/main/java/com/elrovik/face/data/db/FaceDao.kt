/*
 * Gathers every database query for analyse results, skin analyses, like counters, hairstyle and
 * dress guides, and purchase orders behind one Room DAO. Suspend methods do single writes or
 * one-shot reads. Flow methods re-emit whenever their table changes, so observers see later
 * updates. Guide rows are inserted in bulk, then marked with a task id, then given a result path,
 * which resets task_id to -1.
 */
package com.elrovik.face.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FaceDao {

    /**
     * A re-analysis of the same path overwrites the whole row, including scores stored earlier by
     * updateAnalyseResultScore.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnalyseResult(analyseResult: AnalyseResult)

    @Query("DELETE FROM analyse_result WHERE img_path = :imgPath")
    suspend fun deleteAnalyseResult(imgPath: String)

    /**
     * This touches only the three upload columns and silently affects no row if the path is not
     * stored.
     */
    @Query("UPDATE analyse_result SET oss_insert_time=:ossInsertTime, oss_img_key=:ossImgKey, oss_img_url=:ossImgUrl WHERE img_path=:imgPath")
    suspend fun updateAnalyseResultOss(imgPath: String, ossInsertTime: Long, ossImgKey: String, ossImgUrl: String)

    /**
     * Each CASE keeps the stored value when its parameter is null, so callers pass only the scores
     * they have. For example, faceScore = 80 alone sets face_score to 80 and leaves the rest
     * unchanged. A score therefore cannot be cleared back to NULL here.
     */
    @Query("UPDATE analyse_result SET composite_score = CASE WHEN :compositeScore IS NOT NULL THEN :compositeScore ELSE composite_score END," +
            " lead = CASE WHEN :lead IS NOT NULL THEN :lead ELSE lead END," +
            " face_score = CASE WHEN :faceScore IS NOT NULL THEN :faceScore ELSE face_score END," +
            " potential_score = CASE WHEN :potentialScore IS NOT NULL THEN :potentialScore ELSE potential_score END," +
            " skin_score = CASE WHEN :skinScore IS NOT NULL THEN :skinScore ELSE skin_score END," +
            " female_score = CASE WHEN :femaleScore IS NOT NULL THEN :femaleScore ELSE female_score END," +
            " male_score = CASE WHEN :maleScore IS NOT NULL THEN :maleScore ELSE male_score END" +
            " WHERE img_path = :imgPath")
    suspend fun updateAnalyseResultScore(
        imgPath: String,
        compositeScore: Int? = null,
        lead: Float? = null,
        faceScore: Int? = null,
        potentialScore: Int? = null,
        skinScore: Int? = null,
        femaleScore: Float? = null,
        maleScore: Float? = null
    )

    /**
     * Newest first by insert_time_mill.
     */
    @Query("SELECT * FROM analyse_result ORDER BY insert_time_mill DESC")
    fun observeAnalyseResults(): Flow<List<AnalyseResult>>

    /**
     * This is an exact match that returns an empty list when nothing matches, and it may return
     * several rows.
     */
    @Query("SELECT * FROM analyse_result WHERE file_md=:fileMd5")
    suspend fun getAnalyseResultsByFileMd(fileMd5: String): List<AnalyseResult>

    /**
     * Returns null when no row has this path.
     */
    @Query("SELECT * FROM analyse_result WHERE img_path = :imgPath")
    suspend fun getAnalyseResultByImgPath(imgPath: String): AnalyseResult?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSkinAnalysis(skinAnalysis: SkinAnalysis)

    /**
     * Rows whose file_md is the literal text 'null' are excluded, so passing "null" always yields
     * an empty list.
     */
    @Query("SELECT * FROM skin_analysis WHERE file_md=:fileMd5 AND file_md!='null'")
    suspend fun getSkinAnalysesByFileMd(fileMd5: String): List<SkinAnalysis>

    @Query("UPDATE skin_analysis SET pro_json=:proJson WHERE img_path=:imgPath")
    suspend fun updateSkinAnalysisProJson(imgPath: String, proJson: ByteArray)

    /**
     * Emits null while no row exists for the path.
     */
    @Query("SELECT * FROM skin_analysis WHERE img_path = :imgPath")
    fun observeSkinAnalysis(imgPath: String): Flow<SkinAnalysis?>

    /**
     * Rank rows are matched on remote_id, while recm and rank_1 match on id. The count is stored
     * as given, so the caller computes the new total.
     */
    @Query("UPDATE rank SET user_is_like=:isLike, like_num=:likeNum WHERE remote_id=:id")
    suspend fun updateRankLike(isLike: Boolean, likeNum: Int, id: Long)

    @Query("UPDATE recm SET user_is_like=:isLike, like_num=:likeNum WHERE id=:id")
    suspend fun updateRecmLike(isLike: Boolean, likeNum: Int, id: Long)

    /**
     * It is neither suspend nor Flow, so it blocks its calling thread.
     */
    @Query("SELECT * FROM rank")
    fun getRanks(): List<RankDataDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHairstyleGuides(hairstyleGuides: List<HairstyleGuide>)

    /**
     * order is backquoted because it is an SQL keyword, and rows come back in ascending order.
     */
    @Query("SELECT * FROM hairstyle_guide WHERE img_path = :imgPath ORDER BY `order`")
    fun queryHairstyleGuides(imgPath: String): Flow<List<HairstyleGuide>>

    /**
     * The row must match both the image path and the hairstyle id.
     */
    @Query("UPDATE hairstyle_guide SET task_id=:taskId WHERE img_path=:imgPath AND hairstyle_id = :hairstyleId")
    suspend fun updateHairstyleGuideTaskId(
        imgPath: String,
        hairstyleId: String,
        taskId: Long
    )

    /**
     * Setting task_id to -1 together with the result path marks the guide as no longer running.
     */
    @Query("UPDATE hairstyle_guide SET result_img_path=:resultImgPath, task_id=-1 WHERE img_path=:imgPath AND hairstyle_id = :hairstyleId")
    suspend fun updateHairstyleGuideResult(
        imgPath: String,
        hairstyleId: String,
        resultImgPath: String
    )

    /**
     * Removes every guide for the image at once.
     */
    @Query("DELETE FROM hairstyle_guide WHERE img_path = :imgPath")
    suspend fun deleteHairstyleGuides(imgPath: String)

    @Query("UPDATE rank_1 SET user_is_like=:isLike, like_num=:likeNum WHERE id=:id")
    suspend fun updateRank1Like(isLike: Boolean, likeNum: Int, id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDressGuides(dressGuides: List<DressGuide>)

    @Query("SELECT * FROM dress_guide WHERE img_path = :imgPath ORDER BY `order`")
    fun observeDressGuides(imgPath: String): Flow<List<DressGuide>>

    /**
     * Same two-key match as the hairstyle task update, keyed on dress_id.
     */
    @Query("UPDATE dress_guide SET task_id=:taskId WHERE img_path=:imgPath AND dress_id = :dressId")
    suspend fun updateDressGuideTaskId(
        imgPath: String,
        dressId: String,
        taskId: Long
    )

    /**
     * Mirrors the hairstyle result update, clearing task_id to -1.
     */
    @Query("UPDATE dress_guide SET result_img_path=:resultImgPath, task_id=-1 WHERE img_path=:imgPath AND dress_id = :dressId")
    suspend fun updateDressGuideResult(
        imgPath: String,
        dressId: String,
        resultImgPath: String
    )

    @Query("DELETE FROM dress_guide WHERE img_path = :imgPath")
    suspend fun deleteDressGuides(imgPath: String)

    /**
     * Unordered, and empty when no orders are stored.
     */
    @Query("SELECT * FROM iap_order")
    suspend fun getIapOrders(): List<InAppPurchaseOrder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIapOrder(order: InAppPurchaseOrder)

    /**
     * Deletes every order with this transaction id, or none if absent.
     */
    @Query("DELETE FROM iap_order WHERE tran_id = :tranId")
    suspend fun deleteIapOrder(tranId: String)

}
