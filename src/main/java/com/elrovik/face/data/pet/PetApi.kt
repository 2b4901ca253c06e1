/*
 * Runs the pet game's economy against a local database: it handles acquiring props, dresses and
 * shop goods, consuming props, daily sign-ins, level rewards and gold balances. Most operations
 * first load the pet through checkPetById, which answers code 200 through the callback when no pet
 * exists. They then read the pet's Medal row, creating it if needed, and compute milestone bonuses
 * from its spend and own totals. After that they write the pet, the medal and any new items, and
 * report results as PetApiRsp codes or reward lists. Daily counters live as JSON in SignIn rows
 * keyed by strings and restart when the day changes. The dress template cache must be filled by
 * getAllDressTemplate before getGoods or the dress packages in obtainGoods produce anything.
 */
package com.elrovik.face.data.pet

import com.elrovik.face.data.db.DailyAd
import com.elrovik.face.data.db.DailyCountDown
import com.elrovik.face.data.db.DailySignIn
import com.elrovik.face.data.db.DailyVip
import com.elrovik.face.data.db.Dress
import com.elrovik.face.data.db.LevelReward
import com.elrovik.face.data.db.Medal
import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.db.PetWithProp
import com.elrovik.face.data.db.Prop
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SignIn
import com.elrovik.face.data.db.SignIn7Day
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.SubscribeUtil
import com.elrovik.face.utils.TimeUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A Kotlin object, so the two cached lists below are single process-wide instances shared by every
 * caller.
 */
object PetApi {

    /**
     * Filled only by getAllDressTemplate. getGoods uses it to decide whether to build the shop
     * list, and obtainGoods copies dresses out of it. While it is empty, no dress is granted.
     */
    private val dressTemplates = mutableListOf<Dress>()
    /**
     * Built lazily by getGoods and kept for the life of the process; the same list instance is
     * returned on every later call.
     */
    private val goods = mutableListOf<Goods>()

    /**
     * 领取道具
     * @param petId
     * @param rewardWays 获取方式   AD CASH GOLD_10 GOLD_20
     * @param props
     */
    suspend fun obtainProp(
        petId: Long,
        rewardWays: String,
        callback: ((rsp: PetApiRsp<List<GoldOwnOrSpendReward>>) -> Unit)?,
        vararg props: Prop
    ) {
        // When the pet is missing, checkPetById has already sent code 200 to the callback, so
        // returning here leaves the database untouched.
        val pet = checkPetById(petId, callback) ?: return
        // Each prop is stamped with this pet's id, whatever id the caller set, so the inserted
        // rows belong to this pet.
        props.forEach { it.petId = petId }
        // "AD" counts an ad view and "CASH" inserts for free. Any other string goes to the gold
        // branch, where each prop is priced by its own get_way rather than by rewardWays.
        when (rewardWays) {
            //看广告观看次数
            "AD" -> {
                // The ad counter is a single row with no pet id, so ad views are counted across
                // all pets together.
                val signIn = QDatabase.instance.faceDao.getSignIn("ID_DAILY_AD")
                if (signIn != null) {
                    val content = signIn.jsonString
                    // JSON that fails to parse becomes null, and the row is then overwritten with
                    // a fresh counter of 1 starting now.
                    val adObj = try {
                        Gson().fromJson(content, DailyAd::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (adObj == null) {
                        signIn.jsonString = SignInRewardHelper.toJson2(DailyAd(System.currentTimeMillis(), 1))
                        QDatabase.instance.faceDao.updateSignIn(signIn)
                    } else {
                        // On the same day the count goes up by one. On a later day the counter
                        // restarts at 1 and today becomes its first time.
                        val sameDay = TimeUtil.isSameDay(adObj.firstTimeMill, System.currentTimeMillis())
                        if (sameDay) {
                            if (adObj.adCount >= Int.MAX_VALUE) {
                                callback?.invoke(PetApiRsp(101, "ad limit 30"))
                                return
                            }
                            adObj.adCount = adObj.adCount + 1
                            signIn.jsonString = SignInRewardHelper.toJson2(adObj)
                            QDatabase.instance.faceDao.updateSignIn(signIn)
                        } else {
                            adObj.adCount = 1
                            adObj.firstTimeMill = System.currentTimeMillis()
                            signIn.jsonString = SignInRewardHelper.toJson2(adObj)
                            QDatabase.instance.faceDao.updateSignIn(signIn)
                        }
                    }
                } else {
                    QDatabase.instance.faceDao.insertSignIn(
                        SignIn(
                            "ID_DAILY_AD",
                            SignInRewardHelper.toJson2(DailyAd(System.currentTimeMillis(), 1))
                        )
                    )
                }
                // Every AD path that reaches this point has already written or created the counter
                // row before the props are inserted.
                QDatabase.instance.faceDao.insertProps(*props)
                callback?.invoke(PetApiRsp(message = "Get prop succeed"))
            }
            "CASH" -> {
                QDatabase.instance.faceDao.insertProps(*props)
                callback?.invoke(PetApiRsp(message = "Get prop succeed"))
            }
            else -> {
                // The cost sums 10 for each GOLD_10 prop and 20 for each GOLD_20 prop; any other
                // get_way adds 0. For example, one GOLD_10 and two GOLD_20 props cost 50.
                var cost = 0
                props.forEach {
                    if (it.get_way == "GOLD_10") {
                        cost += 10
                    } else if (it.get_way == "GOLD_20") {
                        cost += 20
                    }
                }
                // The balance is checked before any write, so a code 100 reply leaves the pet, the
                // medal and the props unchanged.
                if (pet.gold < cost) {
                    callback?.invoke(PetApiRsp(100, "not enough gold"))
                    return
                }
                val rest = pet.gold - cost
                // A missing medal row is inserted with default values and then mutated. The
                // updated values are saved later through updateMedals.
                var medal = QDatabase.instance.faceDao.getMedal(petId)
                if (medal == null) {
                    medal = Medal(petId = petId)
                    QDatabase.instance.faceDao.insertMedals(medal)
                }
                // Bonus gold for passing 100 / 1000 / 10000 spent gold
                val spend = medal.spend
                val newSpend = cost + spend
                // At most one spend milestone is paid per call, with the highest one checked
                // first. For example, spend 90 plus cost 20 gives 110, which crosses 100 and pays
                // 5. Spend 50 plus cost 2000 crosses both 100 and 1000 but pays only 30.
                val spendReward = if (newSpend >= 10000 && spend < 10000) {
                    50
                } else if (newSpend >= 1000 && spend < 1000) {
                    30
                } else if (newSpend >= 100 && spend < 100) {
                    5
                } else {
                    0
                }
                medal.spend = newSpend
                // The bonus counts as owned gold, which may pass an owned milestone too
                var ownReward = 0
                // Owned gold is only checked when a spend bonus was paid. The milestone check uses
                // a total that includes the spend bonus but not ownReward.
                if (spendReward > 0) {
                    // The own total grows by both bonuses. For example, own 98 plus spendReward 5
                    // gives 103, which crosses 100 and pays ownReward 5, so own becomes 108. The
                    // gold spent is never taken off own.
                    val own = medal.own
                    val newOwn = own + spendReward
                    ownReward = if (newOwn >= 10000 && own < 10000) {
                        50
                    } else if (newOwn >= 1000 && own < 1000) {
                        30
                    } else if (newOwn >= 100 && own < 100) {
                        5
                    } else {
                        0
                    }
                    medal.own = newOwn + ownReward
                }
                //返回
                val medalRoles = mutableListOf<GoldOwnOrSpendReward>()
                if (spendReward > 0) {
                    // Entry type 4 marks a spend milestone and type 3 an owned milestone, the same
                    // codes that updateGold and consumeProp use.
                    medalRoles.add(GoldOwnOrSpendReward(petId, 4, medal.spend, spendReward))
                }
                if (ownReward > 0) {
                    medalRoles.add(GoldOwnOrSpendReward(petId, 3, medal.own, ownReward))
                }

                // The score is taken from the medal after both totals have been updated, so it
                // reflects this purchase.
                val medalScore = SignInRewardHelper.getMedalScore(medal)
                // The new balance is the balance left after paying, plus both bonuses.
                pet.gold = rest + spendReward + ownReward
                pet.medal = medalScore
                QDatabase.instance.faceDao.updatePets(pet)
                QDatabase.instance.faceDao.updateMedals(medal)
                QDatabase.instance.faceDao.insertProps(*props)
                // The callback can run twice here: first a plain success, then a second reply
                // carrying the milestone list. Callers must accept both.
                callback?.invoke(PetApiRsp(message = "Get prop succeed"))
                if (medalRoles.isNotEmpty()) {
                    callback?.invoke(PetApiRsp(data = medalRoles))
                }
            }
        }
    }

    /**
     * Adds gold to the pet, plus a bonus for each owned milestone crossed, and returns exactly one
     * reply to a non-null callback. Unlike the single-milestone checks elsewhere, the bonuses here
     * add up when several milestones are crossed at once.
     */
    suspend fun updateGold(
        pet: Pet,
        gold: Int,
        callback: ((rsp: PetApiRsp<GoldOwnOrSpendReward>) -> Unit)?
    ) {
        // A missing medal row is not created here. In that case the gold is still added, but no
        // bonus is paid and the pet's medal score is left as it was.
        val medal = QDatabase.instance.faceDao.getMedal(pet.id)
        var ownReward = 0
        if (medal != null) {
            val own = medal.own
            val newOwn = own + gold
            // Bonus for every owned-gold milestone passed at once
            ownReward = if (own < 100) {
                if (newOwn >= 10000) {
                    85
                } else if (newOwn >= 1000) {
                    35
                } else if (newOwn >= 100) {
                    5
                } else {
                    0
                }
            } else if (own < 1000) {
                if (newOwn >= 10000) {
                    80
                } else if (newOwn >= 1000) {
                    30
                } else {
                    0
                }
            } else if (own < 10000 && newOwn >= 10000) {
                50
            } else {
                0
            }
            // The bonus is added to own but is not itself checked against further milestones.
            medal.own = newOwn + ownReward
            QDatabase.instance.faceDao.updateMedals(medal)
            pet.medal = SignInRewardHelper.getMedalScore(medal)
        }
        // Continuing the example above, the pet gains 1500 + 35 = 1535 gold.
        pet.gold = pet.gold + gold + ownReward
        QDatabase.instance.faceDao.updatePets(pet)
        if (ownReward > 0) {
            // ownReward is only above zero when a medal row was found, so the non-null
            // assertion on medal cannot fail here.
            callback?.invoke(
                PetApiRsp(
                    data = GoldOwnOrSpendReward(pet.id, 3, medal!!.own, ownReward)
                )
            )
        } else {
            // A reply with default values means no milestone was crossed.
            callback?.invoke(PetApiRsp())
        }
    }

    suspend fun collectLevelReward(
        petId: Long,
        callback: (rsp: PetApiRsp<List<PetReward>>) -> Unit
    ) {
        // A missing pet ends the call after code 200 has been sent through the callback.
        val pet = checkPetById(petId, callback) ?: return
        val level = pet.level
        val faceDao = QDatabase.instance.faceDao
        val levelRewardList = faceDao.getLevelRewards(petId, level)
        // Code 104 is sent with no writes when the query returns no rows for the pet's current
        // level.
        if (levelRewardList.isEmpty()) {
            callback(PetApiRsp(104, "no level rewards to collect"))
            return
        }
        val rewardRecordList = mutableListOf<PetReward>()
        var gold = 0
        // The gold from all rows is summed, and each row adds a type 2 entry with its level and
        // gold. Each row is also marked collected, but only in memory until the update below.
        levelRewardList.forEach { record ->
            gold += record.rewardGold
            rewardRecordList.add(LevelUpReward(petId, 2, record.level, record.rewardGold))
            record.isCollect = true
        }
        // The callback passed to updateGold is invoked directly inside updateGold, so any type 3
        // owned-milestone entry is appended before the list is returned below.
        updateGold(pet, gold) { rsp ->
            rsp.data?.let { rewardRecordList.add(it) }
        }
        // The collected flags are saved only after the gold has been credited.
        faceDao.updateLevelRewards(*levelRewardList.toTypedArray())
        callback(PetApiRsp(data = rewardRecordList))
    }

    suspend fun consumeProp(prop: Prop, callback: (rsp: PetApiRsp<List<PetReward>>) -> Unit) {
        // The pet is found through the prop's own petId, so the prop must already be assigned to a
        // pet.
        val petId = prop.petId
        val pet = checkPetById(petId, callback) ?: return
        val faceDao = QDatabase.instance.faceDao
        // A medal row is created on demand, the same way as in obtainProp and obtainDress.
        var medal = faceDao.getMedal(petId)
        if (medal == null) {
            medal = Medal(petId = petId)
            faceDao.insertMedals(medal)
        }
        val rewardList = mutableListOf<PetReward>()
        // Count how often this item has been used
        val useCount = when (prop.type) {
            1 -> { medal.bottleUseCount += 1; medal.bottleUseCount }
            2 -> { medal.lollipopUseCount += 1; medal.lollipopUseCount }
            3 -> { medal.feastUseCount += 1; medal.feastUseCount }
            11 -> { medal.diapersUseCount += 1; medal.diapersUseCount }
            12 -> { medal.showerUseCount += 1; medal.showerUseCount }
            13 -> { medal.bathtubUseCount += 1; medal.bathtubUseCount }
            21 -> { medal.ballUseCount += 1; medal.ballUseCount }
            22 -> { medal.kiteUseCount += 1; medal.kiteUseCount }
            23 -> { medal.gamesUseCount += 1; medal.gamesUseCount }
            31 -> { medal.medicineUseCount += 1; medal.medicineUseCount }
            32 -> { medal.injectUseCount += 1; medal.injectUseCount }
            33 -> { medal.ambulanceUseCount += 1; medal.ambulanceUseCount }
            41 -> { medal.musicUseCount += 1; medal.musicUseCount }
            42 -> { medal.artUseCount += 1; medal.artUseCount }
            43 -> { medal.martialArtsUseCount += 1; medal.martialArtsUseCount }
            51 -> { medal.climbUseCount += 1; medal.climbUseCount }
            52 -> { medal.writeLettersUseCount += 1; medal.writeLettersUseCount }
            53 -> { medal.shoppingUseCount += 1; medal.shoppingUseCount }
            else -> 0
        }
        // The 1st, 3rd and 10th use of an item earn a medal and gold
        val rewardGold = when (useCount) {
            1 -> 5
            3 -> 30
            10 -> 50
            else -> 0
        }
        // A reward counter rises only on a paying use, so it reaches at most 3 for each type.
        if (rewardGold > 0) {
            when (prop.type) {
                1 -> medal.bottleRewardCount += 1
                2 -> medal.lollipopRewardCount += 1
                3 -> medal.feastRewardCount += 1
                11 -> medal.diapersRewardCount += 1
                12 -> medal.showerRewardCount += 1
                13 -> medal.bathtubRewardCount += 1
                21 -> medal.ballRewardCount += 1
                22 -> medal.kiteRewardCount += 1
                23 -> medal.gamesRewardCount += 1
                31 -> medal.medicineRewardCount += 1
                32 -> medal.injectRewardCount += 1
                33 -> medal.ambulanceRewardCount += 1
                41 -> medal.musicRewardCount += 1
                42 -> medal.artRewardCount += 1
                43 -> medal.martialArtsRewardCount += 1
                51 -> medal.climbRewardCount += 1
                52 -> medal.writeLettersRewardCount += 1
                53 -> medal.shoppingRewardCount += 1
            }
        }
        var ownReward = 0
        if (rewardGold > 0) {
            // A type 5 entry records the prop type, the use count and the gold paid.
            rewardList.add(PropConsumeReward(petId, 5, prop.type, useCount, rewardGold))
            val own = medal.own
            val newOwn = own + rewardGold
            // At most one owned milestone is paid, with the highest checked first. For example,
            // own 95 plus 5 reaches 100 and pays 5.
            ownReward = if (newOwn >= 10000 && own < 10000) {
                50
            } else if (newOwn >= 1000 && own < 1000) {
                30
            } else if (newOwn >= 100 && own < 100) {
                5
            } else {
                0
            }
            medal.own = newOwn + ownReward
        }
        // Experience accumulates and the level is derived from the new total. A type 1 entry is
        // added only when that tier differs from the stored level.
        val exp = prop.exp + pet.exp
        val oldLevel = pet.level
        val level = SignInRewardHelper.getLevelTier(exp)
        if (oldLevel != level) {
            rewardList.add(LevelUp(petId, 1, level, exp))
        }
        if (ownReward > 0) {
            rewardList.add(GoldOwnOrSpendReward(petId, 3, medal.own, ownReward))
        }
        pet.medal = SignInRewardHelper.getMedalScore(medal)
        pet.level = level
        pet.exp = exp
        // The pet's gold includes both the use reward and the owned bonus.
        pet.gold = pet.gold + rewardGold + ownReward
        faceDao.updatePets(pet)
        faceDao.updateMedals(medal)
        // The prop row is deleted only after the pet and medal writes, so each prop is consumed
        // once.
        faceDao.deleteProps(prop)
        // When nothing was earned, the callback is never invoked for a successful consumption.
        if (rewardList.isNotEmpty()) {
            callback(PetApiRsp(data = rewardList))
        }
    }

    suspend fun dailySignIn(
        petId: Long,
        signIn: DailySignIn,
        callback: (rsp: PetApiRsp<Any>) -> Unit
    ) {
        //签到
        if (signIn.signType != 1 && signIn.signType != 2) {
            // Code 105 is sent before any database access.
            callback(PetApiRsp(105, "param signType error"))
            return
        }
        val faceDao = QDatabase.instance.faceDao
        // A missing sign-in row, JSON that fails to parse, or a day id not in the list makes one
        // of the !! assertions throw. The catch below turns that into code 107 carrying the
        // exception text.
        try {
            // The returned pet is not needed; the call only exits early when the pet is missing.
            checkPetById(petId, callback) ?: return
            val sign = faceDao.getSignIn("ID_DAILY_SIGN_IN_$petId")!!
            // JSON that fails to parse becomes null here and then fails at the !! below, which
            // leads to code 107.
            val signIn7Day = try {
                Gson().fromJson(sign.jsonString, SignIn7Day::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            var todaySign: DailySignIn? = null
            // todaySign refers to an object inside signIn7Day's list, so changing its signType
            // changes the JSON written back. If ids repeat, the last match wins.
            signIn7Day!!.list.forEach {
                if (it.id == signIn.id) {
                    todaySign = it
                }
            }
            if (signIn.signType == 1) {
                // Only an unsigned day can be claimed singly. A day in state 1 or 2 gets code 106.
                if (todaySign!!.signType == 0) {
                    val props = SignInRewardHelper.createSignInRewards(petId, signIn.id)
                    faceDao.insertProps(*props.toTypedArray())
                    todaySign!!.signType = 1
                    // The whole 7-day JSON is written back so the new state of the day is saved.
                    sign.jsonString = SignInRewardHelper.toJson2(signIn7Day)
                    faceDao.updateSignIn(sign)
                    callback(PetApiRsp())
                    return
                }
                //已签到
                callback(PetApiRsp(106, "already signed"))
                return
            }
            // Because of the check at the top, only signType 2 gets past this point.
            if (signIn.signType != 2) {
                return
            }
            // A doubled claim gives two reward sets to an unsigned day, or one more set to a day
            // already signed once. Either way the day moves to state 2.
            when (todaySign!!.signType) {
                0 -> {
                    // Not signed yet: the reward is given twice
                    val props = SignInRewardHelper.createSignInRewards(petId, signIn.id)
                    val doubled = mutableListOf<Prop>()
                    for (i in 0 until 2) {
                        doubled.addAll(props)
                    }
                    faceDao.insertProps(*doubled.toTypedArray())
                    todaySign!!.signType = 2
                    sign.jsonString = SignInRewardHelper.toJson2(signIn7Day)
                    faceDao.updateSignIn(sign)
                    callback(PetApiRsp())
                }
                1 -> {
                    val props = SignInRewardHelper.createSignInRewards(petId, signIn.id)
                    faceDao.insertProps(*props.toTypedArray())
                    todaySign!!.signType = 2
                    sign.jsonString = SignInRewardHelper.toJson2(signIn7Day)
                    faceDao.updateSignIn(sign)
                    callback(PetApiRsp())
                }
                else -> {
                    // States 2 and above cannot be upgraded any further.
                    callback(PetApiRsp(106, "already signed"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(PetApiRsp(107, e.toString()))//未知错误
        }
    }

    suspend fun get7DaySignIn(petId: Long): SignIn7Day? {
        // When no row exists, null is returned and nothing is created. The row is made by adopt.
        val sign = QDatabase.instance.faceDao.getSignIn("ID_DAILY_SIGN_IN_$petId") ?: return null
        try {
            Gson().fromJson(sign.jsonString, SignIn7Day::class.java)?.let {
                // Once seven or more days have passed since the start, the cycle restarts: the
                // start becomes now, the position 0 and every day unsigned, and this reset is
                // saved.
                val dayDifference = TimeUtil.getDayDifference(it.startTimeMill, System.currentTimeMillis())
                return if (dayDifference >= 7) {
                    it.startTimeMill = System.currentTimeMillis()
                    it.currentPosition = 0
                    it.list.forEach { child -> child.signType = 0 }
                    sign.jsonString = SignInRewardHelper.toJson2(it)
                    QDatabase.instance.faceDao.updateSignIn(sign)
                    it
                } else {
                    // currentPosition is set only on the returned object and is not saved. For
                    // example, a cycle started 3 days ago returns position 3.
                    it.currentPosition = dayDifference
                    it
                }
            } ?: return null
        } catch (e: Exception) {
            // A parse failure makes the method return null.
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取广告观看次数
     */
    suspend fun getAdCount(): Int {
        // This only reads the counter. It returns 0 when there is no row, the JSON fails to parse,
        // or the counter is from another day, and the reset itself happens only in obtainProp and
        // obtainGoods.
        val signIn = QDatabase.instance.faceDao.getSignIn("ID_DAILY_AD")
        var count = 0
        if (signIn != null) {
            val content = signIn.jsonString
            val adObj = try {
                Gson().fromJson(content, DailyAd::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (adObj != null) {
                val sameDay = TimeUtil.isSameDay(adObj.firstTimeMill, System.currentTimeMillis())
                if (sameDay) count = adObj.adCount
            }
        }
        return count
    }

    /**
     * 根据id获取宠物
     * @param petId 宠物唯一id
     */
    suspend fun getPetById(petId: Long): Pet? {
        return QDatabase.instance.faceDao.getPetById(petId)
    }

    /**
     * 根据id获取宠物
     * @param petId 宠物唯一id
     * @return flow
     */
    fun observePetById(petId: Long): Flow<Pet?> {
        // Returns the DAO's flow directly, so collectors see the pet as the database changes.
        return QDatabase.instance.faceDao.observePet(petId)
    }

    suspend fun getPetsByType(type: Int): List<Pet> {
        return QDatabase.instance.faceDao.getPetsByType(type)
    }

    fun observePetRecords(petId: Long): Flow<PetWithProp?> {
        return QDatabase.instance.faceDao.observePetWithProps(petId)
    }

    suspend fun getPropsByPetId(petId: Long): List<Prop> {
        return QDatabase.instance.faceDao.getProps(petId)
    }

    suspend fun getPropsByType(petId: Long, propType: Int): List<Prop> {
        // All props of the type are loaded for every pet, and the list is then narrowed to this
        // pet in memory.
        return QDatabase.instance.faceDao.getPropsByType(propType).filter { it.petId == petId }
    }

    suspend fun renamePet(petId: Long, name: String) {
        QDatabase.instance.faceDao.updatePetName(petId, name)
    }

    suspend fun getAllPets(): List<Pet> {
        return QDatabase.instance.faceDao.getAllPets()
    }

    suspend fun getAllDressTemplate(
        callback: ((rsp: PetApiRsp<List<Dress>>) -> Unit)?
    ) {
        // A cache hit passes the cached list itself to the callback, without loading again.
        if (dressTemplates.isNotEmpty()) {
            callback?.invoke(PetApiRsp(data = dressTemplates))
        } else {
            try {
                // flowOn moves the upstream work to the IO dispatcher. Each emission replaces the
                // cache and calls back, so the callback can run several times, and collect
                // suspends until the flow completes.
                Repository.dress.flowOn(Dispatchers.IO).collect {
                    dressTemplates.clear()
                    dressTemplates.addAll(it)
                    callback?.invoke(PetApiRsp(data = dressTemplates))
                }
            } catch (exception: Exception) {
                AppLog.logDebug("PetApi", "getDressException = $exception")
                // Code 400 carries whatever the cache holds at that moment, which may be empty.
                callback?.invoke(PetApiRsp(400, exception.toString(), dressTemplates))
            }
        }
    }

    suspend fun updateDressId(petId: Long, dressId: String) {
        QDatabase.instance.faceDao.updateDressId(petId, dressId)
    }

    /**
     * Credits pet gold and medal own for each gold or prop-consume reward in the list. Other
     * reward kinds are ignored, and no milestone is recomputed.
     */
    suspend fun handleReward(list: List<PetReward>) {
        val faceDao = QDatabase.instance.faceDao
        list.forEach {
            when (it) {
                is GoldOwnOrSpendReward -> {
                    val pet = faceDao.getPetById(it.petId)
                    val medal = faceDao.getMedal(it.petId)
                    // Rewards for a pet that lacks either its pet row or its medal row are skipped
                    // silently.
                    if (pet != null && medal != null) {
                        pet.gold += it.rewardGold
                        medal.own += it.rewardGold
                        faceDao.updatePets(pet)
                        faceDao.updateMedals(medal)
                    }
                }
                is PropConsumeReward -> {
                    val pet = faceDao.getPetById(it.petId)
                    val medal = faceDao.getMedal(it.petId)
                    if (pet != null && medal != null) {
                        pet.gold += it.rewardGold
                        medal.own += it.rewardGold
                        faceDao.updatePets(pet)
                        faceDao.updateMedals(medal)
                    }
                }
            }
        }
    }

    /**
     *  获取所有的商品列表
     */
    fun getGoods(): List<Goods> {
        // The list stays empty until dressTemplates has been filled, and it is built only once
        // after that.
        if (dressTemplates.isNotEmpty()) {
            if (goods.isEmpty()) {
                goods.add(Goods("animalface.resource01", 49.99f, 3500))
                goods.add(Goods("animalface.resource02", 39.99f, 2000))
                goods.add(Goods("animalface.resource03", 29.99f, 1000))
                goods.add(Goods("animalface.resource04", 19.99f, 1000))
            }
        }
        return goods
    }

    suspend fun getAllGoods(): List<Goods> {
        // A fresh list is made on each call. The "ad" entry worth 5 gold is always first.
        val newGoods = mutableListOf<Goods>()
        newGoods.add(Goods("ad", 0f, 5))
        val isVip = SubscribeUtil.isSubscribed("7")
        // Without a subscription, the list holds only the ad entry.
        if (!isVip) {
            return newGoods
        }
        val times = getVipRewardCount()
        // When today's VIP count is nonzero, the vip entry is built with false as its fourth
        // argument.
        if (times == 0) {
            newGoods.add(Goods("vip", 0f, 100))
        } else {
            newGoods.add(Goods("vip", 0f, 100, false))
        }
        return newGoods
    }

    /**
     * 获取所有的道具模板
     */
    fun getPropTemplates(): List<Prop> {
        // A fresh list is made on each call, without a petId. There are six status groups, each
        // holding three types priced AD, GOLD_10 and GOLD_20 with exp 5, 10 and 20. These type
        // codes match the counters in consumeProp.
        val templates = mutableListOf<Prop>()
        templates.add(Prop(status = 1, type = 1, get_way = "AD", exp = 5))
        templates.add(Prop(status = 1, type = 2, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 1, type = 3, get_way = "GOLD_20", exp = 20))
        templates.add(Prop(status = 2, type = 11, get_way = "AD", exp = 5))
        templates.add(Prop(status = 2, type = 12, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 2, type = 13, get_way = "GOLD_20", exp = 20))
        templates.add(Prop(status = 3, type = 21, get_way = "AD", exp = 5))
        templates.add(Prop(status = 3, type = 22, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 3, type = 23, get_way = "GOLD_20", exp = 20))
        templates.add(Prop(status = 4, type = 31, get_way = "AD", exp = 5))
        templates.add(Prop(status = 4, type = 32, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 4, type = 33, get_way = "GOLD_20", exp = 20))
        templates.add(Prop(status = 5, type = 41, get_way = "AD", exp = 5))
        templates.add(Prop(status = 5, type = 42, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 5, type = 43, get_way = "GOLD_20", exp = 20))
        templates.add(Prop(status = 6, type = 51, get_way = "AD", exp = 5))
        templates.add(Prop(status = 6, type = 52, get_way = "GOLD_10", exp = 10))
        templates.add(Prop(status = 6, type = 53, get_way = "GOLD_20", exp = 20))
        return templates
    }

    suspend fun getVipRewardCount(): Int {
        // Returns how many VIP claims were recorded today. It returns 0 when there is no row, the
        // JSON fails to parse, or the record is from another day.
        val sign = QDatabase.instance.faceDao.getSignIn("ID_DAILY_VIP")
        var remainChance = 0
        sign?.let {
            val vipBean = try {
                Gson().fromJson(sign.jsonString, DailyVip::class.java)
            } catch (e: Exception) {
                e.printStackTrace();null
            }
            vipBean?.let {
                val b = TimeUtil.isSameDay(it.firstTimeMill, System.currentTimeMillis())
                remainChance = if (b) {
                    it.adCount
                } else {
                    0
                }
            }
        }
        return remainChance
    }

    suspend fun obtainDress(
        petId: Long,
        useGold: Boolean,
        callback: ((rsp: PetApiRsp<List<PetReward>>) -> Unit)?,
        vararg dress: Dress
    ) {
        val pet = checkPetById(petId, callback) ?: return
        dress.forEach { it.petId = petId }
        // A free grant inserts the dresses and returns without ever invoking the callback.
        if (!useGold) {
            QDatabase.instance.faceDao.insertItems(*dress)
            return
        }
        var cost = 0
        // The cost is the sum of the dress prices. For example, dresses priced 60 and 50 cost 110.
        dress.forEach { cost += it.price }
        if (pet.gold < cost) {
            callback?.invoke(PetApiRsp(100, "not enough gold"))
            return
        }
        val rest = pet.gold - cost
        var medal = QDatabase.instance.faceDao.getMedal(petId)
        if (medal == null) {
            medal = Medal(petId = petId)
            QDatabase.instance.faceDao.insertMedals(medal)
        }
        val spend = medal.spend
        val newSpend = cost + spend
        // spend is saved on the medal before the milestone check, but the check compares the old
        // total to the new one.
        medal.spend = newSpend
        val rewards = mutableListOf<PetReward>()
        // Bonus gold for passing 100 / 1000 / 10000 spent gold
        val spendReward = if (newSpend >= 10000 && spend < 10000) {
            50
        } else if (newSpend >= 1000 && spend < 1000) {
            30
        } else if (newSpend >= 100 && spend < 100) {
            5
        } else {
            0
        }
        var ownReward = 0
        if (spendReward > 0) {
            rewards.add(GoldOwnOrSpendReward(petId, 4, medal.spend, spendReward))
            val own = medal.own
            val newOwn = own + spendReward
            // Continuing the example, own 0 plus 5 crosses nothing, so no owned bonus is paid.
            ownReward = if (newOwn >= 10000 && own < 10000) {
                50
            } else if (newOwn >= 1000 && own < 1000) {
                30
            } else if (newOwn >= 100 && own < 100) {
                5
            } else {
                0
            }
            medal.own = newOwn + ownReward
        }
        if (ownReward > 0) {
            rewards.add(GoldOwnOrSpendReward(petId, 3, medal.own, ownReward))
        }
        val medalScore = SignInRewardHelper.getMedalScore(medal)
        pet.gold = rest + spendReward + ownReward
        pet.medal = medalScore
        QDatabase.instance.faceDao.updatePets(pet)
        QDatabase.instance.faceDao.updateMedals(medal)
        QDatabase.instance.faceDao.insertItems(*dress)
        // A successful purchase with no milestone sends no reply. The callback runs here only when
        // there are rewards to report.
        if (rewards.isNotEmpty()) {
            callback?.invoke(PetApiRsp(data = rewards))
        }
    }

    suspend fun obtainGoods(
        petId: Long,
        goods: Goods,
        callback: ((rsp: PetApiRsp<GoldOwnOrSpendReward>) -> Unit)?
    ) {
        val pet = checkPetById(petId, callback) ?: return
        val faceDao = QDatabase.instance.faceDao
        // Each goods id grants its own content, then falls through to updateGold. The early
        // returns (failures, and "subscribe") skip the gold. An id not listed here grants only the
        // gold.
        when (goods.id) {
            "ad" -> {
                // This is the same shared ad counter and reset rules as the AD path of obtainProp.
                val signIn = faceDao.getSignIn("ID_DAILY_AD")
                if (signIn != null) {
                    val adObj = try {
                        Gson().fromJson(signIn.jsonString, DailyAd::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (adObj == null) {
                        signIn.jsonString = SignInRewardHelper.toJson2(DailyAd(System.currentTimeMillis(), 1))
                        faceDao.updateSignIn(signIn)
                    } else if (TimeUtil.isSameDay(adObj.firstTimeMill, System.currentTimeMillis())) {
                        if (adObj.adCount >= Int.MAX_VALUE) {
                            callback?.invoke(PetApiRsp(101, "ad limit 30"))
                            return
                        }
                        adObj.adCount = adObj.adCount + 1
                        signIn.jsonString = SignInRewardHelper.toJson2(adObj)
                        faceDao.updateSignIn(signIn)
                    } else {
                        adObj.adCount = 1
                        adObj.firstTimeMill = System.currentTimeMillis()
                        signIn.jsonString = SignInRewardHelper.toJson2(adObj)
                        faceDao.updateSignIn(signIn)
                    }
                } else {
                    faceDao.insertSignIn(
                        SignIn(
                            "ID_DAILY_AD",
                            SignInRewardHelper.toJson2(DailyAd(System.currentTimeMillis(), 1))
                        )
                    )
                }
            }
            "vip" -> {
                // Code 102 is sent before any write when the VIP privilege is not active.
                if (!PrivilegeManager.isVipActive()) {
                    callback?.invoke(PetApiRsp(102, "not a vip user"))
                    return
                }
                val signIn = faceDao.getSignIn("ID_DAILY_VIP")
                if (signIn != null) {
                    val vipBean = try {
                        Gson().fromJson(signIn.jsonString, DailyVip::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (vipBean == null) {
                        signIn.jsonString = SignInRewardHelper.toJson2(DailyVip(System.currentTimeMillis(), 1))
                        faceDao.updateSignIn(signIn)
                    } else if (TimeUtil.isSameDay(vipBean.firstTimeMill, System.currentTimeMillis())) {
                        // Only one VIP claim is allowed per day. A second claim on the same day
                        // gets code 103 and no gold.
                        if (vipBean.adCount >= 1) {
                            callback?.invoke(PetApiRsp(103, "vip reward limit 1"))
                            return
                        }
                        vipBean.adCount = vipBean.adCount + 1
                        signIn.jsonString = SignInRewardHelper.toJson2(vipBean)
                        faceDao.updateSignIn(signIn)
                    } else {
                        // On a new day the claim count restarts at 1 and today becomes the first
                        // time.
                        vipBean.adCount = 1
                        vipBean.firstTimeMill = System.currentTimeMillis()
                        signIn.jsonString = SignInRewardHelper.toJson2(vipBean)
                        faceDao.updateSignIn(signIn)
                    }
                } else {
                    faceDao.insertSignIn(
                        SignIn(
                            "ID_DAILY_VIP",
                            SignInRewardHelper.toJson2(DailyVip(System.currentTimeMillis(), 1))
                        )
                    )
                }
            }
            "countdown" -> {
                // only the gold below
            }
            "subscribe" -> {
                // Fifteen props are granted: five each of types 2, 12 and 22, all with exp 10.
                val props = mutableListOf<Prop>()
                repeat(5) {
                    props.add(Prop(petId = petId, status = 1, type = 2, get_way = "SUBSCRIBE", exp = 10))
                }
                repeat(5) {
                    props.add(Prop(petId = petId, status = 2, type = 12, get_way = "SUBSCRIBE", exp = 10))
                }
                repeat(5) {
                    props.add(Prop(petId = petId, status = 3, type = 22, get_way = "SUBSCRIBE", exp = 10))
                }
                faceDao.insertProps(*props.toTypedArray())
                // Returning here skips updateGold, so this grant never invokes the callback and
                // adds no gold.
                return
            }
            "animalface.resource01" -> {
                // Twelve props are granted: three each of types 1, 12, 32 and 22.
                val props = mutableListOf<Prop>()
                repeat(3) {
                    props.add(Prop(petId = petId, status = 1, type = 1, get_way = "CASH", exp = 5))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 2, type = 12, get_way = "CASH", exp = 10))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 4, type = 32, get_way = "CASH", exp = 10))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 3, type = 22, get_way = "CASH", exp = 10))
                }
                faceDao.insertProps(*props.toTypedArray())
            }
            "animalface.resource02" -> {
                val props = mutableListOf<Prop>()
                repeat(2) {
                    props.add(Prop(petId = petId, status = 1, type = 1, get_way = "CASH", exp = 5))
                }
                repeat(2) {
                    props.add(Prop(petId = petId, status = 3, type = 22, get_way = "CASH", exp = 10))
                }
                repeat(2) {
                    props.add(Prop(petId = petId, status = 5, type = 41, get_way = "CASH", exp = 5))
                }
                faceDao.insertProps(*props.toTypedArray())
                // This package also contains one dress
                var dressClone: Dress? = null
                // The dress is copied from the template cache with this pet's id. If the cache
                // does not hold it, the props and the gold are still granted without it.
                for (dress in dressTemplates) {
                    if (dress.dressId == "1686621518972") {
                        dressClone = dress.copy(petId = petId)
                    }
                }
                if (dressClone != null) {
                    faceDao.insertItems(dressClone)
                }
            }
            "animalface.resource03" -> {
                val dressClone = mutableListOf<Dress>()
                // Up to four listed dresses are copied from the cache. A dress that is not cached
                // is left out.
                for (dress in dressTemplates) {
                    when (dress.dressId) {
                        "1686621518972", "1686621495565", "1686621544103", "1686621566847" -> {
                            dressClone.add(dress.copy(petId = petId))
                        }
                    }
                }
                if (dressClone.isNotEmpty()) {
                    faceDao.insertItems(*dressClone.toTypedArray())
                }
            }
            "animalface.resource04" -> {
                // Twelve props are granted: three each of types 1, 12, 42 and 22.
                val props = mutableListOf<Prop>()
                repeat(3) {
                    props.add(Prop(petId = petId, status = 1, type = 1, get_way = "CASH", exp = 5))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 2, type = 12, get_way = "CASH", exp = 10))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 5, type = 42, get_way = "CASH", exp = 10))
                }
                repeat(3) {
                    props.add(Prop(petId = petId, status = 3, type = 22, get_way = "CASH", exp = 10))
                }
                faceDao.insertProps(*props.toTypedArray())
            }
        }
        // The goods' gold is credited with any owned-milestone bonus, and the single reply from
        // updateGold goes to the caller's callback.
        updateGold(pet, goods.gold, callback)
    }

    suspend fun adopt(petType: Int) {
        val faceDao = QDatabase.instance.faceDao
        // An unknown pet type gets an empty name.
        val petName = when (petType) {
            1 -> "Sheep"
            2 -> "Cat"
            3 -> "Dog"
            4 -> "Rabbit"
            5 -> "Bear"
            else -> ""
        }
        faceDao.insertPet(
            Pet(type = petType, adoptTimeMill = System.currentTimeMillis(), name = petName)
        )
        // The id comes from the first pet of this type that the DAO returns. The medal, level
        // rewards and sign-in rows below attach to that pet.
        val pets = faceDao.getPetsByType(petType)
        if (pets.isEmpty()) {
            return
        }
        val pet = pets[0]
        faceDao.insertMedals(Medal(petId = pet.id))
        val objectList = mutableListOf<LevelReward>()
        // One hundred rows are created for levels 1 to 100, each paying level times 5 gold and not
        // yet collected. For example, level 20 pays 100.
        for (i in 1 until 101) {
            objectList.add(LevelReward(pet.id, i, i * 5, false))
        }
        faceDao.insertLevelRewards(*objectList.toTypedArray())
        val dailySigns = mutableListOf<DailySignIn>()
        // Seven days with ids 1 to 7, all unsigned, make up a cycle that starts now at position 0.
        // dailySignIn and get7DaySignIn read this row by the same key.
        for (i in 1 until 8) {
            dailySigns.add(DailySignIn(i, 0))
        }
        val signIn7Day = SignIn7Day(System.currentTimeMillis(), dailySigns, 0)
        faceDao.insertSignIn(
            SignIn(
                "ID_DAILY_SIGN_IN_" + pet.id,
                SignInRewardHelper.toJson2(signIn7Day)
            )
        )

        // A subscription bought before adopting still owes its goods
        if (SharedPrefsUtil.getBoolean2("SUBSCRIBE_ADD_PET_GOODS_FLAG")) {
            // The flag is cleared before the grant so the goods are given once. The "subscribe"
            // case inserts fifteen props and adds no gold.
            SharedPrefsUtil.putBoolean2("SUBSCRIBE_ADD_PET_GOODS_FLAG", false)
            obtainGoods(pet.id, Goods("subscribe", 0f, 0)) { }
        }
    }

    /**
     * T is left open so this check can share any caller's callback type. Code 200 with the missing
     * id is sent before null is returned.
     */
    suspend fun <T> checkPetById(
        petId: Long,
        callback: ((rsp: PetApiRsp<T>) -> Unit)?
    ): Pet? {
        val pet = QDatabase.instance.faceDao.getPetById(petId)
        if (pet == null) {
            callback?.invoke(PetApiRsp(200, "no pet find by petId = $petId"))
            return null
        }
        return pet
    }

    suspend fun getDailyCountDown(petId: Long): DailyCountDown {
        val faceDao = QDatabase.instance.faceDao
        // Each pet has its own countdown row.
        val signIn = faceDao.getSignIn("ID_DAILY_COUNT_DOWN_$petId")
        if (signIn == null) {
            // The default countdown is 3 * 60 * 1000 = 180000 ms starting now. It is inserted and
            // returned when no row exists.
            val down = DailyCountDown(3 * 60 * 1000L, System.currentTimeMillis())
            faceDao.insertSignIn(
                SignIn(
                    "ID_DAILY_COUNT_DOWN_$petId",
                    SignInRewardHelper.toJson2(down)
                )
            )
            return down
        }
        try {
            val down = Gson().fromJson(signIn.jsonString, DailyCountDown::class.java)
            // A null parse result replaces the stored JSON with a fresh default. Otherwise the
            // parsed object is returned as stored.
            return down ?: let {
                val down = DailyCountDown(3 * 60 * 1000L, System.currentTimeMillis())
                signIn.apply {
                    jsonString = SignInRewardHelper.toJson2(down)
                    faceDao.updateSignIn(this)
                }
                down
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a parse exception. The row is overwritten with a fresh default, which
        // is returned.
        val down = DailyCountDown(3 * 60 * 1000L, System.currentTimeMillis())
        signIn.apply {
            jsonString = SignInRewardHelper.toJson2(down)
            faceDao.updateSignIn(this)
        }
        return down
    }

}
