/*
 * Builds and serves a Room SQLite database of fifteen app tables, covering feed caches, pet and
 * item records, medal counters, face and skin analysis results, outfit and hairstyle results, and
 * purchase orders. The class hands RoomOpenHelper a delegate that creates, drops, opens and
 * validates those tables, so the schema text in createAllTables and the expectations in
 * onValidateSchema must describe the same columns. createInvalidationTracker lists the same
 * fifteen tables so observers learn of writes to any of them, and clearAllTables empties them in
 * one transaction. Two lazily built DAO instances are cached in volatile fields and share this
 * object as their lock.
 */
package com.elrovik.face.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database returned by Room for QDatabase: it owns the open helper, the invalidation
 * tracker and the DAO singletons, and it inherits mDatabase, mCallbacks and the transaction
 * helpers from the base class.
 */
public final class QDatabase_Impl extends QDatabase {
  /**
   * Cached FaceDao built on first call to getDao. It is volatile so a thread that sees a non-null
   * value also sees the fully built FaceDaoImpl without taking the lock.
   */
  public volatile FaceDao petDao;

  /**
   * Cached PetDao built on first call to getFaceDao, published the same way as the field above,
   * through a volatile write inside the shared lock.
   */
  public volatile PetDao medalDao;

  /**
   * Called by Room when the database is first set up. It wraps the schema delegate in a
   * RoomOpenHelper callback and asks the configured factory for the SupportSQLiteOpenHelper that
   * opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. On open, RoomOpenHelper compares the hash stored in
    // room_master_table with the two strings passed after the delegate and runs create, migrate or
    // validate steps through the delegate methods below, so any change to a table here needs a new
    // version and matching hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so running createAllTables on a file that already
        // holds some of these tables skips them instead of failing. Every column except the scores
        // and blobs further down is NOT NULL, which must agree with the notNull flags checked in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_key` (`key` TEXT NOT NULL, `insert_time` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Keyed on remote_id rather than remote_key, so two rows may share a remote_key while each
        // remote_id appears at most once; inserting an existing remote_id conflicts with the
        // stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rank` (`remote_key` TEXT NOT NULL, `remote_id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `user_head_photo` TEXT NOT NULL, `user_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `media_url` TEXT NOT NULL, `like_num` INTEGER NOT NULL, `user_is_like` INTEGER NOT NULL, `text1` TEXT NOT NULL, `cover_img` TEXT NOT NULL, `thumbnail_img` TEXT NOT NULL, PRIMARY KEY(`remote_id`))");
        // Same content columns as rank but keyed on a plain id and stamped with insert_time_mill,
        // with no remote_key link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rank_1` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `user_head_photo` TEXT NOT NULL, `user_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `media_url` TEXT NOT NULL, `like_num` INTEGER NOT NULL, `user_is_like` INTEGER NOT NULL, `text1` TEXT NOT NULL, `cover_img` TEXT NOT NULL, `thumbnail_img` TEXT NOT NULL, `insert_time_mill` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same column layout as rank_1, kept as a separate table with its own id space, so an id
        // in recm and the same id in rank_1 are independent rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recm` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `user_head_photo` TEXT NOT NULL, `user_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `media_url` TEXT NOT NULL, `like_num` INTEGER NOT NULL, `user_is_like` INTEGER NOT NULL, `text1` TEXT NOT NULL, `cover_img` TEXT NOT NULL, `thumbnail_img` TEXT NOT NULL, `insert_time_mill` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in this table, keeping
        // the counter in sqlite_sequence, so ids freed by deletes are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `adopt_time_mill` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `dress_id` TEXT NOT NULL, `medal` INTEGER NOT NULL)");
        // Also AUTOINCREMENT; pet_id is a plain column with no foreign key, so nothing in SQLite
        // stops a prop row from naming a pet that no longer exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `get_way` TEXT NOT NULL, `exp` INTEGER NOT NULL)");
        // One row per pet_id holding eighteen use and reward counter pairs plus own and spend,
        // thirty-nine columns in all; adding a counter means changing this statement, the
        // validation map below and the schema version together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medal` (`pet_id` INTEGER NOT NULL, `bottle_use_count` INTEGER NOT NULL, `bottle_reward_count` INTEGER NOT NULL, `lollipop_use_count` INTEGER NOT NULL, `lollipop_reward_count` INTEGER NOT NULL, `feast_use_count` INTEGER NOT NULL, `feast_reward_count` INTEGER NOT NULL, `diapers_use_count` INTEGER NOT NULL, `diapers_reward_count` INTEGER NOT NULL, `shower_use_count` INTEGER NOT NULL, `shower_reward_count` INTEGER NOT NULL, `bathtub_use_count` INTEGER NOT NULL, `bathtub_reward_count` INTEGER NOT NULL, `ball_use_count` INTEGER NOT NULL, `ball_reward_count` INTEGER NOT NULL, `kite_use_count` INTEGER NOT NULL, `kite_reward_count` INTEGER NOT NULL, `games_use_count` INTEGER NOT NULL, `games_reward_count` INTEGER NOT NULL, `medicine_use_count` INTEGER NOT NULL, `medicine_reward_count` INTEGER NOT NULL, `inject_use_count` INTEGER NOT NULL, `inject_reward_count` INTEGER NOT NULL, `ambulance_use_count` INTEGER NOT NULL, `ambulance_reward_count` INTEGER NOT NULL, `music_use_count` INTEGER NOT NULL, `music_reward_count` INTEGER NOT NULL, `art_use_count` INTEGER NOT NULL, `art_reward_count` INTEGER NOT NULL, `martial_arts_use_count` INTEGER NOT NULL, `martial_arts_reward_count` INTEGER NOT NULL, `climb_use_count` INTEGER NOT NULL, `climb_reward_count` INTEGER NOT NULL, `write_letters_use_count` INTEGER NOT NULL, `write_letters_reward_count` INTEGER NOT NULL, `shopping_use_count` INTEGER NOT NULL, `shopping_reward_count` INTEGER NOT NULL, `own` INTEGER NOT NULL, `spend` INTEGER NOT NULL, PRIMARY KEY(`pet_id`))");
        // Composite key (dress_id, pet_id): the same dress_id may appear once for each pet, for
        // example dress "a" for pet 1 and dress "a" for pet 2 are two distinct rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dress` (`dress_id` TEXT NOT NULL, `pet_id` INTEGER NOT NULL, `img_url` TEXT NOT NULL, `res_url` TEXT NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`dress_id`, `pet_id`))");
        // Keyed on signin_id; content is a single NOT NULL text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signin` (`signin_id` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`signin_id`))");
        // Composite key (pet_id, level), so each pet holds at most one reward row per level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level_reward` (`pet_id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `reward_gold` INTEGER NOT NULL, `is_collect` INTEGER NOT NULL, PRIMARY KEY(`pet_id`, `level`))");
        // Keyed on img_path, so a second result for the same path conflicts with the first. Only
        // composite_score, lead, face_score, potential_score, skin_score, female_score and
        // male_score lack NOT NULL, so only those may be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analyse_result` (`img_path` TEXT NOT NULL, `oss_insert_time` INTEGER NOT NULL, `oss_img_key` TEXT NOT NULL, `oss_img_url` TEXT NOT NULL, `gender` INTEGER NOT NULL, `eye` INTEGER NOT NULL, `nose` INTEGER NOT NULL, `lip` INTEGER NOT NULL, `face` INTEGER NOT NULL, `insert_time_mill` INTEGER NOT NULL, `looks_type` INTEGER NOT NULL, `eye_looks_type_1` INTEGER NOT NULL, `eye_looks_type_value_1` INTEGER NOT NULL, `eye_looks_type_2` INTEGER NOT NULL, `eye_looks_type_value_2` INTEGER NOT NULL, `eye_looks_type_3` INTEGER NOT NULL, `eye_looks_type_value_3` INTEGER NOT NULL, `nose_looks_type_1` INTEGER NOT NULL, `nose_looks_type_value_1` INTEGER NOT NULL, `nose_looks_type_2` INTEGER NOT NULL, `nose_looks_type_value_2` INTEGER NOT NULL, `nose_looks_type_3` INTEGER NOT NULL, `nose_looks_type_value_3` INTEGER NOT NULL, `lip_looks_type_1` INTEGER NOT NULL, `lip_looks_type_value_1` INTEGER NOT NULL, `lip_looks_type_2` INTEGER NOT NULL, `lip_looks_type_value_2` INTEGER NOT NULL, `lip_looks_type_3` INTEGER NOT NULL, `lip_looks_type_value_3` INTEGER NOT NULL, `face_looks_type_1` INTEGER NOT NULL, `face_looks_type_value_1` INTEGER NOT NULL, `face_looks_type_2` INTEGER NOT NULL, `face_looks_type_value_2` INTEGER NOT NULL, `face_looks_type_3` INTEGER NOT NULL, `face_looks_type_value_3` INTEGER NOT NULL, `attribute_type_1` INTEGER NOT NULL, `attribute_type_value_1` INTEGER NOT NULL, `attribute_type_2` INTEGER NOT NULL, `attribute_type_value_2` INTEGER NOT NULL, `attribute_type_3` INTEGER NOT NULL, `attribute_type_value_3` INTEGER NOT NULL, `composite_score` INTEGER, `lead` REAL, `face_score` INTEGER, `potential_score` INTEGER, `skin_score` INTEGER, `female_score` REAL, `male_score` REAL, `file_md` TEXT NOT NULL, PRIMARY KEY(`img_path`))");
        // The column order is quoted in backticks because ORDER is an SQL keyword; without the
        // quotes this statement fails to parse. The key (img_path, dress_id) allows one row per
        // image and dress.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dress_guide` (`img_path` TEXT NOT NULL, `dress_id` TEXT NOT NULL, `result_img_path` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `fit` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, PRIMARY KEY(`img_path`, `dress_id`))");
        // Same shape as dress_guide with hairstyle_id in place of dress_id in both the column list
        // and the composite key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hairstyle_guide` (`img_path` TEXT NOT NULL, `hairstyle_id` TEXT NOT NULL, `result_img_path` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `fit` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, PRIMARY KEY(`img_path`, `hairstyle_id`))");
        // Keyed on img_path like analyse_result. The scores, lead and both BLOB columns are
        // nullable, so a row may exist before those values are filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skin_analysis` (`img_path` TEXT NOT NULL, `file_md` TEXT NOT NULL, `skin_score` INTEGER, `potential_score` INTEGER, `lead` REAL, `base_json` BLOB, `pro_json` BLOB, PRIMARY KEY(`img_path`))");
        // Keyed on tran_id, so each transaction id is stored at most once; all seven columns are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iap_order` (`tran_id` TEXT NOT NULL, `code` TEXT NOT NULL, `price` INTEGER NOT NULL, `scene` TEXT NOT NULL, `style` TEXT NOT NULL, `log_position` TEXT NOT NULL, `log_associated_obj` TEXT NOT NULL, PRIMARY KEY(`tran_id`))");
        // Room's own bookkeeping table, created here so the identity hash can be written in the
        // next statement; it is not dropped, tracked or cleared by the other methods.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 means INSERT OR REPLACE always overwrites the same single row, so the
        // table never holds more than one hash. The string written must equal the first hash
        // passed to RoomOpenHelper or the next open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26be7eada7c6441eaa5aa4de41df89cf')");
      }

      // Runs when RoomOpenHelper falls back to a destructive migration; it removes every app table
      // so createAllTables can rebuild them empty, then tells each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS so a partly created database does not stop the sequence. No
        // foreign keys are declared, so the drop order has no constraint effect.
        _db.execSQL("DROP TABLE IF EXISTS `remote_key`");
        _db.execSQL("DROP TABLE IF EXISTS `rank`");
        _db.execSQL("DROP TABLE IF EXISTS `rank_1`");
        _db.execSQL("DROP TABLE IF EXISTS `recm`");
        _db.execSQL("DROP TABLE IF EXISTS `pet`");
        _db.execSQL("DROP TABLE IF EXISTS `prop`");
        _db.execSQL("DROP TABLE IF EXISTS `medal`");
        _db.execSQL("DROP TABLE IF EXISTS `dress`");
        _db.execSQL("DROP TABLE IF EXISTS `signin`");
        _db.execSQL("DROP TABLE IF EXISTS `level_reward`");
        _db.execSQL("DROP TABLE IF EXISTS `analyse_result`");
        _db.execSQL("DROP TABLE IF EXISTS `dress_guide`");
        _db.execSQL("DROP TABLE IF EXISTS `hairstyle_guide`");
        _db.execSQL("DROP TABLE IF EXISTS `skin_analysis`");
        _db.execSQL("DROP TABLE IF EXISTS `iap_order`");
        // mCallbacks stays null when no callback was registered on the builder, so the null check
        // is needed before looping; the indexed loop notifies callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables when the file is new, passing the fresh database to each
      // registered callback in order; it creates no tables itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database opens. The order of steps matters: mDatabase and the
      // invalidation tracker are set up before user callbacks run, so a callback that queries
      // already sees a live database with change tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the inherited field that the rest of RoomDatabase uses for
        // queries and transactions.
        mDatabase = _db;
        // Installs the tracker's bookkeeping on this connection; without it, writes to the fifteen
        // listed tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; it removes any FTS sync triggers so that migrations which
      // rebuild tables do not trip over triggers that point at them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and validation succeed. It is empty because nothing has to be
      // rebuilt after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks, after a migration, that each table on disk matches what this class expects. Tables
      // are compared one at a time in the same order as createAllTables, and the first mismatch
      // returns at once, so later tables are not examined in that call.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, type affinity, notNull, primary key position (0 when not part of
        // the key, 1 and up for key order), default value and origin. The map size matches the
        // column count, two here.
        final HashMap<String, TableInfo.Column> _columnsRemoteKey = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteKey.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKey.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets: the comparison then demands that the stored table has
        // no foreign keys and no indices either, so adding one in SQL without adding it here fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKey = new TableInfo("remote_key", _columnsRemoteKey, _foreignKeysRemoteKey, _indicesRemoteKey);
        final TableInfo _existingRemoteKey = TableInfo.read(_db, "remote_key");
        // TableInfo.equals compares the columns, foreign keys and indices. A false result carries
        // both descriptions in its message, and RoomOpenHelper rejects the database with that
        // text.
        if (!_infoRemoteKey.equals(_existingRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_key(com.elrovik.face.data.db.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKey + "\n"
                  + " Found:\n" + _existingRemoteKey);
        }
        // Twelve columns. Here remote_id carries key position 1 and remote_key carries 0, matching
        // PRIMARY KEY(remote_id) in createAllTables; swapping them would fail this check.
        final HashMap<String, TableInfo.Column> _columnsRank = new HashMap<String, TableInfo.Column>(12);
        _columnsRank.put("remote_key", new TableInfo.Column("remote_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("user_head_photo", new TableInfo.Column("user_head_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("media_url", new TableInfo.Column("media_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("like_num", new TableInfo.Column("like_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("user_is_like", new TableInfo.Column("user_is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("text1", new TableInfo.Column("text1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("cover_img", new TableInfo.Column("cover_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank.put("thumbnail_img", new TableInfo.Column("thumbnail_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRank = new TableInfo("rank", _columnsRank, _foreignKeysRank, _indicesRank);
        final TableInfo _existingRank = TableInfo.read(_db, "rank");
        if (!_infoRank.equals(_existingRank)) {
          return new RoomOpenHelper.ValidationResult(false, "rank(com.elrovik.face.data.db.RankDataDB).\n"
                  + " Expected:\n" + _infoRank + "\n"
                  + " Found:\n" + _existingRank);
        }
        // Expectations for rank_1: id is key position 1 and all twelve columns are NOT NULL,
        // matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRank1 = new HashMap<String, TableInfo.Column>(12);
        _columnsRank1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("user_head_photo", new TableInfo.Column("user_head_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("media_url", new TableInfo.Column("media_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("like_num", new TableInfo.Column("like_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("user_is_like", new TableInfo.Column("user_is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("text1", new TableInfo.Column("text1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("cover_img", new TableInfo.Column("cover_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("thumbnail_img", new TableInfo.Column("thumbnail_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRank1.put("insert_time_mill", new TableInfo.Column("insert_time_mill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRank1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRank1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRank1 = new TableInfo("rank_1", _columnsRank1, _foreignKeysRank1, _indicesRank1);
        final TableInfo _existingRank1 = TableInfo.read(_db, "rank_1");
        if (!_infoRank1.equals(_existingRank1)) {
          return new RoomOpenHelper.ValidationResult(false, "rank_1(com.elrovik.face.data.db.RankDB1).\n"
                  + " Expected:\n" + _infoRank1 + "\n"
                  + " Found:\n" + _existingRank1);
        }
        // Expectations for recm mirror those for rank_1 column for column, since both tables share
        // one layout.
        final HashMap<String, TableInfo.Column> _columnsRecm = new HashMap<String, TableInfo.Column>(12);
        _columnsRecm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("user_head_photo", new TableInfo.Column("user_head_photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("media_url", new TableInfo.Column("media_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("like_num", new TableInfo.Column("like_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("user_is_like", new TableInfo.Column("user_is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("text1", new TableInfo.Column("text1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("cover_img", new TableInfo.Column("cover_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("thumbnail_img", new TableInfo.Column("thumbnail_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecm.put("insert_time_mill", new TableInfo.Column("insert_time_mill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecm = new TableInfo("recm", _columnsRecm, _foreignKeysRecm, _indicesRecm);
        final TableInfo _existingRecm = TableInfo.read(_db, "recm");
        if (!_infoRecm.equals(_existingRecm)) {
          return new RoomOpenHelper.ValidationResult(false, "recm(com.elrovik.face.data.db.RecmDataDB).\n"
                  + " Expected:\n" + _infoRecm + "\n"
                  + " Found:\n" + _existingRecm);
        }
        // The id column is checked only as INTEGER with key position 1; the AUTOINCREMENT keyword
        // is not part of this comparison.
        final HashMap<String, TableInfo.Column> _columnsPet = new HashMap<String, TableInfo.Column>(9);
        _columnsPet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("adopt_time_mill", new TableInfo.Column("adopt_time_mill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("dress_id", new TableInfo.Column("dress_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPet.put("medal", new TableInfo.Column("medal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPet = new TableInfo("pet", _columnsPet, _foreignKeysPet, _indicesPet);
        final TableInfo _existingPet = TableInfo.read(_db, "pet");
        if (!_infoPet.equals(_existingPet)) {
          return new RoomOpenHelper.ValidationResult(false, "pet(com.elrovik.face.data.db.Pet).\n"
                  + " Expected:\n" + _infoPet + "\n"
                  + " Found:\n" + _existingPet);
        }
        // Six columns for prop, with id as key position 1 and pet_id as an ordinary NOT NULL
        // integer.
        final HashMap<String, TableInfo.Column> _columnsProp = new HashMap<String, TableInfo.Column>(6);
        _columnsProp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProp.put("pet_id", new TableInfo.Column("pet_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProp.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProp.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProp.put("get_way", new TableInfo.Column("get_way", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProp.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProp = new TableInfo("prop", _columnsProp, _foreignKeysProp, _indicesProp);
        final TableInfo _existingProp = TableInfo.read(_db, "prop");
        if (!_infoProp.equals(_existingProp)) {
          return new RoomOpenHelper.ValidationResult(false, "prop(com.elrovik.face.data.db.Prop).\n"
                  + " Expected:\n" + _infoProp + "\n"
                  + " Found:\n" + _existingProp);
        }
        // Thirty-nine columns: pet_id as key position 1, then eighteen use and reward counter
        // pairs, then own and spend, each NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMedal = new HashMap<String, TableInfo.Column>(39);
        _columnsMedal.put("pet_id", new TableInfo.Column("pet_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("bottle_use_count", new TableInfo.Column("bottle_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("bottle_reward_count", new TableInfo.Column("bottle_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("lollipop_use_count", new TableInfo.Column("lollipop_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("lollipop_reward_count", new TableInfo.Column("lollipop_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("feast_use_count", new TableInfo.Column("feast_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("feast_reward_count", new TableInfo.Column("feast_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("diapers_use_count", new TableInfo.Column("diapers_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("diapers_reward_count", new TableInfo.Column("diapers_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("shower_use_count", new TableInfo.Column("shower_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("shower_reward_count", new TableInfo.Column("shower_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("bathtub_use_count", new TableInfo.Column("bathtub_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("bathtub_reward_count", new TableInfo.Column("bathtub_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("ball_use_count", new TableInfo.Column("ball_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("ball_reward_count", new TableInfo.Column("ball_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("kite_use_count", new TableInfo.Column("kite_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("kite_reward_count", new TableInfo.Column("kite_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("games_use_count", new TableInfo.Column("games_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("games_reward_count", new TableInfo.Column("games_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("medicine_use_count", new TableInfo.Column("medicine_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("medicine_reward_count", new TableInfo.Column("medicine_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("inject_use_count", new TableInfo.Column("inject_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("inject_reward_count", new TableInfo.Column("inject_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("ambulance_use_count", new TableInfo.Column("ambulance_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("ambulance_reward_count", new TableInfo.Column("ambulance_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("music_use_count", new TableInfo.Column("music_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("music_reward_count", new TableInfo.Column("music_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("art_use_count", new TableInfo.Column("art_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("art_reward_count", new TableInfo.Column("art_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("martial_arts_use_count", new TableInfo.Column("martial_arts_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("martial_arts_reward_count", new TableInfo.Column("martial_arts_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("climb_use_count", new TableInfo.Column("climb_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("climb_reward_count", new TableInfo.Column("climb_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("write_letters_use_count", new TableInfo.Column("write_letters_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("write_letters_reward_count", new TableInfo.Column("write_letters_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("shopping_use_count", new TableInfo.Column("shopping_use_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("shopping_reward_count", new TableInfo.Column("shopping_reward_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("own", new TableInfo.Column("own", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedal.put("spend", new TableInfo.Column("spend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedal = new TableInfo("medal", _columnsMedal, _foreignKeysMedal, _indicesMedal);
        final TableInfo _existingMedal = TableInfo.read(_db, "medal");
        if (!_infoMedal.equals(_existingMedal)) {
          return new RoomOpenHelper.ValidationResult(false, "medal(com.elrovik.face.data.db.Medal).\n"
                  + " Expected:\n" + _infoMedal + "\n"
                  + " Found:\n" + _existingMedal);
        }
        // Both dress_id and pet_id carry key positions, 1 and 2, which encodes PRIMARY
        // KEY(dress_id, pet_id); listing them the other way round would describe a different key
        // and fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsDress = new HashMap<String, TableInfo.Column>(5);
        _columnsDress.put("dress_id", new TableInfo.Column("dress_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDress.put("pet_id", new TableInfo.Column("pet_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDress.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDress.put("res_url", new TableInfo.Column("res_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDress.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDress = new TableInfo("dress", _columnsDress, _foreignKeysDress, _indicesDress);
        final TableInfo _existingDress = TableInfo.read(_db, "dress");
        if (!_infoDress.equals(_existingDress)) {
          return new RoomOpenHelper.ValidationResult(false, "dress(com.elrovik.face.data.db.Dress).\n"
                  + " Expected:\n" + _infoDress + "\n"
                  + " Found:\n" + _existingDress);
        }
        // Two text columns for signin, with signin_id as key position 1.
        final HashMap<String, TableInfo.Column> _columnsSignin = new HashMap<String, TableInfo.Column>(2);
        _columnsSignin.put("signin_id", new TableInfo.Column("signin_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignin.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignin = new TableInfo("signin", _columnsSignin, _foreignKeysSignin, _indicesSignin);
        final TableInfo _existingSignin = TableInfo.read(_db, "signin");
        if (!_infoSignin.equals(_existingSignin)) {
          return new RoomOpenHelper.ValidationResult(false, "signin(com.elrovik.face.data.db.SignIn).\n"
                  + " Expected:\n" + _infoSignin + "\n"
                  + " Found:\n" + _existingSignin);
        }
        // pet_id at key position 1 and level at key position 2, matching the composite key in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLevelReward = new HashMap<String, TableInfo.Column>(4);
        _columnsLevelReward.put("pet_id", new TableInfo.Column("pet_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelReward.put("level", new TableInfo.Column("level", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelReward.put("reward_gold", new TableInfo.Column("reward_gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelReward.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelReward = new TableInfo("level_reward", _columnsLevelReward, _foreignKeysLevelReward, _indicesLevelReward);
        final TableInfo _existingLevelReward = TableInfo.read(_db, "level_reward");
        if (!_infoLevelReward.equals(_existingLevelReward)) {
          return new RoomOpenHelper.ValidationResult(false, "level_reward(com.elrovik.face.data.db.LevelReward).\n"
                  + " Expected:\n" + _infoLevelReward + "\n"
                  + " Found:\n" + _existingLevelReward);
        }
        // Forty-nine columns: eleven base fields, thirty looks and attribute pairs (five groups of
        // three type and value pairs), seven nullable scores and file_md.
        final HashMap<String, TableInfo.Column> _columnsAnalyseResult = new HashMap<String, TableInfo.Column>(49);
        _columnsAnalyseResult.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("oss_insert_time", new TableInfo.Column("oss_insert_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("oss_img_key", new TableInfo.Column("oss_img_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("oss_img_url", new TableInfo.Column("oss_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye", new TableInfo.Column("eye", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose", new TableInfo.Column("nose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip", new TableInfo.Column("lip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face", new TableInfo.Column("face", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("insert_time_mill", new TableInfo.Column("insert_time_mill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("looks_type", new TableInfo.Column("looks_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_1", new TableInfo.Column("eye_looks_type_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_value_1", new TableInfo.Column("eye_looks_type_value_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_2", new TableInfo.Column("eye_looks_type_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_value_2", new TableInfo.Column("eye_looks_type_value_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_3", new TableInfo.Column("eye_looks_type_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("eye_looks_type_value_3", new TableInfo.Column("eye_looks_type_value_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_1", new TableInfo.Column("nose_looks_type_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_value_1", new TableInfo.Column("nose_looks_type_value_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_2", new TableInfo.Column("nose_looks_type_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_value_2", new TableInfo.Column("nose_looks_type_value_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_3", new TableInfo.Column("nose_looks_type_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("nose_looks_type_value_3", new TableInfo.Column("nose_looks_type_value_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_1", new TableInfo.Column("lip_looks_type_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_value_1", new TableInfo.Column("lip_looks_type_value_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_2", new TableInfo.Column("lip_looks_type_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_value_2", new TableInfo.Column("lip_looks_type_value_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_3", new TableInfo.Column("lip_looks_type_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lip_looks_type_value_3", new TableInfo.Column("lip_looks_type_value_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_1", new TableInfo.Column("face_looks_type_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_value_1", new TableInfo.Column("face_looks_type_value_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_2", new TableInfo.Column("face_looks_type_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_value_2", new TableInfo.Column("face_looks_type_value_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_3", new TableInfo.Column("face_looks_type_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_looks_type_value_3", new TableInfo.Column("face_looks_type_value_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_1", new TableInfo.Column("attribute_type_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_value_1", new TableInfo.Column("attribute_type_value_1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_2", new TableInfo.Column("attribute_type_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_value_2", new TableInfo.Column("attribute_type_value_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_3", new TableInfo.Column("attribute_type_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("attribute_type_value_3", new TableInfo.Column("attribute_type_value_3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These seven are the only columns here with notNull false; marking any of them true, or
        // adding NOT NULL in SQL, breaks the match.
        _columnsAnalyseResult.put("composite_score", new TableInfo.Column("composite_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("lead", new TableInfo.Column("lead", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("face_score", new TableInfo.Column("face_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("potential_score", new TableInfo.Column("potential_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("skin_score", new TableInfo.Column("skin_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("female_score", new TableInfo.Column("female_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyseResult.put("male_score", new TableInfo.Column("male_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // file_md is NOT NULL, unlike the scores just above it.
        _columnsAnalyseResult.put("file_md", new TableInfo.Column("file_md", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyseResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyseResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyseResult = new TableInfo("analyse_result", _columnsAnalyseResult, _foreignKeysAnalyseResult, _indicesAnalyseResult);
        final TableInfo _existingAnalyseResult = TableInfo.read(_db, "analyse_result");
        if (!_infoAnalyseResult.equals(_existingAnalyseResult)) {
          return new RoomOpenHelper.ValidationResult(false, "analyse_result(com.elrovik.face.data.db.AnalyseResult).\n"
                  + " Expected:\n" + _infoAnalyseResult + "\n"
                  + " Found:\n" + _existingAnalyseResult);
        }
        // Seven columns for dress_guide, with img_path at key position 1 and dress_id at key
        // position 2.
        final HashMap<String, TableInfo.Column> _columnsDressGuide = new HashMap<String, TableInfo.Column>(7);
        _columnsDressGuide.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDressGuide.put("dress_id", new TableInfo.Column("dress_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDressGuide.put("result_img_path", new TableInfo.Column("result_img_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are the bare word order; the backticks exist only in the SQL
        // text, and SQLite reports the name without them.
        _columnsDressGuide.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDressGuide.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDressGuide.put("fit", new TableInfo.Column("fit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDressGuide.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDressGuide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDressGuide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDressGuide = new TableInfo("dress_guide", _columnsDressGuide, _foreignKeysDressGuide, _indicesDressGuide);
        final TableInfo _existingDressGuide = TableInfo.read(_db, "dress_guide");
        if (!_infoDressGuide.equals(_existingDressGuide)) {
          return new RoomOpenHelper.ValidationResult(false, "dress_guide(com.elrovik.face.data.db.DressGuide).\n"
                  + " Expected:\n" + _infoDressGuide + "\n"
                  + " Found:\n" + _existingDressGuide);
        }
        // Same expectations as dress_guide, with hairstyle_id at key position 2 in place of
        // dress_id.
        final HashMap<String, TableInfo.Column> _columnsHairstyleGuide = new HashMap<String, TableInfo.Column>(7);
        _columnsHairstyleGuide.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("hairstyle_id", new TableInfo.Column("hairstyle_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("result_img_path", new TableInfo.Column("result_img_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("fit", new TableInfo.Column("fit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHairstyleGuide.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHairstyleGuide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHairstyleGuide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHairstyleGuide = new TableInfo("hairstyle_guide", _columnsHairstyleGuide, _foreignKeysHairstyleGuide, _indicesHairstyleGuide);
        final TableInfo _existingHairstyleGuide = TableInfo.read(_db, "hairstyle_guide");
        if (!_infoHairstyleGuide.equals(_existingHairstyleGuide)) {
          return new RoomOpenHelper.ValidationResult(false, "hairstyle_guide(com.elrovik.face.data.db.HairstyleGuide).\n"
                  + " Expected:\n" + _infoHairstyleGuide + "\n"
                  + " Found:\n" + _existingHairstyleGuide);
        }
        // Seven columns for skin_analysis; only img_path and file_md are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSkinAnalysis = new HashMap<String, TableInfo.Column>(7);
        _columnsSkinAnalysis.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysis.put("file_md", new TableInfo.Column("file_md", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysis.put("skin_score", new TableInfo.Column("skin_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysis.put("potential_score", new TableInfo.Column("potential_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysis.put("lead", new TableInfo.Column("lead", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BLOB affinity with notNull false for both JSON columns, matching the CREATE statement,
        // which gives them no NOT NULL.
        _columnsSkinAnalysis.put("base_json", new TableInfo.Column("base_json", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkinAnalysis.put("pro_json", new TableInfo.Column("pro_json", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkinAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkinAnalysis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkinAnalysis = new TableInfo("skin_analysis", _columnsSkinAnalysis, _foreignKeysSkinAnalysis, _indicesSkinAnalysis);
        final TableInfo _existingSkinAnalysis = TableInfo.read(_db, "skin_analysis");
        if (!_infoSkinAnalysis.equals(_existingSkinAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "skin_analysis(com.elrovik.face.data.db.SkinAnalysis).\n"
                  + " Expected:\n" + _infoSkinAnalysis + "\n"
                  + " Found:\n" + _existingSkinAnalysis);
        }
        // Seven NOT NULL columns for iap_order, keyed on tran_id at position 1.
        final HashMap<String, TableInfo.Column> _columnsIapOrder = new HashMap<String, TableInfo.Column>(7);
        _columnsIapOrder.put("tran_id", new TableInfo.Column("tran_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("scene", new TableInfo.Column("scene", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("log_position", new TableInfo.Column("log_position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIapOrder.put("log_associated_obj", new TableInfo.Column("log_associated_obj", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIapOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIapOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIapOrder = new TableInfo("iap_order", _columnsIapOrder, _foreignKeysIapOrder, _indicesIapOrder);
        final TableInfo _existingIapOrder = TableInfo.read(_db, "iap_order");
        if (!_infoIapOrder.equals(_existingIapOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "iap_order(com.elrovik.face.data.db.InAppPurchaseOrder).\n"
                  + " Expected:\n" + _infoIapOrder + "\n"
                  + " Found:\n" + _existingIapOrder);
        }
        // Reached only when all fifteen tables matched; a true result with no message lets the
        // open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "26be7eada7c6441eaa5aa4de41df89cf", "2154a2fbd6c6c2fc7c1a31d51e7386aa");
    // Passes the database name and the callback built above to the helper; a null name gives an
    // in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the actual SQLite driver is chosen outside
    // this class; the helper returned here is the one the base class opens.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that reports which tables changed after each write transaction. The table
   * names passed must match the created tables exactly, or observers of a missing table never hear
   * about its changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views are declared, so each observed
    // name maps straight to a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same fifteen tables in the same order as createAllTables; room_master_table is
    // left out so writes to it are never reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remote_key","rank","rank_1","recm","pet","prop","medal","dress","signin","level_reward","analyse_result","dress_guide","hairstyle_guide","skin_analysis","iap_order");
  }

  /**
   * Deletes every row from every app table while keeping the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Gets a writable handle up front so the checkpoint and VACUUM in the finally block use the
    // same connection as the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction wraps all fifteen deletes, so either every table is emptied or,
      // if one statement throws, none of the deletes is kept.
      super.beginTransaction();
      // No foreign keys exist between these tables, so the delete order has no constraint effect.
      _db.execSQL("DELETE FROM `remote_key`");
      _db.execSQL("DELETE FROM `rank`");
      _db.execSQL("DELETE FROM `rank_1`");
      _db.execSQL("DELETE FROM `recm`");
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched, so new pet and prop
      // rows continue numbering above the old highest id instead of starting again at 1.
      _db.execSQL("DELETE FROM `pet`");
      _db.execSQL("DELETE FROM `prop`");
      _db.execSQL("DELETE FROM `medal`");
      _db.execSQL("DELETE FROM `dress`");
      _db.execSQL("DELETE FROM `signin`");
      _db.execSQL("DELETE FROM `level_reward`");
      _db.execSQL("DELETE FROM `analyse_result`");
      _db.execSQL("DELETE FROM `dress_guide`");
      _db.execSQL("DELETE FROM `hairstyle_guide`");
      _db.execSQL("DELETE FROM `skin_analysis`");
      _db.execSQL("DELETE FROM `iap_order`");
      // Marks success only after every delete ran; if any execSQL throws, this line is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when marked successful and rolling back otherwise;
      // it also lets the tracker learn about the cleared tables.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file; the cursor returned
      // by query is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; when a caller wrapped clearAllTables in its own transaction, the rows are gone
      // but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single FaceDao for this database, creating it on first use with double-checked
   * locking on the volatile field.
   */
  @Override
  public FaceDao getDao() {
    // Fast path: once the field is set, later calls return it without entering the lock.
    if (petDao != null) {
      return petDao;
    } else {
      // Locks on this database, the same monitor getFaceDao uses, so the two lazy builds never run
      // at the same time.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without it two instances could be created and one
        // would be lost.
        if(petDao == null) {
          petDao = new FaceDaoImpl(this);
        }
        return petDao;
      }
    }
  }

  /**
   * Returns the single PetDao for this database using the same double-checked pattern as getDao,
   * storing it in medalDao.
   */
  @Override
  public PetDao getFaceDao() {
    // Fast path that skips the lock once the PetDao has been published.
    if (medalDao != null) {
      return medalDao;
    } else {
      synchronized(this) {
        // Second check under the lock so concurrent first calls create exactly one PetDaoImpl.
        if(medalDao == null) {
          medalDao = new PetDaoImpl(this);
        }
        return medalDao;
      }
    }
  }

  /**
   * No automatic migrations are declared, so Room receives an empty list and any version change
   * depends on migrations added through the builder or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set because no auto-migration spec classes are needed; a new HashSet is
   * returned on each call.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for; Room checks this
   * map against the converters supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FaceDao.class, FaceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PetDao.class, PetDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
