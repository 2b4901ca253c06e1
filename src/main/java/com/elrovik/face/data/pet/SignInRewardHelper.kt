/*
 * Turns pet progress numbers into game values. A sign-in day count becomes a list of Prop rewards.
 * An exp total becomes a tier from 1 to 100 and a progress fraction. A Medal's usage counters
 * become a score from 0 to 60. Every method reads only its arguments and keeps no state, so calls
 * can come in any order, and two Gson helpers at the end convert objects to and from JSON text.
 */
package com.elrovik.face.data.pet

import com.elrovik.face.data.db.Medal
import com.elrovik.face.data.db.Prop
import com.google.gson.Gson

object SignInRewardHelper {
    /**
     * Matches days exactly: days 1 to 6 each yield one Prop and day 7 yields three, while 0,
     * negatives and 8 onward fall to the empty else branch and give an empty list. Every Prop is
     * bound to the given petId and marked with the SIGN_IN get_way.
     */
    fun createSignInRewards(petId: Long, days: Int): MutableList<Prop> {
        val rewards = mutableListOf<Prop>()
        //TODO 当前只支持连续7天签到奖励，可修改为循环7天奖励，优惠即可
        when (days) {
            1 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 1,
                        type = 1,
                        get_way = "SIGN_IN",
                        exp = 5
                    )
                )
            }

            2 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 1,
                        type = 2,
                        get_way = "SIGN_IN",
                        exp = 10
                    )
                )
            }

            3 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 2,
                        type = 13,
                        get_way = "SIGN_IN",
                        exp = 20
                    )
                )
            }

            4 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 3,
                        type = 22,
                        get_way = "SIGN_IN",
                        exp = 10
                    )
                )
            }

            5 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 6,
                        type = 51,
                        get_way = "SIGN_IN",
                        exp = 5
                    )
                )
            }

            6 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 4,
                        type = 31,
                        get_way = "SIGN_IN",
                        exp = 5
                    )
                )
            }

            // The seventh day is the only case that adds more than one Prop, and they are appended
            // in this order.
            7 -> {
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 4,
                        type = 33,
                        get_way = "SIGN_IN",
                        exp = 20
                    )
                )
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 5,
                        type = 42,
                        get_way = "SIGN_IN",
                        exp = 10
                    )
                )
                rewards.add(
                    Prop(
                        petId = petId,
                        status = 1,
                        type = 3,
                        get_way = "SIGN_IN",
                        exp = 20
                    )
                )
            }

            else -> {
            }
        }
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        return rewards
    }

    /**
     * Uses integer division inside the four stepped bands, so the tiers join without gaps. 25
     * gives 4 and 265 gives 4 + 240/15 = 20. 266 starts at 21 and 1136 gives 21 + 870/30 = 50.
     * 1137 gives 51 and 2587 gives 80. 2588 gives 81 and 4488 gives 81 + 1900/100 = 100. Exp 100
     * gives 4 + 75/15 = 9, and 109 still truncates to 9.
     */
    fun getLevelTier(exp: Int): Int {
        // This starting value is always overwritten, since the else branch covers every value the
        // ranges miss.
        var tier = 1 // 默认为1级

        when (exp) {
            in (Int.MIN_VALUE..4) -> tier = 1 // 不足5，属于1级
            in (5..14) -> tier = 2 // 在5-14区间，属于2级
            in (15..24) -> tier = 3 // 在15-24区间，属于3级
            in (25..265) -> tier = 4 + (exp - 25) / 15 // 从25开始，每隔15级增加1
            in (266..1136) -> tier = 21 + (exp - 266) / 30 // 从266开始，每隔30级增加1
            in (1137..2587) -> tier = 51 + (exp - 1137) / 50 // 从1137开始，每隔50级增加1
            in (2588..4488) -> tier = 81 + (exp - 2588) / 100 // 从2588开始，每隔100级增加1
            else -> tier = 100 // 超过等级限制，直接为100级
        }

        return tier
    }

    fun getLevelProgress(exp: Int): Float {
        // Divides by the first exp of the next band, so the value does not restart at zero when
        // a band begins: 4 -> 0.8, 5 -> 0.33, 14 -> 0.93. Negative exp gives negative results;
        // 4489 and up give 1.
        when (exp) {
            in (Int.MIN_VALUE..4) -> return exp.toFloat() / 5
            in (5..14) -> return exp.toFloat() / 15
            in (15..24) -> return exp.toFloat() / 25
            in (25..265) -> return exp.toFloat() / 266
            in (266..1136) -> return exp.toFloat() / 1137
            in (1137..2587) -> return exp.toFloat() / 2588
            in (2588..4488) -> return exp.toFloat() / 4489
            else -> return 1f
        }
    }

    /**
     * Sums twenty independent criteria, each adding 0 to 3 points, so the result ranges from 0 to
     * 60. The eighteen use counters score 1 from 1 use, 2 from 3 and 3 from 10, while own and
     * spend use the thresholds 100, 1000 and 10000. Zero or negative values add nothing. For
     * example, bottleUseCount 5 and own 1500 with everything else 0 give 2 + 2 = 4.
     */
    fun getMedalScore(medal: Medal): Int {
        var score = 0
        // 奶瓶喂食渴望
        if (medal.bottleUseCount >= 10) {
            score += 3
        } else if (medal.bottleUseCount >= 3) {
            score += 2
        } else if (medal.bottleUseCount >= 1) {
            score += 1
        }
        // 棒棒糖喂食渴望
        if (medal.lollipopUseCount >= 10) {
            score += 3
        } else if (medal.lollipopUseCount >= 3) {
            score += 2
        } else if (medal.lollipopUseCount >= 1) {
            score += 1
        }
        // 营养餐喂食渴望
        if (medal.feastUseCount >= 10) {
            score += 3
        } else if (medal.feastUseCount >= 3) {
            score += 2
        } else if (medal.feastUseCount >= 1) {
            score += 1
        }
        // 纸尿布清洁舒适度
        if (medal.diapersUseCount >= 10) {
            score += 3
        } else if (medal.diapersUseCount >= 3) {
            score += 2
        } else if (medal.diapersUseCount >= 1) {
            score += 1
        }
        // 淋浴清洁舒适度
        if (medal.showerUseCount >= 10) {
            score += 3
        } else if (medal.showerUseCount >= 3) {
            score += 2
        } else if (medal.showerUseCount >= 1) {
            score += 1
        }
        // 泡澡清洁舒适度
        if (medal.bathtubUseCount >= 10) {
            score += 3
        } else if (medal.bathtubUseCount >= 3) {
            score += 2
        } else if (medal.bathtubUseCount >= 1) {
            score += 1
        }
        // 皮球玩耍快乐度
        if (medal.ballUseCount >= 10) {
            score += 3
        } else if (medal.ballUseCount >= 3) {
            score += 2
        } else if (medal.ballUseCount >= 1) {
            score += 1
        }
        // 维纶玩耍快乐度
        if (medal.kiteUseCount >= 10) {
            score += 3
        } else if (medal.kiteUseCount >= 3) {
            score += 2
        } else if (medal.kiteUseCount >= 1) {
            score += 1
        }
        // 小游戏玩耍快乐度
        if (medal.gamesUseCount >= 10) {
            score += 3
        } else if (medal.gamesUseCount >= 3) {
            score += 2
        } else if (medal.gamesUseCount >= 1) {
            score += 1
        }
        // 感冒药治疗健康度
        if (medal.medicineUseCount >= 10) {
            score += 3
        } else if (medal.medicineUseCount >= 3) {
            score += 2
        } else if (medal.medicineUseCount >= 1) {
            score += 1
        }
        // 注射治疗健康度
        if (medal.injectUseCount >= 10) {
            score += 3
        } else if (medal.injectUseCount >= 3) {
            score += 2
        } else if (medal.injectUseCount >= 1) {
            score += 1
        }
        // 救护车治疗健康度
        if (medal.ambulanceUseCount >= 10) {
            score += 3
        } else if (medal.ambulanceUseCount >= 3) {
            score += 2
        } else if (medal.ambulanceUseCount >= 1) {
            score += 1
        }
        // 音乐教育智力
        if (medal.musicUseCount >= 10) {
            score += 3
        } else if (medal.musicUseCount >= 3) {
            score += 2
        } else if (medal.musicUseCount >= 1) {
            score += 1
        }
        // 美术教育智力
        if (medal.artUseCount >= 10) {
            score += 3
        } else if (medal.artUseCount >= 3) {
            score += 2
        } else if (medal.artUseCount >= 1) {
            score += 1
        }
        // 武术教育智力
        if (medal.martialArtsUseCount >= 10) {
            score += 3
        } else if (medal.martialArtsUseCount >= 3) {
            score += 2
        } else if (medal.martialArtsUseCount >= 1) {
            score += 1
        }
        // 和父母一起登山增加亲密度
        if (medal.climbUseCount >= 10) {
            score += 3
        } else if (medal.climbUseCount >= 3) {
            score += 2
        } else if (medal.climbUseCount >= 1) {
            score += 1
        }
        // 和父母一起写信增加亲密度
        if (medal.writeLettersUseCount >= 10) {
            score += 3
        } else if (medal.writeLettersUseCount >= 3) {
            score += 2
        } else if (medal.writeLettersUseCount >= 1) {
            score += 1
        }
        // 和父母逛街增加亲密度
        if (medal.shoppingUseCount >= 10) {
            score += 3
        } else if (medal.shoppingUseCount >= 3) {
            score += 2
        } else if (medal.shoppingUseCount >= 1) {
            score += 1
        }
        // 人物、能力等属性改善情况 - 拥有
        if (medal.own >= 10000) {
            score += 3
        } else if (medal.own >= 1000) {
            score += 2
        } else if (medal.own >= 100) {
            score += 1
        }
        // 人物、能力等属性改善情况 - 消费
        if (medal.spend >= 10000) {
            score += 3
        } else if (medal.spend >= 1000) {
            score += 2
        } else if (medal.spend >= 100) {
            score += 1
        }
        // The total is neither capped nor normalized, so adding another criterion raises the
        // maximum above 60.
        return score
    }

    /**
     * Serializes with a new default Gson on each call, so no custom adapters or naming policies
     * apply and null fields are left out.
     */
    fun toJson2(obj: Any): String {
        val gson = Gson()
        return gson.toJson(obj)
    }

    /**
     * Because this extension is declared inside the object, it resolves only where
     * SignInRewardHelper is in scope as a receiver, for example inside with(SignInRewardHelper).
     * Only T::class.java reaches Gson, so type arguments are lost: for a generic T such as
     * List<Dress>, the elements come back as Gson's default map types, not as Dress.
     */
    inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)
}
