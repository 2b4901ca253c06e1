/*
 * Checks FaceScoreUtils' score limits on FaceBeans built from a gender and two beauty scores.
 * limitMaxScores lowers a score above 85 for the face's gender, and limitMinScores lifts a score
 * just under 60 to 60.
 */
package com.elrovik.face.analyse

import com.elrovik.face.data.mode.response.AttributeBean
import com.elrovik.face.data.mode.response.BeautyBean
import com.elrovik.face.data.mode.response.FaceBean
import com.elrovik.face.data.mode.response.GenderBean
import com.elrovik.face.ui.analyse.FaceScoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceScoreCapTest {
    private fun face(gender: String, male: Float, female: Float) =
        FaceBean(attributes = AttributeBean(GenderBean(gender), BeautyBean(male_score = male, female_score = female)))

    @Test
    fun scoresAbove85AreLoweredForTheFaceGenderAndScoresBelow60Raised() {
        // 85 itself is kept as it is.
        val atCap = FaceScoreUtils.limitMaxScores(face("Male", 85f, 85f)).attributes!!.beauty!!
        assertEquals(85f, atCap.male_score)

        val over = FaceScoreUtils.limitMaxScores(face("Male", 86f, 50f)).attributes!!.beauty!!
        // 86 lands in 76..81, well below the cap rather than at it, and the other gender's 50 is
        // left alone.
        assertTrue(over.male_score in 76f..81f)
        assertEquals(50f, over.female_score)

        // 59.9 rises to exactly 60, and a score already at 60 stays at 60.
        val floor = FaceScoreUtils.limitMinScores(face("Female", 60f, 59.9f)).attributes!!.beauty!!
        assertEquals(60f, floor.female_score)
        assertEquals(60f, floor.male_score)
    }
}
