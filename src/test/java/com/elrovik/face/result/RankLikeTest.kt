package com.elrovik.face.result

import android.os.Looper
import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.ui.result.vm.ResultRankViewModel
import com.elrovik.face.ui.result.vm.actionLike
import com.elrovik.face.ui.result.vm.actionLoadRank
import com.sdk.statistic.StatisticsManager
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
        StatisticsManager.setContext(RuntimeEnvironment.getApplication())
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
