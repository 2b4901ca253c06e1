/*
 * Stores and loads pets with their props, dresses, medal counters, sign-in strings and level
 * rewards through one RoomDatabase, building every write adapter and shared statement once in the
 * constructor and reusing them on each call. Apart from the blocking getPetsByType and the static
 * getRequiredConverters, each public method wraps its work in a Callable that CoroutinesRoom runs
 * away from the caller's thread or, for a Flow, runs again each time Room reports a change to the
 * named tables. Each write begins a transaction, runs an adapter or shared statement, marks
 * success only after that returns, and ends the transaction in a finally block, so an exception
 * rolls the whole batch back. Pooled query objects are released once their cursor is closed,
 * except in the Flows, which keep theirs for every re-run. Private cursor converters turn rows
 * into entities, and the relation helper adds a pet's props for the combined Flow.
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
 * Room DAO implementation over the pet, prop, dress, medal, signin and level_reward tables, in the
 * form Room's compiler gives FaceDaoImpl. Writes are suspend calls that run in their own
 * transaction; reads are one-shot suspend calls, Flows that re-query on table changes, and the
 * blocking getPetsByType. Reads resolve columns by name, writes bind by position in table order.
 */
public final class PetDaoImpl implements PetDao {
    /**
     * The one database that every adapter, shared statement and query in this class runs against;
     * each adapter is given it at construction, and each transaction is begun and ended on it.
     */
    public final RoomDatabase __db;

    /**
     * Shared by every insertPet call; insertAndReturnId on it yields the row id of the row just
     * written.
     */
    public final EntityInsertionAdapter<Pet> __insertionAdapterOfPet;

    /**
     * The Dress, Prop, Medal, SignIn and LevelReward insert adapters below all use INSERT OR
     * REPLACE, so a row that conflicts on a key is deleted and rewritten instead of the insert
     * failing.
     */
    public final EntityInsertionAdapter<Dress> __insertionAdapterOfDress;

    public final EntityInsertionAdapter<Prop> __insertionAdapterOfProp;

    public final EntityInsertionAdapter<Medal> __insertionAdapterOfMedal;

    public final EntityInsertionAdapter<SignIn> __insertionAdapterOfSignIn;

    public final EntityInsertionAdapter<LevelReward> __insertionAdapterOfLevelReward;

    /**
     * Deletes props by id alone; no other field of the passed Prop affects which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<Prop> __deletionAdapterOfProp;

    /**
     * The update adapters find rows by key and use OR ABORT; a key that matches no row changes
     * nothing and raises no error.
     */
    public final EntityDeletionOrUpdateAdapter<Pet> __updateAdapterOfPet;

    public final EntityDeletionOrUpdateAdapter<LevelReward> __updateAdapterOfLevelReward;

    public final EntityDeletionOrUpdateAdapter<Medal> __updateAdapterOfMedal;

    public final EntityDeletionOrUpdateAdapter<SignIn> __updateAdapterOfSignIn;

    /**
     * These statements change one pet column without rewriting the rest of the row; each call
     * acquires one and releases it afterwards so the compiled statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdatePetName;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDressId;

    /**
     * Only creates the adapter and statement objects; no SQL runs here, because each compiles its
     * query the first time it is acquired.
     */
    public PetDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPet = new EntityInsertionAdapter<Pet>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Pet entity) {
                // Bind positions follow the column list in createQuery: 1 id, 2 type, 3
                // adopt_time_mill and so on up to 9 medal; reordering one side without the other
                // stores values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getAdoptTimeMill());
                statement.bindLong(4, entity.getGold());
                statement.bindLong(5, entity.getExp());
                statement.bindLong(6, entity.getLevel());
                // Nullable strings are bound as SQL NULL explicitly, because bindString does not
                // accept a null value.
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getDressId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDressId());
                }
                statement.bindLong(9, entity.getMedal());
            }

            @NonNull
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL so that SQLite gives the row a new
                // key; for example a new Pet with id 0 is stored under the next free id and
                // insertPet returns that id, while a Pet with id 7 replaces any existing row 7.
                return "INSERT OR REPLACE INTO `pet` (`id`,`type`,`adopt_time_mill`,`gold`,`exp`,`level`,`name`,`dress_id`,`medal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Dress rows are written exactly as given, with no zero-to-NULL step, so dress_id and
        // pet_id reach the table unchanged.
        this.__insertionAdapterOfDress = new EntityInsertionAdapter<Dress>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Dress entity) {
                if (entity.getDressId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDressId());
                }
                statement.bindLong(2, entity.getPetId());
                if (entity.getImgUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImgUrl());
                }
                if (entity.getResUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getResUrl());
                }
                statement.bindLong(5, entity.getPrice());
            }

            @NonNull
            @Override
            public String createQuery() {
                // Five placeholders in the order dress_id, pet_id, img_url, res_url, price,
                // matching the bind positions above.
                return "INSERT OR REPLACE INTO `dress` (`dress_id`,`pet_id`,`img_url`,`res_url`,`price`) VALUES (?,?,?,?,?)";
            }
        };
        // Prop ids go through the same zero-to-NULL step as pet ids, so one insertProps array can
        // hold new props with id 0 next to existing props that get replaced.
        this.__insertionAdapterOfProp = new EntityInsertionAdapter<Prop>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Prop entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPetId());
                statement.bindLong(3, entity.getStatus());
                statement.bindLong(4, entity.getType());
                // get_way is the only prop value that may bind NULL; the numeric fields are bound
                // directly.
                if (entity.getGet_way() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGet_way());
                }
                statement.bindLong(6, entity.getExp());
            }

            @NonNull
            @Override
            public String createQuery() {
                // Six columns, bound as id, pet_id, status, type, get_way and exp.
                return "INSERT OR REPLACE INTO `prop` (`id`,`pet_id`,`status`,`type`,`get_way`,`exp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Medal rows have no zero-to-NULL step: pet_id is bound as given, and it is also the value
        // the medal update matches on.
        this.__insertionAdapterOfMedal = new EntityInsertionAdapter<Medal>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Medal entity) {
                // There are 39 positions: pet_id, then a use count and a reward count for each of
                // eighteen named pairs in a fixed order, then own and spend. A new medal column
                // needs a bind here, a placeholder in the query and a read in the cursor
                // converter.
                statement.bindLong(1, entity.getPetId());
                statement.bindLong(2, entity.getBottleUseCount());
                statement.bindLong(3, entity.getBottleRewardCount());
                statement.bindLong(4, entity.getLollipopUseCount());
                statement.bindLong(5, entity.getLollipopRewardCount());
                statement.bindLong(6, entity.getFeastUseCount());
                statement.bindLong(7, entity.getFeastRewardCount());
                statement.bindLong(8, entity.getDiapersUseCount());
                statement.bindLong(9, entity.getDiapersRewardCount());
                statement.bindLong(10, entity.getShowerUseCount());
                statement.bindLong(11, entity.getShowerRewardCount());
                statement.bindLong(12, entity.getBathtubUseCount());
                statement.bindLong(13, entity.getBathtubRewardCount());
                statement.bindLong(14, entity.getBallUseCount());
                statement.bindLong(15, entity.getBallRewardCount());
                statement.bindLong(16, entity.getKiteUseCount());
                statement.bindLong(17, entity.getKiteRewardCount());
                statement.bindLong(18, entity.getGamesUseCount());
                statement.bindLong(19, entity.getGamesRewardCount());
                statement.bindLong(20, entity.getMedicineUseCount());
                statement.bindLong(21, entity.getMedicineRewardCount());
                statement.bindLong(22, entity.getInjectUseCount());
                statement.bindLong(23, entity.getInjectRewardCount());
                statement.bindLong(24, entity.getAmbulanceUseCount());
                statement.bindLong(25, entity.getAmbulanceRewardCount());
                statement.bindLong(26, entity.getMusicUseCount());
                statement.bindLong(27, entity.getMusicRewardCount());
                statement.bindLong(28, entity.getArtUseCount());
                statement.bindLong(29, entity.getArtRewardCount());
                statement.bindLong(30, entity.getMartialArtsUseCount());
                statement.bindLong(31, entity.getMartialArtsRewardCount());
                statement.bindLong(32, entity.getClimbUseCount());
                statement.bindLong(33, entity.getClimbRewardCount());
                statement.bindLong(34, entity.getWriteLettersUseCount());
                statement.bindLong(35, entity.getWriteLettersRewardCount());
                statement.bindLong(36, entity.getShoppingUseCount());
                statement.bindLong(37, entity.getShoppingRewardCount());
                statement.bindLong(38, entity.getOwn());
                statement.bindLong(39, entity.getSpend());
            }

            @NonNull
            @Override
            public String createQuery() {
                // The column order here is the order the binds above must follow; the VALUES list
                // has one placeholder per column, 39 in all.
                return "INSERT OR REPLACE INTO `medal` (`pet_id`,`bottle_use_count`,`bottle_reward_count`,`lollipop_use_count`,`lollipop_reward_count`,`feast_use_count`,`feast_reward_count`,`diapers_use_count`,`diapers_reward_count`,`shower_use_count`,`shower_reward_count`,`bathtub_use_count`,`bathtub_reward_count`,`ball_use_count`,`ball_reward_count`,`kite_use_count`,`kite_reward_count`,`games_use_count`,`games_reward_count`,`medicine_use_count`,`medicine_reward_count`,`inject_use_count`,`inject_reward_count`,`ambulance_use_count`,`ambulance_reward_count`,`music_use_count`,`music_reward_count`,`art_use_count`,`art_reward_count`,`martial_arts_use_count`,`martial_arts_reward_count`,`climb_use_count`,`climb_reward_count`,`write_letters_use_count`,`write_letters_reward_count`,`shopping_use_count`,`shopping_reward_count`,`own`,`spend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Sign-in rows are a string key and a string content, and either one may be bound as NULL.
        this.__insertionAdapterOfSignIn = new EntityInsertionAdapter<SignIn>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SignIn entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getJsonString() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getJsonString());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `signin` (`signin_id`,`content`) VALUES (?,?)";
            }
        };
        // level_reward rows are found by the pair pet_id and level in the update adapter below, so
        // both fields together identify one reward.
        this.__insertionAdapterOfLevelReward = new EntityInsertionAdapter<LevelReward>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LevelReward entity) {
                statement.bindLong(1, entity.getPetId());
                statement.bindLong(2, entity.getLevel());
                statement.bindLong(3, entity.getRewardGold());
                // Booleans are stored as integers, true as 1 and false as 0; the reader maps any
                // non-zero value back to true, and getLevelRewards selects rows with is_collect =
                // 0.
                final int _tmp = entity.isCollect() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }

            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `level_reward` (`pet_id`,`level`,`reward_gold`,`is_collect`) VALUES (?,?,?,?)";
            }
        };
        // Binds only the id, the one column the DELETE matches on.
        this.__deletionAdapterOfProp = new EntityDeletionOrUpdateAdapter<Prop>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Prop entity) {
                statement.bindLong(1, entity.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // A prop whose id has no row is passed over without error, and deleteProps does
                // not report how many rows went.
                return "DELETE FROM `prop` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfPet = new EntityDeletionOrUpdateAdapter<Pet>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Pet entity) {
                // Positions 1 to 9 set every column, including id to its own value, and position
                // 10 repeats the id for the WHERE clause, so this update never moves a pet row to
                // a different key.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getType());
                statement.bindLong(3, entity.getAdoptTimeMill());
                statement.bindLong(4, entity.getGold());
                statement.bindLong(5, entity.getExp());
                statement.bindLong(6, entity.getLevel());
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getDressId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDressId());
                }
                statement.bindLong(9, entity.getMedal());
                statement.bindLong(10, entity.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // With OR ABORT a constraint failure throws and undoes this statement; updatePets
                // then skips setTransactionSuccessful, so the pets earlier in the same array are
                // rolled back as well.
                return "UPDATE OR ABORT `pet` SET `id` = ?,`type` = ?,`adopt_time_mill` = ?,`gold` = ?,`exp` = ?,`level` = ?,`name` = ?,`dress_id` = ?,`medal` = ? WHERE `id` = ?";
            }
        };
        // Rewrites reward_gold and is_collect for the row found by pet_id and level; the two key
        // columns are set to the same values they are matched on.
        this.__updateAdapterOfLevelReward = new EntityDeletionOrUpdateAdapter<LevelReward>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LevelReward entity) {
                statement.bindLong(1, entity.getPetId());
                statement.bindLong(2, entity.getLevel());
                statement.bindLong(3, entity.getRewardGold());
                final int _tmp = entity.isCollect() ? 1 : 0;
                statement.bindLong(4, _tmp);
                // Positions 5 and 6 repeat pet_id and level for the WHERE clause.
                statement.bindLong(5, entity.getPetId());
                statement.bindLong(6, entity.getLevel());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `level_reward` SET `pet_id` = ?,`level` = ?,`reward_gold` = ?,`is_collect` = ? WHERE `pet_id` = ? AND `level` = ?";
            }
        };
        // The same 39 binds as the medal insert, followed by a 40th that repeats pet_id for the
        // WHERE clause.
        this.__updateAdapterOfMedal = new EntityDeletionOrUpdateAdapter<Medal>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Medal entity) {
                statement.bindLong(1, entity.getPetId());
                statement.bindLong(2, entity.getBottleUseCount());
                statement.bindLong(3, entity.getBottleRewardCount());
                statement.bindLong(4, entity.getLollipopUseCount());
                statement.bindLong(5, entity.getLollipopRewardCount());
                statement.bindLong(6, entity.getFeastUseCount());
                statement.bindLong(7, entity.getFeastRewardCount());
                statement.bindLong(8, entity.getDiapersUseCount());
                statement.bindLong(9, entity.getDiapersRewardCount());
                statement.bindLong(10, entity.getShowerUseCount());
                statement.bindLong(11, entity.getShowerRewardCount());
                statement.bindLong(12, entity.getBathtubUseCount());
                statement.bindLong(13, entity.getBathtubRewardCount());
                statement.bindLong(14, entity.getBallUseCount());
                statement.bindLong(15, entity.getBallRewardCount());
                statement.bindLong(16, entity.getKiteUseCount());
                statement.bindLong(17, entity.getKiteRewardCount());
                statement.bindLong(18, entity.getGamesUseCount());
                statement.bindLong(19, entity.getGamesRewardCount());
                statement.bindLong(20, entity.getMedicineUseCount());
                statement.bindLong(21, entity.getMedicineRewardCount());
                statement.bindLong(22, entity.getInjectUseCount());
                statement.bindLong(23, entity.getInjectRewardCount());
                statement.bindLong(24, entity.getAmbulanceUseCount());
                statement.bindLong(25, entity.getAmbulanceRewardCount());
                statement.bindLong(26, entity.getMusicUseCount());
                statement.bindLong(27, entity.getMusicRewardCount());
                statement.bindLong(28, entity.getArtUseCount());
                statement.bindLong(29, entity.getArtRewardCount());
                statement.bindLong(30, entity.getMartialArtsUseCount());
                statement.bindLong(31, entity.getMartialArtsRewardCount());
                statement.bindLong(32, entity.getClimbUseCount());
                statement.bindLong(33, entity.getClimbRewardCount());
                statement.bindLong(34, entity.getWriteLettersUseCount());
                statement.bindLong(35, entity.getWriteLettersRewardCount());
                statement.bindLong(36, entity.getShoppingUseCount());
                statement.bindLong(37, entity.getShoppingRewardCount());
                statement.bindLong(38, entity.getOwn());
                statement.bindLong(39, entity.getSpend());
                statement.bindLong(40, entity.getPetId());
            }

            @NonNull
            @Override
            public String createQuery() {
                // Matches on pet_id, so updating a pet that has no medal row changes nothing; only
                // insertMedals creates the row.
                return "UPDATE OR ABORT `medal` SET `pet_id` = ?,`bottle_use_count` = ?,`bottle_reward_count` = ?,`lollipop_use_count` = ?,`lollipop_reward_count` = ?,`feast_use_count` = ?,`feast_reward_count` = ?,`diapers_use_count` = ?,`diapers_reward_count` = ?,`shower_use_count` = ?,`shower_reward_count` = ?,`bathtub_use_count` = ?,`bathtub_reward_count` = ?,`ball_use_count` = ?,`ball_reward_count` = ?,`kite_use_count` = ?,`kite_reward_count` = ?,`games_use_count` = ?,`games_reward_count` = ?,`medicine_use_count` = ?,`medicine_reward_count` = ?,`inject_use_count` = ?,`inject_reward_count` = ?,`ambulance_use_count` = ?,`ambulance_reward_count` = ?,`music_use_count` = ?,`music_reward_count` = ?,`art_use_count` = ?,`art_reward_count` = ?,`martial_arts_use_count` = ?,`martial_arts_reward_count` = ?,`climb_use_count` = ?,`climb_reward_count` = ?,`write_letters_use_count` = ?,`write_letters_reward_count` = ?,`shopping_use_count` = ?,`shopping_reward_count` = ?,`own` = ?,`spend` = ? WHERE `pet_id` = ?";
            }
        };
        // A null id binds NULL in both SET and WHERE; because signin_id = NULL is never true in
        // SQL, such an update touches no row.
        this.__updateAdapterOfSignIn = new EntityDeletionOrUpdateAdapter<SignIn>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SignIn entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getJsonString() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getJsonString());
                }
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getId());
                }
            }

            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `signin` SET `signin_id` = ?,`content` = ? WHERE `signin_id` = ?";
            }
        };
        // Reusable UPDATE of the name column for one pet id, bound and run by updatePetName.
        this.__preparedStmtOfUpdatePetName = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE pet SET name=? WHERE id=?";
            }
        };
        // Reusable UPDATE of the dress_id column for one pet id, bound and run by updateDressId.
        this.__preparedStmtOfUpdateDressId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE pet SET dress_id=? WHERE id=?";
            }
        };
    }

    /**
     * The true flag asks Room to run this on its transaction executor. The result is the row id
     * from insertAndReturnId: the new key for a pet with id 0, or the given id when an existing
     * row is replaced.
     */
    @Override
    public Object insertPet(final Pet pet, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction opens before the insert and is marked successful only after it
                // returns, so if the insert throws, endTransaction in the finally block rolls back
                // and nothing is kept.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfPet.insertAndReturnId(pet);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all the dresses in one transaction and returns their row ids in array order; an
     * empty array writes nothing and returns an empty list.
     */
    @Override
    public Object insertItems(final Dress[] item, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // If any dress fails, the exception skips setTransactionSuccessful and none of
                    // the array is kept.
                    final List<Long> _result = __insertionAdapterOfDress.insertAndReturnIdsList(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row id per prop in array order; for a prop passed with id 0 that is its newly
     * assigned id, the value deleteProps later matches on.
     */
    @Override
    public Object insertProps(final Prop[] prop, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfProp.insertAndReturnIdsList(prop);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes medal rows for one or more pets in one transaction, replacing any that conflict, and
     * returns their row ids in array order.
     */
    @Override
    public Object insertMedals(final Medal[] medal, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfMedal.insertAndReturnIdsList(medal);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes or replaces one signin row; unlike the array inserts it returns Unit, so no row id
     * reaches the caller.
     */
    @Override
    public Object insertSignIn(final SignIn signIn, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSignIn.insert(signIn);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes all the given level rewards in one transaction and returns no ids.
     */
    @Override
    public Object insertLevelRewards(final LevelReward[] levelReward, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLevelReward.insert(levelReward);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes each pet's full row in one transaction. A pet whose id is not stored is passed over
     * without notice, because the changed-row count from handleMultiple is not returned.
     */
    @Override
    public Object updatePets(final Pet[] pet, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfPet.handleMultiple(pet);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites level rewards matched by pet_id and level together; a pair with no row updates
     * nothing.
     */
    @Override
    public Object updateLevelRewards(final LevelReward[] levelReward, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfLevelReward.handleMultiple(levelReward);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every column of each medal row matched by pet_id, so the passed Medal must carry
     * all the counters, not only the ones that changed, or the others are overwritten.
     */
    @Override
    public Object updateMedals(final Medal[] medal, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfMedal.handleMultiple(medal);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Replaces the content of the signin row that has the same id; if there is no such row nothing
     * changes, so a first write has to go through insertSignIn.
     */
    @Override
    public Object updateSignIn(final SignIn signIn, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfSignIn.handle(signIn);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each prop by id in one transaction; props that are not stored are ignored.
     */
    @Override
    public Object deleteProps(final Prop[] prop, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfProp.handleMultiple(prop);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Changes only the name of the pet with petId and leaves gold, exp and the other columns as
     * stored, whereas updatePets rewrites the whole row.
     */
    @Override
    public Object updatePetName(final long petId, final String name, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the shared compiled statement when it is free, or a new one
                // while another call holds it; the values are bound before the transaction opens.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePetName.acquire();
                // A null name is stored as SQL NULL.
                if (name == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, name);
                }
                _stmt.bindLong(2, petId);
                // executeUpdateDelete returns how many rows changed, but that count is dropped, so
                // a petId with no row finishes without error.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release happens inside finally and after endTransaction, so the statement
                    // goes back for reuse even when the update throws.
                    __preparedStmtOfUpdatePetName.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same steps as updatePetName for the dress_id column; passing null clears the
     * pet's dress reference to SQL NULL.
     */
    @Override
    public Object updateDressId(final long petId, final String dressId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDressId.acquire();
                if (dressId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, dressId);
                }
                _stmt.bindLong(2, petId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateDressId.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Resolves to null when no pet has this id; the false flag means Room does not open a
     * transaction for this read.
     */
    @Override
    public Object getPetById(final long id, final Continuation<? super Pet> continuation) {
        final String _sql = "SELECT * FROM pet WHERE id = ?";
        // acquire takes a pooled query object sized for one argument, and the id is bound now, on
        // the calling thread, before the Callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Pet>() {
            @Override
            public Pet call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Pet _result;
                    // moveToFirst returns false on an empty result; only the first row is ever
                    // read.
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_Pet(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing returns the query object to Room's pool, so it must not be touched
                    // after this.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs on the calling thread and blocks it until the cursor is read; the query goes through
     * RoomDatabase, which by default rejects access from the main thread.
     */
    @Override
    public List<Pet> getPetsByType(final int type) {
        final String _sql = "SELECT * FROM pet WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, type);
        // Throws when called from a coroutine context inherited from a suspending Room
        // transaction, where a plain blocking read is not allowed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount sizes the list up front; when no pet has the type the list is empty, not
            // null.
            final List<Pet> _result = new ArrayList<Pet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_Pet(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the pet with this id at once and again after each change to the pet table, and emits
     * null while no such row exists.
     */
    @Override
    public Flow<Pet> observePet(final long id) {
        final String _sql = "SELECT * FROM pet WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Only the pet table is watched, so changes to props or medals do not cause a re-query.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"pet"}, new Callable<Pet>() {
            @Override
            public Pet call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Pet _result;
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_Pet(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each emission, but the query object is kept,
                    // because the same Callable runs again on every change.
                    _cursor.close();
                }
            }

            // The query object is released only when the garbage collector finalizes the Callable,
            // after the Flow no longer holds it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every pet row into a list; an empty table gives an empty list.
     */
    @Override
    public Object getAllPets(final Continuation<? super List<Pet>> continuation) {
        final String _sql = "SELECT * FROM pet";
        // The query takes no arguments, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pet>>() {
            @Override
            public List<Pet> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Pet> _result = new ArrayList<Pet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_Pet(_cursor));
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
     * Resolves to null when the pet has no medal row yet, and in that case updateMedals would have
     * no row to change.
     */
    @Override
    public Object getMedal(final long petId, final Continuation<? super Medal> continuation) {
        final String _sql = "SELECT * FROM medal WHERE pet_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, petId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Medal>() {
            @Override
            public Medal call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Medal _result;
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_Medal(_cursor);
                    } else {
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
     * Looks up one signin row by its string key and resolves to null when none matches.
     */
    @Override
    public Object getSignIn(final String id, final Continuation<? super SignIn> continuation) {
        final String _sql = "SELECT * FROM signin WHERE signin_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and signin_id = NULL matches no row in SQL, so the lookup then
        // resolves to null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SignIn>() {
            @Override
            public SignIn call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final SignIn _result;
                    if (_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_SignIn(_cursor);
                    } else {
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
     * Returns one pet's uncollected rewards at or below the given level; for example petId 2 and
     * level 4 returns the rows with is_collect 0 at levels up to 4, and leaves out level 5 and any
     * reward already collected.
     */
    @Override
    public Object getLevelRewards(final long petId, final int level, final Continuation<? super List<LevelReward>> continuation) {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM level_reward WHERE pet_id = ? AND level <= ? AND is_collect = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, petId);
        _statement.bindLong(2, level);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LevelReward>>() {
            @Override
            public List<LevelReward> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LevelReward> _result = new ArrayList<LevelReward>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_LevelReward(_cursor));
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
     * All props of one pet in SQLite's order; a pet with no props gives an empty list.
     */
    @Override
    public Object getProps(final long petId, final Continuation<? super List<Prop>> continuation) {
        final String _sql = "SELECT * FROM prop WHERE pet_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, petId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Prop>>() {
            @Override
            public List<Prop> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Prop> _result = new ArrayList<Prop>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_Prop(_cursor));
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
     * Filters on type alone, so the result holds props of that type from every pet.
     */
    @Override
    public Object getPropsByType(final int propType, final Continuation<? super List<Prop>> continuation) {
        final String _sql = "SELECT * FROM prop WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, propType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Prop>>() {
            @Override
            public List<Prop> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Prop> _result = new ArrayList<Prop>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_Prop(_cursor));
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
     * Emits the pet together with its props, queries again when either the pet or the prop table
     * changes, and emits null while the pet row is absent.
     */
    @Override
    public Flow<PetWithProp> observePetWithProps(final long petId) {
        final String _sql = "SELECT * FROM pet WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, petId);
        // The true flag makes each re-query run inside a transaction, and the two table names are
        // the ones Room watches for changes.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"prop", "pet"}, new Callable<PetWithProp>() {
            @Override
            public PetWithProp call() throws Exception {
                // The transaction puts the pet read and the prop read on one snapshot, so a write
                // landing between them cannot pair the pet with props from a later state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final PetWithProp _result;
                        if (_cursor.moveToFirst()) {
                            final Pet _tmpPet = __entityCursorConverter_Pet(_cursor);
                            // Props are fetched by a second query keyed on the pet's stored id; a
                            // pet with no props gets an empty list, not null.
                            _result = new PetWithProp(_tmpPet, __fetchRelationshipPropAsProp(_tmpPet.getId()));
                        } else {
                            _result = null;
                        }
                        // Nothing is written here; marking success only lets endTransaction finish
                        // without a rollback.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No TypeConverter classes are needed: booleans are mapped inline and every other field is a
     * plain SQLite type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Loads one pet's props for observePetWithProps and runs inside that caller's transaction;
     * unlike the Flow's own query, its pooled query is released as soon as the cursor closes.
     */
    private List<Prop> __fetchRelationshipPropAsProp(final long petId) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM `prop` WHERE `pet_id` = ?", 1);
        _stmt.bindLong(1, petId);
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final List<Prop> _result = new ArrayList<Prop>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_Prop(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Builds a Pet from the cursor's current row. Each column is looked up by name, so any column
     * order from SELECT * works, but a column missing from the cursor makes getColumnIndexOrThrow
     * throw IllegalArgumentException.
     */
    private Pet __entityCursorConverter_Pet(@NonNull final Cursor _cursor) {
        return new Pet(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "adopt_time_mill")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "gold")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "exp")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "level")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "dress_id")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "medal")));
    }

    /**
     * Maps a Prop by column name in the same way; get_way is the only value read as a string that
     * may be null.
     */
    private Prop __entityCursorConverter_Prop(@NonNull final Cursor _cursor) {
        return new Prop(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "get_way")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "exp")));
    }

    /**
     * The 39 reads follow Medal's constructor parameters, not the table, because the values are
     * passed by position; swapping two lines here would swap those two counters.
     */
    private Medal __entityCursorConverter_Medal(@NonNull final Cursor _cursor) {
        return new Medal(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bottle_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bottle_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lollipop_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lollipop_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "feast_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "feast_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "diapers_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "diapers_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shower_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shower_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bathtub_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bathtub_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ball_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ball_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "kite_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "kite_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "games_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "games_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "medicine_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "inject_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "inject_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ambulance_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ambulance_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "music_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "music_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "art_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "art_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "martial_arts_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "martial_arts_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "climb_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "climb_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "write_letters_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "write_letters_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_use_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_reward_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "own")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "spend")));
    }

    /**
     * Builds a SignIn from its two string columns, either of which may come back null.
     */
    private SignIn __entityCursorConverter_SignIn(@NonNull final Cursor _cursor) {
        return new SignIn(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "signin_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
    }

    private LevelReward __entityCursorConverter_LevelReward(@NonNull final Cursor _cursor) {
        // is_collect is read back as a boolean, 0 as false and any other integer as true, which
        // matches the 1 and 0 the adapters write.
        return new LevelReward(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "level")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "reward_gold")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect")) != 0);
    }

}
