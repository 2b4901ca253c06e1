package com.elrovik.face.ui.pet

import com.elrovik.face.data.db.DailyCountDown
import com.elrovik.face.data.pet.PetApi

/** 获取每日倒计时奖励 */
suspend fun PetFragment.dailyCountDown(): DailyCountDown = PetApi.getDailyCountDown(args.petId)
