package com.elrovik.face.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps this class to the medal table, with one column per constructor parameter. Every
 * counter, own and spend default to 0, so a new row needs only petId: for example, Medal(petId =
 * 5) starts with all thirty-eight counters at 0.
 */
@Entity(tableName = "medal")
class Medal(
    @PrimaryKey
    @ColumnInfo(name = "pet_id")
    var petId: Long,

    @ColumnInfo(name = "bottle_use_count")      //奶瓶
    var bottleUseCount: Int = 0,

    @ColumnInfo(name = "bottle_reward_count")
    var bottleRewardCount: Int = 0,

    @ColumnInfo(name = "lollipop_use_count")    //棒棒糖
    var lollipopUseCount: Int = 0,

    @ColumnInfo(name = "lollipop_reward_count")
    var lollipopRewardCount: Int = 0,

    @ColumnInfo(name = "feast_use_count")        //盛宴
    var feastUseCount: Int = 0,

    @ColumnInfo(name = "feast_reward_count")
    var feastRewardCount: Int = 0,

    @ColumnInfo(name = "diapers_use_count")      //尿布
    var diapersUseCount: Int = 0,

    @ColumnInfo(name = "diapers_reward_count")
    var diapersRewardCount: Int = 0,

    @ColumnInfo(name = "shower_use_count")      //淋浴
    var showerUseCount: Int = 0,

    @ColumnInfo(name = "shower_reward_count")
    var showerRewardCount: Int = 0,

    @ColumnInfo(name = "bathtub_use_count")      //泡澡
    var bathtubUseCount: Int = 0,

    @ColumnInfo(name = "bathtub_reward_count")
    var bathtubRewardCount: Int = 0,

    @ColumnInfo(name = "ball_use_count")       //球球
    var ballUseCount: Int = 0,

    @ColumnInfo(name = "ball_reward_count")
    var ballRewardCount: Int = 0,

    @ColumnInfo(name = "kite_use_count")       //风筝
    var kiteUseCount: Int = 0,

    @ColumnInfo(name = "kite_reward_count")
    var kiteRewardCount: Int = 0,

    @ColumnInfo(name = "games_use_count")       //游戏
    var gamesUseCount: Int = 0,

    @ColumnInfo(name = "games_reward_count")
    var gamesRewardCount: Int = 0,

    @ColumnInfo(name = "medicine_use_count")    //吃药
    var medicineUseCount: Int = 0,

    @ColumnInfo(name = "medicine_reward_count")
    var medicineRewardCount: Int = 0,

    @ColumnInfo(name = "inject_use_count")     //打针
    var injectUseCount: Int = 0,

    @ColumnInfo(name = "inject_reward_count")
    var injectRewardCount: Int = 0,

    @ColumnInfo(name = "ambulance_use_count")   //救护车
    var ambulanceUseCount: Int = 0,

    @ColumnInfo(name = "ambulance_reward_count")
    var ambulanceRewardCount: Int = 0,

    @ColumnInfo(name = "music_use_count")       //音乐
    var musicUseCount: Int = 0,

    @ColumnInfo(name = "music_reward_count")
    var musicRewardCount: Int = 0,

    @ColumnInfo(name = "art_use_count")         //美术
    var artUseCount: Int = 0,

    @ColumnInfo(name = "art_reward_count")
    var artRewardCount: Int = 0,

    @ColumnInfo(name = "martial_arts_use_count")    //武术
    var martialArtsUseCount: Int = 0,

    @ColumnInfo(name = "martial_arts_reward_count")
    var martialArtsRewardCount: Int = 0,

    @ColumnInfo(name = "climb_use_count")          //攀登
    var climbUseCount: Int = 0,

    @ColumnInfo(name = "climb_reward_count")
    var climbRewardCount: Int = 0,

    @ColumnInfo(name = "write_letters_use_count")     //写信
    var writeLettersUseCount: Int = 0,

    @ColumnInfo(name = "write_letters_reward_count")
    var writeLettersRewardCount: Int = 0,

    @ColumnInfo(name = "shopping_use_count")        //购物
    var shoppingUseCount: Int = 0,

    @ColumnInfo(name = "shopping_reward_count")
    var shoppingRewardCount: Int = 0,

    //已获得
    @ColumnInfo(name = "own")
    var own: Int = 0,

    //金花
    @ColumnInfo(name = "spend")
    var spend: Int = 0
) {
    // Two medals are equal only when petId and all thirty-eight counters match. Fields are checked
    // in declaration order and the first difference returns false. A column added to the class
    // must also be added here and in hashCode, or two rows that differ only in that column would
    // compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or non-Medal argument fails the is-check and returns false. The check also
        // smart-casts other, so the field reads below compile without a cast.
        if (other !is Medal) return false

        if (petId != other.petId) return false
        if (bottleUseCount != other.bottleUseCount) return false
        if (bottleRewardCount != other.bottleRewardCount) return false
        if (lollipopUseCount != other.lollipopUseCount) return false
        if (lollipopRewardCount != other.lollipopRewardCount) return false
        if (feastUseCount != other.feastUseCount) return false
        if (feastRewardCount != other.feastRewardCount) return false
        if (diapersUseCount != other.diapersUseCount) return false
        if (diapersRewardCount != other.diapersRewardCount) return false
        if (showerUseCount != other.showerUseCount) return false
        if (showerRewardCount != other.showerRewardCount) return false
        if (bathtubUseCount != other.bathtubUseCount) return false
        if (bathtubRewardCount != other.bathtubRewardCount) return false
        if (ballUseCount != other.ballUseCount) return false
        if (ballRewardCount != other.ballRewardCount) return false
        if (kiteUseCount != other.kiteUseCount) return false
        if (kiteRewardCount != other.kiteRewardCount) return false
        if (gamesUseCount != other.gamesUseCount) return false
        if (gamesRewardCount != other.gamesRewardCount) return false
        if (medicineUseCount != other.medicineUseCount) return false
        if (medicineRewardCount != other.medicineRewardCount) return false
        if (injectUseCount != other.injectUseCount) return false
        if (injectRewardCount != other.injectRewardCount) return false
        if (ambulanceUseCount != other.ambulanceUseCount) return false
        if (ambulanceRewardCount != other.ambulanceRewardCount) return false
        if (musicUseCount != other.musicUseCount) return false
        if (musicRewardCount != other.musicRewardCount) return false
        if (artUseCount != other.artUseCount) return false
        if (artRewardCount != other.artRewardCount) return false
        if (martialArtsUseCount != other.martialArtsUseCount) return false
        if (martialArtsRewardCount != other.martialArtsRewardCount) return false
        if (climbUseCount != other.climbUseCount) return false
        if (climbRewardCount != other.climbRewardCount) return false
        if (writeLettersUseCount != other.writeLettersUseCount) return false
        if (writeLettersRewardCount != other.writeLettersRewardCount) return false
        if (shoppingUseCount != other.shoppingUseCount) return false
        if (shoppingRewardCount != other.shoppingRewardCount) return false
        // own and spend count toward equality like the per-kind counters, so two medals that
        // differ only in these totals are unequal.
        if (own != other.own) return false
        // The last comparison is returned directly instead of ending with return true.
        return spend == other.spend
    }

    // Folds the same fields as equals, in the same order, with multiplier 31, so equal medals
    // always get equal hashes. Int.hashCode() is the value itself, and the arithmetic wraps
    // silently on overflow. Because every field is a var, changing any counter changes the hash,
    // so a Medal stored in a hash set or used as a map key must not be updated in place.
    override fun hashCode(): Int {
        // Long.hashCode() XORs the high and low 32 bits, so a small id such as 1 hashes to 1. Then
        // bottleUseCount 2 gives 31 * 1 + 2 = 33 on the next line.
        var result = petId.hashCode()
        result = 31 * result + bottleUseCount.hashCode()
        result = 31 * result + bottleRewardCount.hashCode()
        result = 31 * result + lollipopUseCount.hashCode()
        result = 31 * result + lollipopRewardCount.hashCode()
        result = 31 * result + feastUseCount.hashCode()
        result = 31 * result + feastRewardCount.hashCode()
        result = 31 * result + diapersUseCount.hashCode()
        result = 31 * result + diapersRewardCount.hashCode()
        result = 31 * result + showerUseCount.hashCode()
        result = 31 * result + showerRewardCount.hashCode()
        result = 31 * result + bathtubUseCount.hashCode()
        result = 31 * result + bathtubRewardCount.hashCode()
        result = 31 * result + ballUseCount.hashCode()
        result = 31 * result + ballRewardCount.hashCode()
        result = 31 * result + kiteUseCount.hashCode()
        result = 31 * result + kiteRewardCount.hashCode()
        result = 31 * result + gamesUseCount.hashCode()
        result = 31 * result + gamesRewardCount.hashCode()
        result = 31 * result + medicineUseCount.hashCode()
        result = 31 * result + medicineRewardCount.hashCode()
        result = 31 * result + injectUseCount.hashCode()
        result = 31 * result + injectRewardCount.hashCode()
        result = 31 * result + ambulanceUseCount.hashCode()
        result = 31 * result + ambulanceRewardCount.hashCode()
        result = 31 * result + musicUseCount.hashCode()
        result = 31 * result + musicRewardCount.hashCode()
        result = 31 * result + artUseCount.hashCode()
        result = 31 * result + artRewardCount.hashCode()
        result = 31 * result + martialArtsUseCount.hashCode()
        result = 31 * result + martialArtsRewardCount.hashCode()
        result = 31 * result + climbUseCount.hashCode()
        result = 31 * result + climbRewardCount.hashCode()
        result = 31 * result + writeLettersUseCount.hashCode()
        result = 31 * result + writeLettersRewardCount.hashCode()
        result = 31 * result + shoppingUseCount.hashCode()
        result = 31 * result + shoppingRewardCount.hashCode()
        // own and spend are folded last, matching their position in equals. Reordering fields here
        // changes hash values but not correctness.
        result = 31 * result + own.hashCode()
        result = 31 * result + spend.hashCode()
        return result
    }

    // Prints every field as name=value in declaration order, e.g. Medal(petId=5, bottleUseCount=0,
    // …, own=0, spend=0).
    override fun toString(): String {
        return "Medal(petId=$petId, bottleUseCount=$bottleUseCount, bottleRewardCount=$bottleRewardCount, lollipopUseCount=$lollipopUseCount, lollipopRewardCount=$lollipopRewardCount, feastUseCount=$feastUseCount, feastRewardCount=$feastRewardCount, diapersUseCount=$diapersUseCount, diapersRewardCount=$diapersRewardCount, showerUseCount=$showerUseCount, showerRewardCount=$showerRewardCount, bathtubUseCount=$bathtubUseCount, bathtubRewardCount=$bathtubRewardCount, ballUseCount=$ballUseCount, ballRewardCount=$ballRewardCount, kiteUseCount=$kiteUseCount, kiteRewardCount=$kiteRewardCount, gamesUseCount=$gamesUseCount, gamesRewardCount=$gamesRewardCount, medicineUseCount=$medicineUseCount, medicineRewardCount=$medicineRewardCount, injectUseCount=$injectUseCount, injectRewardCount=$injectRewardCount, ambulanceUseCount=$ambulanceUseCount, ambulanceRewardCount=$ambulanceRewardCount, musicUseCount=$musicUseCount, musicRewardCount=$musicRewardCount, artUseCount=$artUseCount, artRewardCount=$artRewardCount, martialArtsUseCount=$martialArtsUseCount, martialArtsRewardCount=$martialArtsRewardCount, climbUseCount=$climbUseCount, climbRewardCount=$climbRewardCount, writeLettersUseCount=$writeLettersUseCount, writeLettersRewardCount=$writeLettersRewardCount, shoppingUseCount=$shoppingUseCount, shoppingRewardCount=$shoppingRewardCount, own=$own, spend=$spend)"
    }
}
