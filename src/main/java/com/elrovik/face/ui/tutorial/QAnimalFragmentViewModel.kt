/*
 * Drives a step-by-step tutorial by keeping an ordered list of step codes and a cursor into it,
 * and pushes the current code to the UI through stepF. getQuestion must run first: it restores the
 * cursor and list from preferences, otherwise builds the list from the remote module tree or a
 * built-in default. moveNext and movePrevious then shift the cursor, report analytics and save a
 * resume index. checkAdoptPet is separate from this flow and adopts a pet from the bits in
 * adoptFlags.
 */
package com.elrovik.face.ui.tutorial

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.StatisticParams
import analytics.StatisticReporter
import com.elrovik.face.data.mode.param.DeviceIntegrated
import com.elrovik.face.data.mode.param.ParamGetModuleTree
import com.elrovik.face.data.pet.PetApi
import com.elrovik.face.data.pet.SignInRewardHelper
import com.elrovik.face.data.repo.Repository
import com.elrovik.face.utils.AppLog
import com.elrovik.face.utils.SharedPrefsUtil
import com.google.gson.Gson
import config.DeviceInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class QAnimalFragmentViewModel : ViewModel() {

    companion object {
        const val ANIMAL_STEP_A0 = "A0"
        const val ANIMAL_STEP_A1 = "A1"
        const val ANIMAL_STEP_A2 = "A2"
        const val ANIMAL_STEP_A3 = "A3"
        const val ANIMAL_STEP_A4 = "A4"
        const val ANIMAL_STEP_A5 = "A5"
        const val ANIMAL_STEP_A6 = "A6"
        const val ANIMAL_STEP_A7 = "A7"
        const val ANIMAL_STEP_B0 = "B0"
        const val ANIMAL_STEP_B1 = "B1"
        const val ANIMAL_STEP_B2 = "B2"
        const val ANIMAL_STEP_B3 = "B3"
        const val ANIMAL_STEP_B4 = "B4"
        const val ANIMAL_STEP_C1 = "C1"
        const val ANIMAL_STEP_C2 = "C2"
        const val ANIMAL_STEP_C3 = "C3"
        const val ANIMAL_STEP_C4 = "C4"
        const val ANIMAL_STEP_C5 = "C5"
        const val ANIMAL_STEP_D1 = "D1"
        const val ANIMAL_STEP_D2 = "D2"
    }
    /**
     * -1 is a sentinel meaning the cursor has not yet been restored; getQuestion replaces it with
     * the stored index or 0.
     */
    var progress = 0
    var isFirstShown = false
    private var restartLogged = false

    var savedIndex = 0

    var imageUri: Uri? = null
    var imagePath: String? = null

    var selectedIndex = 0

    val version = 1
    val stepA0 = ANIMAL_STEP_A0
    val stepA1 = ANIMAL_STEP_A1
    val stepA2 = ANIMAL_STEP_A2
    val stepA3 = ANIMAL_STEP_A3
    val stepA4 = ANIMAL_STEP_A4
    val stepA5 = ANIMAL_STEP_A5
    val stepA6 = ANIMAL_STEP_A6
    val stepA7 = ANIMAL_STEP_A7
    val stepB0 = ANIMAL_STEP_B0
    val stepB1 = ANIMAL_STEP_B1
    val stepB2 = ANIMAL_STEP_B2
    val stepB3 = ANIMAL_STEP_B3
    val stepB4 = ANIMAL_STEP_B4
    val stepC1 = ANIMAL_STEP_C1
    val stepC2 = ANIMAL_STEP_C2
    val stepC3 = ANIMAL_STEP_C3
    val stepC4 = ANIMAL_STEP_C4
    val stepC5 = ANIMAL_STEP_C5
    val stepD1 = ANIMAL_STEP_D1
    val stepD2 = ANIMAL_STEP_D2

    /**
     * Default 32 has only the 0x20 bit set, so checkAdoptPet adopts with argument 2 unless the
     * flags are changed first.
     */
    var adoptFlags = 32
    var isFlagC1 = true
    var isFlagC2 = true
    var isFlagC3 = true
    var isFlagC4 = true
    var isFlagC5 = true
    var isFlagC6 = true

    /**
     * A SharedFlow with no replay and no buffer: emit suspends until every current collector has
     * received the value, and a value emitted while nobody collects is dropped.
     */
    val stepF by lazy { MutableSharedFlow<String>() }

    var currentIndex = -1
    /**
     * Holds the step codes in display order; every index-based method reads it, and it stays empty
     * until getQuestion fills it.
     */
    private val stepList by lazy { mutableListOf<String>() }

    /**
     * Read once per ViewModel; it picks which first-level node of the remote tree supplies the
     * steps and which default list addDefaultSteps uses.
     */
    private val moduleName by lazy { SharedPrefsUtil.getStringWithDefault("LONG_TUTORIAL_QUESTION", "animal") }

    val isAtStart get() = (currentIndex == 0)
    fun getQuestion(emptyListener:()->Unit ,completeListener:()->Unit) {
        viewModelScope.launch {
            // Only restore on the first call, so a later call keeps the position reached in this
            // session.
            if (currentIndex == -1) {
                var tempIndex = SharedPrefsUtil.getInt2("LONG_TUTORIAL_ANIMAL_INDEX", -1)
                if (tempIndex == -1) {
                    tempIndex = 0
                }
                currentIndex = tempIndex
            }
            // A list saved by an earlier session takes priority over the remote tree, which keeps
            // the step order stable across launches.
            if (stepList.isEmpty()) {
                SharedPrefsUtil.getString2("LONG_TUTORIAL_ANIMAL_STEPS")?.also {
                    var temp: Array<String>? = null
                    try {
                        // A malformed JSON string is caught here and leaves temp null, so the code
                        // falls through to the remote fetch.
                        temp = Gson().fromJson<Array<String>>(it, Array<String>::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (temp != null) {
                        stepList.addAll(temp.toList())
                        AppLog.logDebug("QAnimalFragmentViewModel", "getQuestion storeList = $stepList")
                    }
                }
            }
            if (stepList.isNotEmpty()) {
                // completeListener always runs before the first step is emitted.
                completeListener()
                emitStep()
            } else {
                try {
                    // Steps are the second-level module names under the first-level child whose
                    // module_name equals moduleName; the set removes duplicate names.
                    val flow = Repository.getModuleTree(
                        ParamGetModuleTree(
                            DeviceIntegrated.create(),
                            30,
                            "1719989670441"
                        )
                    )
                    flow.flowOn(Dispatchers.IO)
                        .collect {
                            val list = mutableSetOf<String>()
                            it.child_list?.forEach { first ->
                                if (first.module_name == moduleName) {
                                    first.child_list?.forEach { second ->
                                        list.add(second.module_name)
                                    }
                                }
                            }
                            AppLog.logDebug("QAnimalFragmentViewModel", "getQuestion remoteList = $list")
                            // Sort example: {"B1","A10","A2","C"} becomes A2, A10, B1, C, because
                            // prefixes sort first and then the numeric tails 2 before 10; "C" has
                            // no number, so its key falls back to Int.MAX_VALUE.
                            if (stepList.isEmpty() && list.isNotEmpty()) {
                                // 先按字母前缀排序，再按其后的数字排序
                                val sortedList = list.toList().sortedWith(
                                    compareBy(
                                        { it.takeWhile { c -> c.isLetter() } },
                                        { it.dropWhile { c -> c.isLetter() }.toIntOrNull() ?: Int.MAX_VALUE }
                                    )
                                )
                                stepList.addAll(sortedList)
                                SharedPrefsUtil.putString2(
                                    "LONG_TUTORIAL_ANIMAL_STEPS",
                                    SignInRewardHelper.toJson2(stepList)
                                )
                            }
                            completeListener()
                            // Only this path passes emptyListener; it fires when the remote tree
                            // gives no steps and emitStep finds the list still empty.
                            emitStep(emptyListener)
                        }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                    // instead of loading default steps.
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any other failure, such as a network error, falls back to the built-in list
                    // so the tutorial can still run.
                    addDefaultSteps()
                    completeListener()
                    emitStep()
                }
            }
        }
    }

    fun getStepAt(index: Int): String? {
        // Returns null for any index outside 0..lastIndex, including on an empty list.
        if (index < 0 || index > stepList.lastIndex) {
            return null
        }
        return stepList[index]
    }

    fun containsStepC5(): Boolean {
        return stepList.contains(ANIMAL_STEP_C5)
    }

    private fun logPageBack(step: String) {
        // position is "1" only when the device type is "3"; otherwise it is "0". tab is fixed at
        // "2", and the same fields are used by the other page events.
        StatisticReporter.reportAbTest(
            StatisticParams(
                entrance = step,
                operationCode = "long_page_back",
                position = if (DeviceInfo.getDeviceType() == "3") "1" else "0",
                tab = "2"
            )
        )
    }

    private fun logPageNext(step: String) {
        StatisticReporter.reportAbTest(
            StatisticParams(
                entrance = step,
                operationCode = "long_page_next",
                position = if (DeviceInfo.getDeviceType() == "3") "1" else "0",
                tab = "2"
            )
        )
    }

    private fun logPageShow(step: String) {
        // The restart event is sent at most once per ViewModel, and only when a resume index was
        // stored earlier, meaning the user is returning to a tutorial.
        if (!restartLogged) {
            if (SharedPrefsUtil.getInt2("LONG_TUTORIAL_ANIMAL_INDEX", -1) != -1) {
                    StatisticReporter.reportAbTest(
                        StatisticParams(
                            entrance = step,
                            operationCode = "long_page_restart",
                            position = if (DeviceInfo.getDeviceType() == "3") "1" else "0",
                            tab = "2"
                        )
                    )
                }
            restartLogged = true
        }

        StatisticReporter.reportAbTest(
            StatisticParams(
                entrance = step,
                operationCode = "long_page_show",
                position = if (DeviceInfo.getDeviceType() == "3") "1" else "0",
                tab = "2"
            )
        )
    }

    /**
     * offset skips extra steps before the normal one-step advance. Example: currentIndex 2, offset
     * 3, lastIndex 9 gives 5, then 6. If the offset reaches lastIndex or beyond, the cursor stays
     * there, lastIndexListener runs and no step is emitted.
     */
    fun moveNext(offset:Int?,lastIndexListener: () -> Unit) {
        // Expects getQuestion to have loaded steps, since it indexes stepList directly with
        // currentIndex.
        logPageNext(stepList[currentIndex])

        //最后一个step，不进行跳转
        var isAtLast = false
        // Already on the last step: notify the caller and keep the cursor where it is.
        if (currentIndex >= stepList.lastIndex) {
            isAtLast = true
            lastIndexListener()
        } else {
            if (offset != null) {
                currentIndex += offset
            }
            if (currentIndex >= stepList.lastIndex) {
                lastIndexListener()
                isAtLast = true
            }
        }

        if (!isAtLast) {
            ++currentIndex
            emitStep()
        }
        // Runs after each move, including at the ends, so the stored resume point follows the
        // cursor.
        saveResumeIndex()
    }

    fun movePrevious(firstIndexListener:()->Unit) {
        logPageBack(stepList[currentIndex])

        // At the first step nothing moves; the caller decides what going back means.
        if (currentIndex == 0) {
            firstIndexListener()
        } else {
            --currentIndex
            emitStep()
        }

        saveResumeIndex()
    }

    private fun saveResumeIndex() {
        //从当前位置往前找到最近的可恢复步骤，存储其index
            var temp = currentIndex
            // Walks back from the cursor to the nearest resumable step and stores that index.
            // Example: the default non-animal2 list with the cursor on C1 (index 12) checks 12,
            // 11, 10 and 9, then stores 8 (B1). On an empty list nothing is stored.
            while (temp >= 0 && stepList.isNotEmpty()) {
                //只有=0的时候才需要强制存储
                if (temp == 0) {
                    SharedPrefsUtil.putInt2("LONG_TUTORIAL_ANIMAL_INDEX", temp)
                    break
                }
                // Skips indices past the end, which moveNext can leave behind after a large
                // offset.
                if (stepList.lastIndex >= temp) {
                    when (stepList[temp]) {
                        ANIMAL_STEP_A1,
                        ANIMAL_STEP_A2,
                        ANIMAL_STEP_A3,
                        ANIMAL_STEP_A5,
                        ANIMAL_STEP_A6,
                        ANIMAL_STEP_A7,
                        ANIMAL_STEP_B0,
                        ANIMAL_STEP_B1,
                        -> {
                            SharedPrefsUtil.putInt2("LONG_TUTORIAL_ANIMAL_INDEX", temp)
                            break
                        }
                    }
                }
                --temp
            }
    }

    private fun addDefaultSteps() {
        // Does nothing if steps were already loaded. Both lists hold 16 codes and neither holds A0
        // or C3. "animal2" drops B1 and B2 and adds D1 and D2.
        if (stepList.isEmpty()) {
            if (moduleName == "animal2") {
                stepList.add(ANIMAL_STEP_A1)
                stepList.add(ANIMAL_STEP_A2)
                stepList.add(ANIMAL_STEP_A3)
                stepList.add(ANIMAL_STEP_A4)
                stepList.add(ANIMAL_STEP_A5)
                stepList.add(ANIMAL_STEP_A6)
                stepList.add(ANIMAL_STEP_A7)
                stepList.add(ANIMAL_STEP_B0)
                stepList.add(ANIMAL_STEP_B3)
                stepList.add(ANIMAL_STEP_B4)
                stepList.add(ANIMAL_STEP_C1)
                stepList.add(ANIMAL_STEP_C2)
                stepList.add(ANIMAL_STEP_C4)
                stepList.add(ANIMAL_STEP_C5)
                stepList.add(ANIMAL_STEP_D1)
                stepList.add(ANIMAL_STEP_D2)
                // The default list is saved like a remote one, so later launches reuse it without
                // fetching.
                SharedPrefsUtil.putString2("LONG_TUTORIAL_ANIMAL_STEPS", SignInRewardHelper.toJson2(stepList))
            } else {
                stepList.add(ANIMAL_STEP_A1)
                stepList.add(ANIMAL_STEP_A2)
                stepList.add(ANIMAL_STEP_A3)
                stepList.add(ANIMAL_STEP_A4)
                stepList.add(ANIMAL_STEP_A5)
                stepList.add(ANIMAL_STEP_A6)
                stepList.add(ANIMAL_STEP_A7)
                stepList.add(ANIMAL_STEP_B0)
                stepList.add(ANIMAL_STEP_B1)
                stepList.add(ANIMAL_STEP_B2)
                stepList.add(ANIMAL_STEP_B3)
                stepList.add(ANIMAL_STEP_B4)
                stepList.add(ANIMAL_STEP_C1)
                stepList.add(ANIMAL_STEP_C2)
                stepList.add(ANIMAL_STEP_C4)
                stepList.add(ANIMAL_STEP_C5)
                SharedPrefsUtil.putString2("LONG_TUTORIAL_ANIMAL_STEPS", SignInRewardHelper.toJson2(stepList))
            }
            AppLog.logDebug("QAnimalFragmentViewModel","addDefault localList = $stepList")
        }
    }

    /**
     * 根据 adoptFlags 的猫(0x20)、狗(0x10)标记领养对应的宠物
     */
    fun checkAdoptPet() {
        // Example: flags 48 (0x30) give catBit 32 and dogBit 16, so one of the two is chosen at
        // random; flags 0 adopt nothing.
        val catBit = adoptFlags.and(32)
        val dogBit = adoptFlags.and(16)
        AppLog.logDebug("QAnimalFragmentViewModel","checkAdoptPet catBit=$catBit ; dogBit=$dogBit")
        if (catBit!=0 && dogBit!=0) {
            //两者都有时随机领养其中一个
            val isAddCat = (0..1).random() == 0
            if (isAddCat) {
                // Each adoption runs in its own IO coroutine and its result is not read here.
                viewModelScope.launch (Dispatchers.IO){
                    PetApi.adopt(2)
                }
            } else {
                viewModelScope.launch (Dispatchers.IO){
                    PetApi.adopt(3)
                }
            }
        } else {
            if (catBit!=0) {
                viewModelScope.launch (Dispatchers.IO){
                    PetApi.adopt(2)
                }
            }
            if (dogBit!=0) {
                viewModelScope.launch (Dispatchers.IO){
                    PetApi.adopt(3)
                }
            }
        }
    }

    private fun emitStep(listener: (() -> Unit)?=null) {
        // With no steps the cursor is left untouched and nothing is emitted.
        if (stepList.isEmpty()) {
            listener?.invoke()
            AppLog.logDebug("QAnimalFragmentViewModel","emitStep emptyList")
            return
        }

        viewModelScope.launch {
            // The cursor is clamped into range. Example: a stored index of 20 against a 16-step
            // list becomes 15.
            if (currentIndex < 0) {
                currentIndex = 0
            } else if (currentIndex > stepList.lastIndex) {
                currentIndex = stepList.lastIndex
            }
            val temp = stepList[currentIndex]
            logPageShow(temp)
            AppLog.logDebug("QAnimalFragmentViewModel","emitStep currentIndex=$currentIndex ; step=${temp}")
            // Logging and emission happen in the coroutine, so the show event matches the value
            // sent to collectors.
            stepF.emit(temp)
        }
    }
}
