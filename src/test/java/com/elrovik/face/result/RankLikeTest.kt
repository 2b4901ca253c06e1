/*
 * Loads rank "61" in a view model and likes its first material. Once the like shows locally, a
 * fresh view model reloads the same rank. The test then checks that the server reports one more
 * like and the like flag set. await polls while the Robolectric main looper runs.
 */
package com.elrovik.face.result

import android.os.Looper
import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.data.mode.response.Material
import com.elrovik.face.ui.result.vm.ResultRankViewModel
import com.elrovik.face.ui.result.vm.actionLike
import com.elrovik.face.ui.result.vm.actionLoadRank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RankLikeTest {
    /**
     * Polls get every 20 ms for up to 10 s, idling the main looper for posted work and sleeping in
     * real time so background threads move on. After the deadline, a final null result throws
     * through !!, which fails the test.
     */
    private fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return get()!!
    }

    @Test
    fun likingARankedMaterialRaisesItsCountOnTheServer() {
        val vm = ResultRankViewModel()
        vm.actionLoadRank("61")
        val first = await { vm.materials.value.firstOrNull() }
        vm.actionLike(first, MaterialConstant.Like.YES)
        await { vm.materials.value.firstOrNull { it.id == first.id && it.userIsLike } }

        val reloaded = ResultRankViewModel()
        reloaded.actionLoadRank("61")
        val again: Material = await { reloaded.materials.value.firstOrNull { it.id == first.id } }
        assertEquals(first.likeNum + 1, again.likeNum)
        assertTrue(again.userIsLike)
    }
}
