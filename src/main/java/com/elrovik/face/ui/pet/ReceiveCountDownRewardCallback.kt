/*
 * Callback object for gold reward responses that records a coin_click analytics operation each
 * time it is invoked.
 */
package com.elrovik.face.ui.pet

import com.elrovik.face.data.pet.GoldOwnOrSpendReward
import com.elrovik.face.data.pet.PetApiRsp
import com.elrovik.face.utils.AnalyticsHelper

object ReceiveCountDownRewardCallback : (PetApiRsp<GoldOwnOrSpendReward>) -> Unit {

    override fun invoke(it: PetApiRsp<GoldOwnOrSpendReward>) {
        AnalyticsHelper.trackOperation("1", "coin_click")
        val reward = it.data
    }
}
