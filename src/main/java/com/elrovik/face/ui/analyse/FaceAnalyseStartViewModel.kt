/*
 * Runs the face-analysis quiz and stores its results. A queue of step ids feeds stepFlow one step
 * at a time. The answers in choiceQ are folded into a looks type, and that type picks fixed
 * layouts, score ranges and ordered guide id lists. insertAnalyseResult fills in missing scores
 * from the ones it has, keeps them in resultScore and writes the database rows on the IO
 * dispatcher without waiting for them. setAnalysisResult, insertDressGuide and
 * insertHairstyleGuide each work the looks type out again from choiceQ, so the answers and the
 * image in choiceQ must be set before these run and stay unchanged between them.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.DressGuide
import com.elrovik.face.data.db.HairstyleGuide
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.db.SkinAnalysis
import com.elrovik.face.data.mode.response.FacePlusPlusBaseResult
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.ui.AnalysisResultScore
import com.elrovik.face.ui.ChoiceQ
import com.elrovik.face.ui.LookLayout
import com.elrovik.face.ui.LooksRanges
import com.elrovik.face.ui.ScoreSplit
import com.elrovik.face.utils.AesStringCodec
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SettingsFlags
import digest.FileMd5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedList
import kotlin.math.roundToInt

class FaceAnalyseStartViewModel : BaseFaceAnalyseViewModel() {

    companion object

    /** The quiz progress (0..100); every write also reaches progressFlow. */
    val progressFlow = MutableStateFlow(0)

    /**
     * Has no backing field: reads and writes go straight to progressFlow.value, so setting
     * progress is what collectors of progressFlow observe.
     */
    var progress: Int
        get() = progressFlow.value
        set(value) { progressFlow.value = value }

    /** Turns true once the face score has been stored by setAnalysisResult. */
    val faceFlow = MutableStateFlow(false)

    /** Set once the interstitial before the result has ended in any way. */
    var adHandled: Boolean = false

    /**
     * Holds the scores exactly as insertAnalyseResult stored them, after its fallbacks filled any
     * gaps. It is null until that method first runs and is replaced on every later run.
     */
    var resultScore: AnalysisResultScore? = null

    var guideReady: Boolean = false

    var faceDetected: Boolean = false

    var analysisDone: Boolean = false

    /**
     * Step ids still to be shown, head first. initSteps fills it, rewindToStart pushes onto its
     * head, and nextStep takes from it. Only nextStep's poll runs inside viewModelScope; the other
     * two touch the list on the caller's thread.
     */
    private val stepQueue = LinkedList<Int>()

    /**
     * The step now shown, starting at 0 before initSteps emits anything. Being a StateFlow, it
     * notifies collectors only when the new step differs from the current value.
     */
    val stepFlow = MutableStateFlow(0)

    /**
     * Quiz answers and the chosen image, built on first access. getLooksType and every insert
     * method read it.
     */
    val choiceQ: ChoiceQ by lazy { ChoiceQ() }

    /**
     * Emits the head of stepQueue, or nothing when the queue is empty, in which case stepFlow
     * keeps its last step. The poll runs inside the coroutine on viewModelScope's main dispatcher,
     * so a step is taken only when that coroutine runs.
     */
    fun nextStep() {
        viewModelScope.launch {
            stepQueue.poll()?.let {
                stepFlow.emit(it)
            }
        }
    }

    /**
     * Acts only when step 3 is next, which is after the opening steps (1 and 2, or 8) have been
     * taken. It pushes 8 in single-start mode, else 2 and then 1, onto the head, so the queue reads
     * 8, 3, … or 1, 2, 3, … and its first step is emitted at once.
     */
    fun rewindToStart() {
        if (stepQueue.peek() == 3) {
            if (SettingsFlags.useSingleStartStep) {
                stepQueue.offerFirst(8)
            } else {
                stepQueue.offerFirst(2)
                stepQueue.offerFirst(1)
            }
            nextStep()
        }
    }

    /**
     * Turns a looks type into three (type, value) pairs, each value drawn at random from an
     * inclusive range. For example, te = 3 gives types 7, 2 and 4, each with a value from 98..100.
     * Any te outside 0..11 falls back to the same pairs as 0. A new draw happens on every call,
     * and insertAnalyseResult calls it once per result.
     */
    fun makeScores(te: Int): LooksRanges {
        return when (te) {
            0 -> LooksRanges(1, (95..100).random(), 2, (50..70).random(), 3, (55..75).random())
            1 -> LooksRanges(2, (95..100).random(), 3, (90..98).random(), 4, (85..98).random())
            2 -> LooksRanges(5, (90..98).random(), 6, (95..100).random(), 1, (80..98).random())
            3 -> LooksRanges(7, (98..100).random(), 2, (98..100).random(), 4, (98..100).random())
            4 -> LooksRanges(7, (85..100).random(), 8, (70..80).random(), 9, (65..80).random())
            5 -> LooksRanges(1, (95..99).random(), 10, (95..99).random(), 11, (95..100).random())
            6 -> LooksRanges(3, (80..95).random(), 1, (80..90).random(), 12, (80..90).random())
            7 -> LooksRanges(11, (50..65).random(), 6, (60..75).random(), 4, (90..95).random())
            8 -> LooksRanges(12, (95..100).random(), 13, (95..99).random(), 1, (70..85).random())
            9 -> LooksRanges(1, (90..99).random(), 5, (90..99).random(), 10, (90..99).random())
            10 -> LooksRanges(14, (99..100).random(), 12, (99..100).random(), 3, (99..100).random())
            11 -> LooksRanges(2, (99..100).random(), 3, (99..100).random(), 7, (90..95).random())
            else -> LooksRanges(1, (95..100).random(), 2, (50..70).random(), 3, (55..75).random())
        }
    }

    /**
     * Returns the dress guide ids for one gender and looks type. The order is significant because
     * insertDressGuide stores each id's position as its index and scores it with
     * randomGuideScore(index).
     */
    fun getDressGuideIds(isMale: Boolean, level: Int): List<String> {
        //男性穿搜
        val result = ArrayList<String>()
        // Every male list holds the same 18 ids and differs only in order. Levels 4 and 5 share
        // one order, levels 8, 9 and 10 share another, and an unknown level gets the level 0
        // order.
        if (isMale) {
            when (level) {
                0 -> {
                    result.add("50054")
                    result.add("50011")
                    result.add("50050")
                    result.add("50069")
                    result.add("50071")
                    result.add("50052")
                    result.add("50062")
                    result.add("50016")
                    result.add("50010")
                    result.add("50015")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                1 -> {
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50052")
                    result.add("50062")
                    result.add("50016")
                    result.add("50015")
                    result.add("50010")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                2 -> {
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50062")
                    result.add("50016")
                    result.add("50015")
                    result.add("50010")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                3 -> {
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50015")
                    result.add("50010")
                    result.add("50016")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                4 -> {
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50015")
                    result.add("50016")
                    result.add("50010")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                5 -> {
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50015")
                    result.add("50016")
                    result.add("50010")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
                6 -> {
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50016")
                    result.add("50010")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")
                }
                7 -> {
                    result.add("50016")
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50010")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")
                }
                8 -> {
                    result.add("50010")
                    result.add("50016")
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")
                }
                9 -> {
                    result.add("50010")
                    result.add("50016")
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")
                }
                10 -> {
                    result.add("50010")
                    result.add("50016")
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50069")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")

                }
                11 -> {
                    result.add("50069")
                    result.add("50010")
                    result.add("50016")
                    result.add("50015")
                    result.add("50062")
                    result.add("50052")
                    result.add("50050")
                    result.add("50054")
                    result.add("50011")
                    result.add("50071")
                    result.add("50009")
                    result.add("50296")
                    result.add("50203")
                    result.add("50192")
                    result.add("50184")
                    result.add("50181")
                    result.add("50179")
                    result.add("50162")
                }
                else -> {
                    result.add("50054")
                    result.add("50011")
                    result.add("50050")
                    result.add("50069")
                    result.add("50071")
                    result.add("50052")
                    result.add("50062")
                    result.add("50016")
                    result.add("50010")
                    result.add("50015")
                    result.add("50009")
                    result.add("50162")
                    result.add("50179")
                    result.add("50181")
                    result.add("50184")
                    result.add("50192")
                    result.add("50203")
                    result.add("50296")
                }
            }
        } else {
            //女性穿搜
            when (level) {
                // Both female orders hold the same 7 ids; levels 7 to 11 only swap the first two.
                7, 8, 9, 10, 11 -> {
                    result.add("50021")
                    result.add("50020")
                    result.add("50018")
                    result.add("50019")
                    result.add("50277")
                    result.add("50279")
                    result.add("50282")
                }
                else -> {
                    result.add("50020")
                    result.add("50021")
                    result.add("50018")
                    result.add("50019")
                    result.add("50277")
                    result.add("50279")
                    result.add("50282")
                }
            }
        }
        return result
    }

    /**
     * Gives a guide score by list position, with the highest band at position 1. Position 0 draws
     * 88..95, 1 draws 95..100, 2 draws 81..88, 3 draws 75..80 and 4 draws 70..74. Every later
     * position, such as positions 5 to 17 of an 18-item male dress list, draws 70..88.
     */
    fun randomGuideScore(index: Int): Int {
        return when (index) {
            0 -> {
                (88..95).random()
            }

            1 -> {
                (95..100).random()
            }

            2 -> {
                (81..88).random()
            }

            3 -> {
                (75..80).random()
            }

            4 -> {
                (70..74).random()
            }

            else -> {
                (70..88).random()
            }
        }
    }

    /**
     * Returns the hairstyle guide ids for one gender and looks type, ordered so that list position
     * becomes the stored index and the score band. Male lists are 7 ids and female lists are 5;
     * every list of a gender holds the same ids in a different order.
     */
    fun getHairstyleGuideIds(isMale: Boolean, level: Int): List<String> {
        val result = ArrayList<String>()
        if (isMale) {
            when (level) {
                0 -> {
                    result.add("50024")
                    result.add("50027")
                    result.add("50028")
                    result.add("50029")
                    result.add("50030")
                    result.add("50025")
                    result.add("50026")
                }

                1 -> {
                    result.add("50024")
                    result.add("50028")
                    result.add("50029")
                    result.add("50030")
                    result.add("50027")
                    result.add("50025")
                    result.add("50026")
                }

                2 -> {
                    result.add("50028")
                    result.add("50025")
                    result.add("50029")
                    result.add("50030")
                    result.add("50027")
                    result.add("50024")
                    result.add("50026")
                }

                // Levels 3 and 4 share one order; an unknown male level uses the level 0 order.
                3, 4 -> {
                    result.add("50024")
                    result.add("50028")
                    result.add("50027")
                    result.add("50030")
                    result.add("50029")
                    result.add("50025")
                    result.add("50026")
                }

                5 -> {
                    result.add("50026")
                    result.add("50025")
                    result.add("50027")
                    result.add("50029")
                    result.add("50030")
                    result.add("50024")
                    result.add("50028")
                }

                6 -> {
                    result.add("50029")
                    result.add("50025")
                    result.add("50028")
                    result.add("50030")
                    result.add("50027")
                    result.add("50024")
                    result.add("50026")
                }

                7 -> {
                    result.add("50024")
                    result.add("50028")
                    result.add("50027")
                    result.add("50029")
                    result.add("50030")
                    result.add("50025")
                    result.add("50026")
                }

                8 -> {
                    result.add("50027")
                    result.add("50024")
                    result.add("50029")
                    result.add("50030")
                    result.add("50025")
                    result.add("50026")
                    result.add("50028")
                }

                9 -> {
                    result.add("50029")
                    result.add("50024")
                    result.add("50027")
                    result.add("50028")
                    result.add("50025")
                    result.add("50026")
                    result.add("50030")
                }

                10 -> {
                    result.add("50029")
                    result.add("50024")
                    result.add("50028")
                    result.add("50025")
                    result.add("50030")
                    result.add("50026")
                    result.add("50027")
                }

                11 -> {
                    result.add("50024")
                    result.add("50028")
                    result.add("50027")
                    result.add("50026")
                    result.add("50030")
                    result.add("50025")
                    result.add("50029")
                }

                else -> {
                    result.add("50024")
                    result.add("50027")
                    result.add("50028")
                    result.add("50029")
                    result.add("50030")
                    result.add("50025")
                    result.add("50026")
                }
            }
        } else {
            // Several female levels repeat another level's order: 1 and 9, 2 and 10, 3 and 11, and
            // 0 with 8 and with any unknown level.
            when (level) {
                0 -> {
                    result.add("50032")
                    result.add("50033")
                    result.add("50035")
                    result.add("50031")
                    result.add("50034")
                }

                1 -> {
                    result.add("50031")
                    result.add("50032")
                    result.add("50033")
                    result.add("50035")
                    result.add("50034")
                }

                2 -> {
                    result.add("50035")
                    result.add("50031")
                    result.add("50032")
                    result.add("50033")
                    result.add("50034")
                }

                3 -> {
                    result.add("50031")
                    result.add("50034")
                    result.add("50035")
                    result.add("50032")
                    result.add("50033")
                }

                4 -> {
                    result.add("50032")
                    result.add("50031")
                    result.add("50035")
                    result.add("50033")
                    result.add("50034")
                }

                5 -> {
                    result.add("50031")
                    result.add("50035")
                    result.add("50033")
                    result.add("50032")
                    result.add("50034")
                }

                6 -> {
                    result.add("50035")
                    result.add("50033")
                    result.add("50032")
                    result.add("50031")
                    result.add("50034")
                }

                7 -> {
                    result.add("50033")
                    result.add("50032")
                    result.add("50035")
                    result.add("50034")
                    result.add("50031")
                }

                8 -> {
                    result.add("50032")
                    result.add("50033")
                    result.add("50035")
                    result.add("50031")
                    result.add("50034")
                }

                9 -> {
                    result.add("50031")
                    result.add("50032")
                    result.add("50033")
                    result.add("50035")
                    result.add("50034")
                }

                10 -> {
                    result.add("50035")
                    result.add("50031")
                    result.add("50032")
                    result.add("50033")
                    result.add("50034")
                }

                11 -> {
                    result.add("50031")
                    result.add("50034")
                    result.add("50035")
                    result.add("50032")
                    result.add("50033")
                }

                else -> {
                    result.add("50032")
                    result.add("50033")
                    result.add("50035")
                    result.add("50031")
                    result.add("50034")
                }
            }
        }
        return result
    }

    /**
     * Packs the four answers into one number, with eye weighted 8, nose 4, lip 2 and face 1; a
     * null answer counts as 0. With answers of 0 or 1 the sum is a 4-bit code from 0 to 15. Larger
     * answers carry into higher bits, for example nose = 2 adds 8, the same as eye = 1.
     */
    fun getLooksType(): Int {
        val xpe = (choiceQ.eye ?: 0) shl 3
        val xpo = (choiceQ.nose ?: 0) shl 2
        val xpw = (choiceQ.lip ?: 0) shl 1
        val xpf = (choiceQ.face ?: 0)
        val strEye = xpe.toString(2)
        val strNose = xpo.toString(2)
        val strLip = xpw.toString(2)
        val strFace = xpf.toString(2)
        // The log shows each shifted term in binary, so eye = 1 prints as 1000.
        AppLog.logDebug(
            "FaceAnalyseStartFragment",
            "getLooksType eye=$strEye ; nose=$strNose ; lip=$strLip ; face=$strFace"
        )
        // Maps the code to a looks type from 0 to 11, and every one of those types is reachable.
        // Codes 3 and 14 share type 2, 5 and 12 share type 1, and 8 and 15 share type 9. Codes 0
        // and 11, and anything above 15, become type 0. For example, eye = 1 and lip = 1 give 8 +
        // 2 = 10, which is type 4.
        return when (xpe + xpo + xpw + xpf) {
            1 -> {
                // 0001
                6
            }

            2 -> {
                // 0010
                5
            }

            3, 14 -> {
                // 0011 1110
                2
            }

            4 -> {
                // 0100
                10
            }

            5, 12 -> {
                // 0101 1100
                1
            }

            6 -> {
                // 0110
                7
            }

            7 -> {
                // 0111
                8
            }

            8, 15 -> {
                // 1000 1111
                9
            }

            9 -> {
                // 1001
                3
            }

            10 -> {
                // 1010
                4
            }

            13 -> {
                // 1101
                11
            }

            else -> {
                0
            }
        }
    }

    /**
     * Gives the twelve layout numbers for a looks type. In every case the first, fourth, seventh
     * and tenth arguments equal te, and any te outside 0..11 gets the type 0 layout.
     * insertAnalyseResult reads the result as eye, nose, lip and face groups of three types.
     */
    fun getLookLayout(te: Int): LookLayout {
        return when (te) {
            0 -> {
                LookLayout(0, 9, 11, 0, 2, 6, 0, 2, 8, 0, 6, 9)
            }

            1 -> {
                LookLayout(1, 2, 10, 1, 8, 11, 1, 3, 6, 1, 0, 2)
            }

            2 -> {
                LookLayout(2, 5, 8, 2, 0, 3, 2, 0, 8, 2, 3, 1)
            }

            3 -> {
                LookLayout(3, 0, 9, 3, 2, 0, 3, 1, 6, 3, 1, 2)
            }

            4 -> {
                LookLayout(4, 7, 11, 4, 7, 10, 4, 7, 0, 4, 7, 10)
            }

            5 -> {
                LookLayout(5, 2, 6, 5, 2, 9, 5, 2, 8, 5, 4, 7)
            }

            6 -> {
                LookLayout(6, 8, 1, 6, 2, 0, 6, 1, 3, 6, 0, 1)
            }

            7 -> {
                LookLayout(7, 5, 2, 7, 4, 8, 7, 2, 4, 7, 5, 9)
            }

            8 -> {
                LookLayout(8, 6, 10, 8, 1, 10, 8, 9, 2, 8, 0, 3)
            }

            9 -> {
                LookLayout(9, 0, 7, 9, 2, 5, 9, 5, 7, 9, 5, 7)
            }

            10 -> {
                LookLayout(10, 8, 6, 10, 8, 1, 10, 1, 3, 10, 9, 7)
            }

            11 -> {
                LookLayout(11, 3, 4, 11, 1, 10, 11, 1, 3, 11, 1, 8)
            }

            else -> {
                LookLayout(0, 9, 11, 0, 2, 6, 0, 2, 8, 0, 6, 9)

            }
        }
    }

    /**
     * Splits 100 into three parts that always add up to exactly 100. s1 is drawn from 80..98, s2
     * is 70% of the remainder rounded, and s3 takes what is left. For example, s1 = 90 leaves 10,
     * giving s2 = 7 and s3 = 3. The remainder runs from 2 to 20, so s2 lies in 1..14 and s3 in
     * 1..6.
     */
    fun randomSplit(): ScoreSplit {
        val s1 = (80..98).random()
        val less = 100 - s1
        val s2 = (less * 0.7f).roundToInt()
        val s3 = less - s2
        return ScoreSplit(s1, s2, s3)
    }

    /**
     * Fills the queue only when it is empty, so a repeated call mid-quiz neither duplicates nor
     * resets the steps. Once every step has been taken, the next call starts the sequence over.
     */
    fun initSteps() {
        if (stepQueue.isEmpty()) {
            // Single-start mode opens with step 8 alone; otherwise steps 1 and 2 come first. Step
            // 3 then always follows, which is what rewindToStart checks for.
            if (SettingsFlags.useSingleStartStep) {
                stepQueue.offer(8)
            } else {
                stepQueue.offer(1)
                stepQueue.offer(2)
            }
            // The rest run 3, 4, 5, 6, 7 and finally 9. The nextStep call below emits the first
            // queued step straight away.
            stepQueue.offer(3)
            stepQueue.offer(4)
            stepQueue.offer(5)
            stepQueue.offer(6)
            stepQueue.offer(7)
            stepQueue.offer(9)
            nextStep()
        }
    }

    /**
     * Builds and stores one analysis record. Each missing score is derived from others that are
     * present, and the final set is kept in resultScore. An AnalyseResult row, and a SkinAnalysis
     * row when a skin result is given, are then written on the IO dispatcher. The method returns
     * before those writes finish. The looks type, layout, four splits and score ranges are all
     * fixed here once and go into the same row.
     */
    fun insertAnalyseResult(score: AnalysisResultScore?, facePlusPlusBaseResult: FacePlusPlusBaseResult?) {
        val type = getLooksType()
        val layout = getLookLayout(type)
        val eyeSplit = randomSplit()
        val noseSplit = randomSplit()
        val lipSplit = randomSplit()
        val faceSplit = randomSplit()
        val ranges = makeScores(type)
        // The female and male scores come only from score; the run blocks just yield null.
        val female = score?.femaleScore ?: run {
            null
        }
        val male = score?.maleScore ?: run {
            null
        }
        // The face score comes from score if it has one. Otherwise it is averaged from the female
        // and male scores, with a missing gender treated as 1. It is null when either of those
        // scores is missing.
        var total = score?.faceScore ?: run {
            if (female != null && male != null) {
                FaceScoreUtils.averageScore(female, male, choiceQ.gender ?: 1)
            } else {
                null
            }
        }
        // Without a given potential score, one is drawn from the face score, so it stays null
        // whenever the face score is null.
        var potentialScore = score?.potentialScore ?: run {
            if (total != null) {
                FaceScoreUtils.randomSkinScore(total)
            } else {
                null
            }
        }
        // Without a given skin score, one is computed from the skin analysis result, and it is
        // null when no result is passed in.
        var skinScore = score?.skinScore ?: run {
            if (facePlusPlusBaseResult != null) {
                FaceScoreUtils.computeSkinScore(facePlusPlusBaseResult)
            } else {
                null
            }
        }
        // The composite score is always recomputed from its parts.
        var composite = score?.compositeScore
        // Any missing part makes the composite null, even when score brought its own composite
        // value.
        composite = if (total != null && potentialScore != null && skinScore != null) {
            FaceScoreUtils.blendScore3(total, potentialScore, skinScore)
        } else {
            null
        }
        // The lead comes from score if present, otherwise it is drawn from the composite. It is
        // null when both are absent.
        val beauty = score?.lead ?: run {
            if (composite != null) {
                FaceScoreUtils.randomBeautyScore(composite)
            } else {
                null
            }
        }
        // This second lead, drawn from the skin score, is made even when score was given. It goes
        // only into the SkinAnalysis row.
        val skinScoreLead = skinScore?.let { FaceScoreUtils.randomBeautyScore(it) }
        // Set before any database work starts, so a caller can read resultScore as soon as this
        // method returns.
        resultScore = AnalysisResultScore(
            compositeScore = composite,
            lead = beauty,
            faceScore = total,
            potentialScore = potentialScore,
            skinScore = skinScore,
            femaleScore = female,
            maleScore = male
        )
        // The image path is the url if there is one, else the file's absolute path. If neither is
        // set, the !! throws a NullPointerException before anything is stored.
        val imgUrl = choiceQ.imgUrl ?: choiceQ.file!!.absolutePath
        val gender = choiceQ.gender ?: 1
        val eye = choiceQ.eye ?: 0
        val nose = choiceQ.nose ?: 0
        val lip = choiceQ.lip ?: 0
        val face = choiceQ.face ?: 0
        val now = System.currentTimeMillis()
        // The file hash links this row to its SkinAnalysis row. When the hash helper returns null,
        // the literal text "null" is stored instead.
        val md5 = FileMd5Util.getFileMd5(File(imgUrl))
            ?: "null"
        // The unnamed arguments fill AnalyseResult's parameters by position, so their order must
        // match that constructor exactly. The OSS fields start as 0 and empty text.
        val analyseResult = AnalyseResult(
            imgPath = imgUrl,
            ossInsertTime = 0,
            ossImgKey = "",
            "",
            gender = gender,
            eye = eye,
            nose = nose,
            lip = lip,
            face = face,
            insertTimeMill = now,
            looksType = type,
            layout.eyeType,
            eyeSplit.s1,
            layout.eyeType2,
            eyeSplit.s2,
            layout.eyeType3,
            eyeSplit.s3,
            layout.noseType,
            noseSplit.s1,
            layout.noseType2,
            noseSplit.s2,
            layout.noseType3,
            noseSplit.s3,
            layout.lipType,
            lipSplit.s1,
            layout.lipType2,
            lipSplit.s2,
            layout.lipType3,
            lipSplit.s3,
            layout.faceType,
            faceSplit.s1,
            layout.faceType2,
            faceSplit.s2,
            layout.faceType3,
            faceSplit.s3,
            ranges.type1,
            ranges.value1,
            ranges.type2,
            ranges.value2,
            ranges.type3,
            ranges.value3,
            compositeScore = composite,
            lead = beauty,
            faceScore = total,
            potentialScore = potentialScore,
            skinScore = skinScore,
            femaleScore = female,
            maleScore = male,
            fileMd = md5
        )
        // Fire-and-forget: this insert is neither awaited nor checked, and the skin insert below
        // runs in a separate coroutine with no ordering between them.
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertAnalyseResult(analyseResult)
        }
        // The SkinAnalysis row is written only when a skin result exists. It holds the same path
        // and hash, the skin, potential and skin-lead scores, and the raw result as encrypted
        // JSON.
        if (facePlusPlusBaseResult != null) {
            viewModelScope.launch(Dispatchers.IO) {
                QDatabase.instanceLazy.dao.insertSkinAnalysis(
                    SkinAnalysis(
                        choiceQ.imgUrl ?: choiceQ.file!!.absolutePath,
                        analyseResult.fileMd,
                        skinScore,
                        potentialScore,
                        skinScoreLead,
                        AesStringCodec.encryptToBytes(SignInRewardHelper.toJson2(facePlusPlusBaseResult)),
                        proJson = null
                    )
                )
            }
        }
    }

    /** Stores the result built from score and the skin result, then reports the face as done. */
    fun setAnalysisResult(score: AnalysisResultScore, facePlusPlusBaseResult: FacePlusPlusBaseResult?) {
        insertAnalyseResult(score, facePlusPlusBaseResult)
        // Set after insertAnalyseResult returns, so resultScore is ready when collectors see true,
        // though the database rows may still be pending.
        faceFlow.value = true
    }

    fun insertDressGuide() {
        // A null gender is not 0, so it selects the female lists, even though insertAnalyseResult
        // stores a null gender as 1. Each row carries the image path, the guide id, its list
        // position and a score drawn for that position.
        val dressGuideList = ArrayList<DressGuide>()
        // Gender 0 (male, as the quiz sets it) selects the male lists.
        getDressGuideIds(choiceQ.gender == 0, getLooksType()).forEachIndexed { index, id ->
            dressGuideList.add(
                DressGuide(
                    choiceQ.imgUrl ?: choiceQ.file!!.absolutePath,
                    id,
                    "",
                    index,
                    0,
                    randomGuideScore(index),
                    -1L
                )
            )
        }
        // The list is built on the calling thread and written in one batch on the IO dispatcher,
        // without waiting for the write.
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertDressGuides(dressGuideList)
        }
    }

    /**
     * Same pattern as insertDressGuide but for hairstyles: one row per id, 7 for male and 5 for
     * female, indexed and scored by position.
     */
    fun insertHairstyleGuide() {
        val hairstyleGuideList = ArrayList<HairstyleGuide>()
        // The gender and looks type are read again from choiceQ here, so these rows match the
        // stored analysis only if the answers have not changed in between.
        getHairstyleGuideIds(choiceQ.gender == 0, getLooksType())
            .forEachIndexed { index, id ->
                hairstyleGuideList.add(
                    HairstyleGuide(
                        choiceQ.imgUrl ?: choiceQ.file!!.absolutePath,
                        id,
                        "",
                        index,
                        0,
                        randomGuideScore(index),
                        -1L
                    )
                )
            }
        // Written as one batch on the IO dispatcher; the method returns before the insert
        // completes.
        viewModelScope.launch(Dispatchers.IO) {
            QDatabase.instanceLazy.dao.insertHairstyleGuides(hairstyleGuideList)
        }
    }

}
