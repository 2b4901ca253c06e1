/*
 * Checks that TFManager.init fetches the A/B config from the test back end into the AdConfig task.
 * It then checks that a second init, with the base URL pointing nowhere, restores the same value
 * from its cache.
 */
package analytics

import api.service.RetrofitFactory
import com.elrovik.face.lib.tf.TFManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tasks.AdConfig
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class AbConfigTest {

    private fun initTfManager() {
        // Clears the task's config first, so the value asserted afterwards must come from this
        // init.
        TFManager.findTask(AdConfig::class.java).updateConfig("{}")
        // init suspends, so it runs under runBlocking on another thread while this thread pumps
        // the main looper through waitFor.
        val done = CompletableFuture.supplyAsync { runBlocking { TFManager.init() } }
        TestBackEnd.waitFor { done.isDone }
        // Rethrows any exception init threw, so a failed init fails the test.
        done.get()
    }

    @Test
    fun tfManagerFetchesTheSignedConfigThenServesItFromTheCache() {
        TestBackEnd.initStatistics(RuntimeEnvironment.getApplication())
        initTfManager()
        assertEquals("1", TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value)
        assertTrue(TFManager.active)

        // With the back end's config out of reach, the config comes back from the cache.
        val backEnd = System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, RetrofitFactory.baseUrl + "gone/")
        try {
            initTfManager()
        } finally {
            // Puts the previous base URL back even if init threw, so later tests reach the back
            // end.
            System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, backEnd)
        }
        assertEquals("1", TFManager.findTask(AdConfig::class.java).getConfig("ad_config").value)
    }
}
