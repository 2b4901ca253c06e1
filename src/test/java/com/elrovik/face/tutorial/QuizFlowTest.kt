/*
 * Runs the long tutorials end to end against the local backend. DeviceInfo.group picks the route
 * the splash takes: group 1 opens the face quiz, group 2 the animal quiz, and resetGroup sets it
 * to 4 after each test. The face tests answer the quiz and guide pages through answerFaceQuiz,
 * then either pick an album photo or skip to a model portrait. The analyse start page must receive
 * those answers and the portrait before its result fragment appears. All waits poll while
 * advancing the main looper in real time.
 */
package com.elrovik.face.tutorial

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.animalface.camera.R
import com.elrovik.face.StartRun
import com.elrovik.face.ui.ChoiceQ
import com.elrovik.face.ui.analyse.FaceAnalyseResultFragment
import com.elrovik.face.ui.camera.CameraFragment
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.ui.result.ResultAnimalFragment
import com.elrovik.face.ui.tutorial.QAnimalFragment
import com.elrovik.face.ui.tutorial.QFaceAnalyseStartFragment
import kotlinx.coroutines.runBlocking
import com.elrovik.face.ui.tutorial.QFaceFragment
import config.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.time.Duration

/** The long tutorials as the splash routes a first launch to them by the A/B group. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizFlowTest {
    @Before
    fun backEnd() {
        BackendServer.start()
    }

    @After
    fun resetGroup() {
        DeviceInfo.group = "4"
    }

    @Test
    fun faceQuizAnswersAndCameraPhotoReachTheAnalyseStartAndItsResult() {
        val (activity, quiz) = answerFaceQuiz()
        quiz.binding.layoutAnimalD1.tvBtn.performClick()

        val started = created<QFaceAnalyseStartFragment>(activity)
        val camera = waitFor { find<CameraFragment>(activity)?.takeIf { it.isResumed } }!!
        camera.requireView().findViewById<View>(R.id.img_album).performClick()
        // Tapping the album icon starts a picker for a result; replying with RESULT_OK and the
        // file URI of a generated JPEG plays the user's choice.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(facePhoto(activity))))

        val start = waitFor(get = started)!!
        // imgUrl is nulled in the copy so the five answers compare on their own; the next line
        // checks it against the quiz's file.
        assertEquals(ChoiceQ(gender = 0, eye = 1, nose = 1, lip = 0, face = 1), start.viewModel.choiceQ.copy(imgUrl = null))
        assertEquals(quiz.viewModel.file?.absolutePath, start.viewModel.choiceQ.imgUrl)
        assertNotNull(waitFor { find<FaceAnalyseResultFragment>(activity) })
    }

    @Test
    fun faceQuizDemoSkipAnalysesAModelPortraitOfTheChosenGender() {
        val (activity, quiz) = answerFaceQuiz()
        // The splash copies the model portraits in the background: one of the male set stands ready.
        File(activity.cacheDir, "models").mkdirs()
        // Only model_8.jpg is written, while the check below accepts any name of that set, so the
        // test does not depend on which one the skip picks.
        facePhoto(activity).copyTo(File(activity.cacheDir, "models/model_8.jpg"), overwrite = true)
        val started = created<QFaceAnalyseStartFragment>(activity)
        quiz.binding.layoutAnimalD1.tvSkip.performClick()

        val start = waitFor(get = started)!!
        val portrait = File(start.viewModel.choiceQ.imgUrl!!)
        assertEquals(File(activity.cacheDir, "models"), portrait.parentFile)
        assertTrue(portrait.name in setOf("model_8.jpg", "model_9.jpg", "model_10.jpg", "model_11.jpg", "model_12.jpeg", "model_18.jpg", "model_19.jpg"))
        assertNotNull(waitFor { find<FaceAnalyseResultFragment>(activity) })
    }

    /** Runs the splash into the face quiz, answers it and goes through the guide pages to the camera card. */
    private fun answerFaceQuiz(): Pair<FragmentActivity, QFaceFragment> {
        // Group 1 routes the splash to the face quiz; resetGroup restores the group after the
        // test.
        DeviceInfo.group = "1"
        val activity = StartRun.launch()
        StartRun.runSplash(activity)
        val quiz = waitFor { find<QFaceFragment>(activity)?.takeIf { it.binding.layoutFaceQ1.root.isShown } }!!
        val b = quiz.binding
        b.layoutFaceQ1.layoutBtn1.performClick()
        b.layoutFaceQ2.layoutRightChose.performClick()
        b.layoutFaceQ3.layoutRightChose.performClick()
        b.layoutFaceQ4.layoutLeftChose.performClick()
        b.layoutFaceQ5.layoutRightChose.performClick()
        // The guide pages go on with a tap (B1 with its button once it has faded in).
        repeat(20) {
            if (b.layoutAnimalD1.root.isShown) return@repeat
            idle()
            if (b.layoutFaceQ6.root.isShown) b.layoutFaceQ6.btnNext.performClick()
            else listOf(b.layoutFaceQ7, b.layoutFaceQ8, b.layoutFaceQ9, b.layoutFaceQ10)
                .firstOrNull { it.root.isShown }?.root?.performClick()
        }
        // D1's button must be enabled, and both it and skip laid out with a width, before the quiz
        // is handed back.
        waitFor { b.layoutAnimalD1.tvBtn.takeIf { it.isEnabled && shown(it, b.layoutAnimalD1.tvSkip) } }!!
        return activity to quiz
    }

    @Test
    fun animalQuizAdoptsTheChosenPetAndReachesTheAnimalResult() {
        DeviceInfo.group = "2"
        val activity = StartRun.launch()
        StartRun.runSplash(activity)
        val quiz = waitFor { find<QAnimalFragment>(activity)?.takeIf { it.binding.layoutAnimalQ1.root.isShown } }!!
        val b = quiz.binding
        // Maps each page's root to the control that answers it; pages mapped to their own root go
        // on with a tap anywhere on them.
        val answers = with(b) {
            mapOf(
                layoutAnimalQ1.root to layoutAnimalQ1.layoutBtn2, layoutAnimalQ2.root to layoutAnimalQ2.layoutBtn1,
                layoutAnimalQ3.root to layoutAnimalQ3.layoutBtn1, layoutAnimalQ4.root to layoutAnimalQ4.tvBtn,
                layoutTutorialA5.root to layoutTutorialA5.layoutBtn1, layoutAnimalQ6.root to layoutAnimalQ6.layoutBtn1,
                layoutAnimalQ5.root to layoutAnimalQ5.tvBtn, layoutAnimalQ7.root to layoutAnimalQ7.root,
                layoutAnimalQ8.root to layoutAnimalQ8.tvBtn, layoutTutorialC1.root to layoutTutorialC1.root,
                layoutAnimalQ9.root to layoutAnimalQ9.tvBtn, layoutTutorialC4.root to layoutTutorialC4.root,
            )
        }
        b.layoutAnimalQ4.checkBox1.isChecked = false
        b.layoutAnimalQ4.checkBox2.isChecked = true // the dog only
        // Thirty rounds: each idles, then taps the answer of the first shown page in map order,
        // but only if that control has a width. Nothing is tapped once D1 is showing.
        repeat(30) {
            idle()
            if (!b.layoutAnimalD1.root.isShown) answers.entries.firstOrNull { it.key.isShown }?.value?.takeIf { shown(it) }?.performClick()
        }
        // Nothing fills the model portrait folder (CommonUtil.initModels copies to the album): a face photo stands in.
        facePhoto(activity).copyTo(File(activity.cacheDir, "models/model_1.jpeg"), overwrite = true)
        waitFor { b.layoutAnimalD1.tvSkip.takeIf { shown(it) } }!!.performClick() // on with a model portrait

        assertNotNull(waitFor { find<ResultAnimalFragment>(activity) })
        // Exactly one pet must exist, of type 3, after the Q4 choice of only the second box.
        assertEquals(listOf(3), runBlocking { PetApi.getAllPets() }.map { it.type })
    }

    /**
     * Writes a 48 by 64 single-colour JPEG into the cache, overwriting any earlier one, and
     * returns the file.
     */
    private fun facePhoto(activity: FragmentActivity) = File(activity.cacheDir, "face.jpg").apply {
        outputStream().use {
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    /** A button is tapped once it shows with a width, as a user sees it. */
    private fun shown(vararg views: View) = views.all { it.isShown && it.width > 0 }

    /**
     * Sleeps 50 ms of real time so background threads progress, then runs the main looper's tasks
     * due within the next 100 ms of its clock.
     */
    private fun idle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Polls ten times a second for up to seconds and returns the first non-null value. After the
     * last round, one more get decides, so null means a timeout, and callers fail through !!.
     */
    private fun <T> waitFor(seconds: Int = 20, get: () -> T?): T? {
        repeat(seconds * 10) { get()?.let { return it }; idle() }
        return get()
    }

    /**
     * Searches the whole fragment tree, child managers included, and returns the first T in that
     * order whether or not it is resumed.
     */
    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /** The first [T] whose view is created: the analyse start may hand on to its result between two polls. */
    private inline fun <reified T : Fragment> created(activity: FragmentActivity): () -> T? {
        var first: T? = null
        // Registered recursively (true) so fragments in child managers count too; only the first
        // matching fragment is kept and later ones are ignored.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (first == null && f is T) first = f
            }
        }, true)
        return { first }
    }

    /**
     * Depth-first flatten: each fragment is followed by all of its descendants before its next
     * sibling.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
