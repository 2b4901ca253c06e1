/*
 * Tests the quiz view models against the local backend with statistics reporting started. After
 * each test, the statistics SDK is asked to upload, and the test waits until loadBeansByPns for 6
 * returns nothing.
 */
package com.elrovik.face.tutorial

import analytics.TestBackEnd
import com.elrovik.face.ui.ChoiceQ
import com.sdk.statistic.StatisticsManager
import app.statistic.StatisticStore
import com.elrovik.face.ui.analyse.QFaceAnalyseStartViewModel
import com.elrovik.face.ui.tutorial.QAnimalFragmentViewModel
import com.elrovik.face.utils.SharedPrefsUtil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    @Before
    fun startBackend() {
        BackendServer.start()
        TestBackEnd.initStatistics(RuntimeEnvironment.getApplication())
    }

    @After
    fun uploadQuizEvents() {
        // The quiz pages report statistics to the process-wide SDK: send them off within this test.
        StatisticsManager.getInstance().scheduleUploadCheck()
        TestBackEnd.waitFor { StatisticStore().loadBeansByPns(intArrayOf(6)).isEmpty() }
    }

    @Test
    fun everyLooksTypeComesOutOfTheFourAnswersReadAsBits() {
        val vm = QFaceAnalyseStartViewModel()
        // Each value 0..15 is split into four answer bits, eye highest and face lowest, so every
        // combination is tried once. Together they must yield exactly the types 0 to 11.
        val types = (0..15).map { bits ->
            vm.choiceQ = ChoiceQ(eye = bits shr 3 and 1, nose = bits shr 2 and 1, lip = bits shr 1 and 1, face = bits and 1)
            vm.getLooksType()
        }
        assertEquals((0..11).toSet(), types.toSet())
        assertEquals(9, types[0b1000]) // the eye answer alone is pattern 1000, not the sum 1
    }

    @Test
    fun animalStepsComeFromTheServerModuleTree() {
        val vm = QAnimalFragmentViewModel()
        var loaded = false
        // The second callback sets loaded, and the steps are read from shared preferences only
        // after it has run.
        vm.getQuestion({}) { loaded = true }
        TestBackEnd.waitFor { loaded }
        assertEquals("[\"A1\",\"A2\",\"A3\",\"A4\",\"A5\",\"A6\",\"A7\",\"B0\",\"B1\",\"B2\",\"B3\",\"B4\",\"C1\",\"C2\",\"C4\",\"C5\"]",
            SharedPrefsUtil.getString2("LONG_TUTORIAL_ANIMAL_STEPS"))
    }
}
