package com.elrovik.face.tutorial

import analytics.TestBackEnd
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elrovik.face.ui.ChoiceQ
import com.sdk.statistic.StatisticsManager
import app.statistic.StatisticStore
import com.elrovik.face.ui.tutorial.QAnimalFragmentViewModel
import com.elrovik.face.ui.tutorial.QFaceFragment
import com.elrovik.face.utils.SharedPrefsUtil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
    fun faceQuizAnswersFillChoiceQInOrder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = QFaceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        TestBackEnd.waitFor { b.layoutFaceQ2.root.visibility != View.VISIBLE }
        b.layoutFaceQ1.layoutBtn2.performClick()
        b.layoutFaceQ2.layoutRightChose.performClick()
        b.layoutFaceQ3.layoutLeftChose.performClick()
        b.layoutFaceQ4.layoutRightChose.performClick()
        TestBackEnd.waitFor { b.layoutFaceQ5.root.visibility == View.VISIBLE }
        assertEquals(ChoiceQ(gender = 1, eye = 1, nose = 0, lip = 1), fragment.viewModel.choiceQ)
        assertEquals(View.VISIBLE, b.layoutFaceQ5.root.visibility)
    }

    @Test
    fun animalStepsComeFromTheServerModuleTree() {
        val vm = QAnimalFragmentViewModel()
        var loaded = false
        vm.getQuestion({}) { loaded = true }
        TestBackEnd.waitFor { loaded }
        assertEquals("[\"A1\",\"A2\",\"A3\",\"A4\",\"A5\",\"A6\",\"A7\",\"B0\",\"B1\",\"B2\",\"B3\",\"B4\",\"C1\",\"C2\",\"C4\",\"C5\"]",
            SharedPrefsUtil.getString2("LONG_TUTORIAL_ANIMAL_STEPS"))
    }
}
