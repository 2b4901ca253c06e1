/*
 * Maps Java entity objects to and from the app's SQLite tables (analyse_result, skin_analysis,
 * dress_guide, hairstyle_guide, iap_order, remote_key, rank, rank_1 and recm) through Room's
 * runtime helpers. The constructor builds the insertion adapters, update adapters and shared
 * prepared statements that hold the SQL for the writes, all tied to one RoomDatabase. Each write
 * method acquires one of these, binds its arguments by 1-based position, runs it inside a
 * transaction and then releases it. Reads follow three paths: a blocking list read on the caller's
 * thread, one-shot suspending reads through CoroutinesRoom.execute, and live Flows through
 * CoroutinesRoom.createFlow that re-query whenever their watched table changes. The column order
 * in each SQL string, the bind indexes and the entity constructor argument order must always stay
 * in step.
 */
package com.elrovik.face.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each public method implements one FaceDao operation against the database passed to the
 * constructor, and every adapter and statement below is bound to that same database. The
 * suspending methods return Object because they take a Kotlin Continuation and hand it to
 * CoroutinesRoom. CoroutinesRoom either returns the finished result or a marker telling the Kotlin
 * caller to suspend, so Java callers should not treat the returned Object as the data itself.
 */
public final class FaceDaoImpl implements FaceDao {
    /**
     * Shared by every adapter and statement created in the constructor and by each query method.
     * Write methods open and close transactions on it, and read methods pass it to DBUtil.query
     * and CoroutinesRoom so Room can pick its executors and track which tables change.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter for remote_key, writing the key string and insert_time in that order; a row
     * that collides on a unique key is replaced rather than rejected.
     */
    public final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

    /**
     * Insert adapter for rank that binds twelve columns from a RankDataDB, starting with
     * remote_key, in the same order as the column list in its INSERT.
     */
    public final EntityInsertionAdapter<RankDataDB> __insertionAdapterOfRankDataDB;

    /**
     * Insert adapter for rank_1; unlike the rank adapter it writes an id column first and an
     * insert_time_mill column last, and it has no remote_key column.
     */
    public final EntityInsertionAdapter<RankDB1> __insertionAdapterOfRankDB1_1;

    /**
     * Insert adapter for recm; its column list and bind order match the rank_1 adapter column for
     * column.
     */
    public final EntityInsertionAdapter<RecmDataDB> __insertionAdapterOfRecmDataDB;

    /**
     * Insert adapter that writes all 49 analyse_result columns from one AnalyseResult;
     * insertAnalyseResult is its caller in this class.
     */
    public final EntityInsertionAdapter<AnalyseResult> __insertionAdapterOfAnalyseResult;

    /**
     * Insert adapter for the seven skin_analysis columns, two of which are byte-array blobs;
     * insertSkinAnalysis is its caller.
     */
    public final EntityInsertionAdapter<SkinAnalysis> __insertionAdapterOfSkinAnalysis;

    /**
     * Insert adapter for dress_guide rows; insertDressGuides passes it a whole list, so all rows
     * of one call are written inside one transaction.
     */
    public final EntityInsertionAdapter<DressGuide> __insertionAdapterOfDressGuide;

    /**
     * Insert adapter for hairstyle_guide, shaped like the dress_guide adapter but with
     * hairstyle_id in place of dress_id; insertHairstyleGuides is its caller.
     */
    public final EntityInsertionAdapter<HairstyleGuide> __insertionAdapterOfHairstyleGuide;

    /**
     * Insert adapter for iap_order rows, whose tran_id column is the key that deleteIapOrder
     * matches on.
     */
    public final EntityInsertionAdapter<InAppPurchaseOrder> __insertionAdapterOfInAppPurchaseOrder;

    /**
     * UPDATE OR ABORT adapter that rewrites every rank column of the row whose remote_id equals
     * the entity's own remote_id.
     */
    public final EntityDeletionOrUpdateAdapter<RankDataDB> __updateAdapterOfRankDataDB;

    /**
     * UPDATE OR ABORT adapter that rewrites every rank_1 column of the row matched by the entity's
     * id.
     */
    public final EntityDeletionOrUpdateAdapter<RankDB1> __updateAdapterOfRankDB1;

    /**
     * UPDATE OR ABORT adapter that rewrites every recm column of the row matched by the entity's
     * id.
     */
    public final EntityDeletionOrUpdateAdapter<RecmDataDB> __updateAdapterOfRecmDataDB;

    /**
     * Deletes every rank row that carries a given remote_key string, so one call can remove many
     * rows.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemoteKeyDelete;

    /**
     * Sets user_is_like and like_num on the rank row with a given remote_id; updateRankLike fills
     * its three slots.
     */
    public final SharedSQLiteStatement __preparedStmtOfRankUpdateLike;

    /**
     * Deletes every rank_1 row with a given content_type, not a single row by id.
     */
    public final SharedSQLiteStatement __preparedStmtOfRankOneDelete;

    /**
     * Sets user_is_like and like_num on the rank_1 row with a given id; updateRank1Like fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfRankOneUpdateLike;

    /**
     * Empties the recm table; the statement takes no arguments.
     */
    public final SharedSQLiteStatement __preparedStmtOfRecmDeleteAll;

    /**
     * Sets user_is_like and like_num on the recm row with a given id; updateRecmLike fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfRecmUpdateLike;

    /**
     * Writes the three oss_ columns of the analyse_result row for an image path;
     * updateAnalyseResultOss fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateOss;

    /**
     * Conditional score update on analyse_result with fifteen placeholders;
     * updateAnalyseResultScore fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateScores;

    /**
     * Deletes analyse_result rows by img_path; deleteAnalyseResult fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Replaces pro_json in skin_analysis by img_path; updateSkinAnalysisProJson fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateSkinAnalysis;

    /**
     * Stores a result image path on one dress_guide row and resets its task_id in the same
     * statement; updateDressGuideResult fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateDressResult;

    /**
     * Sets task_id on one dress_guide row; updateDressGuideTaskId fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateDressTask;

    /**
     * Sets is_free on one dress_guide row and writes -1 into its task_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFree;

    /**
     * Deletes every dress_guide row for an image path; deleteDressGuides fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete_1;

    /**
     * Hairstyle counterpart of the dress result statement; updateHairstyleGuideResult fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateHairstyleResult;

    /**
     * Sets task_id on one hairstyle_guide row; updateHairstyleGuideTaskId fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateHairstyleTask;

    /**
     * Sets is_free on one hairstyle_guide row and writes -1 into its task_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFree_1;

    /**
     * Deletes every hairstyle_guide row for an image path; deleteHairstyleGuides fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete_2;

    /**
     * Deletes an iap_order row by tran_id; deleteIapOrder fills it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete_3;

    /**
     * Builds every adapter and shared statement eagerly, but each compiles its SQL only when first
     * acquired, so construction itself runs no database work. Each anonymous class supplies
     * createQuery. The adapters also supply bind, which must fill exactly the placeholders its SQL
     * declares, in the same order.
     */
    public FaceDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Each adapter pairs a createQuery SQL string with a bind method: Room's insert acquires
        // the compiled statement, calls bind for the entity and executes it.
        this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RemoteKey entity) {
                // A nullable string needs an explicit bindNull because bindString rejects null;
                // this check recurs for every object-typed column in the adapters below.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                // insert_time is a primitive long, so it is bound without a null check and can
                // never be stored as NULL through this adapter.
                statement.bindLong(2, entity.getInsertTime());
            }

            @NonNull
            @Override
            public String createQuery() {
                // Placeholder 1 is key and placeholder 2 is insert_time. Reordering this column
                // list without reordering the binds above would put each value in the other
                // column.
                return "INSERT OR REPLACE INTO `remote_key` (`key`,`insert_time`) VALUES (?,?)";
            }
        };
        this.__insertionAdapterOfRankDataDB = new EntityInsertionAdapter<RankDataDB>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RankDataDB entity) {
                if (entity.getRemoteKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRemoteKey());
                }
                // remote_id and uid are primitive longs and are always bound with a value, never
                // NULL.
                statement.bindLong(2, entity.getRemoteId());
                statement.bindLong(3, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserName());
                }
                statement.bindLong(6, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMediaUrl());
                }
                statement.bindLong(8, entity.getLikeNum());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // getRanks reverses this by treating any non-zero value as true.
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getThumbnailUrl());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // Twelve columns against twelve placeholders, and the binds above run 1 to 12 in
                // exactly this order. The getter names differ from the column names at
                // user_head_photo (getPortraitUrl), cover_img (getCoverUrl) and thumbnail_img
                // (getThumbnailUrl).
                return "INSERT OR REPLACE INTO `rank` (`remote_key`,`remote_id`,`uid`,`user_head_photo`,`user_name`,`content_type`,`media_url`,`like_num`,`user_is_like`,`text1`,`cover_img`,`thumbnail_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfRankDB1_1 = new EntityInsertionAdapter<RankDB1>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RankDB1 entity) {
                // id takes slot 1 where the rank adapter has remote_key. Slots 2 to 11 hold the
                // same columns that rank has at slots 3 to 12.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserName());
                }
                statement.bindLong(5, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMediaUrl());
                }
                statement.bindLong(7, entity.getLikeNum());
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(8, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getThumbnailUrl());
                }
                // insert_time_mill takes the last slot, 12, so this table also ends with twelve
                // bound values.
                statement.bindLong(12, entity.getInsertTime());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `rank_1` (`id`,`uid`,`user_head_photo`,`user_name`,`content_type`,`media_url`,`like_num`,`user_is_like`,`text1`,`cover_img`,`thumbnail_img`,`insert_time_mill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same twelve-slot layout as the rank_1 adapter: id at slot 1, the shared feed columns at
        // 2 to 11 and the insert time at 12.
        this.__insertionAdapterOfRecmDataDB = new EntityInsertionAdapter<RecmDataDB>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RecmDataDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserName());
                }
                statement.bindLong(5, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMediaUrl());
                }
                statement.bindLong(7, entity.getLikeNum());
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(8, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getThumbnailUrl());
                }
                statement.bindLong(12, entity.getInsertTime());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recm` (`id`,`uid`,`user_head_photo`,`user_name`,`content_type`,`media_url`,`like_num`,`user_is_like`,`text1`,`cover_img`,`thumbnail_img`,`insert_time_mill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfAnalyseResult = new EntityInsertionAdapter<AnalyseResult>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AnalyseResult entity) {
                if (entity.getImgPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImgPath());
                }
                statement.bindLong(2, entity.getOssInsertTime());
                if (entity.getOssImgKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOssImgKey());
                }
                if (entity.getOssImgUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOssImgUrl());
                }
                // Slots 5 to 41 hold primitives bound without null checks: gender, eye, nose, lip
                // and face at 5 to 9, insert_time_mill at 10, looks_type at 11, then six
                // type/value pairs per group (eye, nose, lip, face, attribute) covering 12 to 41.
                statement.bindLong(5, entity.getGender());
                statement.bindLong(6, entity.getEye());
                statement.bindLong(7, entity.getNose());
                statement.bindLong(8, entity.getLip());
                statement.bindLong(9, entity.getFace());
                statement.bindLong(10, entity.getInsertTimeMill());
                statement.bindLong(11, entity.getLooksType());
                statement.bindLong(12, entity.getEyeLooksType1());
                statement.bindLong(13, entity.getEyeLooksTypeValue1());
                statement.bindLong(14, entity.getEyeLooksType2());
                statement.bindLong(15, entity.getEyeLooksTypeValue2());
                statement.bindLong(16, entity.getEyeLooksType3());
                statement.bindLong(17, entity.getEyeLooksTypeValue3());
                statement.bindLong(18, entity.getNoseLooksType1());
                statement.bindLong(19, entity.getNoseLooksTypeValue1());
                statement.bindLong(20, entity.getNoseLooksType2());
                statement.bindLong(21, entity.getNoseLooksTypeValue2());
                statement.bindLong(22, entity.getNoseLooksType3());
                statement.bindLong(23, entity.getNoseLooksTypeValue3());
                statement.bindLong(24, entity.getLipLooksType1());
                statement.bindLong(25, entity.getLipLooksTypeValue1());
                statement.bindLong(26, entity.getLipLooksType2());
                statement.bindLong(27, entity.getLipLooksTypeValue2());
                statement.bindLong(28, entity.getLipLooksType3());
                statement.bindLong(29, entity.getLipLooksTypeValue3());
                statement.bindLong(30, entity.getFaceLooksType1());
                statement.bindLong(31, entity.getFaceLooksTypeValue1());
                statement.bindLong(32, entity.getFaceLooksType2());
                statement.bindLong(33, entity.getFaceLooksTypeValue2());
                statement.bindLong(34, entity.getFaceLooksType3());
                statement.bindLong(35, entity.getFaceLooksTypeValue3());
                statement.bindLong(36, entity.getAttributeType1());
                statement.bindLong(37, entity.getAttributeTypeValue1());
                statement.bindLong(38, entity.getAttributeType2());
                statement.bindLong(39, entity.getAttributeTypeValue2());
                statement.bindLong(40, entity.getAttributeType3());
                statement.bindLong(41, entity.getAttributeTypeValue3());
                // From slot 42 on, the score getters return boxed values that may be null, so a
                // missing score is stored as SQL NULL rather than 0 and reads back as null in the
                // query methods.
                if (entity.getCompositeScore() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, entity.getCompositeScore());
                }
                if (entity.getLead() == null) {
                    statement.bindNull(43);
                } else {
                    // lead is a Float, but SQLite stores reals as 64-bit doubles, so the value is
                    // widened here and narrowed again with getFloat when read back.
                    statement.bindDouble(43, entity.getLead());
                }
                if (entity.getFaceScore() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, entity.getFaceScore());
                }
                if (entity.getPotentialScore() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, entity.getPotentialScore());
                }
                if (entity.getSkinScore() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindLong(46, entity.getSkinScore());
                }
                if (entity.getFemaleScore() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindDouble(47, entity.getFemaleScore());
                }
                if (entity.getMaleScore() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindDouble(48, entity.getMaleScore());
                }
                // file_md closes the row at slot 49; getAnalyseResultsByFileMd later selects rows
                // by this value.
                if (entity.getFileMd() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getFileMd());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // Forty-nine columns against forty-nine placeholders. Adding or removing a column
                // here means shifting every later bind index above and the AnalyseResult
                // constructor arguments in all three read methods that build one.
                return "INSERT OR REPLACE INTO `analyse_result` (`img_path`,`oss_insert_time`,`oss_img_key`,`oss_img_url`,`gender`,`eye`,`nose`,`lip`,`face`,`insert_time_mill`,`looks_type`,`eye_looks_type_1`,`eye_looks_type_value_1`,`eye_looks_type_2`,`eye_looks_type_value_2`,`eye_looks_type_3`,`eye_looks_type_value_3`,`nose_looks_type_1`,`nose_looks_type_value_1`,`nose_looks_type_2`,`nose_looks_type_value_2`,`nose_looks_type_3`,`nose_looks_type_value_3`,`lip_looks_type_1`,`lip_looks_type_value_1`,`lip_looks_type_2`,`lip_looks_type_value_2`,`lip_looks_type_3`,`lip_looks_type_value_3`,`face_looks_type_1`,`face_looks_type_value_1`,`face_looks_type_2`,`face_looks_type_value_2`,`face_looks_type_3`,`face_looks_type_value_3`,`attribute_type_1`,`attribute_type_value_1`,`attribute_type_2`,`attribute_type_value_2`,`attribute_type_3`,`attribute_type_value_3`,`composite_score`,`lead`,`face_score`,`potential_score`,`skin_score`,`female_score`,`male_score`,`file_md`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfSkinAnalysis = new EntityInsertionAdapter<SkinAnalysis>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SkinAnalysis entity) {
                if (entity.getImgPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImgPath());
                }
                if (entity.getFileMd() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileMd());
                }
                if (entity.getSkinScore() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getSkinScore());
                }
                if (entity.getPotentialScore() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getPotentialScore());
                }
                if (entity.getLead() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getLead());
                }
                if (entity.getBaseJson() == null) {
                    statement.bindNull(6);
                } else {
                    // base_json and pro_json are bound as blobs, so the bytes are stored as given
                    // with no text encoding. The read methods return them as byte arrays.
                    statement.bindBlob(6, entity.getBaseJson());
                }
                if (entity.getProJson() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindBlob(7, entity.getProJson());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // Seven columns and placeholders. updateSkinAnalysisProJson later rewrites only
                // pro_json for an existing img_path.
                return "INSERT OR REPLACE INTO `skin_analysis` (`img_path`,`file_md`,`skin_score`,`potential_score`,`lead`,`base_json`,`pro_json`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfDressGuide = new EntityInsertionAdapter<DressGuide>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DressGuide entity) {
                if (entity.getImgPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImgPath());
                }
                if (entity.getDressId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDressId());
                }
                if (entity.getResultImgPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResultImgPath());
                }
                statement.bindLong(4, entity.getOrder());
                // isFree is bound as a long like the other int fields, and the read methods return
                // it as an int, not a boolean, so any integer value round-trips unchanged.
                statement.bindLong(5, entity.isFree());
                statement.bindLong(6, entity.getFit());
                // task_id is a long. The result and is_free statements overwrite it with -1, and
                // updateDressGuideTaskId sets it to a value the caller supplies.
                statement.bindLong(7, entity.getTaskId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // `order` is quoted with backticks because ORDER is an SQL keyword; the ORDER BY
                // in observeDressGuides needs the same quoting.
                return "INSERT OR REPLACE INTO `dress_guide` (`img_path`,`dress_id`,`result_img_path`,`order`,`is_free`,`fit`,`task_id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binding matches the dress_guide adapter slot for slot, with hairstyle_id at slot 2.
        this.__insertionAdapterOfHairstyleGuide = new EntityInsertionAdapter<HairstyleGuide>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final HairstyleGuide entity) {
                if (entity.getImgPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImgPath());
                }
                if (entity.getHairstyleId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getHairstyleId());
                }
                if (entity.getResultImgPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResultImgPath());
                }
                statement.bindLong(4, entity.getOrder());
                statement.bindLong(5, entity.isFree());
                statement.bindLong(6, entity.getFit());
                statement.bindLong(7, entity.getTaskId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hairstyle_guide` (`img_path`,`hairstyle_id`,`result_img_path`,`order`,`is_free`,`fit`,`task_id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfInAppPurchaseOrder = new EntityInsertionAdapter<InAppPurchaseOrder>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final InAppPurchaseOrder entity) {
                if (entity.getTranId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTranId());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCode());
                }
                // price is a primitive long, so it is the one iap_order column this adapter can
                // never leave NULL.
                statement.bindLong(3, entity.getPrice());
                if (entity.getScene() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getScene());
                }
                if (entity.getStyle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStyle());
                }
                if (entity.getLogPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLogPosition());
                }
                if (entity.getLogAssociatedObj() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLogAssociatedObj());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                // tran_id comes first in the column list, and deleteIapOrder later matches rows on
                // it.
                return "INSERT OR REPLACE INTO `iap_order` (`tran_id`,`code`,`price`,`scene`,`style`,`log_position`,`log_associated_obj`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Binds the same twelve values as the rank insertion adapter, plus a thirteenth that feeds
        // the WHERE clause.
        this.__updateAdapterOfRankDataDB = new EntityDeletionOrUpdateAdapter<RankDataDB>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RankDataDB entity) {
                if (entity.getRemoteKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRemoteKey());
                }
                statement.bindLong(2, entity.getRemoteId());
                statement.bindLong(3, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserName());
                }
                statement.bindLong(6, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMediaUrl());
                }
                statement.bindLong(8, entity.getLikeNum());
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getThumbnailUrl());
                }
                // Slot 13 feeds WHERE remote_id = ? and is read from the same entity as slot 2, so
                // this adapter can only update a row in place and never move it to a different
                // remote_id.
                statement.bindLong(13, entity.getRemoteId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its own change if a constraint
                // fails. When no row has the matching remote_id, nothing changes and no error is
                // raised.
                return "UPDATE OR ABORT `rank` SET `remote_key` = ?,`remote_id` = ?,`uid` = ?,`user_head_photo` = ?,`user_name` = ?,`content_type` = ?,`media_url` = ?,`like_num` = ?,`user_is_like` = ?,`text1` = ?,`cover_img` = ?,`thumbnail_img` = ? WHERE `remote_id` = ?";
            }
        };
        this.__updateAdapterOfRankDB1 = new EntityDeletionOrUpdateAdapter<RankDB1>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RankDB1 entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserName());
                }
                statement.bindLong(5, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMediaUrl());
                }
                statement.bindLong(7, entity.getLikeNum());
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(8, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getThumbnailUrl());
                }
                statement.bindLong(12, entity.getInsertTime());
                // Slot 13 repeats the id from slot 1 for the WHERE clause, so the row is matched
                // and rewritten by its own id.
                statement.bindLong(13, entity.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // Rewrites all twelve rank_1 columns of the matched row, including
                // insert_time_mill, so a caller that passes a stale entity overwrites newer like
                // counts too.
                return "UPDATE OR ABORT `rank_1` SET `id` = ?,`uid` = ?,`user_head_photo` = ?,`user_name` = ?,`content_type` = ?,`media_url` = ?,`like_num` = ?,`user_is_like` = ?,`text1` = ?,`cover_img` = ?,`thumbnail_img` = ?,`insert_time_mill` = ? WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfRecmDataDB = new EntityDeletionOrUpdateAdapter<RecmDataDB>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RecmDataDB entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUid());
                if (entity.getPortraitUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPortraitUrl());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserName());
                }
                statement.bindLong(5, entity.getContentType());
                if (entity.getMediaUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMediaUrl());
                }
                statement.bindLong(7, entity.getLikeNum());
                final int _tmp = entity.getUserIsLike() ? 1 : 0;
                statement.bindLong(8, _tmp);
                if (entity.getText1() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getText1());
                }
                if (entity.getCoverUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCoverUrl());
                }
                if (entity.getThumbnailUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getThumbnailUrl());
                }
                statement.bindLong(12, entity.getInsertTime());
                // As in the rank_1 update adapter, id is bound twice: once as the new value and
                // once as the match key.
                statement.bindLong(13, entity.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `recm` SET `id` = ?,`uid` = ?,`user_head_photo` = ?,`user_name` = ?,`content_type` = ?,`media_url` = ?,`like_num` = ?,`user_is_like` = ?,`text1` = ?,`cover_img` = ?,`thumbnail_img` = ?,`insert_time_mill` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfRemoteKeyDelete = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // A NULL remote_key matches no row, because `remote_key = NULL` is never true in
                // SQL.
                final String _query = "DELETE FROM rank WHERE remote_key = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRankUpdateLike = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Placeholder order is user_is_like, like_num, then remote_id, which is the order
                // updateRankLike binds at slots 1, 2 and 3.
                final String _query = "UPDATE rank SET user_is_like=?, like_num=? WHERE remote_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfRankOneDelete = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Deletes by content_type, so every rank_1 row of that type is removed at once,
                // whatever its id.
                final String _query = "DELETE FROM rank_1 WHERE content_type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfRankOneUpdateLike = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "UPDATE rank_1 SET user_is_like=?, like_num=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfRecmDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // No WHERE clause, so each execution removes every recm row.
                final String _query = "DELETE FROM recm";
                return _query;
            }
        };
        this.__preparedStmtOfRecmUpdateLike = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Slot order is the flag, the count, then the id, the same layout as the rank and
                // rank_1 like statements.
                final String _query = "UPDATE recm SET user_is_like=?, like_num=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOss = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Matches by img_path, so the OSS values land only on an analyse_result row
                // already inserted for that path. If none exists, the update changes nothing and
                // raises no error.
                final String _query = "UPDATE analyse_result SET oss_insert_time=?, oss_img_key=?, oss_img_url=? WHERE img_path=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateScores = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Each score column takes a pair of placeholders: the first is tested for NULL and
                // the second supplies the value, so a NULL argument keeps the stored value. For
                // example, composite 80 with every other score NULL binds 80 to slots 1 and 2 and
                // NULL to slots 3 to 14, changing only composite_score, with img_path at slot 15.
                // Because NULL means keep, this statement can never clear a score back to NULL.
                final String _query = "UPDATE analyse_result SET "
                        + "composite_score = CASE WHEN ? IS NOT NULL THEN ? ELSE composite_score END, "
                        + "lead = CASE WHEN ? IS NOT NULL THEN ? ELSE lead END, "
                        + "face_score = CASE WHEN ? IS NOT NULL THEN ? ELSE face_score END, "
                        + "potential_score = CASE WHEN ? IS NOT NULL THEN ? ELSE potential_score END, "
                        + "skin_score = CASE WHEN ? IS NOT NULL THEN ? ELSE skin_score END, "
                        + "female_score = CASE WHEN ? IS NOT NULL THEN ? ELSE female_score END, "
                        + "male_score = CASE WHEN ? IS NOT NULL THEN ? ELSE male_score END "
                        + "WHERE img_path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Every analyse_result row with this img_path is removed in one statement.
                final String _query = "DELETE FROM analyse_result WHERE img_path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSkinAnalysis = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Only pro_json changes; base_json, the scores and file_md keep their stored
                // values.
                final String _query = "UPDATE skin_analysis SET pro_json=? WHERE img_path=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDressResult = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Rows are addressed by the img_path and dress_id pair. The same statement also
                // writes -1 into task_id, so storing the result and resetting the task id happen
                // as one change.
                final String _query = "UPDATE dress_guide SET result_img_path=?, task_id=-1 WHERE img_path=? AND dress_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDressTask = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Sets only task_id for the img_path and dress_id pair; the task id takes slot 1,
                // before the two match keys.
                final String _query = "UPDATE dress_guide SET task_id=? WHERE img_path=? AND dress_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFree = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Writes is_free and, like the result statement, also puts -1 into task_id for the
                // img_path and dress_id pair.
                final String _query = "UPDATE dress_guide SET is_free=?, task_id=-1 WHERE img_path=? AND dress_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Removes every dress_guide row for the image, whatever its dress_id.
                final String _query = "DELETE FROM dress_guide WHERE img_path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHairstyleResult = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Matches on img_path and hairstyle_id, and resets task_id to -1 together with
                // storing the result path.
                final String _query = "UPDATE hairstyle_guide SET result_img_path=?, task_id=-1 WHERE img_path=? AND hairstyle_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateHairstyleTask = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Sets only task_id; slot 1 is the task id, slots 2 and 3 the two match keys.
                final String _query = "UPDATE hairstyle_guide SET task_id=? WHERE img_path=? AND hairstyle_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFree_1 = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Writes is_free and puts -1 into task_id for the img_path and hairstyle_id pair.
                final String _query = "UPDATE hairstyle_guide SET is_free=?, task_id=-1 WHERE img_path=? AND hairstyle_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Removes every hairstyle_guide row for the image, whatever its hairstyle_id.
                final String _query = "DELETE FROM hairstyle_guide WHERE img_path = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete_3 = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Deletes the iap_order row whose tran_id matches the bound value.
                final String _query = "DELETE FROM iap_order WHERE tran_id = ?";
                return _query;
            }
        };
    }

    /**
     * Passing true for inTransaction makes CoroutinesRoom.execute run the Callable on the
     * database's transaction executor instead of the caller's thread. The explicit begin and end
     * below wrap the single INSERT OR REPLACE, so it is rolled back if the insert throws.
     */
    @Override
    public Object insertAnalyseResult(final AnalyseResult r,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful has to come before endTransaction in the finally block.
                // If insert throws, that call is skipped and endTransaction rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAnalyseResult.insert(r);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one SkinAnalysis with replace-on-conflict, so a second insert that collides on a
     * unique key overwrites the earlier row, blobs included.
     */
    @Override
    public Object insertSkinAnalysis(final SkinAnalysis r,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSkinAnalysis.insert(r);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The whole list goes through one adapter call in one transaction, so either every DressGuide
     * row is written or, if one fails, none are kept. An empty list commits an empty transaction.
     */
    @Override
    public Object insertDressGuides(final List<DressGuide> r,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The Iterable overload binds and executes once per element, reusing the one
                    // compiled statement it acquired.
                    __insertionAdapterOfDressGuide.insert(r);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same all-or-nothing list insert as insertDressGuides, applied to hairstyle_guide.
     */
    @Override
    public Object insertHairstyleGuides(final List<HairstyleGuide> r,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfHairstyleGuide.insert(r);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one order row; because the adapter uses INSERT OR REPLACE, a row that clashes on a
     * unique key is replaced instead of failing.
     */
    @Override
    public Object insertIapOrder(final InAppPurchaseOrder o,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfInAppPurchaseOrder.insert(o);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates the like flag and count of the rank row whose remote_id equals id. Arguments are
     * bound inside the Callable, on the executor thread, before the transaction opens. The
     * statement is handed back for reuse only after endTransaction.
     */
    @Override
    public Object updateRankLike(final boolean userIsLike, final int likeNum, final long id,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the cached compiled statement, or a new one if another call is
                // still holding it; each acquire here is paired with the release in the finally
                // block.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRankUpdateLike.acquire();
                int _argIndex = 1;
                // true becomes 1 and false 0, the same encoding the entity adapters use for
                // user_is_like.
                final int _tmp = userIsLike ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, likeNum);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, id);
                // Binding touches no table, so only executeUpdateDelete has to run inside the
                // transaction.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction even when the update throws, so a failure does
                    // not leave the shared statement marked as in use.
                    __preparedStmtOfRankUpdateLike.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same steps as updateRankLike, but against rank_1, where the id argument matches the id
     * column instead of remote_id.
     */
    @Override
    public Object updateRank1Like(final boolean userIsLike, final int likeNum, final long id,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRankOneUpdateLike.acquire();
                int _argIndex = 1;
                final int _tmp = userIsLike ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, likeNum);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRankOneUpdateLike.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same steps against recm, matching on id. The stored count is exactly likeNum, so any
     * increment must be worked out by the caller before this call.
     */
    @Override
    public Object updateRecmLike(final boolean userIsLike, final int likeNum, final long id,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRecmUpdateLike.acquire();
                int _argIndex = 1;
                final int _tmp = userIsLike ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, likeNum);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRecmUpdateLike.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores the OSS time, key and URL on the analyse_result row for imgPath. imgPath is the first
     * parameter but is bound last, at slot 4, because it feeds the WHERE clause.
     */
    @Override
    public Object updateAnalyseResultOss(final String imgPath, final long ossInsertTime,
            final String ossImgKey, final String ossImgUrl, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOss.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, ossInsertTime);
                _argIndex = 2;
                if (ossImgKey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ossImgKey);
                }
                _argIndex = 3;
                if (ossImgUrl == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ossImgUrl);
                }
                _argIndex = 4;
                // A null imgPath binds NULL, and `img_path = NULL` matches no row, so the call
                // completes while changing nothing.
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateOss.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Updates any subset of the seven score columns for one image: a non-null argument overwrites
     * its column and a null one leaves it as stored. avgFemalePro and avgMalePro feed female_score
     * and male_score.
     */
    @Override
    public Object updateAnalyseResultScore(final String imgPath, final Integer compositeScore,
            final Float lead, final Integer faceScore, final Integer potentialScore,
            final Integer skinScore, final Float avgFemalePro, final Float avgMalePro,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScores.acquire();
                // Every score is bound twice, at an odd slot for the IS NOT NULL test and at the
                // next even slot for the value, matching the CASE pairs in the SQL. Dropping one
                // of a pair would shift every later value into the wrong column.
                int _argIndex = 1;
                if (compositeScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, compositeScore);
                }
                _argIndex = 2;
                if (compositeScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, compositeScore);
                }
                // lead and the two averages are Floats widened to doubles for bindDouble; the
                // integer scores unbox to long for bindLong.
                _argIndex = 3;
                if (lead == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, lead);
                }
                _argIndex = 4;
                if (lead == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, lead);
                }
                _argIndex = 5;
                if (faceScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, faceScore);
                }
                _argIndex = 6;
                if (faceScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, faceScore);
                }
                _argIndex = 7;
                if (potentialScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, potentialScore);
                }
                _argIndex = 8;
                if (potentialScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, potentialScore);
                }
                _argIndex = 9;
                if (skinScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, skinScore);
                }
                _argIndex = 10;
                if (skinScore == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, skinScore);
                }
                _argIndex = 11;
                if (avgFemalePro == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, avgFemalePro);
                }
                _argIndex = 12;
                if (avgFemalePro == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, avgFemalePro);
                }
                _argIndex = 13;
                if (avgMalePro == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, avgMalePro);
                }
                _argIndex = 14;
                if (avgMalePro == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindDouble(_argIndex, avgMalePro);
                }
                // Slot 15 is the WHERE key, after all fourteen score slots.
                _argIndex = 15;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateScores.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes the analysis rows for imgPath in one transaction; it touches only analyse_result,
     * and rows for the same path in other tables stay in place.
     */
    @Override
    public Object deleteAnalyseResult(final String imgPath,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Replaces the pro_json blob of the skin_analysis row for imgPath. A null skinJson stores SQL
     * NULL in that column, because this statement has no keep-if-null guard like the score update.
     */
    @Override
    public Object updateSkinAnalysisProJson(final String imgPath, final byte[] skinJson,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkinAnalysis.acquire();
                int _argIndex = 1;
                if (skinJson == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindBlob(_argIndex, skinJson);
                }
                _argIndex = 2;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateSkinAnalysis.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores the result image for one imgPath and dressId pair and, through the SQL, sets that
     * row's task_id to -1 in the same write. Binding order is resultImgPath, then imgPath, then
     * dressId, which differs from the parameter order.
     */
    @Override
    public Object updateDressGuideResult(final String imgPath, final String dressId,
            final String resultImgPath, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDressResult.acquire();
                int _argIndex = 1;
                // Slot 1 feeds the SET clause; a null resultImgPath stores SQL NULL in
                // result_img_path.
                if (resultImgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, resultImgPath);
                }
                _argIndex = 2;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                _argIndex = 3;
                if (dressId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, dressId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateDressResult.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Sets task_id on the row matching imgPath and dressId; if either key is null, nothing matches
     * and nothing changes.
     */
    @Override
    public Object updateDressGuideTaskId(final String imgPath, final String dressId,
            final long taskId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDressTask.acquire();
                int _argIndex = 1;
                // taskId is a primitive long, so it is always bound; slots 2 and 3 carry the two
                // match keys.
                _stmt.bindLong(_argIndex, taskId);
                _argIndex = 2;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                _argIndex = 3;
                if (dressId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, dressId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateDressTask.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes all dress_guide rows for imgPath in one statement inside one transaction; a Flow
     * from observeDressGuides for that path then emits an empty list.
     */
    @Override
    public Object deleteDressGuides(final String imgPath,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
                int _argIndex = 1;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete_1.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Hairstyle counterpart of updateDressGuideResult: it matches on imgPath and hairstyleId,
     * stores resultImgPath and writes -1 into task_id in one statement.
     */
    @Override
    public Object updateHairstyleGuideResult(final String imgPath, final String hairstyleId,
            final String resultImgPath, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHairstyleResult.acquire();
                int _argIndex = 1;
                if (resultImgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, resultImgPath);
                }
                _argIndex = 2;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                _argIndex = 3;
                if (hairstyleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, hairstyleId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateHairstyleResult.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Sets task_id on the hairstyle_guide row for imgPath and hairstyleId; a null key matches
     * nothing.
     */
    @Override
    public Object updateHairstyleGuideTaskId(final String imgPath, final String hairstyleId,
            final long taskId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHairstyleTask.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, taskId);
                _argIndex = 2;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                _argIndex = 3;
                if (hairstyleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, hairstyleId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateHairstyleTask.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every hairstyle_guide row for imgPath; collectors of queryHairstyleGuides for that
     * path then receive an empty list.
     */
    @Override
    public Object deleteHairstyleGuides(final String imgPath,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
                int _argIndex = 1;
                if (imgPath == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imgPath);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete_2.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Removes the order row whose tran_id equals tranId; a null tranId binds NULL and removes
     * nothing.
     */
    @Override
    public Object deleteIapOrder(final String tranId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_3.acquire();
                int _argIndex = 1;
                if (tranId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, tranId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete_3.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of the whole rank table on the calling thread, with no ORDER BY, so rows come
     * back in whatever order the database yields. Room's default setup rejects this call on the
     * main thread.
     */
    @Override
    public List<RankDataDB> getRanks() {
        final String _sql = "SELECT * FROM rank";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments; it goes
        // back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room rejects this blocking query when a suspending transaction is active in the current
        // context, since the blocking call could not join that transaction.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly, and the null argument means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once by name before the loop, and the lookup throws if the
            // column is absent, so a renamed column fails here instead of mapping wrong data.
            final int _cursorIndexOfRemoteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_key");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserHeadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "user_head_photo");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "media_url");
            final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
            final int _cursorIndexOfUserIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_like");
            final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_img");
            final int _cursorIndexOfThumbnailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_img");
            // Sized from getCount so the list does not grow during the loop; an empty table yields
            // an empty list, never null.
            final List<RankDataDB> _result = new ArrayList<RankDataDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RankDataDB _item;
                final String _tmpRemoteKey;
                // Nullable text columns are checked with isNull first, so a stored NULL becomes a
                // Java null in the entity.
                if (_cursor.isNull(_cursorIndexOfRemoteKey)) {
                    _tmpRemoteKey = null;
                } else {
                    _tmpRemoteKey = _cursor.getString(_cursorIndexOfRemoteKey);
                }
                final long _tmpRemoteId;
                // Primitive columns are read without a null check; a NULL stored there would be
                // read back as 0 by getLong or getInt.
                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpUserHeadPhoto;
                if (_cursor.isNull(_cursorIndexOfUserHeadPhoto)) {
                    _tmpUserHeadPhoto = null;
                } else {
                    _tmpUserHeadPhoto = _cursor.getString(_cursorIndexOfUserHeadPhoto);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpMediaUrl;
                if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                    _tmpMediaUrl = null;
                } else {
                    _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                }
                final int _tmpLikeNum;
                _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
                final boolean _tmpUserIsLike;
                final int _tmp;
                // Any non-zero integer counts as liked, so a stored 2 also reads back as true.
                _tmp = _cursor.getInt(_cursorIndexOfUserIsLike);
                _tmpUserIsLike = _tmp != 0;
                final String _tmpText1;
                if (_cursor.isNull(_cursorIndexOfText1)) {
                    _tmpText1 = null;
                } else {
                    _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                }
                final String _tmpCoverImg;
                if (_cursor.isNull(_cursorIndexOfCoverImg)) {
                    _tmpCoverImg = null;
                } else {
                    _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
                }
                final String _tmpThumbnailImg;
                if (_cursor.isNull(_cursorIndexOfThumbnailImg)) {
                    _tmpThumbnailImg = null;
                } else {
                    _tmpThumbnailImg = _cursor.getString(_cursorIndexOfThumbnailImg);
                }
                // Constructor arguments follow the rank column order exactly; moving a column in
                // the table means moving the matching argument here.
                _item = new RankDataDB(_tmpRemoteKey,_tmpRemoteId,_tmpUid,_tmpUserHeadPhoto,_tmpUserName,_tmpContentType,_tmpMediaUrl,_tmpLikeNum,_tmpUserIsLike,_tmpText1,_tmpCoverImg,_tmpThumbnailImg);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if mapping a
            // row threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending single-row read: the argument is bound on the caller's thread when the method is
     * called, and the Callable runs the query later. It completes with the first row found for
     * imgPath, or null when none matches.
     */
    @Override
    public Object getAnalyseResultByImgPath(final String imgPath,
            final Continuation<? super AnalyseResult> continuation) {
        final String _sql = "SELECT * FROM analyse_result WHERE img_path = ?";
        // One placeholder is reserved for img_path.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (imgPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imgPath);
        }
        // The signal is passed to CoroutinesRoom.execute, which cancels it if the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false for inTransaction: a plain read needs no transaction and does not run on the
        // transaction executor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnalyseResult>() {
            @Override
            public AnalyseResult call() throws Exception {
                // The query object is released in the finally block because it runs only once per
                // call, unlike the Flow methods that keep theirs for repeated runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfOssInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_insert_time");
                    final int _cursorIndexOfOssImgKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_key");
                    final int _cursorIndexOfOssImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_url");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(_cursor, "eye");
                    final int _cursorIndexOfNose = CursorUtil.getColumnIndexOrThrow(_cursor, "nose");
                    final int _cursorIndexOfLip = CursorUtil.getColumnIndexOrThrow(_cursor, "lip");
                    final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
                    final int _cursorIndexOfInsertTimeMill = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_mill");
                    final int _cursorIndexOfLooksType = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_type");
                    final int _cursorIndexOfEyeLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_1");
                    final int _cursorIndexOfEyeLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_1");
                    final int _cursorIndexOfEyeLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_2");
                    final int _cursorIndexOfEyeLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_2");
                    final int _cursorIndexOfEyeLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_3");
                    final int _cursorIndexOfEyeLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_3");
                    final int _cursorIndexOfNoseLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_1");
                    final int _cursorIndexOfNoseLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_1");
                    final int _cursorIndexOfNoseLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_2");
                    final int _cursorIndexOfNoseLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_2");
                    final int _cursorIndexOfNoseLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_3");
                    final int _cursorIndexOfNoseLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_3");
                    final int _cursorIndexOfLipLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_1");
                    final int _cursorIndexOfLipLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_1");
                    final int _cursorIndexOfLipLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_2");
                    final int _cursorIndexOfLipLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_2");
                    final int _cursorIndexOfLipLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_3");
                    final int _cursorIndexOfLipLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_3");
                    final int _cursorIndexOfFaceLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_1");
                    final int _cursorIndexOfFaceLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_1");
                    final int _cursorIndexOfFaceLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_2");
                    final int _cursorIndexOfFaceLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_2");
                    final int _cursorIndexOfFaceLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_3");
                    final int _cursorIndexOfFaceLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_3");
                    final int _cursorIndexOfAttributeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_1");
                    final int _cursorIndexOfAttributeTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_1");
                    final int _cursorIndexOfAttributeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_2");
                    final int _cursorIndexOfAttributeTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_2");
                    final int _cursorIndexOfAttributeType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_3");
                    final int _cursorIndexOfAttributeTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_3");
                    final int _cursorIndexOfCompositeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "composite_score");
                    final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
                    final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "face_score");
                    final int _cursorIndexOfPotentialScore = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_score");
                    final int _cursorIndexOfSkinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_score");
                    final int _cursorIndexOfFemaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "female_score");
                    final int _cursorIndexOfMaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "male_score");
                    final int _cursorIndexOfFileMd = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md");
                    final AnalyseResult _result;
                    // moveToFirst reads at most one row; if several rows share img_path, only the
                    // first the database returns is mapped and the rest are ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final long _tmpOssInsertTime;
                        _tmpOssInsertTime = _cursor.getLong(_cursorIndexOfOssInsertTime);
                        final String _tmpOssImgKey;
                        if (_cursor.isNull(_cursorIndexOfOssImgKey)) {
                            _tmpOssImgKey = null;
                        } else {
                            _tmpOssImgKey = _cursor.getString(_cursorIndexOfOssImgKey);
                        }
                        final String _tmpOssImgUrl;
                        if (_cursor.isNull(_cursorIndexOfOssImgUrl)) {
                            _tmpOssImgUrl = null;
                        } else {
                            _tmpOssImgUrl = _cursor.getString(_cursorIndexOfOssImgUrl);
                        }
                        final int _tmpGender;
                        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                        final int _tmpEye;
                        _tmpEye = _cursor.getInt(_cursorIndexOfEye);
                        final int _tmpNose;
                        _tmpNose = _cursor.getInt(_cursorIndexOfNose);
                        final int _tmpLip;
                        _tmpLip = _cursor.getInt(_cursorIndexOfLip);
                        final int _tmpFace;
                        _tmpFace = _cursor.getInt(_cursorIndexOfFace);
                        final long _tmpInsertTimeMill;
                        _tmpInsertTimeMill = _cursor.getLong(_cursorIndexOfInsertTimeMill);
                        final int _tmpLooksType;
                        _tmpLooksType = _cursor.getInt(_cursorIndexOfLooksType);
                        final int _tmpEyeLooksType1;
                        _tmpEyeLooksType1 = _cursor.getInt(_cursorIndexOfEyeLooksType1);
                        final int _tmpEyeLooksTypeValue1;
                        _tmpEyeLooksTypeValue1 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue1);
                        final int _tmpEyeLooksType2;
                        _tmpEyeLooksType2 = _cursor.getInt(_cursorIndexOfEyeLooksType2);
                        final int _tmpEyeLooksTypeValue2;
                        _tmpEyeLooksTypeValue2 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue2);
                        final int _tmpEyeLooksType3;
                        _tmpEyeLooksType3 = _cursor.getInt(_cursorIndexOfEyeLooksType3);
                        final int _tmpEyeLooksTypeValue3;
                        _tmpEyeLooksTypeValue3 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue3);
                        final int _tmpNoseLooksType1;
                        _tmpNoseLooksType1 = _cursor.getInt(_cursorIndexOfNoseLooksType1);
                        final int _tmpNoseLooksTypeValue1;
                        _tmpNoseLooksTypeValue1 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue1);
                        final int _tmpNoseLooksType2;
                        _tmpNoseLooksType2 = _cursor.getInt(_cursorIndexOfNoseLooksType2);
                        final int _tmpNoseLooksTypeValue2;
                        _tmpNoseLooksTypeValue2 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue2);
                        final int _tmpNoseLooksType3;
                        _tmpNoseLooksType3 = _cursor.getInt(_cursorIndexOfNoseLooksType3);
                        final int _tmpNoseLooksTypeValue3;
                        _tmpNoseLooksTypeValue3 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue3);
                        final int _tmpLipLooksType1;
                        _tmpLipLooksType1 = _cursor.getInt(_cursorIndexOfLipLooksType1);
                        final int _tmpLipLooksTypeValue1;
                        _tmpLipLooksTypeValue1 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue1);
                        final int _tmpLipLooksType2;
                        _tmpLipLooksType2 = _cursor.getInt(_cursorIndexOfLipLooksType2);
                        final int _tmpLipLooksTypeValue2;
                        _tmpLipLooksTypeValue2 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue2);
                        final int _tmpLipLooksType3;
                        _tmpLipLooksType3 = _cursor.getInt(_cursorIndexOfLipLooksType3);
                        final int _tmpLipLooksTypeValue3;
                        _tmpLipLooksTypeValue3 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue3);
                        final int _tmpFaceLooksType1;
                        _tmpFaceLooksType1 = _cursor.getInt(_cursorIndexOfFaceLooksType1);
                        final int _tmpFaceLooksTypeValue1;
                        _tmpFaceLooksTypeValue1 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue1);
                        final int _tmpFaceLooksType2;
                        _tmpFaceLooksType2 = _cursor.getInt(_cursorIndexOfFaceLooksType2);
                        final int _tmpFaceLooksTypeValue2;
                        _tmpFaceLooksTypeValue2 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue2);
                        final int _tmpFaceLooksType3;
                        _tmpFaceLooksType3 = _cursor.getInt(_cursorIndexOfFaceLooksType3);
                        final int _tmpFaceLooksTypeValue3;
                        _tmpFaceLooksTypeValue3 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue3);
                        final int _tmpAttributeType1;
                        _tmpAttributeType1 = _cursor.getInt(_cursorIndexOfAttributeType1);
                        final int _tmpAttributeTypeValue1;
                        _tmpAttributeTypeValue1 = _cursor.getInt(_cursorIndexOfAttributeTypeValue1);
                        final int _tmpAttributeType2;
                        _tmpAttributeType2 = _cursor.getInt(_cursorIndexOfAttributeType2);
                        final int _tmpAttributeTypeValue2;
                        _tmpAttributeTypeValue2 = _cursor.getInt(_cursorIndexOfAttributeTypeValue2);
                        final int _tmpAttributeType3;
                        _tmpAttributeType3 = _cursor.getInt(_cursorIndexOfAttributeType3);
                        final int _tmpAttributeTypeValue3;
                        _tmpAttributeTypeValue3 = _cursor.getInt(_cursorIndexOfAttributeTypeValue3);
                        // From composite_score on, columns are read into boxed types so a stored
                        // NULL stays null instead of turning into 0.
                        final Integer _tmpCompositeScore;
                        if (_cursor.isNull(_cursorIndexOfCompositeScore)) {
                            _tmpCompositeScore = null;
                        } else {
                            _tmpCompositeScore = _cursor.getInt(_cursorIndexOfCompositeScore);
                        }
                        final Float _tmpLead;
                        if (_cursor.isNull(_cursorIndexOfLead)) {
                            _tmpLead = null;
                        } else {
                            // getFloat narrows the stored double to the Float the entity expects.
                            _tmpLead = _cursor.getFloat(_cursorIndexOfLead);
                        }
                        final Integer _tmpFaceScore;
                        if (_cursor.isNull(_cursorIndexOfFaceScore)) {
                            _tmpFaceScore = null;
                        } else {
                            _tmpFaceScore = _cursor.getInt(_cursorIndexOfFaceScore);
                        }
                        final Integer _tmpPotentialScore;
                        if (_cursor.isNull(_cursorIndexOfPotentialScore)) {
                            _tmpPotentialScore = null;
                        } else {
                            _tmpPotentialScore = _cursor.getInt(_cursorIndexOfPotentialScore);
                        }
                        final Integer _tmpSkinScore;
                        if (_cursor.isNull(_cursorIndexOfSkinScore)) {
                            _tmpSkinScore = null;
                        } else {
                            _tmpSkinScore = _cursor.getInt(_cursorIndexOfSkinScore);
                        }
                        final Float _tmpFemaleScore;
                        if (_cursor.isNull(_cursorIndexOfFemaleScore)) {
                            _tmpFemaleScore = null;
                        } else {
                            _tmpFemaleScore = _cursor.getFloat(_cursorIndexOfFemaleScore);
                        }
                        final Float _tmpMaleScore;
                        if (_cursor.isNull(_cursorIndexOfMaleScore)) {
                            _tmpMaleScore = null;
                        } else {
                            _tmpMaleScore = _cursor.getFloat(_cursorIndexOfMaleScore);
                        }
                        final String _tmpFileMd;
                        if (_cursor.isNull(_cursorIndexOfFileMd)) {
                            _tmpFileMd = null;
                        } else {
                            _tmpFileMd = _cursor.getString(_cursorIndexOfFileMd);
                        }
                        _result = new AnalyseResult(_tmpImgPath,_tmpOssInsertTime,_tmpOssImgKey,_tmpOssImgUrl,_tmpGender,_tmpEye,_tmpNose,_tmpLip,_tmpFace,_tmpInsertTimeMill,_tmpLooksType,_tmpEyeLooksType1,_tmpEyeLooksTypeValue1,_tmpEyeLooksType2,_tmpEyeLooksTypeValue2,_tmpEyeLooksType3,_tmpEyeLooksTypeValue3,_tmpNoseLooksType1,_tmpNoseLooksTypeValue1,_tmpNoseLooksType2,_tmpNoseLooksTypeValue2,_tmpNoseLooksType3,_tmpNoseLooksTypeValue3,_tmpLipLooksType1,_tmpLipLooksTypeValue1,_tmpLipLooksType2,_tmpLipLooksTypeValue2,_tmpLipLooksType3,_tmpLipLooksTypeValue3,_tmpFaceLooksType1,_tmpFaceLooksTypeValue1,_tmpFaceLooksType2,_tmpFaceLooksTypeValue2,_tmpFaceLooksType3,_tmpFaceLooksTypeValue3,_tmpAttributeType1,_tmpAttributeTypeValue1,_tmpAttributeType2,_tmpAttributeTypeValue2,_tmpAttributeType3,_tmpAttributeTypeValue3,_tmpCompositeScore,_tmpLead,_tmpFaceScore,_tmpPotentialScore,_tmpSkinScore,_tmpFemaleScore,_tmpMaleScore,_tmpFileMd);
                    } else {
                        // With no matching row, the suspending call completes with null rather
                        // than throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every analyse_result row whose file_md equals fileMd, in whatever order the database
     * yields. A null fileMd binds NULL, which `file_md=?` never matches, so the list is then
     * empty.
     */
    @Override
    public Object getAnalyseResultsByFileMd(final String fileMd,
            final Continuation<? super List<AnalyseResult>> continuation) {
        final String _sql = "SELECT * FROM analyse_result WHERE file_md=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileMd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileMd);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnalyseResult>>() {
            @Override
            public List<AnalyseResult> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfOssInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_insert_time");
                    final int _cursorIndexOfOssImgKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_key");
                    final int _cursorIndexOfOssImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_url");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(_cursor, "eye");
                    final int _cursorIndexOfNose = CursorUtil.getColumnIndexOrThrow(_cursor, "nose");
                    final int _cursorIndexOfLip = CursorUtil.getColumnIndexOrThrow(_cursor, "lip");
                    final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
                    final int _cursorIndexOfInsertTimeMill = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_mill");
                    final int _cursorIndexOfLooksType = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_type");
                    final int _cursorIndexOfEyeLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_1");
                    final int _cursorIndexOfEyeLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_1");
                    final int _cursorIndexOfEyeLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_2");
                    final int _cursorIndexOfEyeLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_2");
                    final int _cursorIndexOfEyeLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_3");
                    final int _cursorIndexOfEyeLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_3");
                    final int _cursorIndexOfNoseLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_1");
                    final int _cursorIndexOfNoseLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_1");
                    final int _cursorIndexOfNoseLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_2");
                    final int _cursorIndexOfNoseLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_2");
                    final int _cursorIndexOfNoseLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_3");
                    final int _cursorIndexOfNoseLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_3");
                    final int _cursorIndexOfLipLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_1");
                    final int _cursorIndexOfLipLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_1");
                    final int _cursorIndexOfLipLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_2");
                    final int _cursorIndexOfLipLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_2");
                    final int _cursorIndexOfLipLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_3");
                    final int _cursorIndexOfLipLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_3");
                    final int _cursorIndexOfFaceLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_1");
                    final int _cursorIndexOfFaceLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_1");
                    final int _cursorIndexOfFaceLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_2");
                    final int _cursorIndexOfFaceLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_2");
                    final int _cursorIndexOfFaceLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_3");
                    final int _cursorIndexOfFaceLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_3");
                    final int _cursorIndexOfAttributeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_1");
                    final int _cursorIndexOfAttributeTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_1");
                    final int _cursorIndexOfAttributeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_2");
                    final int _cursorIndexOfAttributeTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_2");
                    final int _cursorIndexOfAttributeType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_3");
                    final int _cursorIndexOfAttributeTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_3");
                    final int _cursorIndexOfCompositeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "composite_score");
                    final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
                    final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "face_score");
                    final int _cursorIndexOfPotentialScore = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_score");
                    final int _cursorIndexOfSkinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_score");
                    final int _cursorIndexOfFemaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "female_score");
                    final int _cursorIndexOfMaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "male_score");
                    final int _cursorIndexOfFileMd = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md");
                    final List<AnalyseResult> _result = new ArrayList<AnalyseResult>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // goes straight to the return when there are none.
                    while (_cursor.moveToNext()) {
                        final AnalyseResult _item;
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final long _tmpOssInsertTime;
                        _tmpOssInsertTime = _cursor.getLong(_cursorIndexOfOssInsertTime);
                        final String _tmpOssImgKey;
                        if (_cursor.isNull(_cursorIndexOfOssImgKey)) {
                            _tmpOssImgKey = null;
                        } else {
                            _tmpOssImgKey = _cursor.getString(_cursorIndexOfOssImgKey);
                        }
                        final String _tmpOssImgUrl;
                        if (_cursor.isNull(_cursorIndexOfOssImgUrl)) {
                            _tmpOssImgUrl = null;
                        } else {
                            _tmpOssImgUrl = _cursor.getString(_cursorIndexOfOssImgUrl);
                        }
                        final int _tmpGender;
                        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                        final int _tmpEye;
                        _tmpEye = _cursor.getInt(_cursorIndexOfEye);
                        final int _tmpNose;
                        _tmpNose = _cursor.getInt(_cursorIndexOfNose);
                        final int _tmpLip;
                        _tmpLip = _cursor.getInt(_cursorIndexOfLip);
                        final int _tmpFace;
                        _tmpFace = _cursor.getInt(_cursorIndexOfFace);
                        final long _tmpInsertTimeMill;
                        _tmpInsertTimeMill = _cursor.getLong(_cursorIndexOfInsertTimeMill);
                        final int _tmpLooksType;
                        _tmpLooksType = _cursor.getInt(_cursorIndexOfLooksType);
                        final int _tmpEyeLooksType1;
                        _tmpEyeLooksType1 = _cursor.getInt(_cursorIndexOfEyeLooksType1);
                        final int _tmpEyeLooksTypeValue1;
                        _tmpEyeLooksTypeValue1 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue1);
                        final int _tmpEyeLooksType2;
                        _tmpEyeLooksType2 = _cursor.getInt(_cursorIndexOfEyeLooksType2);
                        final int _tmpEyeLooksTypeValue2;
                        _tmpEyeLooksTypeValue2 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue2);
                        final int _tmpEyeLooksType3;
                        _tmpEyeLooksType3 = _cursor.getInt(_cursorIndexOfEyeLooksType3);
                        final int _tmpEyeLooksTypeValue3;
                        _tmpEyeLooksTypeValue3 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue3);
                        final int _tmpNoseLooksType1;
                        _tmpNoseLooksType1 = _cursor.getInt(_cursorIndexOfNoseLooksType1);
                        final int _tmpNoseLooksTypeValue1;
                        _tmpNoseLooksTypeValue1 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue1);
                        final int _tmpNoseLooksType2;
                        _tmpNoseLooksType2 = _cursor.getInt(_cursorIndexOfNoseLooksType2);
                        final int _tmpNoseLooksTypeValue2;
                        _tmpNoseLooksTypeValue2 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue2);
                        final int _tmpNoseLooksType3;
                        _tmpNoseLooksType3 = _cursor.getInt(_cursorIndexOfNoseLooksType3);
                        final int _tmpNoseLooksTypeValue3;
                        _tmpNoseLooksTypeValue3 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue3);
                        final int _tmpLipLooksType1;
                        _tmpLipLooksType1 = _cursor.getInt(_cursorIndexOfLipLooksType1);
                        final int _tmpLipLooksTypeValue1;
                        _tmpLipLooksTypeValue1 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue1);
                        final int _tmpLipLooksType2;
                        _tmpLipLooksType2 = _cursor.getInt(_cursorIndexOfLipLooksType2);
                        final int _tmpLipLooksTypeValue2;
                        _tmpLipLooksTypeValue2 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue2);
                        final int _tmpLipLooksType3;
                        _tmpLipLooksType3 = _cursor.getInt(_cursorIndexOfLipLooksType3);
                        final int _tmpLipLooksTypeValue3;
                        _tmpLipLooksTypeValue3 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue3);
                        final int _tmpFaceLooksType1;
                        _tmpFaceLooksType1 = _cursor.getInt(_cursorIndexOfFaceLooksType1);
                        final int _tmpFaceLooksTypeValue1;
                        _tmpFaceLooksTypeValue1 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue1);
                        final int _tmpFaceLooksType2;
                        _tmpFaceLooksType2 = _cursor.getInt(_cursorIndexOfFaceLooksType2);
                        final int _tmpFaceLooksTypeValue2;
                        _tmpFaceLooksTypeValue2 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue2);
                        final int _tmpFaceLooksType3;
                        _tmpFaceLooksType3 = _cursor.getInt(_cursorIndexOfFaceLooksType3);
                        final int _tmpFaceLooksTypeValue3;
                        _tmpFaceLooksTypeValue3 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue3);
                        final int _tmpAttributeType1;
                        _tmpAttributeType1 = _cursor.getInt(_cursorIndexOfAttributeType1);
                        final int _tmpAttributeTypeValue1;
                        _tmpAttributeTypeValue1 = _cursor.getInt(_cursorIndexOfAttributeTypeValue1);
                        final int _tmpAttributeType2;
                        _tmpAttributeType2 = _cursor.getInt(_cursorIndexOfAttributeType2);
                        final int _tmpAttributeTypeValue2;
                        _tmpAttributeTypeValue2 = _cursor.getInt(_cursorIndexOfAttributeTypeValue2);
                        final int _tmpAttributeType3;
                        _tmpAttributeType3 = _cursor.getInt(_cursorIndexOfAttributeType3);
                        final int _tmpAttributeTypeValue3;
                        _tmpAttributeTypeValue3 = _cursor.getInt(_cursorIndexOfAttributeTypeValue3);
                        final Integer _tmpCompositeScore;
                        if (_cursor.isNull(_cursorIndexOfCompositeScore)) {
                            _tmpCompositeScore = null;
                        } else {
                            _tmpCompositeScore = _cursor.getInt(_cursorIndexOfCompositeScore);
                        }
                        final Float _tmpLead;
                        if (_cursor.isNull(_cursorIndexOfLead)) {
                            _tmpLead = null;
                        } else {
                            _tmpLead = _cursor.getFloat(_cursorIndexOfLead);
                        }
                        final Integer _tmpFaceScore;
                        if (_cursor.isNull(_cursorIndexOfFaceScore)) {
                            _tmpFaceScore = null;
                        } else {
                            _tmpFaceScore = _cursor.getInt(_cursorIndexOfFaceScore);
                        }
                        final Integer _tmpPotentialScore;
                        if (_cursor.isNull(_cursorIndexOfPotentialScore)) {
                            _tmpPotentialScore = null;
                        } else {
                            _tmpPotentialScore = _cursor.getInt(_cursorIndexOfPotentialScore);
                        }
                        final Integer _tmpSkinScore;
                        if (_cursor.isNull(_cursorIndexOfSkinScore)) {
                            _tmpSkinScore = null;
                        } else {
                            _tmpSkinScore = _cursor.getInt(_cursorIndexOfSkinScore);
                        }
                        final Float _tmpFemaleScore;
                        if (_cursor.isNull(_cursorIndexOfFemaleScore)) {
                            _tmpFemaleScore = null;
                        } else {
                            _tmpFemaleScore = _cursor.getFloat(_cursorIndexOfFemaleScore);
                        }
                        final Float _tmpMaleScore;
                        if (_cursor.isNull(_cursorIndexOfMaleScore)) {
                            _tmpMaleScore = null;
                        } else {
                            _tmpMaleScore = _cursor.getFloat(_cursorIndexOfMaleScore);
                        }
                        final String _tmpFileMd;
                        if (_cursor.isNull(_cursorIndexOfFileMd)) {
                            _tmpFileMd = null;
                        } else {
                            _tmpFileMd = _cursor.getString(_cursorIndexOfFileMd);
                        }
                        _item = new AnalyseResult(_tmpImgPath,_tmpOssInsertTime,_tmpOssImgKey,_tmpOssImgUrl,_tmpGender,_tmpEye,_tmpNose,_tmpLip,_tmpFace,_tmpInsertTimeMill,_tmpLooksType,_tmpEyeLooksType1,_tmpEyeLooksTypeValue1,_tmpEyeLooksType2,_tmpEyeLooksTypeValue2,_tmpEyeLooksType3,_tmpEyeLooksTypeValue3,_tmpNoseLooksType1,_tmpNoseLooksTypeValue1,_tmpNoseLooksType2,_tmpNoseLooksTypeValue2,_tmpNoseLooksType3,_tmpNoseLooksTypeValue3,_tmpLipLooksType1,_tmpLipLooksTypeValue1,_tmpLipLooksType2,_tmpLipLooksTypeValue2,_tmpLipLooksType3,_tmpLipLooksTypeValue3,_tmpFaceLooksType1,_tmpFaceLooksTypeValue1,_tmpFaceLooksType2,_tmpFaceLooksTypeValue2,_tmpFaceLooksType3,_tmpFaceLooksTypeValue3,_tmpAttributeType1,_tmpAttributeTypeValue1,_tmpAttributeType2,_tmpAttributeTypeValue2,_tmpAttributeType3,_tmpAttributeTypeValue3,_tmpCompositeScore,_tmpLead,_tmpFaceScore,_tmpPotentialScore,_tmpSkinScore,_tmpFemaleScore,_tmpMaleScore,_tmpFileMd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow: each collector runs the query, then re-runs it and emits a fresh list
     * whenever Room marks analyse_result as changed.
     */
    @Override
    public Flow<List<AnalyseResult>> observeAnalyseResults() {
        // DESC puts the largest insert_time_mill first; rows with equal values come in no defined
        // order.
        final String _sql = "SELECT * FROM analyse_result ORDER BY insert_time_mill DESC";
        // With no arguments to bind, the same query object can be executed again on every table
        // change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what Room watches, so writes to other tables such as
        // skin_analysis never trigger a new emission here.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"analyse_result"}, new Callable<List<AnalyseResult>>() {
            @Override
            public List<AnalyseResult> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfOssInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_insert_time");
                    final int _cursorIndexOfOssImgKey = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_key");
                    final int _cursorIndexOfOssImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "oss_img_url");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfEye = CursorUtil.getColumnIndexOrThrow(_cursor, "eye");
                    final int _cursorIndexOfNose = CursorUtil.getColumnIndexOrThrow(_cursor, "nose");
                    final int _cursorIndexOfLip = CursorUtil.getColumnIndexOrThrow(_cursor, "lip");
                    final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
                    final int _cursorIndexOfInsertTimeMill = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_mill");
                    final int _cursorIndexOfLooksType = CursorUtil.getColumnIndexOrThrow(_cursor, "looks_type");
                    final int _cursorIndexOfEyeLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_1");
                    final int _cursorIndexOfEyeLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_1");
                    final int _cursorIndexOfEyeLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_2");
                    final int _cursorIndexOfEyeLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_2");
                    final int _cursorIndexOfEyeLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_3");
                    final int _cursorIndexOfEyeLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eye_looks_type_value_3");
                    final int _cursorIndexOfNoseLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_1");
                    final int _cursorIndexOfNoseLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_1");
                    final int _cursorIndexOfNoseLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_2");
                    final int _cursorIndexOfNoseLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_2");
                    final int _cursorIndexOfNoseLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_3");
                    final int _cursorIndexOfNoseLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nose_looks_type_value_3");
                    final int _cursorIndexOfLipLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_1");
                    final int _cursorIndexOfLipLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_1");
                    final int _cursorIndexOfLipLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_2");
                    final int _cursorIndexOfLipLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_2");
                    final int _cursorIndexOfLipLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_3");
                    final int _cursorIndexOfLipLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lip_looks_type_value_3");
                    final int _cursorIndexOfFaceLooksType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_1");
                    final int _cursorIndexOfFaceLooksTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_1");
                    final int _cursorIndexOfFaceLooksType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_2");
                    final int _cursorIndexOfFaceLooksTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_2");
                    final int _cursorIndexOfFaceLooksType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_3");
                    final int _cursorIndexOfFaceLooksTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "face_looks_type_value_3");
                    final int _cursorIndexOfAttributeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_1");
                    final int _cursorIndexOfAttributeTypeValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_1");
                    final int _cursorIndexOfAttributeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_2");
                    final int _cursorIndexOfAttributeTypeValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_2");
                    final int _cursorIndexOfAttributeType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_3");
                    final int _cursorIndexOfAttributeTypeValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type_value_3");
                    final int _cursorIndexOfCompositeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "composite_score");
                    final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
                    final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "face_score");
                    final int _cursorIndexOfPotentialScore = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_score");
                    final int _cursorIndexOfSkinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_score");
                    final int _cursorIndexOfFemaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "female_score");
                    final int _cursorIndexOfMaleScore = CursorUtil.getColumnIndexOrThrow(_cursor, "male_score");
                    final int _cursorIndexOfFileMd = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md");
                    final List<AnalyseResult> _result = new ArrayList<AnalyseResult>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AnalyseResult _item;
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final long _tmpOssInsertTime;
                        _tmpOssInsertTime = _cursor.getLong(_cursorIndexOfOssInsertTime);
                        final String _tmpOssImgKey;
                        if (_cursor.isNull(_cursorIndexOfOssImgKey)) {
                            _tmpOssImgKey = null;
                        } else {
                            _tmpOssImgKey = _cursor.getString(_cursorIndexOfOssImgKey);
                        }
                        final String _tmpOssImgUrl;
                        if (_cursor.isNull(_cursorIndexOfOssImgUrl)) {
                            _tmpOssImgUrl = null;
                        } else {
                            _tmpOssImgUrl = _cursor.getString(_cursorIndexOfOssImgUrl);
                        }
                        final int _tmpGender;
                        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                        final int _tmpEye;
                        _tmpEye = _cursor.getInt(_cursorIndexOfEye);
                        final int _tmpNose;
                        _tmpNose = _cursor.getInt(_cursorIndexOfNose);
                        final int _tmpLip;
                        _tmpLip = _cursor.getInt(_cursorIndexOfLip);
                        final int _tmpFace;
                        _tmpFace = _cursor.getInt(_cursorIndexOfFace);
                        final long _tmpInsertTimeMill;
                        _tmpInsertTimeMill = _cursor.getLong(_cursorIndexOfInsertTimeMill);
                        final int _tmpLooksType;
                        _tmpLooksType = _cursor.getInt(_cursorIndexOfLooksType);
                        final int _tmpEyeLooksType1;
                        _tmpEyeLooksType1 = _cursor.getInt(_cursorIndexOfEyeLooksType1);
                        final int _tmpEyeLooksTypeValue1;
                        _tmpEyeLooksTypeValue1 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue1);
                        final int _tmpEyeLooksType2;
                        _tmpEyeLooksType2 = _cursor.getInt(_cursorIndexOfEyeLooksType2);
                        final int _tmpEyeLooksTypeValue2;
                        _tmpEyeLooksTypeValue2 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue2);
                        final int _tmpEyeLooksType3;
                        _tmpEyeLooksType3 = _cursor.getInt(_cursorIndexOfEyeLooksType3);
                        final int _tmpEyeLooksTypeValue3;
                        _tmpEyeLooksTypeValue3 = _cursor.getInt(_cursorIndexOfEyeLooksTypeValue3);
                        final int _tmpNoseLooksType1;
                        _tmpNoseLooksType1 = _cursor.getInt(_cursorIndexOfNoseLooksType1);
                        final int _tmpNoseLooksTypeValue1;
                        _tmpNoseLooksTypeValue1 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue1);
                        final int _tmpNoseLooksType2;
                        _tmpNoseLooksType2 = _cursor.getInt(_cursorIndexOfNoseLooksType2);
                        final int _tmpNoseLooksTypeValue2;
                        _tmpNoseLooksTypeValue2 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue2);
                        final int _tmpNoseLooksType3;
                        _tmpNoseLooksType3 = _cursor.getInt(_cursorIndexOfNoseLooksType3);
                        final int _tmpNoseLooksTypeValue3;
                        _tmpNoseLooksTypeValue3 = _cursor.getInt(_cursorIndexOfNoseLooksTypeValue3);
                        final int _tmpLipLooksType1;
                        _tmpLipLooksType1 = _cursor.getInt(_cursorIndexOfLipLooksType1);
                        final int _tmpLipLooksTypeValue1;
                        _tmpLipLooksTypeValue1 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue1);
                        final int _tmpLipLooksType2;
                        _tmpLipLooksType2 = _cursor.getInt(_cursorIndexOfLipLooksType2);
                        final int _tmpLipLooksTypeValue2;
                        _tmpLipLooksTypeValue2 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue2);
                        final int _tmpLipLooksType3;
                        _tmpLipLooksType3 = _cursor.getInt(_cursorIndexOfLipLooksType3);
                        final int _tmpLipLooksTypeValue3;
                        _tmpLipLooksTypeValue3 = _cursor.getInt(_cursorIndexOfLipLooksTypeValue3);
                        final int _tmpFaceLooksType1;
                        _tmpFaceLooksType1 = _cursor.getInt(_cursorIndexOfFaceLooksType1);
                        final int _tmpFaceLooksTypeValue1;
                        _tmpFaceLooksTypeValue1 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue1);
                        final int _tmpFaceLooksType2;
                        _tmpFaceLooksType2 = _cursor.getInt(_cursorIndexOfFaceLooksType2);
                        final int _tmpFaceLooksTypeValue2;
                        _tmpFaceLooksTypeValue2 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue2);
                        final int _tmpFaceLooksType3;
                        _tmpFaceLooksType3 = _cursor.getInt(_cursorIndexOfFaceLooksType3);
                        final int _tmpFaceLooksTypeValue3;
                        _tmpFaceLooksTypeValue3 = _cursor.getInt(_cursorIndexOfFaceLooksTypeValue3);
                        final int _tmpAttributeType1;
                        _tmpAttributeType1 = _cursor.getInt(_cursorIndexOfAttributeType1);
                        final int _tmpAttributeTypeValue1;
                        _tmpAttributeTypeValue1 = _cursor.getInt(_cursorIndexOfAttributeTypeValue1);
                        final int _tmpAttributeType2;
                        _tmpAttributeType2 = _cursor.getInt(_cursorIndexOfAttributeType2);
                        final int _tmpAttributeTypeValue2;
                        _tmpAttributeTypeValue2 = _cursor.getInt(_cursorIndexOfAttributeTypeValue2);
                        final int _tmpAttributeType3;
                        _tmpAttributeType3 = _cursor.getInt(_cursorIndexOfAttributeType3);
                        final int _tmpAttributeTypeValue3;
                        _tmpAttributeTypeValue3 = _cursor.getInt(_cursorIndexOfAttributeTypeValue3);
                        final Integer _tmpCompositeScore;
                        if (_cursor.isNull(_cursorIndexOfCompositeScore)) {
                            _tmpCompositeScore = null;
                        } else {
                            _tmpCompositeScore = _cursor.getInt(_cursorIndexOfCompositeScore);
                        }
                        final Float _tmpLead;
                        if (_cursor.isNull(_cursorIndexOfLead)) {
                            _tmpLead = null;
                        } else {
                            _tmpLead = _cursor.getFloat(_cursorIndexOfLead);
                        }
                        final Integer _tmpFaceScore;
                        if (_cursor.isNull(_cursorIndexOfFaceScore)) {
                            _tmpFaceScore = null;
                        } else {
                            _tmpFaceScore = _cursor.getInt(_cursorIndexOfFaceScore);
                        }
                        final Integer _tmpPotentialScore;
                        if (_cursor.isNull(_cursorIndexOfPotentialScore)) {
                            _tmpPotentialScore = null;
                        } else {
                            _tmpPotentialScore = _cursor.getInt(_cursorIndexOfPotentialScore);
                        }
                        final Integer _tmpSkinScore;
                        if (_cursor.isNull(_cursorIndexOfSkinScore)) {
                            _tmpSkinScore = null;
                        } else {
                            _tmpSkinScore = _cursor.getInt(_cursorIndexOfSkinScore);
                        }
                        final Float _tmpFemaleScore;
                        if (_cursor.isNull(_cursorIndexOfFemaleScore)) {
                            _tmpFemaleScore = null;
                        } else {
                            _tmpFemaleScore = _cursor.getFloat(_cursorIndexOfFemaleScore);
                        }
                        final Float _tmpMaleScore;
                        if (_cursor.isNull(_cursorIndexOfMaleScore)) {
                            _tmpMaleScore = null;
                        } else {
                            _tmpMaleScore = _cursor.getFloat(_cursorIndexOfMaleScore);
                        }
                        final String _tmpFileMd;
                        if (_cursor.isNull(_cursorIndexOfFileMd)) {
                            _tmpFileMd = null;
                        } else {
                            _tmpFileMd = _cursor.getString(_cursorIndexOfFileMd);
                        }
                        _item = new AnalyseResult(_tmpImgPath,_tmpOssInsertTime,_tmpOssImgKey,_tmpOssImgUrl,_tmpGender,_tmpEye,_tmpNose,_tmpLip,_tmpFace,_tmpInsertTimeMill,_tmpLooksType,_tmpEyeLooksType1,_tmpEyeLooksTypeValue1,_tmpEyeLooksType2,_tmpEyeLooksTypeValue2,_tmpEyeLooksType3,_tmpEyeLooksTypeValue3,_tmpNoseLooksType1,_tmpNoseLooksTypeValue1,_tmpNoseLooksType2,_tmpNoseLooksTypeValue2,_tmpNoseLooksType3,_tmpNoseLooksTypeValue3,_tmpLipLooksType1,_tmpLipLooksTypeValue1,_tmpLipLooksType2,_tmpLipLooksTypeValue2,_tmpLipLooksType3,_tmpLipLooksTypeValue3,_tmpFaceLooksType1,_tmpFaceLooksTypeValue1,_tmpFaceLooksType2,_tmpFaceLooksTypeValue2,_tmpFaceLooksType3,_tmpFaceLooksTypeValue3,_tmpAttributeType1,_tmpAttributeTypeValue1,_tmpAttributeType2,_tmpAttributeTypeValue2,_tmpAttributeType3,_tmpAttributeTypeValue3,_tmpCompositeScore,_tmpLead,_tmpFaceScore,_tmpPotentialScore,_tmpSkinScore,_tmpFemaleScore,_tmpMaleScore,_tmpFileMd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the query object has to survive
                    // for later re-runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query goes back to the pool only when the Callable itself is finalized by
                // the garbage collector, since the Flow may call it again at any time until then.
                _statement.release();
            }
        });
    }

    /**
     * Flow of the skin_analysis row for imgPath. It emits null while no such row exists, and
     * re-queries after any change to the table, including changes to rows of other paths.
     */
    @Override
    public Flow<SkinAnalysis> observeSkinAnalysis(final String imgPath) {
        final String _sql = "SELECT * FROM skin_analysis WHERE img_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (imgPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imgPath);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"skin_analysis"}, new Callable<SkinAnalysis>() {
            @Override
            public SkinAnalysis call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfFileMd = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md");
                    final int _cursorIndexOfSkinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_score");
                    final int _cursorIndexOfPotentialScore = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_score");
                    final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
                    final int _cursorIndexOfBaseJson = CursorUtil.getColumnIndexOrThrow(_cursor, "base_json");
                    final int _cursorIndexOfProJson = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_json");
                    final SkinAnalysis _result;
                    // Only the first matching row is mapped, and the Flow emits null when the
                    // cursor is empty.
                    if(_cursor.moveToFirst()) {
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final String _tmpFileMd;
                        if (_cursor.isNull(_cursorIndexOfFileMd)) {
                            _tmpFileMd = null;
                        } else {
                            _tmpFileMd = _cursor.getString(_cursorIndexOfFileMd);
                        }
                        final Integer _tmpSkinScore;
                        if (_cursor.isNull(_cursorIndexOfSkinScore)) {
                            _tmpSkinScore = null;
                        } else {
                            _tmpSkinScore = _cursor.getInt(_cursorIndexOfSkinScore);
                        }
                        final Integer _tmpPotentialScore;
                        if (_cursor.isNull(_cursorIndexOfPotentialScore)) {
                            _tmpPotentialScore = null;
                        } else {
                            _tmpPotentialScore = _cursor.getInt(_cursorIndexOfPotentialScore);
                        }
                        final Float _tmpLead;
                        if (_cursor.isNull(_cursorIndexOfLead)) {
                            _tmpLead = null;
                        } else {
                            _tmpLead = _cursor.getFloat(_cursorIndexOfLead);
                        }
                        final byte[] _tmpBaseJson;
                        if (_cursor.isNull(_cursorIndexOfBaseJson)) {
                            _tmpBaseJson = null;
                        } else {
                            _tmpBaseJson = _cursor.getBlob(_cursorIndexOfBaseJson);
                        }
                        final byte[] _tmpProJson;
                        if (_cursor.isNull(_cursorIndexOfProJson)) {
                            _tmpProJson = null;
                        } else {
                            _tmpProJson = _cursor.getBlob(_cursorIndexOfProJson);
                        }
                        _result = new SkinAnalysis(_tmpImgPath,_tmpFileMd,_tmpSkinScore,_tmpPotentialScore,_tmpLead,_tmpBaseJson,_tmpProJson);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending list read of the skin_analysis rows that share one file_md, mapped the same way
     * as the Flow above but for every matching row.
     */
    @Override
    public Object getSkinAnalysesByFileMd(final String fileMd,
            final Continuation<? super List<SkinAnalysis>> continuation) {
        // The extra `file_md!='null'` test drops rows whose file_md holds the four-letter text
        // null, so passing that string as fileMd always returns an empty list.
        final String _sql = "SELECT * FROM skin_analysis WHERE file_md=? AND file_md!='null'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A Java null binds SQL NULL, which `file_md=?` never matches, so the result is then empty
        // as well.
        if (fileMd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileMd);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SkinAnalysis>>() {
            @Override
            public List<SkinAnalysis> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfFileMd = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md");
                    final int _cursorIndexOfSkinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "skin_score");
                    final int _cursorIndexOfPotentialScore = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_score");
                    final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
                    final int _cursorIndexOfBaseJson = CursorUtil.getColumnIndexOrThrow(_cursor, "base_json");
                    final int _cursorIndexOfProJson = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_json");
                    final List<SkinAnalysis> _result = new ArrayList<SkinAnalysis>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SkinAnalysis _item;
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final String _tmpFileMd;
                        if (_cursor.isNull(_cursorIndexOfFileMd)) {
                            _tmpFileMd = null;
                        } else {
                            _tmpFileMd = _cursor.getString(_cursorIndexOfFileMd);
                        }
                        final Integer _tmpSkinScore;
                        if (_cursor.isNull(_cursorIndexOfSkinScore)) {
                            _tmpSkinScore = null;
                        } else {
                            _tmpSkinScore = _cursor.getInt(_cursorIndexOfSkinScore);
                        }
                        final Integer _tmpPotentialScore;
                        if (_cursor.isNull(_cursorIndexOfPotentialScore)) {
                            _tmpPotentialScore = null;
                        } else {
                            _tmpPotentialScore = _cursor.getInt(_cursorIndexOfPotentialScore);
                        }
                        final Float _tmpLead;
                        if (_cursor.isNull(_cursorIndexOfLead)) {
                            _tmpLead = null;
                        } else {
                            _tmpLead = _cursor.getFloat(_cursorIndexOfLead);
                        }
                        final byte[] _tmpBaseJson;
                        if (_cursor.isNull(_cursorIndexOfBaseJson)) {
                            _tmpBaseJson = null;
                        } else {
                            _tmpBaseJson = _cursor.getBlob(_cursorIndexOfBaseJson);
                        }
                        final byte[] _tmpProJson;
                        if (_cursor.isNull(_cursorIndexOfProJson)) {
                            _tmpProJson = null;
                        } else {
                            _tmpProJson = _cursor.getBlob(_cursorIndexOfProJson);
                        }
                        _item = new SkinAnalysis(_tmpImgPath,_tmpFileMd,_tmpSkinScore,_tmpPotentialScore,_tmpLead,_tmpBaseJson,_tmpProJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Flow of one image's dress guides. It re-queries after every change to dress_guide, so each
     * result, task-id or delete call produces a new list for collectors.
     */
    @Override
    public Flow<List<DressGuide>> observeDressGuides(final String imgPath) {
        // ORDER BY `order` sorts ascending by the stored int; rows with equal order values come in
        // no defined sequence.
        final String _sql = "SELECT * FROM dress_guide WHERE img_path = ? ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (imgPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imgPath);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"dress_guide"}, new Callable<List<DressGuide>>() {
            @Override
            public List<DressGuide> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfDressId = CursorUtil.getColumnIndexOrThrow(_cursor, "dress_id");
                    final int _cursorIndexOfResultImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "result_img_path");
                    // The name is passed without backticks here because it is matched against the
                    // cursor's column names, not parsed as SQL.
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                    final List<DressGuide> _result = new ArrayList<DressGuide>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DressGuide _item;
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final String _tmpDressId;
                        if (_cursor.isNull(_cursorIndexOfDressId)) {
                            _tmpDressId = null;
                        } else {
                            _tmpDressId = _cursor.getString(_cursorIndexOfDressId);
                        }
                        final String _tmpResultImgPath;
                        if (_cursor.isNull(_cursorIndexOfResultImgPath)) {
                            _tmpResultImgPath = null;
                        } else {
                            _tmpResultImgPath = _cursor.getString(_cursorIndexOfResultImgPath);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpIsFree;
                        // is_free is read as a plain int, the same form in which the adapter and
                        // the free-flag statement write it.
                        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                        final int _tmpFit;
                        _tmpFit = _cursor.getInt(_cursorIndexOfFit);
                        final long _tmpTaskId;
                        // task_id is read as a long, so the -1 written by the result and free
                        // statements comes back as -1.
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _item = new DressGuide(_tmpImgPath,_tmpDressId,_tmpResultImgPath,_tmpOrder,_tmpIsFree,_tmpFit,_tmpTaskId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like observeDressGuides, this returns a live Flow for hairstyle_guide, ordered by `order`
     * and re-queried after each change to that table.
     */
    @Override
    public Flow<List<HairstyleGuide>> queryHairstyleGuides(
            final String imgPath) {
        final String _sql = "SELECT * FROM hairstyle_guide WHERE img_path = ? ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (imgPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imgPath);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"hairstyle_guide"}, new Callable<List<HairstyleGuide>>() {
            @Override
            public List<HairstyleGuide> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    final int _cursorIndexOfHairstyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "hairstyle_id");
                    final int _cursorIndexOfResultImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "result_img_path");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
                    final List<HairstyleGuide> _result = new ArrayList<HairstyleGuide>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HairstyleGuide _item;
                        final String _tmpImgPath;
                        if (_cursor.isNull(_cursorIndexOfImgPath)) {
                            _tmpImgPath = null;
                        } else {
                            _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        }
                        final String _tmpHairstyleId;
                        if (_cursor.isNull(_cursorIndexOfHairstyleId)) {
                            _tmpHairstyleId = null;
                        } else {
                            _tmpHairstyleId = _cursor.getString(_cursorIndexOfHairstyleId);
                        }
                        final String _tmpResultImgPath;
                        if (_cursor.isNull(_cursorIndexOfResultImgPath)) {
                            _tmpResultImgPath = null;
                        } else {
                            _tmpResultImgPath = _cursor.getString(_cursorIndexOfResultImgPath);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpIsFree;
                        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                        final int _tmpFit;
                        _tmpFit = _cursor.getInt(_cursorIndexOfFit);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _item = new HairstyleGuide(_tmpImgPath,_tmpHairstyleId,_tmpResultImgPath,_tmpOrder,_tmpIsFree,_tmpFit,_tmpTaskId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read of every stored order in no defined order; nothing is bound, so the
     * zero-slot query is acquired and run directly.
     */
    @Override
    public Object getIapOrders(final Continuation<? super List<InAppPurchaseOrder>> continuation) {
        final String _sql = "SELECT * FROM iap_order";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InAppPurchaseOrder>>() {
            @Override
            public List<InAppPurchaseOrder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTranId = CursorUtil.getColumnIndexOrThrow(_cursor, "tran_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfLogPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "log_position");
                    final int _cursorIndexOfLogAssociatedObj = CursorUtil.getColumnIndexOrThrow(_cursor, "log_associated_obj");
                    final List<InAppPurchaseOrder> _result = new ArrayList<InAppPurchaseOrder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final InAppPurchaseOrder _item;
                        final String _tmpTranId;
                        if (_cursor.isNull(_cursorIndexOfTranId)) {
                            _tmpTranId = null;
                        } else {
                            _tmpTranId = _cursor.getString(_cursorIndexOfTranId);
                        }
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final long _tmpPrice;
                        // price is read as a long to match the long that the insert adapter binds.
                        _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                        final String _tmpScene;
                        if (_cursor.isNull(_cursorIndexOfScene)) {
                            _tmpScene = null;
                        } else {
                            _tmpScene = _cursor.getString(_cursorIndexOfScene);
                        }
                        final String _tmpStyle;
                        if (_cursor.isNull(_cursorIndexOfStyle)) {
                            _tmpStyle = null;
                        } else {
                            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                        }
                        final String _tmpLogPosition;
                        if (_cursor.isNull(_cursorIndexOfLogPosition)) {
                            _tmpLogPosition = null;
                        } else {
                            _tmpLogPosition = _cursor.getString(_cursorIndexOfLogPosition);
                        }
                        final String _tmpLogAssociatedObj;
                        if (_cursor.isNull(_cursorIndexOfLogAssociatedObj)) {
                            _tmpLogAssociatedObj = null;
                        } else {
                            _tmpLogAssociatedObj = _cursor.getString(_cursorIndexOfLogAssociatedObj);
                        }
                        _item = new InAppPurchaseOrder(_tmpTranId,_tmpCode,_tmpPrice,_tmpScene,_tmpStyle,_tmpLogPosition,_tmpLogAssociatedObj);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column in this class is mapped by hand to strings,
     * numbers or blobs, so Room needs no type converters for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
