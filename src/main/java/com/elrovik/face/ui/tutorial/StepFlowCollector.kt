/*
 * Routes each value from a step flow to one QAnimalFragment UI method by comparing it with the
 * step names returned by the fragment's view model. emit casts the value to String and hands it to
 * handleStep, which logs it and runs the handler of the first matching name. A value that matches
 * no name is only logged. Since emit awaits handleStep, the flow's next value is not handled until
 * the current handler returns.
 */
package com.elrovik.face.ui.tutorial

import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the steps emitted by the step flow and runs the matching UI transition of the
 * QAnimalFragment.
 */
class StepFlowCollector<T>(private val fragment: QAnimalFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is checked at runtime, so a null or non-String value makes emit throw instead
        // of being ignored.
        handleStep(value as String)
    }

    // For each emitted step, do the matching visual transition in the UI of the QAnimalFragment.
    private suspend fun handleStep(step: String) {
        AppLog.d("QAnimalFragment", "stepF.collect = $step")
        // Branch conditions are evaluated top to bottom, calling each view model step method until
        // one equals the step; if two methods returned the same name, only the earlier branch
        // would run.
        when (step) {
            fragment.viewModel.prepareImageStep() -> {
                fragment.showPrepareImage()
            }
            fragment.viewModel.choiceCStep() -> {
                fragment.refreshChoiceC()
            }
            fragment.viewModel.choiceDStep() -> {
                fragment.refreshChoiceD()
            }
            fragment.viewModel.choiceEStep() -> {
                fragment.showChoiceE()
            }
            fragment.viewModel.choiceFStep() -> {
                fragment.showChoiceF()
            }
            fragment.viewModel.progressStep() -> {
                fragment.showProgress()
            }
            fragment.viewModel.choiceOStep() -> {
                fragment.showChoiceO()
            }
            fragment.viewModel.initialAnimationStep() -> {
                fragment.startInitialAnimation()
            }
            fragment.viewModel.stopInitialAnimationStep() -> {
                fragment.stopInitialAnimation()
            }
            fragment.viewModel.translationToRightStep() -> {
                fragment.translateToRight()
            }
            fragment.viewModel.question1Step() -> {
                fragment.showQuestion1()
            }
            fragment.viewModel.question2Step() -> {
                fragment.showQuestion2()
            }
            fragment.viewModel.question3Step() -> {
                fragment.showQuestion3()
            }
            fragment.viewModel.question4Step() -> {
                fragment.showQuestion4()
            }
            fragment.viewModel.question5Step() -> {
                fragment.showQuestion5()
            }
            fragment.viewModel.question6Step() -> {
                fragment.showQuestion6()
            }
            fragment.viewModel.question7Step() -> {
                fragment.showQuestion7()
            }
            fragment.viewModel.question8Step() -> {
                fragment.showQuestion8()
            }
            fragment.viewModel.question9Step() -> {
                fragment.showQuestion9()
            }
            // This step runs the same handler as question1Step, so both leave the UI in the
            // question 1 state.
            fragment.viewModel.progressBackStep() -> {
                fragment.showQuestion1()
            }
        }
    }
}
