package com.elrovik.face.result

import android.os.Looper
import android.provider.Settings
import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.lib.LibInit
import com.elrovik.face.ui.result.vm.ResultRankViewModel
import com.elrovik.face.ui.result.vm.actionLike
import com.elrovik.face.ui.result.vm.actionLoadRank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RankLikeTest {
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aLikeOnTheRankingIsCountedByTheServer() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-3")
        LibInit(app, CoroutineScope(Dispatchers.Default), null)
        val vm = ResultRankViewModel()
        vm.actionLoadRank("61")
        waitFor { vm.materials.value.isNotEmpty() }
        assertEquals(listOf(102L, 101L), vm.materials.value.map { it.id })
        val fox = vm.materials.value[1]

        vm.actionLike(fox, MaterialConstant.Like.YES)
        waitFor { vm.materials.value[1].userIsLike }
        vm.materials.value = emptyList()
        vm.actionLoadRank("61")
        waitFor { vm.materials.value.isNotEmpty() }

        assertEquals(13, vm.materials.value.first { it.id == 101L }.likeNum)
    }
}
