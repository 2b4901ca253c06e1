/*
 * Exercises PetApi directly on the IO dispatcher: adopting a pet, granting and using a prop, a
 * gold purchase refused and then paid, and the medal bonus paid when spending and owning pass
 * milestones. Each test reads back through PetApi or the face DAO to see what the calls stored.
 */
package com.elrovik.face.pet

import com.elrovik.face.data.db.Medal
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.pet.LevelUp
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.pet.PetApiRsp
import com.elrovik.face.data.pet.PetReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PetApiTest {

    @Test
    fun adoptedPetUsesAPropGainsExpLevelsUpAndLosesTheProp() = runBlocking(Dispatchers.IO) {
        PetApi.adopt(4)
        // last() picks the pet just adopted in case the type already has rows.
        val pet = PetApi.getPetsByType(4).last()
        assertEquals("Rabbit", pet.name)
        PetApi.obtainProp(pet.id, "CASH", null, Prop(status = 1, type = 1, get_way = "CASH", exp = 5))
        val prop = PetApi.getPropsByPetId(pet.id).single()

        var rewards: List<PetReward> = emptyList()
        // rewards is read right after this call, so the test relies on the callback having run
        // before consumeProp returns.
        PetApi.consumeProp(prop) { rewards = it.data!! }

        val used = PetApi.getPetById(pet.id)!!
        assertEquals(5, used.exp)
        // The prop's 5 exp is enough for level 2, and a LevelUp reward for level 2 must be among
        // those reported.
        assertEquals(2, used.level)
        assertTrue(rewards.any { it is LevelUp && it.level == 2 })
        assertTrue(PetApi.getPropsByPetId(pet.id).isEmpty())
    }

    @Test
    fun buyingAPropWithTooLittleGoldIsRefused() = runBlocking(Dispatchers.IO) {
        PetApi.adopt(2)
        val pet = PetApi.getPetsByType(2).last()
        var rsp: PetApiRsp<*>? = null
        PetApi.obtainProp(pet.id, "GOLD", { rsp = it }, Prop(status = 1, type = 2, get_way = "GOLD_10", exp = 10))
        // Code 100 is the refusal, and no prop is stored.
        assertEquals(100, rsp!!.code)
        assertTrue(PetApi.getPropsByPetId(pet.id).isEmpty())

        // The countdown goods gives 10 gold, exactly the price of the prop.
        PetApi.obtainGoods(pet.id, com.elrovik.face.data.pet.Goods("countdown", 0f, 10), null)
        PetApi.obtainProp(pet.id, "GOLD", { rsp = it }, Prop(status = 1, type = 2, get_way = "GOLD_10", exp = 10))
        assertEquals(0, rsp!!.code)
        // 10 gold minus the 10-gold price leaves 0.
        assertEquals(0, QDatabase.instance.faceDao.getPetById(pet.id)!!.gold)
        assertEquals(1, PetApi.getPropsByPetId(pet.id).size)
    }

    @Test
    fun aGoldPurchasePassingBothMilestonesKeepsTheOwnedBonusInTheMedal() = runBlocking(Dispatchers.IO) {
        PetApi.adopt(2)
        val pet = PetApi.getPetsByType(2).last()
        QDatabase.instance.faceDao.insertMedals(Medal(petId = pet.id, spend = 95, own = 96))
        // Gold 10 pays exactly for the prop, so all of the final 10 gold comes from the two
        // bonuses.
        QDatabase.instance.faceDao.updatePets(pet.apply { gold = 10 })
        PetApi.obtainProp(pet.id, "GOLD", null, Prop(status = 1, type = 2, get_way = "GOLD_10", exp = 10))
        // Spent 95 -> 105 pays 5, which takes the owned 96 to 101 and pays 5 more.
        assertEquals(10, QDatabase.instance.faceDao.getPetById(pet.id)!!.gold)
        // Both 5-gold bonuses are counted in own: 96 + 5 + 5 = 106.
        assertEquals(106, QDatabase.instance.faceDao.getMedal(pet.id)!!.own)
    }
}
