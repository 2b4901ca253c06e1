/*
 * Routes each step string collected from a flow to the fragment. For each step it logs the value,
 * records a page-show event and calls the matching show or handler method. Steps are compared
 * against the view model's step properties at collection time, not against fixed constants, and
 * emit forwards to handleStep so the flow can be collected with this object directly.
 */
package com.elrovik.face.ui.tutorial

import com.elrovik.face.utils.AppLog
import kotlinx.coroutines.flow.FlowCollector

class StepCollector(private val fragment: QFaceFragment) : FlowCollector<String?> {
    
    suspend fun handleStep(step: String?) {
        AppLog.instance.logDebug("QFaceFragment", "stepF.collect = $step")
        // Branches are checked from top to bottom and only the first match runs, so if two step
        // properties held the same string, the later branch would never run. A step that matches
        // none, such as an unknown string or a null that no property equals, does nothing beyond
        // the log. For example, a step equal to question3Step records a page show with that value
        // and then shows question 3.
        when (step) {
            fragment.viewModel.question1Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question1Step)
                fragment.invokeShowQuestion1()
            }
            fragment.viewModel.question2Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question2Step)
                fragment.invokeShowQuestion2()
            }
            fragment.viewModel.question3Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question3Step)
                fragment.invokeShowQuestion3()
            }
            fragment.viewModel.question4Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question4Step)
                fragment.invokeShowQuestion4()
            }
            fragment.viewModel.question5Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question5Step)
                fragment.invokeShowQuestion5()
            }
            fragment.viewModel.question6Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.question6Step)
                fragment.invokeShowQuestion6()
            }
            // cameraResultStep and cameraResultStep2 both lead to the same camera result handling,
            // but each records its own page name.
            fragment.viewModel.cameraResultStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.cameraResultStep)
                fragment.invokeHandleCameraResult()
            }
            fragment.viewModel.page7Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.page7Step)
                fragment.invokeShowPage7()
            }
            fragment.viewModel.page8Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.page8Step)
                fragment.invokeShowPage8()
            }
            fragment.viewModel.page9Step -> {
                fragment.invokeTrackPageShow(fragment.viewModel.page9Step)
                fragment.invokeShowPage9()
            }
            fragment.viewModel.backDialogStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.backDialogStep)
                fragment.invokeShowBackDialog()
            }
            fragment.viewModel.skipStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.skipStep)
                fragment.invokeSkipToNextStep()
            }
            fragment.viewModel.panelStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.panelStep)
                fragment.invokeShowPanel()
            }
            fragment.viewModel.exitDialogStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.exitDialogStep)
                fragment.invokeShowExitDialog()
            }
            fragment.viewModel.questionRowStep -> {
                fragment.invokeTrackPageShow(fragment.viewModel.questionRowStep)
                fragment.invokeShowQuestionRow()
            }
            fragment.viewModel.cameraResultStep2 -> {
                fragment.invokeTrackPageShow(fragment.viewModel.cameraResultStep2)
                fragment.invokeHandleCameraResult()
            }
            // This is the only branch that records no page-show event; it just advances the flow.
            fragment.viewModel.nextStep -> {
                fragment.invokeNextStep()
            }
        }
    }

    override suspend fun emit(value: String?) {
        handleStep(value)
    }
}
