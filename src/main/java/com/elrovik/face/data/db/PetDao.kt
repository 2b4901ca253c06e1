/*
 * Declares the queries over pet, medal, sign-in, dress, prop and level-reward rows. The suspend
 * methods run once per call; the Flow methods emit again whenever the queried tables change.
 * getPetsByType is neither suspend nor Flow, so it blocks the calling thread.
 */
package com.elrovik.face.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PetDao {
    /**
     * REPLACE deletes any row with the same id before inserting. The returned row id is therefore
     * a new id when pet.id is 0, or the given id otherwise.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPet(pet: Pet): Long

    @Query("SELECT * FROM pet WHERE id = :id")
    suspend fun getPetById(id: Long): Pet?

    @Query("SELECT * FROM pet WHERE type = :type")
    fun getPetsByType(type: Int): List<Pet>

    @Query("SELECT * FROM pet WHERE id = :id")
    fun observePet(id: Long): Flow<Pet>

    @Query("SELECT * FROM pet WHERE id = :petId")
    @Transaction
    fun observePetWithProps(petId: Long): Flow<PetWithProp>

    @Query("SELECT * FROM pet")
    suspend fun getAllPets(): List<Pet>

    @Query("SELECT * FROM medal WHERE pet_id = :petId")
    suspend fun getMedal(petId: Long): Medal?

    @Query("SELECT * FROM signin WHERE signin_id = :id")
    suspend fun getSignIn(id: String): SignIn?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(vararg item: Dress): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProps(vararg prop: Prop): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedals(vararg medal: Medal): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSignIn(signIn: SignIn)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLevelRewards(vararg levelReward: LevelReward)

    @Query("UPDATE pet SET name=:name WHERE id=:petId")
    suspend fun updatePetName(petId: Long, name: String)

    @Update
    suspend fun updatePets(vararg pet: Pet)

    @Update
    suspend fun updateLevelRewards(vararg levelReward: LevelReward)

    @Update
    suspend fun updateMedals(vararg medal: Medal)

    @Update
    suspend fun updateSignIn(signIn: SignIn)

    @Delete
    suspend fun deleteProps(vararg prop: Prop)

    /**
     * Returns one pet's rewards at or below the given level whose is_collect is still 0. For
     * example, level 3 yields the uncollected rows for levels 1 to 3.
     */
    @Query("SELECT * FROM level_reward WHERE pet_id = :petId AND level <= :level AND is_collect = 0")
    suspend fun getLevelRewards(petId: Long, level: Int): List<LevelReward>

    @Query("SELECT * FROM prop WHERE pet_id = :petId")
    suspend fun getProps(petId: Long): List<Prop>

    @Query("UPDATE pet SET dress_id=:dressId WHERE id=:petId")
    suspend fun updateDressId(petId: Long, dressId: String)

    @Query("SELECT * FROM prop WHERE type=:propType")
    suspend fun getPropsByType(propType: Int): List<Prop>
}
