/*
 * Runs a step-by-step face tutorial: it builds an ordered list of step codes, tracks the position
 * in it, and publishes the current step code through a shared flow for the UI to collect.
 * getQuestion must run first; it restores a saved index and step list from shared preferences,
 * otherwise fetches a module tree and sorts the matching module's child names, and falls back to a
 * fixed list if that fails. next and back move the index, emit the new step, send analytics events
 * and store a resumable index. stepList and currentIndex are shared state read and changed by all
 * of these.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.ui.ChoiceQ
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.gson.Gson
import config.DeviceInfo
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class QFaceFragmentViewModel : ViewModel() {

    /**
     * Created with the default settings, so there is no replay and collectors only receive steps
     * emitted after they subscribe.
     */
    val stepF by lazy { MutableSharedFlow<String>() }
    private val looksStep = "looks"
    private val looks2Step = "looks2"
    val stepA1 = "A1"
    val stepA2 = "A2"
    val stepA3 = "A3"
    val stepA4 = "A4"
    val stepA5 = "A5"
    val stepB1 = "B1"
    val stepB2 = "B2"
    val stepB3 = "B3"
    val stepB4 = "B4"
    val stepC1 = "C1"
    val stepC2 = "C2"
    val stepC3 = "C3"
    val stepC4 = "C4"
    val stepC5 = "C5"
    val stepD1 = "D1"
    val stepD2 = "D2"
    val cameraStep = "CAMERA"
    /**
     * Minus one means the position has not been restored yet, and getQuestion replaces it before
     * any step is emitted.
     */
    var currentIndex = -1
    val choiceQ by lazy { ChoiceQ() }
    /**
     * Read once, on first access; the value "7" selects the looks2 module and the alternate
     * fallback list.
     */
    val type by lazy {
        SharedPrefsUtil.getStringWithDefault("SHOW_FACE_OR_CAMERA", "1")
    }
    private val stepList by lazy { mutableListOf<String>() }
    /**
     * Returns null for any index outside the list instead of throwing.
     */
    fun getStepAt(index: Int): String? = if (index < 0 || index > stepList.lastIndex) null else stepList[index]
    fun isAtFirstIndex(): Boolean = currentIndex == 0
    var file: File? = null
    /**
     * When set, the next call to next reports stepD1 instead of the current step and then clears
     * the flag.
     */
    var restartPending = false
    private var restartReported = false

    fun getQuestion(completeListener: () -> Unit) {
        viewModelScope.launch {
            if (currentIndex == -1) {
                // A stored value of minus one means nothing was saved, so the tutorial starts at
                // the first step.
                currentIndex = SharedPrefsUtil.getInt2("LONG_TUTORIAL_FACE_INDEX", -1)
                if (currentIndex == -1) {
                    currentIndex = 0
                }
            }
            val faceToFind = (if (type == "7") looks2Step else looksStep)
            if (stepList.isEmpty()) {

                // If the cached JSON fails to parse, steps is null, the list stays empty and the
                // network path runs instead.
                val json = SharedPrefsUtil.getString2("LONG_TUTORIAL_FACE_STEPS")
                if (json != null) {
                    val steps = try {
                        Gson().fromJson(json, Array<String>::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (steps != null) {
                        stepList.addAll(steps.toList())
                        // "A0" is always dropped; if nothing is left, a single camera step keeps
                        // the list non-empty so emitStep can index it.
                        stepList.remove("A0")
                        if (stepList.isEmpty())
                            stepList.add(cameraStep)
                    }
                }
            }
            // A restored list skips the network request entirely.
            if (!stepList.isNullOrEmpty()) {
                completeListener.invoke()
                emitStep()
                return@launch
            }
            try {
                Repository
                    .getModuleTree(ParamGetModuleTree(DeviceIntegrated.create(), 30, "1719989670441"))
                    .flowOn(Dispatchers.IO)
                    .collect { ret ->
                        val questionSet = mutableSetOf<String>()
                        // Only the children of the module named faceToFind are collected, and the
                        // set removes duplicate names.
                        ret.child_list?.forEach { child ->
                            if (child.module_name == faceToFind) {
                                child.child_list?.forEach {
                                    questionSet.add(it.module_name)
                                }
                            }
                        }
                        // Guards against a second emission from the flow rebuilding the list,
                        // although the listener and emitStep still run for every emission.
                        if (stepList.isEmpty()) {
                            // Order by the letter prefix first, then by the numeric suffix
                            stepList.addAll(
                                questionSet
                                    .toList()
                                    .sortedWith(
                                        compareBy(
                                            {
                                                // The first key is the run of leading letters, for
                                                // example "B12" gives "B"; a name made only of
                                                // letters uses the whole name.
                                                for (index in it.indices) {
                                                    if (!it[index].isLetter()) {
                                                        return@compareBy it.substring(0, index)
                                                    }
                                                }
                                                return@compareBy it
                                            },
                                            {
                                                for (index in it.indices) {
                                                    if (!it[index].isLetter()) {
                                                        // The second key parses the rest as a number, so
                                                        // "A2" (2) sorts before "A10" (10); a suffix that is
                                                        // not a number, or no suffix, sorts last within its
                                                        // prefix.
                                                        return@compareBy it.substring(index).toIntOrNull() ?: Int.MAX_VALUE
                                                    }
                                                }
                                                return@compareBy Int.MAX_VALUE
                                            }
                                        )
                                    )
                            )
                            stepList.remove("A0")
                            if (stepList.isEmpty()) {
                                stepList.add(cameraStep)
                            }
                            // Caching the sorted list lets the next launch take the restore path
                            // above.
                            SharedPrefsUtil.putString2("LONG_TUTORIAL_FACE_STEPS", SignInRewardHelper.toJson2(stepList))
                        }

                        completeListener.invoke()
                        emitStep()
                    }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the ViewModel scope is not treated
                // as a failed request.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // Only fills the list when it is still empty, so a partly built list from an
                // earlier emission is kept.
                populateSteps()
                completeListener.invoke()
                emitStep()
            }
        }
    }

    private fun populateSteps() {
        if (stepList.isEmpty()) {
            // The type "7" list leaves out B1 and B2 and adds D1 and D2; neither list includes C3.
            if (type == "7") {
                stepList.add(stepA1)
                stepList.add(stepA2)
                stepList.add(stepA3)
                stepList.add(stepA4)
                stepList.add(stepA5)
                stepList.add(stepB3)
                stepList.add(stepB4)
                stepList.add(stepC1)
                stepList.add(stepC2)
                stepList.add(stepC4)
                stepList.add(stepC5)
                stepList.add(stepD1)
                stepList.add(stepD2)
            } else {
                stepList.add(stepA1)
                stepList.add(stepA2)
                stepList.add(stepA3)
                stepList.add(stepA4)
                stepList.add(stepA5)
                stepList.add(stepB1)
                stepList.add(stepB2)
                stepList.add(stepB3)
                stepList.add(stepB4)
                stepList.add(stepC1)
                stepList.add(stepC2)
                stepList.add(stepC4)
                stepList.add(stepC5)
            }
            SharedPrefsUtil.putString2("LONG_TUTORIAL_FACE_STEPS", SignInRewardHelper.toJson2(stepList))
        }
    }

    fun hasStepC5(): Boolean = stepList.contains(stepC5)

    private fun emitStep() {
        viewModelScope.launch {
            // Clamps a restored index that is beyond a shorter list, for example a saved 12 with
            // five steps becomes 4.
            if (currentIndex > stepList.lastIndex) {
                currentIndex = stepList.lastIndex
            }
            val stepCode = stepList[currentIndex]
            // Runs before the emit, so a restart is reported for the first step shown after
            // restoring.
            reportRestart(stepCode)
            AppLog.logDebug("QFaceFragmentViewModel", "emitStep currentIndex=$currentIndex ; step=$stepCode")
            AppLog.logDebug("QFaceFragmentViewModel", stepList.toString())
            stepF.emit(stepCode)
        }
    }

    private fun reportBack(currentStep: String) {
        // position is "1" when the device type is "3" and "0" otherwise; the same rule is used by
        // the other two report methods.
        StatisticReporter.reportAbTest(
            StatisticParams(
                entrance = currentStep,
                operationCode = "long_page_back",
                position = if (DeviceInfo.getDeviceType() == "3")
                    "1" else "0",
                tab = "1",
            )
        )
    }

    private fun reportNext(toNextStep: String){
        StatisticReporter.reportAbTest(
            StatisticParams(
                entrance = toNextStep,
                operationCode = "long_page_next",
                position = if (DeviceInfo.getDeviceType() == "3")
                    "1" else
                    "0",
                tab = "1",
            )
        )
    }

    private fun reportRestart(toNextStep: String){
        if (!restartReported) {
            // A restart is reported only when a saved index exists, but the flag is set either
            // way, so only the first emitted step is ever checked.
            if (SharedPrefsUtil.getInt2("LONG_TUTORIAL_FACE_INDEX", -1) != -1) {
                StatisticReporter.reportAbTest(
                    StatisticParams(
                        entrance = toNextStep,
                        operationCode = "long_page_restart",
                        position = if (DeviceInfo.getDeviceType() == "3")
                            "1" else
                            "0",
                        tab = "1",
                    )
                )
            }
            restartReported = true
        }
    }

    fun next(lastIndexListener: () -> Unit) {
        // Requires getQuestion to have filled the list, because the report below indexes stepList
        // directly.
        if (restartPending) {
            restartPending = false
            reportNext(stepD1)
        } else {
            reportNext(stepList[currentIndex])
        }
        // At the last step the index stays put and the caller is notified; otherwise the index
        // advances and the new step is emitted.
        if (currentIndex == stepList.lastIndex) {
            lastIndexListener.invoke()
        } else {
            currentIndex++
            emitStep()
        }
        // Runs in both branches, so even finishing the last step stores a resumable position.
        saveIndex()
    }

    fun back(firstIndexListener: () -> Unit) {
        reportBack(stepList[currentIndex])
        // At the first step the caller is notified and the index stays at zero.
        if (currentIndex == 0) {
            firstIndexListener.invoke()
        } else {
            currentIndex--
            emitStep()
        }
        saveIndex()
    }

    // Stores the nearest step at or before the current one that can be resumed from
    private fun saveIndex() {
        // Example: with A1, A2, A3, A4, A5, B1, B2, B3 and currentIndex 7, it checks B3, then B2,
        // then B1 and saves 5.
        for (index in currentIndex downTo 0) {
            // With an empty list nothing is saved, even index zero.
            if (stepList.isEmpty()) return
            if (index == 0) {
                SharedPrefsUtil.putInt2("LONG_TUTORIAL_FACE_INDEX", index)
                return
            }
            // Skips indexes past the end of the list without saving, so the loop continues
            // downward to a valid step.
            if (stepList.lastIndex >= index) {
                when (stepList[index]) {
                    stepA1, stepA2, stepA3, stepA4, stepA5, stepB1, stepD1 -> {
                        SharedPrefsUtil.putInt2("LONG_TUTORIAL_FACE_INDEX", index)
                        return
                    }
                }
            }
        }
    }

    var isTutorialFinished = false
}
