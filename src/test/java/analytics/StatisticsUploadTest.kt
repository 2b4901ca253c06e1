/*
 * Stores 25 A/B events locally, triggers the upload check and verifies they reach the collector as
 * batches of 20 and 5. The records must carry the operation code, the statistic object and the
 * android id that TestBackEnd set.
 */
package analytics

import org.robolectric.RuntimeEnvironment
import app.statistic.StatisticStore
import com.sdk.statistic.StatisticsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import analytics.TestBackEnd.waitFor
import org.robolectric.RobolectricTestRunner
import server.SdkRoutes

@RunWith(RobolectricTestRunner::class)
class StatisticsUploadTest {

    @Test
    fun eventsAreStoredThenUploadedToTheCollectorInBatches() {
        TestBackEnd.initStatistics(RuntimeEnvironment.getApplication())
        StatisticStore().purgeDatabase() // records earlier tests in this process left
        // Counts the uploads received so far, so only this test's batches are examined.
        val before = SdkRoutes.statistics.size
        // Keeps only batches whose first record has pn 6, the type the A/B bean declares.
        val batches = { SdkRoutes.statistics.drop(before).filter { it[0].asJsonObject["pn"].asInt == 6 } }
        repeat(25) { StatisticReporter.instance.reportAbTest(StatisticParams(eventName = "$it", eventId = "stay_seconds")) }
        // Waits until all 25 events are stored before uploading, so they are all in the database
        // when the check runs.
        waitFor { StatisticStore().loadBeansByPns(intArrayOf(6)).size == 25 }

        StatisticsManager.getInstance().scheduleUploadCheck()
        waitFor { batches().size == 2 && StatisticStore().loadBeansByPns(intArrayOf(6)).isEmpty() }

        // Sorted largest first, so the test passes whatever order the batches arrive in.
        assertEquals(listOf(20, 5), batches().map { it.size() }.sorted().reversed())
        val first = batches().first { it.size() == 20 }[0].asJsonObject
        assertEquals("stay_seconds", first["operationCode"].asString)
        assertEquals("0", first["statisticObj"].asString)
        assertEquals("android-1", first["androidId"].asString)
    }
}
